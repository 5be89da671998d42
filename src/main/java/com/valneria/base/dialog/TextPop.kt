/*
 * A bottom sheet that reuses the common iOS dialog layout: a title, HTML content and up to two
 * buttons, where a null button text hides that button. showPop turns off closing on outside taps.
 * showCopyWritingBottomPop shows one confirm button, labelled "我知道了", with an empty callback.
 */
package com.valneria.base.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.valneria.base.R
import com.valneria.base.bean.CopyWritingBean

/** A bottom sheet of a title, HTML content and one or two buttons; [onButton] gets true for [confirm], false for [cancel]. */
open class TextPop(
    context: Context,
    private val title: String?,
    private val content: String?,
    private val confirm: String,
    private val cancel: String?,
    private val onButton: (confirmed: Boolean) -> Unit
) : BottomPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_common_ios

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_ios_title).text = title
        // Null content is parsed as an empty string, and COMPACT mode separates block elements
        // with single line breaks.
        findViewById<TextView>(R.id.tv_ios_content).text =
            HtmlCompat.fromHtml(content ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
        button(R.id.tv_ios_confirm, confirm, true)
        button(R.id.tv_ios_cancel, cancel, false)
        // Hiding the divider keeps a lone confirm button from showing a separator line.
        if (cancel == null) findViewById<View>(R.id.v_ios_button_divider).visibility = View.GONE
    }

    private fun button(id: Int, text: String?, confirmed: Boolean) = findViewById<TextView>(id).apply {
        this.text = text
        // Only null hides the button; an empty string leaves it visible with no text.
        visibility = if (text == null) View.GONE else View.VISIBLE
        setOnClickListener {
            // The sheet closes before the callback runs.
            dismiss()
            onButton(confirmed)
        }
    }

    fun showPop() {
        // Taps outside the sheet do not close it, so the user has to press a button.
        XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(this).show()
    }
}

/** Shows a piece of copywriting. */
fun showCopyWritingBottomPop(context: Context, bean: CopyWritingBean) =
    TextPop(context, bean.title, bean.content, "我知道了", null) {}.showPop()
