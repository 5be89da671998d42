// Stands in for the app's QQ sign-in dialog (QQ's login page and SDK are not served). It shows the QR
// login url and never logs in by itself: only a test's own call to login() completes a login.
package thirdparty.common.dialog.qq

import android.app.Dialog
import android.content.Context
import android.widget.TextView

/** The QQ login page; tapping it asks [reload] for a fresh url, a finished login goes to [callback]. */
class QqLoginDialog(
    context: Context,
    private val callback: (
        success: Boolean, info: String?, tokenMap: Map<String, Any?>?, extraMap: Map<String, Any?>?, openId: String?
    ) -> Unit,
    reload: () -> Unit
) : Dialog(context) {
    private val page = TextView(context).apply { setOnClickListener { reload() } }

    /** The login page shown, null before the first. */
    var url: String? = null
        private set

    init {
        setContentView(page)
    }

    /** Shows [url]; null keeps the page shown. */
    fun loadUrl(url: String?) {
        url ?: return
        this.url = url
        page.text = url
    }

    /** Completes a login with the tokens QQ hands back (access_token, pay_token, openid). */
    fun login(tokens: Map<String, Any?>) {
        dismiss()
        callback(true, null, tokens, null, tokens["openid"] as String?)
    }
}
