/*
 * Runs a product's documents tab: a header (name, model number, logo, share button) in the view
 * binding above a Compose list set from docsScreenContent(). onCreate sends the view model the
 * first two detail options and starts collecting status flavors and social sharing; onViewCreated
 * fills the header through the instruction presenter on phones, then asks for the list with
 * ProductDetailsOption.Third. A tapped row goes through openDoc to the receipt camera, the web
 * view or the receipt details, each added over productInfoContainer on the back stack. The binding
 * exists only from onCreateView to onDestroyView, so the header setters do nothing outside that
 * span.
 */
package productinfo

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.base.InstructionFragment
import com.galvelio.mobile.screen.base.InstructionPresenter
import com.galvelio.mobile.screen.docs.PdfWebViewFragment
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.connectivity_observer.ConnectivityObserver
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeInvisible
import com.galvelio.mobile.utils.makeVisible
import com.bumptech.glide.Glide
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.download3.DisclaimerFileSource
import app.mapper.ProductCacheApi
import app.ui.binding.FragmentDocsBinding
import brands.AndroidResourceProvider
import app.util4.DeviceHelper
import docs.CameraState
import docs.DocItem
import docs.PdfDocument
import docs.VideoItem
import kotlinx.coroutines.launch
import listeners.DebouncedClickListener
import app.productinfo.ProductOverviewViewModel
import docs.Receipt
import app.receipt2.ReceiptFragmentFactory
import app.receipts2.ReceiptDetailsFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The public show, hide and update methods change only header views and go through the nullable
 * binding, so calls that come before the view exists or after it is destroyed have no effect.
 */
class DocsFragment : InstructionFragment() {

    /**
     * The activity's overview view model, shared with the other product tabs.
     */
    private val modelNumberViewModel: ProductOverviewViewModel by activityViewModel()
    /**
     * Read only for isTablet(), which decides whether onViewCreated fills the header.
     */
    private val deviceInfo: AndroidResourceProvider by inject()
    val connectivityObserver: ConnectivityObserver by inject()
    internal val fileManager: DisclaimerFileSource by inject()
    // The positional parameters are product id first, then integration id (the presenter's definition reads them so).
    val instructionPresenter: InstructionPresenter<*> by inject { parametersOf(productId, productIntegrationId) }
    internal val viewModel: ProductInfoViewModel by viewModel()
    internal val productRepository: ProductCacheApi by inject()

    internal var binding: FragmentDocsBinding? = null

    /**
     * Registered as a property initializer, so the launcher exists from construction;
     * registerForActivityResult must run before the fragment is created, and registering later
     * would throw.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), DocsFragmentPermissionCallbacks(this))

    /**
     * Bundle.getInt gives 0 for a missing key, so this throws only when the fragment has no
     * arguments at all.
     */
    internal val productId: Int
        get() = requireNotNull(arguments?.getInt("productId"))

    /**
     * Unlike productId, this throws when the key is missing as well as when there are no
     * arguments.
     */
    internal val productIntegrationId: String
        get() = requireNotNull(arguments?.getString("productIntegrationId"))

    override fun updateModelNumberListViaViewModel() {
        modelNumberViewModel.updateModelNumberList()
    }

    fun loadMarketingImage() {
        lifecycleScope.launch { loadProductImage() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the listener is dropped when the fragment is
        // destroyed and a result set while it is not started waits until it is.
        parentFragmentManager.setFragmentResultListener(KEY_RETURNING_TO_RECEIPTS_AND_MORE, this, DocsFragmentPermissionCallbacks(this))
        // The first two options are sent in this order each time the fragment is created; the list
        // itself is requested later with the third.
        viewModel.onScreenEvent(ProductDetailsOption.First)
        viewModel.onScreenEvent(ProductDetailsOption.Second)
        lifecycleScope.launch { observeStatusFlavors() }
        lifecycleScope.launch { observeSocialSharing() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept in the field so the setters below can reach the header views later.
        val fragmentBinding = FragmentDocsBinding.inflate(inflater, container, false).also { binding = it }

        // With no header in the binding, none of the header listeners are set.
        fragmentBinding.clHeader?.let {
            // Back closes the product, the model number opens the model picker (the pick is saved),
            // share opens the sharing dialog.
            it.headerBack.setOnClickListener { closeProductDetails() }
            it.modelNumber?.setOnClickListener {
                // The presenter decides whether the picker opens; a model chosen in the dialog is
                // saved through the same presenter.
                instructionPresenter.onModelNumberClicked { showSelectModelDialog(true) { model -> instructionPresenter.saveModelNumber(model) } }
            }
            // Taps on share within 500 ms of the last one passed on are dropped, so the dialog
            // opens once.
            it.shareButton.setOnClickListener(DebouncedClickListener({ showSharingDialog(productIntegrationId) }, 500))
        }

        fragmentBinding.docsComposeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(docsScreenContent())
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            // On tablets the header is not filled here, but the list request after this block
            // still runs.
            if (deviceInfo.isTablet()) return@let
            loadMarketingImage()
            // The first callback sets the model number text, the second shows the selector
            // triangle only when it gets true.
            instructionPresenter.updateModelNumber({ updateModelNumbers(it) }, { if (it) showTriangleIcon() else hideTriangleIcon() }, null, false)
            instructionPresenter.updateProductName { updateProductName(it) }
            instructionPresenter.loadManufacturerLogo(productIntegrationId, manufacturerLogoCallback())
        }
        updateDocsList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed views from being held by the fragment.
        binding = null
    }

    fun openPdfWebViewScreen(url: String?) {
        // The lookup by canonical class name stops a second web view from opening over one already
        // shown.
        val webViewFragment = if (isAdded) parentFragmentManager.findFragmentByTag(PdfWebViewFragment::class.java.canonicalName) else null
        if (webViewFragment == null) {
            val fragmentManager = parentFragmentManager
            // A null URL opens nothing.
            if (url != null) {
                DeviceHelper.addFragmentTransitionTopBottomSlide(
                    fragmentManager = fragmentManager,
                    fragment = PdfWebViewFragment.newFragmentInstance(url, productIntegrationId),
                    viewWhereLayout = R.id.productInfoContainer,
                    backStack = true,
                    context = context,
                    existingFragment = this
                )
            }
        }
    }

    fun openReceiptInfoFragment(receipt: Receipt) {
        // The receipt details screen reads its receipt by id (ReceiptDetailsViewModel's ARGS_RECEIPT_ID).
        val infoFragment = ReceiptDetailsFactory().newInstance(receipt.id)
        // On dismiss: marks refreshed, screen tracked, list reloaded.
        infoFragment.setOnDismissListener {
            // The details screen can change receipts, so on dismiss the marks and the list are
            // refreshed and the tab is tracked again.
            modelNumberViewModel.updateMarks()
            viewModel.onScreenEvent(TrackScreenEvent("P : Receipts and More"))
            updateDocsList()
        }
        DeviceHelper.addFragmentTransitionLeftRightSlide(
            parentFragmentManager, infoFragment, R.id.productInfoContainer,
            backStack = true, context = context, existingFragment = this
        )
    }

    /**
     * A tapped row of the documents list: the camera row opens the receipt camera, a PDF or a video
     * opens the web view (when online), a receipt its info screen.
     */
    internal fun openDoc(docItem: DocItem) {
        when (docItem) {
            is CameraState -> openCameraReceiptScreen()
            is PdfDocument -> {
                // The click event is sent before the connection check.
                viewModel.onScreenEvent(PdfClickEvent(docItem))
                if (!connectivityObserver.isConnectionAvailable()) showNoConnectionDialog() else openPdfWebViewScreen(docItem.pdfUrl)
            }
            is Receipt -> openReceiptInfoFragment(docItem)
            is VideoItem -> if (!connectivityObserver.isConnectionAvailable()) showNoConnectionDialog() else openPdfWebViewScreen(docItem.videoUrl)
            else -> throw UnsupportedOperationException()
        }
    }

    fun openCameraReceiptScreen() {
        // Without an activity nothing opens and no permission is requested.
        activity ?: return
        // Below API 23 the array is empty and all() returns true, so the camera opens without any
        // request.
        if (CAMERA_PERMISSIONS.all { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
            viewModel.onScreenEvent(TrackScreenEvent("P_AUX : Receipt Camera"))
            val cameraFragment = ReceiptFragmentFactory().newInstance(productId, productIntegrationId)
            cameraFragment.setOnDismissListener {
                // The dismiss can come after this fragment has left, so the refresh runs only
                // while it is still added.
                if (isAdded && activity != null) {
                    viewModel.onScreenEvent(TrackScreenEvent("P : Receipts and More"))
                    updateDocsList()
                    modelNumberViewModel.updateMarks()
                }
            }
            DeviceHelper.addFragmentTransitionLeftRightSlide(
                parentFragmentManager, cameraFragment, R.id.productInfoContainer,
                backStack = true, context = context, existingFragment = this
            )
        } else {
            // Any permission not yet granted sends the whole array to the launcher, whose result
            // goes to DocsFragmentPermissionCallbacks.
            permissionLauncher.launch(CAMERA_PERMISSIONS)
        }
    }

    fun showSocialSharingButton() {
        binding?.clHeader?.shareButton?.makeVisible()
    }

    fun hideSocialSharingButton() {
        binding?.clHeader?.shareButton?.makeGone()
    }

    fun updateProductName(productName: String) {
        binding?.clHeader?.productName?.text = productName
    }

    fun showWarning() {
        // The local name hides the binding field; it holds the header, which may be null.
        val binding = binding?.clHeader
        binding?.warningGroup?.makeVisible()
    }

    fun hideWarning() {
        val binding = binding?.clHeader
        binding?.warningGroup?.makeGone()
    }

    fun updateModelNumbers(modelNumbers: String?) {
        binding?.clHeader?.modelNumber?.text = modelNumbers
    }

    fun updateWarning(message: String) {
        val binding = binding?.clHeader
        binding?.warningText?.text = message
    }

    fun showTriangleIcon() {
        val modelNumberView = binding?.clHeader?.modelNumber
        modelNumberView?.apply {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_model_selector_triangle, 0)
            // The triangle marks the model number as a picker; hideTriangleIcon clears the
            // drawable and the padding together.
            compoundDrawablePadding = HEADER_ICON_PADDING
        }
    }

    fun hideTriangleIcon() {
        val modelNumberView = binding?.clHeader?.modelNumber
        modelNumberView?.apply {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            compoundDrawablePadding = 0
        }
    }

    fun updateManufacturerLogo(isShowMfrLogo: Boolean, imageUrl: String) {
        // With no header or no logo view, neither loading nor hiding happens.
        val logo = binding?.clHeader?.headerLogo ?: return
        if (isShowMfrLogo) {
            logo.makeVisible()
            // Glide is bound to this fragment, so the load ends with the fragment's lifecycle.
            Glide.with(this).load(imageUrl).into(logo)
        } else {
            logo.makeInvisible()
        }
    }

    fun showUnlistedText() {
        binding?.clHeader?.unlistedText?.makeVisible()
    }

    fun hideUnlistedText() {
        binding?.clHeader?.unlistedText?.makeGone()
    }

    fun showUnlistedImage() {
        binding?.clHeader?.unlistedImage?.makeVisible()
    }

    fun hideUnlistedImage() {
        binding?.clHeader?.unlistedImage?.makeGone()
    }

    /**
     * Every list reload, from onViewCreated or a closed camera or receipt screen, goes through
     * this one event.
     */
    fun updateDocsList(){
        viewModel.onScreenEvent(ProductDetailsOption.Third)
    }

    fun showNoConnectionDialog() {
        if (isAdded) {
            // The dialog is shown only while the fragment is added, when it has an activity to
            // show in.
            DialogUtils.createNoConnectionDialog().show(null, activity)
        }
    }

    companion object {
        private const val HEADER_ICON_PADDING = 12 // In pixels

        // The camera permission is only requested from Android 6.0 (API 23) on
        val CAMERA_PERMISSIONS = buildList {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                add(Manifest.permission.CAMERA)
            }
        }.toTypedArray()

        private const val KEY_RETURNING_TO_RECEIPTS_AND_MORE = "KEY_RETURNING_TO_RECEIPTS_AND_MORE"
    }
}
