package com.valneria.base.dialog

import android.content.Context
import android.view.View

/** [CommonIosDialog] that can also be made non-cancelable. */
class CommonV1Dialog {
    enum class Mode { SINGLE_MODE, DOUBLE_MODE }

    class Builder(context: Context) {
        private val ios = CommonIosDialog.Builder(context)
        private var cancelable = true

        fun setTitle_2(title: String) = apply { ios.setTitle_2(title) }

        fun setContent_2(content: String) = apply { ios.setContent_2(content) }

        fun setMode_2(mode: Mode) = apply { ios.setMode_2(CommonIosDialog.Mode.valueOf(mode.name)) }

        fun setCancelable_2(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun setConfirm(text: String, listener: View.OnClickListener?) = apply { ios.setConfirm(text, listener) }

        fun create() = ios.create().apply {
            setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelable)
        }
    }
}
