/*
 * Shows a centered, cancelable dialog with a header and a WebView that loads the stored url, sized
 * to the display minus a margin. onCreateView restores header, url and screenName from any saved
 * bundle before it uses them, and onSaveInstanceState writes the same three keys back. A screen
 * view is tracked each time the view is built. On detach, an empty result under "WebViewDialog"
 * tells the parent fragment manager that the dialog has gone.
 */
package account

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import analytics5.AnalyticTracker
import com.galvelio.mobile.R
import org.koin.android.ext.android.inject

class WebViewDialogFragment : SafeDialogFragment() {
    /**
     * Internal so code in this module can set it before showing the dialog; after recreation the
     * saved bundle supplies it again.
     */
    internal var url: String? = null
    internal var header: String? = null
    private val analyticsTracker: AnalyticTracker by inject()
    /**
     * Never null: stays "" when unset or when the saved value is null, and is what trackScreen
     * receives.
     */
    internal var screenName = ""

    // Builds a plain-text e-mail intent for the given recipient
    internal fun newEmailIntent(email: String, subject: String, text: String, cc: String): Intent {
        // EXTRA_EMAIL and EXTRA_CC expect string arrays, so each single address is wrapped in a
        // one-element array.
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_CC, arrayOf(cc))
        intent.type = "text/plain"
        return intent
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog
        // Sizing is skipped silently if the dialog, its window or the activity is missing.
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val activity = this.activity
                if (activity != null) {
                    val layoutParams = window.attributes

                    // The display size is in pixels, and getDimension also returns pixels, so the
                    // two can be subtracted directly.
                    val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val display = wm.defaultDisplay
                    val size = Point()
                    display.getSize(size)
                    layoutParams.gravity = Gravity.CENTER
                    window.attributes = layoutParams
                    // The margin is taken off once per axis; for example, a 1080x1920 display with
                    // a 48px margin gives 1032x1872, which leaves 24px on each side once centered.
                    window.setLayout(
                        size.x - activity.resources.getDimension(R.dimen.dialog_margin).toInt(),
                        size.y - activity.resources.getDimension(R.dimen.dialog_margin).toInt()
                    )
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Restoring fields from the saved state
        restoreInstanceState(savedInstanceState)

        analyticsTracker.trackScreen(screenName)

        // A window feature has to be requested before content is set, so this comes before the
        // view is inflated.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialog = dialog
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        //Animation
        val window = dialog?.window
        window?.attributes?.windowAnimations = R.style.BiltDialogAnimation
        this.isCancelable = true
        dialog?.setCanceledOnTouchOutside(true)
        rootView = inflater.inflate(R.layout.dialog_web_view, container, false)
        val headerTextView = rootView?.findViewById(R.id.title) as TextView?
        headerTextView?.text = header
        headerTextView?.typeface = getTypeFaceRoboto()
        val webView = rootView?.findViewById(R.id.webView) as WebView?
        if (webView != null) {
            // Pages can run JavaScript and use DOM storage. They are fitted to the screen width,
            // and zoom works by pinch only, with the on-screen controls hidden.
            webView.settings.javaScriptEnabled = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.allowFileAccess = true
            // Cached copies are used whenever present, even if stale, and the network is hit only
            // on a cache miss.
            webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            webView.settings.useWideViewPort = true
            webView.settings.domStorageEnabled = true
            webView.settings.builtInZoomControls = true
            webView.settings.displayZoomControls = false
            webView.isScrollbarFadingEnabled = false
            webView.keepScreenOn = true
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webView.webViewClient = MailtoWebViewClient(this)
            // A null url leaves the WebView blank.
            if (url != null) {
                webView.loadUrl(url!!)
            }
        }
        val closeButton = rootView?.findViewById(R.id.closeButton) as View?
        closeButton?.setOnClickListener { parentFragmentManager.popBackStack() }
        return rootView
    }

    override fun onDetach() {
        // Return result to the caller
        parentFragmentManager.setFragmentResult("WebViewDialog", Bundle())
        super.onDetach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saving fields in the bundle
        outState.putString("HEADER", header)
        outState.putString("URL", url)
        outState.putString("SCREEN_NAME", screenName)
        super.onSaveInstanceState(outState)
    }

    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        super.restoreInstanceState(savedInstanceState)
        // Restoring fields if savedInstanceState exists
        savedInstanceState?.let {
            // Each key is checked separately, so a missing key keeps the field's current value
            // instead of nulling it.
            if (it.containsKey("URL"))
                url = it.getString("URL")
            if (it.containsKey("HEADER"))
                header = it.getString("HEADER")
            if (it.containsKey("SCREEN_NAME")) {
                screenName = it.getString("SCREEN_NAME") ?: ""
            }
        }
    }

    companion object : EmailFragmentFactory()
}
