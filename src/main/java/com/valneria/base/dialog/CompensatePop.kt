package com.valneria.base.dialog

import android.content.Context
import android.view.View
import android.webkit.WebView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.valneria.base.R

/** The compensation service's page ([url]) in a popup; it shows itself when constructed. */
class CompensatePop(context: Context, private val url: String) : CenterPopupView(context) {

    init {
        XPopup.Builder(context).asCustom(this).show()
    }

    override fun getImplLayoutId(): Int = R.layout.pop_compensate

    override fun onCreate() {
        findViewById<WebView>(R.id.web_view).loadUrl(url)
        findViewById<View>(R.id.tv_close).setOnClickListener { dismiss() }
    }
}
