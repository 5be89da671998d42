/*
 * On every global layout, compares the window's visible height with a stored baseline. A drop of
 * more than 200 px reports the keyboard shown, and a rise of more than 200 px reports it hidden,
 * each with the difference; for example, 2000 to 1200 calls keyBoardShow(800).
 */
package com.valneria.base.utils

import android.app.Activity
import android.graphics.Rect

/** Tells when the soft keyboard shows or hides, from changes of the window's visibleHeight height. */
object SoftKeyBoardListener {
    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    fun setListener(activity: Activity, listener: OnSoftKeyBoardChangeListener) {
        val root = activity.window.decorView
        var visibleHeight = 0
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val height = Rect().also { root.getWindowVisibleDisplayFrame(it) }.height()
            val change = visibleHeight - height
            if (visibleHeight != 0 && change > 200) listener.keyBoardShow(change)
            if (visibleHeight != 0 && change < -200) listener.keyBoardHide(-change)
            // The first layout only records the height, and changes of 200 px or less leave the
            // baseline unchanged.
            if (visibleHeight == 0 || change > 200 || change < -200) visibleHeight = height
        }
    }
}
