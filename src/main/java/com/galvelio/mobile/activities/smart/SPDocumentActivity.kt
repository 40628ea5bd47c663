/*
 * Shows one document in a WebView, loaded from the assets base URL plus a relative file path.
 * Title, path, file name and screen name come from intent extras, are saved in onSaveInstanceState
 * under the same keys, and replace the extras when the activity is recreated. mailto: links in the
 * page are turned into a plain-text send intent, and every other link stays in the WebView. The
 * screen name is sent to the analytics tracker on each resume.
 */
package com.galvelio.mobile.activities.smart

import android.content.Intent
import android.net.MailTo
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import analytics5.AnalyticTracker
import com.galvelio.mobile.R
import com.galvelio.mobile.activities.base.BaseFragmentActivity
import core.catching
import app.ui.binding.DocumentActivityBinding
import app.settings.DocumentNavigator
import org.koin.android.ext.android.inject

class SPDocumentActivity : BaseFragmentActivity() {

    lateinit var binding: DocumentActivityBinding

    private var title: String? = null
    private var filePath: String? = null
    private var fileName: String? = null

    private val tracker: AnalyticTracker by inject()

    private var screenName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        binding = DocumentActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extras are read before super.onCreate, so they are already set by the time initView
        // and initData run.
        intent?.let {
            title = it.getStringExtra("title")
            filePath = it.getStringExtra("file_path")
            fileName = it.getStringExtra("file_name")
            screenName = it.getStringExtra("screen_name") ?: ""
        }
        super.onCreate(savedInstanceState)
        // On recreation, the saved values override the extras and initData reloads the page with
        // them; a missing screen name becomes "".
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title")
            filePath = savedInstanceState.getString("file_path")
            fileName = savedInstanceState.getString("file_name")
            screenName = savedInstanceState.getString("screen_name", "")
            initData()
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            insets
        }
    }

    override fun initView() {
        binding.webView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground))
        binding.includeHeader.leftCloseButton.setOnClickListener {
            // Closing from the header always reports RESULT_CANCELED; no other path here sets a
            // result.
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun initData() {
        super.initData()
        binding.includeHeader.title.text = title
        binding.webView.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            allowFileAccess = true
            // Cached copies are used whenever available, with the network as a fallback.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            useWideViewPort = true
            domStorageEnabled = true
            // enable zoom
            builtInZoomControls = true
            displayZoomControls = false
            mixedContentMode = 0
        }

        binding.webView.apply {
            isScrollbarFadingEnabled = false
            keepScreenOn = true
            webViewClient = DocumentWebViewClient()
        }

        val baseUrl = getString(R.string.assets_url)

        catching({
            if (!filePath.isNullOrEmpty()) {
                val pathUrl = "$baseUrl/$filePath"
                this@SPDocumentActivity.runOnUiThread {
                    binding.webView.loadUrl(pathUrl)
                }
            } else {
                // A null or empty path loads a blank page instead of the base URL alone.
                binding.webView.loadDataWithBaseURL("", "", "text/html", "UTF-8", "about:blank")
            }
        })
    }

    /**
     * Recipient and CC are wrapped in one-element arrays, as ACTION_SEND expects arrays for these
     * extras; empty parts pass through as "".
     */
    internal fun newEmailIntent(email: String, subject: String, text: String, cc: String): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_CC, arrayOf(cc))
        intent.type = "text/plain"
        return intent
    }

    // Opens mailto: links of the document in a mail app
    private inner class DocumentWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            if (!MailTo.isMailTo(url)) {
                // Returning false lets the WebView load every non-mailto link itself.
                return false
            }
            val mailTo = MailTo.parse(url)
            startActivity(
                newEmailIntent(
                    mailTo.to.orEmpty(),
                    mailTo.subject.orEmpty(),
                    mailTo.body.orEmpty(),
                    mailTo.cc.orEmpty(),
                ),
            )
            // Returning true stops the WebView from trying to navigate to the mailto: URL.
            return true
        }
    }

    companion object : DocumentNavigator()

    override fun onSaveInstanceState(outState: Bundle) {
        /**
         * The keys must match those read back in onCreate, or the restored values come back null.
         */
        outState.putString("title", title)
        outState.putString("file_path", filePath)
        outState.putString("file_name", fileName)
        outState.putString("screen_name", screenName)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, with "" when no screen name was given.
        tracker.trackScreen(screenName)
    }
}
