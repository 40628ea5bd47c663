/*
 * Intercepts mailto: links in the dialog's WebView and turns them into an email Intent that the
 * fragment builds and its activity starts; every other URL takes the default WebView path. Both
 * hooks parse the link with MailTo and replace any missing to, subject, body or cc with an empty
 * string, so newEmailIntent always receives non-null values.
 */
package account

import android.content.Intent
import android.net.MailTo
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class MailtoWebViewClient(private val fragment: WebViewDialogFragment) : WebViewClient() {

    override fun onLoadResource(view: WebView, url: String) {
        if (url.startsWith("mailto:")) {
            val mt: MailTo = MailTo.parse(url)
            val to: String = mt.to ?: ""
            val subject: String = mt.subject ?: ""
            val body: String = mt.body ?: ""
            val cc: String = mt.cc ?: ""
            val i: Intent = this.fragment.newEmailIntent(to, subject, body, cc)
            val localActivity = this.fragment.activity
            localActivity?.startActivity(i)
            return
        }
        super.onLoadResource(view, url)
    }

    /**
     * Returning true for mailto: stops the WebView from loading the link itself; when the fragment
     * is detached, the link is consumed without opening anything.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()

        if (url.startsWith("mailto:")) {
            if (this.fragment.isAdded) {
                val mt: MailTo = MailTo.parse(url)
                val to: String = mt.to ?: ""
                val subject: String = mt.subject ?: ""
                val body: String = mt.body ?: ""
                val cc: String = mt.cc ?: ""
                val i: Intent = this.fragment.newEmailIntent(to, subject, body, cc)
                val localActivity = this.fragment.activity
                localActivity?.startActivity(i)
            }
            return true
        } else {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
