package com.valneria

import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valneria.sell.R
import com.valneria.sell.activity.buy.MyBuyActivity
import com.valneria.testing.Backend
import com.valneria.testing.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Starts the program: the stand-in backend, the seed user logged in, then the launcher screen
 * (my purchases) under Robolectric, printing the texts it shows. Run by name (see README).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")
class Launch {
    @Test
    fun launcher() {
        val server = Backend.start()
        val activity = Robolectric.buildActivity(MyBuyActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        activity.window.decorView.printTexts()
        server.stop()
    }

    private fun View.printTexts() {
        if (!isShown) return
        if (this is TextView && text.isNotBlank()) println(text)
        if (this is ViewGroup) (0 until childCount).forEach { getChildAt(it).printTexts() }
    }
}
