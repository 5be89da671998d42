package com.valneria.sell.popup

import android.content.Context
import com.valneria.base.dialog.TextPop

/** Shows [title] and [content] as soon as it is made; with [showConfirm] its button agrees and calls [listener]. */
class NeedKnowPopup(
    context: Context,
    title: String,
    content: String,
    showConfirm: Boolean,
    listener: ClickListener?
) : TextPop(context, title, content, if (showConfirm) "我已阅读并同意" else "我知道了", null, {
    if (showConfirm) listener?.click()
}) {
    interface ClickListener {
        fun click()
    }

    init {
        showPop()
    }
}
