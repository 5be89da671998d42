// Stands in for the WeChat QR sign-in, a sign-in service. It holds the login a screen
// started and never logs in by itself: only a test's own call to complete() finishes it.
package thirdparty.common.wechat

/** The WeChat QR login waiting for its scan, at most one. */
object WxQrLogin {
    /** The QR login url waiting, null when none. */
    var url: String? = null
        private set
    private var callback: ((Map<String, String>?) -> Unit)? = null

    /** Waits for [url] to be scanned; [callback] gets the tokens, or null when the login is given up. */
    fun start(url: String, callback: (Map<String, String>?) -> Unit) {
        this.url = url
        this.callback = callback
    }

    /** Finishes the waiting login with the tokens WeChat hands back (null: given up). */
    fun complete(tokens: Map<String, String>?) {
        val pending = callback
        url = null
        callback = null
        pending?.invoke(tokens)
    }
}
