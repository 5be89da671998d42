package com.valneria.base.utils

import android.os.SystemClock
import android.view.View

/** Click listener that ignores a tap coming within [MIN_INTERVAL_MS] of the last one it passed on. */
abstract class OnMultiClickListener : View.OnClickListener {
    private var lastClickTime = -MIN_INTERVAL_MS

    abstract fun onMultiClick(v: View?)

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < MIN_INTERVAL_MS) return
        lastClickTime = now
        onMultiClick(v)
    }

    companion object {
        const val MIN_INTERVAL_MS = 500L
    }
}
