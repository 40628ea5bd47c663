/*
 * Catches mailto: links in the document web view and opens an email intent from
 * SPDocumentActivity.newEmailIntent instead, letting every other url load normally. Both callbacks
 * parse the link with MailTo and pass on its recipient, subject, body and cc.
 */
package app.settings

import android.annotation.TargetApi
import android.net.MailTo
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.galvelio.mobile.activities.smart.SPDocumentActivity

/**
 *
 * A [WebViewClient] that handles mailto: links by starting an email intent.
 */
class DocumentWebViewClient(private val activity: SPDocumentActivity) : WebViewClient() {
    override fun onLoadResource(view: WebView?, url: String?) {
        if (url != null && url.startsWith("mailto:")) {
            val mailTo = MailTo.parse(url)
            val emailTo = mailTo.to
            val subject = mailTo.subject
            val body = mailTo.body
            val cc = mailTo.cc
            val intent =
                activity.newEmailIntent(emailTo, subject, body, cc)
            activity.startActivity(intent)
        } else {
            super.onLoadResource(view, url)
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // A null request gives the string "null", which fails the prefix check and falls through
        // to the default handling.
        val url = request?.url.toString()
        return if (url.startsWith("mailto:")) {
            val mailTo = MailTo.parse(url)
            val emailTo = mailTo.to
            val subject = mailTo.subject
            val body = mailTo.body
            val cc = mailTo.cc
            val intent =
                activity.newEmailIntent(emailTo, subject, body, cc)
            activity.startActivity(intent)
            // Returning true tells the WebView the link was handled, so it does not navigate to
            // the mailto url.
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }
}
