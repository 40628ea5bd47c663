/*
 * Shows a web page with a header title in a WebView, either as a pushed fragment or as a dialog.
 * newInstance packs title, URL and screen name into arguments. onCreateView binds the views and
 * the back button, and onViewCreated then configures the WebView, loads the URL and registers a
 * back-press callback. Any link the page navigates to is handed off instead of loaded here: mailto
 * links become an email intent and all others go to openLink. The isDialog flag decides whether
 * closing dismisses the dialog or pops the parent back stack, and onDetach posts an empty result
 * under RESULT_KEY.
 */
package com.galvelio.mobile.screen.smart

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.net.MailTo
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import analytics5.AnalyticTracker
import brands.AppSession
import app.util4.AppUtils
import app.util4.DeviceHelper
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import com.galvelio.mobile.utils.openLink
import org.koin.android.ext.android.inject

class WebViewFragment : DialogFragment() {

    private val appUtils: AppUtils by inject()
    private val analyticsTracker: AnalyticTracker by inject()
    private val resourceInteractor: AppSession by inject()

    private var webView: WebView? = null
    private var progressBar: ProgressBar? = null
    private var headerTitle: TextView? = null
    /**
     * Chooses dismiss() over popBackStack() for back and header button, and gates the title-less
     * window and fullscreen sizing.
     */
    private var isDialog = false
    private var backButton: AppCompatImageView? = null
    private var flWebView: FrameLayout? = null

    companion object {
        /**
         * The arguments are read in onViewCreated (URL, title) and onResume (screen name).
         */
        fun newInstance(title: String, url: String, screenName: String): WebViewFragment {
            val args = Bundle().apply {
                putString(ARGS_TITLE, title)
                putString(ARGS_URL, url)
                putString(ARGS_SCREEN_NAME, screenName)
            }
            return WebViewFragment().apply { arguments = args }
        }

        const val RESULT_KEY = "WebViewFragment"
        const val ARGS_TITLE = "ARGS_TITLE"
        const val ARGS_URL = "ARGS_URL"
        const val ARGS_SCREEN_NAME = "ARGS_SCREEN_NAME"
        /**
         * Prefix checked in every WebViewClient callback to tell email links apart from web links.
         */
        const val MAILTO = "mailto:"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let { DeviceHelper.hideKeyboard(it) }
        // Get input args
        var url: String? = ""
        var title: String? = ""
        arguments?.let { args ->
            if (args.containsKey(ARGS_URL)) {
                url = args.getString(ARGS_URL)
            }
            if (args.containsKey(ARGS_TITLE)) {
                title = args.getString(ARGS_TITLE, "")
            }
        }

        // JavaScript and DOM storage are on, cached content is preferred over the network, mixed
        // HTTP content on HTTPS pages is blocked, and pinch zoom works without on-screen zoom
        // buttons.
        webView?.settings?.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            allowFileAccess = true
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            useWideViewPort = true
            domStorageEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        webView?.isScrollbarFadingEnabled = false
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Scales WebView progress 0..100 to the activity progress range 0..10000, e.g. 37
                // becomes 3700.
                activity?.setProgress(newProgress * 100)
            }
        }

        webView?.webViewClient = object : WebViewClient() {
            // For any non-null URL this returns true, so the WebView never navigates away from the
            // first page itself. The mailto branch runs only while the fragment is attached, since
            // it needs the activity. A null URL falls through to the default handling.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString()
                url?.let { newUrl ->
                    when {
                        newUrl.startsWith(MAILTO) -> {
                            if (isAdded) {
                                // Parsing yields the recipient, subject, body and cc fields passed
                                // to newEmailIntent.
                                val mailTo = MailTo.parse(newUrl)
                                val emailIntent = newEmailIntent(mailTo.to, mailTo.subject, mailTo.body, mailTo.cc)
                                activity?.startActivity(emailIntent)
                            }
                        }
                        else -> this@WebViewFragment.openLink(newUrl)
                    }
                    return true
                }

                return super.shouldOverrideUrlLoading(view, request)
            }

            // Pairs with onPageStarted: the progress bar is hidden when a page finishes, except
            // for mailto URLs, which never showed it.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                url?.let {
                    if (!it.startsWith(MAILTO)) {
                        progressBar?.makeGone()
                    }
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                url?.let {
                    if (!it.startsWith(MAILTO)) {
                        progressBar?.makeVisible()
                    }
                }
            }

            // Also catches mailto URLs that arrive as resource loads rather than navigations and
            // opens the email app for them. Unlike shouldOverrideUrlLoading, this path does not
            // check isAdded.
            override fun onLoadResource(view: WebView?, url: String?) {
                url?.let {
                    when {
                        it.startsWith(MAILTO) -> {
                            val mailTo = MailTo.parse(it)
                            val emailIntent = newEmailIntent(mailTo.to, mailTo.subject, mailTo.body, mailTo.cc)
                            activity?.startActivity(emailIntent)
                        }
                        else -> super.onLoadResource(view, url)
                    }
                } ?: run {
                    super.onLoadResource(view, url)
                }
            }
        }
        // Loading happens only after both clients are set, so the first page's events reach the
        // callbacks above.
        url?.let { webView?.loadUrl(it) }
        title?.let { headerTitle?.text = it }

        activity?.let {
            // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
            // It closes the screen the same way as the header back button.
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                if (!isDialog) {
                    parentFragmentManager.popBackStack()
                } else {
                    dismiss()
                }
            }
        }
    }

    private fun configureWebViewWidth() {
        activity?.let {
            val flWebViewLayoutParams = flWebView?.layoutParams
            val width = appUtils.getWindowWidth(it)
            // Integer math gives two thirds of the window width, e.g. 1200 px becomes 800 px.
            flWebViewLayoutParams?.width = (2 * width) / 3
            flWebView?.layoutParams = flWebViewLayoutParams
        }
    }

    /**
     * Builds a plain-text ACTION_SEND intent. Address and cc are wrapped in arrays because
     * EXTRA_EMAIL and EXTRA_CC take String arrays, and a null cc puts a null extra.
     */
    private fun newEmailIntent(address: String, subject: String?, body: String?, cc: String?): Intent {
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            putExtra(Intent.EXTRA_TEXT, body)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_CC, cc?.let { arrayOf(it) })
            type = "text/plain"
        }
        return intent
    }

    private fun initListeners() {
        backButton?.setOnClickListener {
            if (!isDialog) {
                parentFragmentManager.popBackStack()
            } else {
                dismiss()
            }
        }
    }

    private fun initViews(view: View) {
        webView = view.findViewById(R.id.webViewSP)
        progressBar = view.findViewById(R.id.progressBarWebViewSP)
        headerTitle = view.findViewById(R.id.title)
        val menuButton = view.findViewById<View>(R.id.menuButton)
        // The shared header layout has a menu button that this screen hides, showing the back
        // button instead.
        menuButton.makeGone()
        backButton = view.findViewById(R.id.ivBackHeader)
        flWebView = view.findViewById(R.id.flWebView)
        backButton?.makeVisible()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_webview, container, false)
        initViews(view)
        initListeners()
        if (isDialog) {
            // Requesting the no-title feature has to happen before the dialog's content is set,
            // which is why it is done here during view creation.
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        // Only on tablets is the WebView container narrowed to two thirds of the window width.
        if (resourceInteractor.isTablet()) {
            configureWebViewWidth()
        }
        return view
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (isDialog) {
            makeFullscreenDialog()
        }
    }

    private fun makeFullscreenDialog() {
        dialog?.window?.let {
            val layoutParams = it.attributes
            val display = (activity?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay
            val size = Point()
            // If the display cannot be obtained, size stays 0 by 0.
            display?.getSize(size)
            layoutParams.gravity = Gravity.CENTER
            it.attributes = layoutParams
            // Shrinks the centered dialog by dialog_margin on each axis, e.g. 1080x1920 with a
            // margin of 48 becomes 1032x1872.
            activity?.resources?.getDimension(R.dimen.dialog_margin)?.toInt()?.let { margin ->
                it.setLayout(size.x - margin, size.y - margin)
            }
        }
    }

    override fun onDetach() {
        // Before detach fragment send data to result listener
        parentFragmentManager.setFragmentResult(RESULT_KEY, Bundle())
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        arguments?.let {
            // The screen is reported on every resume, and an empty or missing name is skipped.
            val screenName = it.getString(ARGS_SCREEN_NAME, "")
            if (screenName.isNotEmpty()) {
                analyticsTracker.trackScreen(screenName)
            }
        }
    }
}
