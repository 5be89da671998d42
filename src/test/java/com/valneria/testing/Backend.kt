package com.valneria.testing

import android.net.Uri
import android.os.Looper
import com.valneria.base.bean.UserBean
import com.valneria.base.help.UserManager
import com.valneria.sell.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The stand-in server on the port of the app's base_url setting, and the logged-in seed user. */
object Backend {
    const val USER_ID = "10001"

    fun start(login: Boolean = true, idVerified: Boolean = true): StubServer {
        val server = StubServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).port)
        if (login) {
            val user = server.user(USER_ID)
            UserManager.token = user.token
            UserManager.saveUser(UserBean(user.id, user.mobile))
            UserManager.storeIdVerify(if (idVerified) "1" else "0")
        }
        return server
    }
}

/** Runs the main looper until [done] holds (the http calls answer on other threads), at most 15 s. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}
