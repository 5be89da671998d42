/*
 * Copies plain text to the system clipboard under the label "text", then shows a centred
 * confirmation toast through ToastUtil.
 */
package com.valneria.base.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts text on the clipboard and says so. */
class CopyUtils {
    fun copy(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        ToastUtil.showShortInCenter(context, "复制成功")
    }
}
