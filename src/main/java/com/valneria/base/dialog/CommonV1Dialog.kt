/*
 * Wraps CommonIosDialog.Builder. It forwards title, content, mode and confirm to that builder and
 * adds a cancelable flag, which is applied after create. Its own Mode mirrors CommonIosDialog.Mode
 * by constant name.
 */
package com.valneria.base.dialog

import android.content.Context
import android.view.View

/** [CommonIosDialog] that can also be made non-cancelable. */
class CommonV1Dialog {
    enum class Mode { SINGLE_MODE, DOUBLE_MODE }

    class Builder(context: Context) {
        private val ios = CommonIosDialog.Builder(context)
        private var cancelable = true

        fun setTitle(title: String) = apply { ios.setTitle(title) }

        fun setContent(content: String) = apply { ios.setContent(content) }

        /**
         * valueOf matches by name, so both enums must keep the same constant names or this throws
         * IllegalArgumentException.
         */
        fun setMode(mode: Mode) = apply { ios.setMode(CommonIosDialog.Mode.valueOf(mode.name)) }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun setConfirm(text: String, listener: View.OnClickListener?) = apply { ios.setConfirm(text, listener) }

        /**
         * With cancelable false, both the back key and outside touches are blocked; the buttons
         * still close the dialog.
         */
        fun create() = ios.create().apply {
            setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelable)
        }
    }
}
