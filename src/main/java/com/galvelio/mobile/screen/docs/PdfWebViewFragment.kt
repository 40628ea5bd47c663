/*
 * Shows a document in one of two modes chosen from the fragment arguments: a disclaimer PDF read
 * from a local file path, or a URL. restoreArguments runs in onCreate, before onCreateView, so
 * filePathDisclaimer picks the layout and then, in onViewCreated, the content. URLs that look like
 * PDFs go to the presenter, which downloads them into the activity cache directory, while all
 * other URLs open in a WebView that turns mailto links into a send intent. renderPdf and pdfError
 * are the PdfWebView callbacks, and disclaimer mode calls renderPdf directly. Closing posts
 * results to the parent fragment manager, and onDestroy resets orientation and detaches the
 * presenter.
 */
package com.galvelio.mobile.screen.docs

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.MailTo
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import app.util4.AppUtils
import app.util4.DeviceHelper
import brands.AndroidResourceProvider
import brands.AppSession
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.base.BaseNewFragment
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.util.FitPolicy
import app.crashreport.BiltLogger
import app.crashreport.BiltLoggers
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.io.File
import java.util.Locale

class PdfWebViewFragment : BaseNewFragment(), PdfWebView {
    /**
     * Views are looked up in initViews and stay null when the inflated layout has no matching id,
     * so every use goes through a safe call.
     */
    private var rootView: View? = null
    private var pdfView: PDFView? = null
    private var progressBar: ProgressBar? = null
    private var webView: WebView? = null
    private var continueAssembly: Button? = null
    private var close: ImageView? = null
    private var back: ImageView? = null
    private var headerDisclaimer: View? = null
    private var webViewContainer: View? = null

    private val resourceInteractor: AppSession by inject()
    private val appUtils: AppUtils by inject()

    /**
     * Koin's inject is lazy, so this resolves on first use in onCreate; by then the arguments must
     * hold PRODUCT_INTEGRATION_ID.
     */
    private val pdfWebViewPresenter: PdfWebViewPresenter by inject {
        parametersOf(getProductIntegrationId())
    }

    private var tablet: Boolean = false
    /**
     * Empty strings are the "not set" values: an empty url and an empty filePathDisclaimer
     * together leave the screen with no content loaded.
     */
    private var url: String = ""
    private var filePathDisclaimer: String = ""
    /**
     * Defaults to true and is only overwritten when the arguments carry the key, so URL-mode
     * instances always restore orientation on destroy.
     */
    private var changeOrientationOnClose = true

    companion object {
        const val PDF_DISCLAIMER_ANOTHER_PRODUCT_LISTENER_KEY = "PDF_DISCLAIMER_ANOTHER_PRODUCT_LISTENER_KEY"
        const val NOT_ACCEPTED_AND_CLOSED_DISCLAIMER_KEY = "not_accepted_and_closed_disclaimer_key"

        private const val PRODUCT_INTEGRATION_ID = "PRODUCT_INTEGRATION_ID"
        private const val ARGS_FILE_PATH_DISCLAIMER = "ARGS_FILE_PATH_DISCLAIMER"
        private const val ARGS_PROCEDURE_NAME = "ARGS_PROCEDURE_NAME"
        private const val ARGS_CHANGE_ORIENTATION_ON_CLOSE = "ARGS_CHANGE_ORIENTATION_ON_CLOSE"
        private const val ARGS_URL = "ARGS_URL"

        private const val MAILTO = "mailto:"
        private const val PDF_S3_URL_PART = "/files/"

        /**
         * URL mode: no disclaimer path is stored, so isDisclaimerScreen is false and the web view
         * layout is used.
         */
        fun newFragmentInstance(url: String, productIntegrationId: String): PdfWebViewFragment =
            PdfWebViewFragment().apply {
                arguments = bundleOf(
                    ARGS_URL to url,
                    PRODUCT_INTEGRATION_ID to productIntegrationId
                )
            }

        fun newInstance(
            filePathDisclaimer: String,
            procedureName: String,
            changeOrientationOnClose: Boolean,
            productIntegrationId: String
        ) =
            PdfWebViewFragment().apply {
                arguments = bundleOf(
                    ARGS_FILE_PATH_DISCLAIMER to filePathDisclaimer,
                    ARGS_PROCEDURE_NAME to procedureName,
                    ARGS_CHANGE_ORIENTATION_ON_CLOSE to changeOrientationOnClose,
                    PRODUCT_INTEGRATION_ID to productIntegrationId
                )
            }

        /**
         * Same as the four-argument overload with changeOrientationOnClose fixed to true.
         */
        fun newInstance(
            filePathDisclaimer: String,
            procedureName: String,
            productIntegrationId: String
        ) = newInstance(filePathDisclaimer, procedureName, true, productIntegrationId)
    }

    /**
     * requireNotNull throws IllegalArgumentException when the argument is missing, which happens
     * as soon as the presenter is first resolved.
     */
    private fun getProductIntegrationId() = requireNotNull(arguments?.getString(PRODUCT_INTEGRATION_ID))

    /**
     * Disclaimer mode depends only on a non-empty file path, so a disclaimer instance created with
     * an empty path behaves as URL mode.
     */
    fun isDisclaimerScreen(): Boolean = !TextUtils.isEmpty(filePathDisclaimer)

    //region override
    override fun onBackPressed() {
        // A true NOT_ACCEPTED flag lets the listener tell a dismissal apart from acceptance, since
        // onNextClick posts the same key with an empty bundle.
        if (isDisclaimerScreen()) {
            parentFragmentManager.setFragmentResult(
                PDF_DISCLAIMER_ANOTHER_PRODUCT_LISTENER_KEY,
                bundleOf(NOT_ACCEPTED_AND_CLOSED_DISCLAIMER_KEY to true)
            )
        }
        closeCurrentFragment()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast assumes the bound AppSession is an AndroidResourceProvider; any other binding
        // throws ClassCastException here.
        tablet = (resourceInteractor as AndroidResourceProvider).isTablet
        pdfWebViewPresenter.attachView(this)
        // Must run before onCreateView, which reads filePathDisclaimer to choose the layout.
        restoreArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // An empty path gives the web view layout, and any non-empty path gives the disclaimer
        // layout.
        rootView = inflater.inflate(
            if (TextUtils.isEmpty(filePathDisclaimer)) {
                R.layout.fragment_pdf_webview
            } else {
                R.layout.fragment_disclaimer
            },
            container,
            false
        )
        rootView?.let {
            initView(it)
        }

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()

        // Presenter cleanup is inside this block too, so it only runs while the fragment still has
        // an activity.
        activity?.apply {
            // Tablets get sensor landscape and phones sensor portrait; onViewCreated uses the same
            // rule in URL mode.
            val newOrientation = if (tablet) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }
            if (changeOrientationOnClose) {
                (appUtils as DeviceHelper).changeOrientation(this, newOrientation)
            }

            pdfWebViewPresenter.clearDisposable()
            pdfWebViewPresenter.detachView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.apply {
            // Bound to the view lifecycle, so the callback is removed with the view; it goes
            // through close(), which also posts the receipts result.
            onBackPressedDispatcher.addCallback(viewLifecycleOwner) { close() }
            // Disclaimer files are already local, so they render directly with no download and no
            // orientation change on open.
            if (!TextUtils.isEmpty(filePathDisclaimer)) {
                renderPdf(filePathDisclaimer)
            } else {
                val newOrientation = if (tablet) {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                }
                (appUtils as DeviceHelper).changeOrientation(this, newOrientation)

                // With an empty url nothing is loaded, and both containers keep the visibility set
                // in the layout.
                if (!TextUtils.isEmpty(url)) {
                    // PDF links are downloaded and shown natively, anything else goes to the web view
                    if (url.endsWith(".pdf") || url.endsWith(".pdf".uppercase(Locale.getDefault())) ||
                        url.contains(PDF_S3_URL_PART)
                    ) {
                        webViewContainer?.makeGone()
                        pdfView?.makeVisible()
                        // cacheDir belongs to the activity because this runs inside
                        // activity?.apply.
                        pdfWebViewPresenter.downloadFile(
                            url,
                            cacheDir
                        )
                    } else {
                        initWebView()
                    }
                }
            }
        }
    }
    //endregion

    //region PdfWebView
    override fun renderPdf(filePath: String?) {
        // A null or empty path is ignored without changing visibility, and a path to a missing
        // file shows the PDF view but loads nothing, so the progress bar stays visible.
        if (filePath.isNullOrEmpty()) return
        pdfView?.makeVisible()
        webViewContainer?.makeGone()
        val file = File(filePath)
        if (file.exists()) {
            // Pages fit the view width, the progress bar hides after the first render, and load
            // errors are logged and then handled like a wrong format.
            pdfView
                ?.fromFile(file)
                ?.pageFitPolicy(FitPolicy.WIDTH)
                ?.onRender { progressBar?.makeGone() }
                ?.onError { throwable ->
                    (BiltLoggers.getBiltLogger() as BiltLogger).e(throwable)
                    pdfError()
                }
                ?.load()
        }
    }

    /**
     * Any PDF failure ends the screen: it shows a short toast, hides the progress bar and closes
     * the fragment.
     */
    override fun pdfError() {
        Toast.makeText(context, "Wrong file format.", Toast.LENGTH_SHORT).show()
        progressBar?.makeGone()
        closeCurrentFragment()
    }
    //endregion

    //region Private functions

    private fun close() {
        // Posted on every close, whatever the mode, before the disclaimer result.
        parentFragmentManager.setFragmentResult(
            "KEY_RETURNING_TO_RECEIPTS_AND_MORE",
            Bundle.EMPTY
        )
        if (isDisclaimerScreen()) {
            parentFragmentManager.setFragmentResult(
                PDF_DISCLAIMER_ANOTHER_PRODUCT_LISTENER_KEY,
                bundleOf(NOT_ACCEPTED_AND_CLOSED_DISCLAIMER_KEY to true)
            )
        }
        closeCurrentFragment()
    }


    private fun initView(rootView: View) {
        initViews(rootView)
        DeviceHelper.utils.hideKeyboard(activity)
        if (isDisclaimerScreen()) {
            // Screen tracking is only requested for disclaimer screens.
            pdfWebViewPresenter.trackScreen()
        }
        continueAssembly?.setOnClickListener { onNextClick() }
        close?.setOnClickListener { close() }
        back?.apply {
            // The header back button closes without posting any fragment result, unlike the close
            // icon and the system back press.
            visibility = if (isDisclaimerScreen()) View.GONE else View.VISIBLE
            setOnClickListener { closeCurrentFragment() }
        }
        headerDisclaimer?.visibility = if (isDisclaimerScreen()) View.VISIBLE else View.GONE
    }

    private fun initViews(rootView: View) {
        this.pdfView = rootView.findViewById(R.id.pdfView)
        this.progressBar = rootView.findViewById(R.id.progressBar)
        this.webView = rootView.findViewById(R.id.webView)
        this.continueAssembly = rootView.findViewById(R.id.continueAssembly)
        this.close = rootView.findViewById(R.id.ivClose)
        this.back = rootView.findViewById(R.id.ivHeaderBack)
        this.webViewContainer = rootView.findViewById(R.id.webViewContainer)
        this.headerDisclaimer = rootView.findViewById(R.id.disclaimerHeader)

    }

    /**
     * Switches the visible container to the web view and configures it before the single loadUrl
     * at the end.
     */
    private fun initWebView() {
        pdfView?.makeGone()
        webViewContainer?.makeVisible()
        webView?.apply {
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.allowFileAccess = true
            // Cached content is used whenever present, even if expired, and the network is only
            // used otherwise.
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            settings.useWideViewPort = true
            settings.domStorageEnabled = true
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            isScrollbarFadingEnabled = false
            keepScreenOn = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // A null request makes the string "null", which falls through to the default
                    // branch.
                    val uri = request?.url.toString()
                    return when {
                        // Returning true stops the WebView from navigating to the mailto link; the
                        // intent is only started while the fragment is attached.
                        uri.startsWith(MAILTO) -> {
                            if (isAdded) {
                                val mailTo = MailTo.parse(uri)
                                val emailIntent =
                                    newEmailIntent(mailTo.to, mailTo.subject, mailTo.body, mailTo.cc)
                                activity?.startActivity(emailIntent)
                            }
                            true
                        }

                        else -> {
                            // The default result lets the WebView load the URL itself.
                            super.shouldOverrideUrlLoading(view, request)
                        }
                    }

                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // A null url compares as null, not false, so the progress bar is left
                    // unchanged.
                    if (url?.startsWith(MAILTO) == false) {
                        progressBar?.makeVisible()
                    }
                }

                override fun onLoadResource(view: WebView?, url: String?) {
                    url ?: return

                    // Mailto resources also open the email intent, in addition to the
                    // shouldOverrideUrlLoading branch.
                    if (url.startsWith(MAILTO)) {
                        val mailTo = MailTo.parse(url)
                        val emailIntent =
                            newEmailIntent(mailTo.to, mailTo.subject, mailTo.body, mailTo.cc)
                        activity!!.startActivity(emailIntent)
                    } else {
                        super.onLoadResource(view, url)
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    if (url?.startsWith(MAILTO) == false) {
                        progressBar?.makeGone()
                    }
                }
            }

            // The fragment's url field is named explicitly because the WebView scope would
            // otherwise resolve url to WebView.getUrl.
            loadUrl(DeviceHelper.utils.modifyYouTubeUrl(this@PdfWebViewFragment.url))
        }
    }

    /**
     * Builds a plain-text ACTION_SEND intent that only adds the fields that are non-null; the
     * address and cc go in one-element arrays because EXTRA_EMAIL and EXTRA_CC take string arrays.
     */
    private fun newEmailIntent(address: String?, subject: String?, body: String?, cc: String?): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        address?.let { intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(it)) }
        body?.let { intent.putExtra(Intent.EXTRA_TEXT, it) }
        subject?.let { intent.putExtra(Intent.EXTRA_SUBJECT, it) }
        cc?.let { intent.putExtra(Intent.EXTRA_CC, arrayOf(it)) }
        intent.type = "text/plain"
        return intent
    }

    private fun onNextClick() {
        // The empty bundle has no NOT_ACCEPTED flag, which is how listeners recognise acceptance.
        parentFragmentManager.setFragmentResult(
            PDF_DISCLAIMER_ANOTHER_PRODUCT_LISTENER_KEY,
            bundleOf()
        )
        closeCurrentFragment()
        activity?.also {
            // Also reports RESULT_OK to the target fragment, if one is set, passing along the
            // activity's intent.
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, it.intent)
        }
    }

    /**
     * Only keys that are present overwrite the field defaults, and a null string value falls back
     * to "".
     */
    private fun restoreArguments() {
        arguments?.also {
            if (it.containsKey(ARGS_URL)) {
                url = it.getString(ARGS_URL, "")
            }

            if (it.containsKey(ARGS_FILE_PATH_DISCLAIMER)) {
                filePathDisclaimer = it.getString(ARGS_FILE_PATH_DISCLAIMER, "")
            }

            if (it.containsKey(ARGS_CHANGE_ORIENTATION_ON_CLOSE)) {
                changeOrientationOnClose = it.getBoolean(ARGS_CHANGE_ORIENTATION_ON_CLOSE)
            }
        }
    }

    //endregion
}
