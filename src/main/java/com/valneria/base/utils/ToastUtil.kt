/*
 * Shows short toasts, either at the default position or centred.
 */
package com.valneria.base.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast

/** Short toasts; an empty or null message shows nothing. */
object ToastUtil {
    fun showShort(context: Context, msg: String?) = show(context, msg, false)

    fun showShortInCenter(context: Context, msg: String?) = show(context, msg, true)

    private fun show(context: Context, msg: String?, center: Boolean) {
        if (msg.isNullOrEmpty()) return
        // The application context keeps the toast from holding a reference to the caller's
        // activity.
        val toast = Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT)
        if (center) toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
