/*
 * Drives showReducePriceDialog inside a bare Robolectric AppCompatActivity and checks what it
 * renders and when it calls back. show() opens the dialog for the given type and appends every
 * bean the callback receives to called, so each test can check both the screen and the number of
 * callbacks. The buy case expects prices shown with two decimals, so "88" becomes ￥88.00 and
 * "80.5" becomes ￥80.50. It also expects that a tap on tv_buy delivers the bean once and removes
 * the dialog. The deal case expects a tap outside to close it with no callback.
 */
package com.valneria.mine.widgets

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.valneria.base.bean.ReducePriceBuy
import com.valneria.mine.R
import com.valneria.testing.hasText
import com.valneria.testing.idle
import com.valneria.testing.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReducePriceDialogTest {

    private val activity = Robolectric.setupActivity(AppCompatActivity::class.java)
    private val bean = ReducePriceBuy("王者荣耀 V8 全英雄", "88", "80.5")
    private val called = mutableListOf<ReducePriceBuy>()

    private fun show(type: Int) {
        showReducePriceDialog(activity, bean, type) { called += it }
        idle(0)
    }

    private fun shown(id: Int) = activity.findViewById<View>(id).isShown

    @Test
    fun buyActionCallsBackWithBeanAndCloses() {
        show(ReducePriceDialog.TYPE_BUY)
        assertTrue(activity.hasText("王者荣耀 V8 全英雄") && activity.hasText("￥88.00") && activity.hasText("￥80.50"))
        assertTrue(shown(R.id.tv_buy) && !shown(R.id.tv_deal))
        activity.findViewById<View>(R.id.tv_buy).tap()
        assertEquals(listOf(bean), called)
        assertFalse(activity.hasText("王者荣耀 V8 全英雄"))
    }

    @Test
    fun dealTypeShowsDealAndOutsideTapClosesWithoutCallback() {
        show(ReducePriceDialog.TYPE_DEAL)
        assertTrue(shown(R.id.tv_deal) && !shown(R.id.tv_buy))
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The popup is taken as the last child of the content frame, which holds as long as it was
        // added after the activity's own layout.
        val popup = content.getChildAt(content.childCount - 1)
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // The test treats this down/up pair at (1, 1), in the top-left corner, as a tap
            // outside the dialog's panel.
            popup.dispatchTouchEvent(MotionEvent.obtain(now, now, it, 1f, 1f, 0))
        }
        assertFalse(activity.hasText("王者荣耀 V8 全英雄"))
        assertTrue(called.isEmpty())
    }
}
