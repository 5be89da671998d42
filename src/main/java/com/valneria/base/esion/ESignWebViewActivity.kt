/*
 * Shows a web page in an activity: launch puts the url and title into intent extras, and onCreate
 * reads them back by the same keys, sets the title and loads the url into a WebView with
 * JavaScript on.
 */
package com.valneria.base.esion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** A web page (the e-sign face verification) titled [title]. */
class ESignWebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        setContentView(WebView(this).apply {
            settings.javaScriptEnabled = true
            // A plain WebViewClient keeps link navigation inside this WebView rather than handing
            // it to another app.
            webViewClient = WebViewClient()
            loadUrl(intent.getStringExtra("url") ?: "")
        })
    }

    companion object {
        fun launch(context: Context, url: String, title: String) {
            context.startActivity(
                Intent(context, ESignWebViewActivity::class.java).putExtra("url", url).putExtra("title", title)
            )
        }
    }
}
