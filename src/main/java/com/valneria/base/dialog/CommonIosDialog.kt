/*
 * Builds a centered alert dialog through a Builder. The Builder gathers the title, content,
 * gravity, mode, button texts, text size and listeners, then create applies them to an inflated
 * layout. The constructor is private, so only the Builder makes instances. create returns the
 * dialog without showing it. The window gets a transparent background and 80% of the screen width.
 */
package com.valneria.base.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.valneria.base.R

/** Centered alert with a title, a message and one (SINGLE_MODE) or two (DOUBLE_MODE) buttons. */
class CommonIosDialog private constructor(context: Context) : AppCompatDialog(context) {

    /**
     * SINGLE_MODE hides the cancel button and its divider, while DOUBLE_MODE shows both buttons.
     */
    enum class Mode { SINGLE_MODE, DOUBLE_MODE }

    /** Each button closes the dialog, then calls its listener if there is one. */
    class Builder(private val context: Context) {
        private var title: String? = null
        private var content: String? = null
        /**
         * Passed straight to the content TextView's gravity.
         */
        private var contentGravity = Gravity.CENTER
        private var mode = Mode.DOUBLE_MODE
        /**
         * 0 keeps the layout's own button text size, because create applies only values above 0.
         */
        private var buttonTextSize = 0f
        /**
         * These default button texts are used when setConfirm or setCancel is never called.
         */
        private var confirmText = "确定"
        private var cancelText = "取消"
        private var confirmListener: View.OnClickListener? = null
        private var cancelListener: View.OnClickListener? = null

        fun setTitle(title: String) = apply { this.title = title }

        fun setContent(content: String) = apply { this.content = content }

        fun setContentGravity(gravity: Int) = apply { contentGravity = gravity }

        fun setMode(mode: Mode) = apply { this.mode = mode }

        /** Text size of both buttons, in sp. */
        fun setButtonTextSize(size: Float) = apply { buttonTextSize = size }

        /**
         * A null listener still leaves a button that closes the dialog.
         */
        fun setConfirm(text: String, listener: View.OnClickListener?) = apply {
            confirmText = text
            confirmListener = listener
        }

        fun setCancel(text: String, listener: View.OnClickListener?) = apply {
            cancelText = text
            cancelListener = listener
        }

        fun create(): CommonIosDialog {
            val dialog = CommonIosDialog(context)
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_common_ios, null)
            view.findViewById<TextView>(R.id.tv_ios_title).apply {
                text = title
                // The title is hidden when it is null or empty, so it takes no space.
                visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            view.findViewById<TextView>(R.id.tv_ios_content).apply {
                text = content
                gravity = contentGravity
            }
            val confirm = view.findViewById<TextView>(R.id.tv_ios_confirm)
            val cancel = view.findViewById<TextView>(R.id.tv_ios_cancel)
            confirm.text = confirmText
            cancel.text = cancelText
            if (buttonTextSize > 0) {
                confirm.textSize = buttonTextSize
                cancel.textSize = buttonTextSize
            }
            // The dialog is dismissed first, so anything the listener opens appears after this
            // dialog has closed.
            confirm.setOnClickListener { v ->
                dialog.dismiss()
                confirmListener?.onClick(v)
            }
            cancel.setOnClickListener { v ->
                dialog.dismiss()
                cancelListener?.onClick(v)
            }
            // The cancel button keeps its click handler; it is only hidden.
            if (mode == Mode.SINGLE_MODE) {
                cancel.visibility = View.GONE
                view.findViewById<View>(R.id.v_ios_button_divider).visibility = View.GONE
            }
            dialog.setContentView(view)
            // The transparent background lets the layout's own background show. Width example: on
            // a 1080 px wide screen the dialog is 864 px wide.
            dialog.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(
                    (context.resources.displayMetrics.widthPixels * 0.8f).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            // The dialog is returned unshown; the caller calls show.
            return dialog
        }
    }
}
