/*
 * Shows a config's title and HTML content in an XPopup bottom sheet. showConfigBottomPop builds
 * and shows one in a single call.
 */
package com.valneria.base.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.valneria.base.R

/** Bottom sheet with a config's title and its HTML content; the close icon dismisses it. */
class ConfigBottomPop(context: Context, private val title: String, private val content: String) :
    BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.pop_config

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_config_title).text = title
        // LEGACY mode separates block elements with blank lines, and empty content gives empty
        // text.
        findViewById<TextView>(R.id.tv_config_content).text =
            HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
        findViewById<View>(R.id.iv_config_close).setOnClickListener { dismiss() }
    }
}

/**
 * Each call creates a new popup, even when one is already showing.
 */
fun showConfigBottomPop(context: Context, title: String, content: String) {
    XPopup.Builder(context).asCustom(ConfigBottomPop(context, title, content)).show()
}
