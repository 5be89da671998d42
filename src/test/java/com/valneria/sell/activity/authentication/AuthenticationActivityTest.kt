/*
 * Covers the ID verification screen, opened with or without the isUpdate extra. fill() types a
 * name and an ID number and returns the submit view, so a test can fill the form and tap in one
 * step. The tests check the submit button's enabled state and alpha, and that a success stores the
 * number and sets both the server record and the local flag. They also check that a server
 * rejection keeps the screen open and that update mode sends verifyMode 1 instead of 0.
 */
package com.valneria.sell.activity.authentication

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.valneria.base.help.UserManager
import com.valneria.sell.R
import com.valneria.testing.Backend
import com.valneria.testing.tap
import com.valneria.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class AuthenticationActivityTest {
    private val server: StubServer = Backend.start(idVerified = false)

    @After
    fun stop() = server.stop()

    private fun open(update: Boolean = false) = Robolectric.buildActivity(
        AuthenticationActivity::class.java,
        Intent().putExtra("isUpdate", update)
    ).setup().get()

    private fun AuthenticationActivity.fill(name: String, id: String): TextView {
        findViewById<EditText>(R.id.et_name).setText(name)
        findViewById<EditText>(R.id.et_id_card).setText(id)
        return findViewById(R.id.tv_auth_now)
    }

    @Test
    fun submitWaitsForNameAndEighteenCharacters() {
        val activity = open()
        // Seventeen characters keep submit disabled and dimmed to alpha 0.6.
        val submit = activity.fill("张三", "11010519491231002")
        assertFalse(submit.isEnabled)
        assertEquals(0.6f, submit.alpha)
        // The spaced 18-character number passes, but an empty name still keeps submit disabled.
        activity.fill("", "110105 19491231 002X")
        assertFalse(submit.isEnabled)
        // A name with a leading space is accepted, and submit turns fully opaque.
        activity.fill(" 张三", "110105 19491231 002X")
        assertTrue(submit.isEnabled)
        assertEquals(1f, submit.alpha)
    }

    @Test
    fun validIdIsVerifiedAndTheScreenCloses() {
        val activity = open()
        activity.fill("张三", "110105 19491231 002X").tap()
        waitUntil { activity.isFinishing }
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast())
        // Besides the server record, success sets the local flag read through UserManager to "1".
        assertEquals("1", UserManager.getIdVerify())
        val user = server.user(Backend.USER_ID)
        assertTrue(user.idVerified)
        // The number typed with spaces is stored without them.
        assertEquals("11010519491231002X", user.idCard)
        // Without isUpdate the request carries verifyMode 0.
        assertEquals(0, user.verifyMode)
    }

    @Test
    fun wrongCheckDigitShowsTheServerMessage() {
        val activity = open()
        activity.fill("张三", "110105194912310021").tap()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // This number differs from the accepted one only in its last character. Length passes
        // locally, so the rejection comes from the server, and its message is shown as a toast.
        assertEquals("身份证号码校验不通过，请核对后重新输入", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertFalse(server.user(Backend.USER_ID).idVerified)
    }

    @Test
    fun updateSendsModeOne() {
        val activity = open(update = true)
        // verifyMode is null before the request, so the 1 read afterwards can only come from this
        // submit.
        assertNull(server.user(Backend.USER_ID).verifyMode)
        activity.fill("张三", "11010519491231002X").tap()
        waitUntil { activity.isFinishing }
        assertEquals(1, server.user(Backend.USER_ID).verifyMode)
    }
}
