/*
 * Converts dp to px, rounding to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which
 * is 28 px.
 */
package com.valneria.base.utils

import android.content.Context

object ScreenUtil {
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
