/*
 * Shows a product's documents screen: a header with model number, product name, images and
 * warnings, and a list of PDFs, videos and receipts. The fragment is the passive view for
 * DocsPresenter, which does the loading and calls back through the DocsView methods overridden
 * here. The presenter is built and attached in onCreate, the binding and list are built in
 * onCreateView, and the header and list loads start in onViewCreated. The camera and receipt-info
 * screens are pushed on top, and on dismiss or result they re-track the screen and refresh the
 * list and the product info mark.
 */
package com.galvelio.mobile.screen.docs

import analytics.ScreenNames
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvelio.mobile.R
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.model.entities.Docs
import com.galvelio.mobile.screen.base.InstructionFragment
import com.galvelio.mobile.screen.base.PermissionsCallback
import com.galvelio.mobile.screen.receipt.ReceiptCameraFragment
import com.galvelio.mobile.screen.receipt.ReceiptInfoFragment
import com.galvelio.mobile.utils.AppUtilsImpl
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeInvisible
import com.galvelio.mobile.utils.makeVisible
import com.bumptech.glide.Glide
import databinding.DocsFragmentBinding
import h2.j_2
import com.bumptech.glide.load.engine.GlideException as q_2
import listeners.ThrottledClickListener
import o2.B_2
import viewmodel.ReceiptCameraViewModel
import x2.e_2
import x2.f_2
import y2.i_2

class DocsFragment : InstructionFragment(), DocsView {
    /**
     * Taken from the activity's ViewModelProvider, so it is shared with other fragments of the
     * same activity; it stays null if no activity was attached in onCreate.
     */
    private var viewModel: ReceiptCameraViewModel? = null

    /**
     * Set only between onCreateView and onDestroyView; every access is null-safe, so presenter
     * callbacks arriving outside that window have no effect.
     */
    private var binding: DocsFragmentBinding? = null
    private var docsAdapter: DocsAdapter? = null

    /**
     * Exposed as a plain public field; created in onCreate, and every use goes through a safe
     * call.
     */
    @JvmField
    var docsPresenter: DocsPresenter? = null

    /**
     * Time of the last accepted list click, on the elapsedRealtime clock; starting at 0 lets the
     * first click through.
     */
    private var lastTimeClicked: Long = 0

    /**
     * Nothing happens without an activity. Without the camera permission this only requests it; a
     * grant comes back through onRequestPermissionsResult, which calls the no-argument overload
     * and so hands control back to the presenter.
     */
    override fun openCameraReceiptScreen(username: Int) {
        activity?.let {
            if (ContextCompat.checkSelfPermission(it, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
            ) {
                requestCameraPermission()
            } else {
                docsPresenter?.trackScreen("P_AUX : Receipt Camera")
                val receiptCameraFragment: ReceiptCameraFragment =
                    ReceiptCameraFragment.newInstance(username)
                // Returning from the camera refreshes the list with filtering off, unlike the
                // other refresh paths, which pass true.
                receiptCameraFragment.setOnDismissListener {
                    docsPresenter?.trackScreen("P : Receipts and More")

                    updateDocsList(false)

                    updateProductInfoMark()
                }
                AppUtilsImpl.addFragmentTransitionLeftRightSlide(
                    parentFragmentManager,
                    receiptCameraFragment,
                    R.id.content,
                    true,
                    context,
                    this
                )
            }
        }
    }

    /**
     * The no-argument form always filters.
     */
    override fun updateDocsList() {
        updateDocsList(true)
    }

    override fun updateDocsList(needToFilter: Boolean) {
        // getString needs the fragment attached to a context, so a detached fragment skips the
        // refresh rather than throwing.
        if (isAdded) {
            // Localized titles in a fixed order: warnings, instruction, warranty, receipt; the
            // presenter gets them together with the filter flag.
            val receiptNames: MutableList<String> = ArrayList()
            receiptNames.add(getString(R.string.warnings_page_name))
            receiptNames.add(getString(R.string.instruction_page_name))
            receiptNames.add(getString(R.string.warranty_page_name))
            receiptNames.add(getString(R.string.receipt_page_name))
            docsPresenter?.updateDocsList(receiptNames, needToFilter)
        }
    }

    fun openCameraReceiptScreen() {
        docsPresenter?.openCameraReceiptScreen()
    }

    /**
     * Example: an accepted click at 10,000 ms stores 10,000; a click at 10,400 gives 400 < 600 and
     * is dropped without moving the stamp, and a click at 10,700 passes. All four list callbacks
     * share this one window.
     */
    private fun anotherItemClickAllowed(): Boolean {
        // Ignores clicks that come within 600 ms of the previous one
        if (SystemClock.elapsedRealtime() - lastTimeClicked < 600) {
            return false
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        return true
    }

    private fun initList() {
        // The four lambdas handle, in order, a PDF row, a video row, the add-receipt row and an
        // existing receipt row; each drops clicks inside the shared 600 ms window.
        docsAdapter = DocsAdapter(
            { pdfDocs, urlPdfFileId ->
                if (!anotherItemClickAllowed()) {
                    return@DocsAdapter
                }

                // Rows are matched by their localized title. Warnings and warranty get fixed
                // analytics names, and any other PDF is tracked by a numeric id.
                when (pdfDocs.titlePdf) {
                    getString(R.string.warnings_page_name) -> docsPresenter?.trackScreen(
                        "P : Receipts and More : Warnings"
                    )

                    getString(R.string.warranty_page_name) -> docsPresenter?.trackScreen(
                        "P : Receipts and More : Warranty"
                    )

                    else -> {
                        val urlListId =
                            listOf(
                                getString(R.string.warnings_page_name),
                                getString(R.string.warranty_page_name)
                            )

                        // The tracked id is the file id offset by the count the adapter returns
                        // for the warnings and warranty titles; for example, file id 5 with a
                        // count of 2 is tracked as 3.
                        docsAdapter?.also { adapter ->
                            val usualPdfsCount = adapter.getUsualPdfsCount(urlListId)

                            docsPresenter?.trackScreen(
                                ScreenNames.pReceiptsAndMoreWithId(
                                    urlPdfFileId - usualPdfsCount
                                )
                            )
                        }
                    }
                }
                // Runs for every PDF row after whichever tracking branch applied.
                docsPresenter?.openPdfDocsScreen(pdfDocs.urlPdf)
            },
            { videoDocs ->
                if (!anotherItemClickAllowed()) {
                    return@DocsAdapter
                }

                docsPresenter?.openVideoDocsScreen(videoDocs.urlVideo)
            },
            {
                if (!anotherItemClickAllowed()) {
                    return@DocsAdapter
                }

                // Goes through the presenter, so the permission check in
                // openCameraReceiptScreen(Int) still applies.
                docsPresenter?.openCameraReceiptScreen()
            },
            { receiptId, urlPdfFileId ->
                if (!anotherItemClickAllowed()) {
                    return@DocsAdapter
                }

                docsPresenter?.openReceiptInfoScreen(receiptId, urlPdfFileId)
            }
        )

        // Vertical and not reversed, so rows appear in the order the adapter holds them.
        binding?.docsList?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        binding?.docsList?.adapter = docsAdapter
    }

    private fun initListeners() {
        binding?.header?.closeButton?.setOnClickListener {
            closeProductDetails()
        }
        // The presenter supplies the available model numbers for the dialog, and the chosen one is
        // saved back through the presenter.
        binding?.header?.modelNumber?.setOnClickListener {
            docsPresenter?.onModelNumberClicked { modelNumbers ->
                showSelectModelDialog(modelNumbers, true) { selectedModelNumber ->
                    docsPresenter?.saveModelNumber(
                        selectedModelNumber
                    )
                }
            }
        }

        // Throttled by its own listener with 500, independent of lastTimeClicked.
        binding?.header?.socialSharingButton?.setOnClickListener(
            ThrottledClickListener(
                {
                    showSharingDialog()
                },
                500
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let {
            viewModel = ViewModelProvider(it).get(
                ReceiptCameraViewModel::class.java
            )
        }

        // A new presenter is built from the Services singletons each time the fragment is created,
        // so presenter state lasts only as long as this fragment instance.
        docsPresenter = DocsPresenter(
            model = Services.model,
            productDao = Services.productDao,
            productUtils = Services.productUtils,
            fileManager = Services.fileManager,
            connectorService = Services.connectorService,
            labsModeModule = Services.labsModeModule,
            firebaseAnalyticsTracker = Services.firebaseAnalyticsTracker,
            productModelDao = Services.productModelDao,
            ioScheduler = s9.a_2.io(),
            mainScheduler = X8.a_2.mainThread(),
            networkRepository = Services.networkRepository,
            productInfoRepository = Services.productInfoRepository,
            analyticTracker = Services.analyticTracker,
            receiptsRoamingInteractor = Services.receiptsRoamingInteractor,
            socialSharingRepository = Services.socialSharingRepository,
            productRepository = Services.newProductRepository,
            updateProductModelInteractor = Services.updateProductModelInteractor,
            addProductToRoamingInteractor = Services.addProductToRoamingInteractor,
            updateProductUpdatedDateInteractor = Services.updateProductUpdatedDateInteractor,
            logger = Services.logger
        )
        // Attached before the checks below so their callbacks have a view. Those checks run before
        // onCreateView, so any callback they trigger at once finds binding null and changes
        // nothing.
        docsPresenter?.attachView(this)

        // Registered against this fragment's lifecycle; it only re-tracks the screen name when
        // another screen posts a result under this key.
        parentFragmentManager.setFragmentResultListener(
            KEY_RETURNING_TO_RECEIPTS_AND_MORE,
            this
        ) { key, bundle ->
            docsPresenter?.trackScreen("P : Receipts and More")
        }

        docsPresenter?.checkStatusFlavors()
        docsPresenter?.checkSocialSharing()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached to the container here, because the fragment manager attaches the returned
        // root itself.
        binding = DocsFragmentBinding.inflate(inflater, container, false)
        initList()
        initListeners()
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching in onDestroy pairs with the attach in onCreate, so the presenter keeps its
        // view across view re-creation.
        docsPresenter?.detachView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references after the view is gone; the fragment itself may outlive its view.
        binding = null
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String?>,
            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Delegates to the base class's handling; cancelling the explanation dialog does nothing,
        // and a camera grant reopens the flow.
        onRequestPermissionsResultCallback(
            requestCode,
            permissions,
            grantResults,
            object : PermissionsCallback {
                override fun onCancelExplainDialog() {}

                override fun onOpenCamera() {
                    openCameraReceiptScreen()
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Header data loads only on non-tablet devices with a context, while the list refresh
        // below always runs.
        if (context != null && !Services.appUtils.isTablet()) {
            docsPresenter?.apply {
                loadMarketingImage()
                // The warnings callback toggles the triangle icon on the model number; errors are
                // ignored.
                updateModelNumber(
                    onSuccess = { modelNumber -> updateModelNumbers(modelNumber) },
                    onWarnings = { hasData ->
                        if (hasData) {
                            showTriangleIcon()
                        } else {
                            hideTriangleIcon()
                        }
                    },
                    onError = {},
                    false
                )
                updateProductName { productName ->
                    updateProductName(productName)
                }
                loadManufacturerLogo { isSuccess, urlManufacturerLogo ->
                    updateManufacturerLogo(isSuccess, urlManufacturerLogo)
                }
            }
        }
        updateDocsList()
    }

    override fun openPdfWebViewScreen(urlPdf: String?) {
        // If a fragment is already registered under the PdfWebViewFragment tag, no second one is
        // opened.
        val pdfWebViewFragment = if (isAdded) {
            parentFragmentManager.findFragmentByTag(PdfWebViewFragment::class.java.canonicalName)
        } else {
            null
        }

        if (pdfWebViewFragment == null) {
            val parentFragmentManager = parentFragmentManager
            // A null URL returns here without opening anything.
            val pdfWebViewFragment = PdfWebViewFragment.newInstance(urlPdf?.let { it } ?: return)
            AppUtilsImpl.addFragmentTransitionTopBottomSlide(
                parentFragmentManager, pdfWebViewFragment, R.id.content, true, context, this
            )
        }
    }

    override fun openReceiptInfoFragment(receiptId: Long, fileId: Int) {
        // The target fragment and request code route the receipt screen's result to
        // onActivityResult below; dismissing it refreshes the list with filtering and updates the
        // product info mark.
        val receiptInfoFragment = ReceiptInfoFragment.newInstance(receiptId, fileId).apply {
            setTargetFragment(this@DocsFragment, REQUEST_CODE_DELETED_RECEIPT_DOCS_FRAGMENT)
            setOnDismissListener {
                docsPresenter?.trackScreen("P : Receipts and More")

                this@DocsFragment.updateDocsList()

                this@DocsFragment.updateProductInfoMark()
            }
        }

        val parentFragmentManager = parentFragmentManager
        AppUtilsImpl.addFragmentTransitionLeftRightSlide(parentFragmentManager, receiptInfoFragment, R.id.content, true, context, this)
    }

    /**
     * The adapter receives the list the presenter built from the titles passed in updateDocsList.
     */
    override fun setData(data: List<Docs<*>>) {
        docsAdapter?.setData(data)
    }

    override fun showNoConnectionDialog() {
        if (isAdded) {
            DialogUtils.createNoConnectionDialog()
                    .show(null, activity)
        }
    }

    /**
     * The progress bar and the list are always toggled together, so only one is visible at a time.
     */
    override fun showProgress() {
        binding?.progressBar?.makeVisible()
        binding?.docsList?.makeGone()
    }

    override fun hideProgress() {
        binding?.progressBar?.makeGone()
        binding?.docsList?.makeVisible()
    }

    override fun showSocialSharingButton() {
        binding?.header?.socialSharingButton?.makeVisible()
    }

    override fun hideSocialSharingButton() {
        binding?.header?.socialSharingButton?.makeGone()
    }

    override fun showTriangleIcon() {
        // Puts the icon at the end of the text; compoundDrawablePadding is set in pixels.
        binding?.header?.modelNumber?.also { modelNumber ->
            modelNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_model_switch, 0)
            modelNumber.compoundDrawablePadding = 12
        }
    }

    override fun hideTriangleIcon() {
        binding?.header?.modelNumber?.also { modelNumber ->
            modelNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            // Clearing the padding along with the drawable keeps the text aligned the same as
            // before the icon was shown.
            modelNumber.compoundDrawablePadding = 0
        }
    }

    override fun showUnlistedImage() {
        binding?.header?.unlistedImage?.makeVisible()
    }

    override fun hideUnlistedImage() {
        binding?.header?.unlistedImage?.makeGone()
    }

    override fun showUnlistedText() {
        binding?.header?.unlistedText?.makeVisible()
    }

    override fun hideUnlistedText() {
        binding?.header?.unlistedText?.makeGone()
    }

    override fun showWarning() {
        binding?.header?.warningGroup?.makeVisible()
    }

    override fun hideWarning() {
        binding?.header?.warningGroup?.makeGone()
    }

    override fun loadMarketingImage(urlMarketingImage: String) {
        // The spinner is shown before the request starts, and both listener callbacks hide it,
        // whether the image arrives or the load fails.
        binding?.header?.marketingProgress?.makeVisible()

        val requestOptions = f_2()
            .diskCacheStrategy(j_2.a)
            .transform(B_2(24))

        // Glide gets the application context, so this request is not bound to the fragment's
        // lifecycle, unlike the logo load below.
        val appContext = context?.applicationContext ?: return
        binding?.header?.marketingImage?.let { marketingImage ->
            Glide.with(appContext)
                .load(urlMarketingImage)
                .apply(requestOptions)
                .listener(object : e_2<Drawable> {

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: i_2<Drawable>?,
                        dataSource: f2.a_2,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding?.header?.marketingProgress?.makeGone()

                        return false
                    }

                    override fun onLoadFailed(
                        e: q_2?,
                        model: Any?,
                        target: i_2<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding?.header?.marketingProgress?.makeGone()

                        return false
                    }
                })
                .into(marketingImage)
        }
    }

    /**
     * Display a manufacturer logo
     *
     * @param show displaying state
     * @param urlManufacturerLogo url for a logo
     */
    override fun updateManufacturerLogo(show: Boolean, urlManufacturerLogo: String) {
        // Invisible rather than gone, so the logo keeps its space in the header layout.
        binding?.header?.manufacturerLogo?.also { imageLogo ->
            if (show) {
                imageLogo.makeVisible()
                // Glide.with(this) ties this load to the fragment's lifecycle.
                Glide.with(this).load(urlManufacturerLogo).into(imageLogo)
            } else {
                imageLogo.makeInvisible()
            }
        }
    }

    override fun updateModelNumberListViaViewModel(modelNumberList: List<String>) {
        // A mutable copy is pushed into the activity-scoped view model, which makes the list
        // available to other fragments of the same activity; nothing happens if the view model is
        // null.
        viewModel?.updateModelNumberList(modelNumberList.toMutableList())
    }

    override fun updateModelNumbers(modelNumber: String?) {
        binding?.header?.modelNumber?.text = modelNumber
    }

    override fun updateProductName(productName: String) {
        binding?.header?.productName?.text = productName
    }

    override fun updateWarning(warningText: String) {
        binding?.header?.warningText?.text = warningText
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with the receipt request code triggers a refresh; every other result
        // is ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_DELETED_RECEIPT_DOCS_FRAGMENT -> {
                    updateDocsList()

                    updateProductInfoMark()
                }
            }
        }
    }

    companion object {
        /**
         * Request code set on ReceiptInfoFragment's target and checked in onActivityResult.
         */
        private const val REQUEST_CODE_DELETED_RECEIPT_DOCS_FRAGMENT = 124141

        /**
         * Public so other screens can post a fragment result under this key when returning here.
         */
        const val KEY_RETURNING_TO_RECEIPTS_AND_MORE = "KEY_RETURNING_TO_RECEIPTS_AND_MORE"

        @JvmStatic
        fun newInstance(): DocsFragment {
            // An empty arguments bundle; the fragment reads no arguments.
            val args = Bundle()

            val fragment = DocsFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
