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
import app.ui.binding.FragmentDocsBinding
import app.util4.DeviceHelper
import files.FileManager
import files.IndexedCallback
import kotlinx.coroutines.launch
import listener.DebouncedClickListener
import navigation.FragmentTransitions
import app.productinfo.ProductOverviewViewModel
import app.receipt2.ReceiptCameraFragment
import receiptinfo.ReceiptInfoFragment
import repository.ProductRepository
import v2.k7_2

class ProductInfoFragment2 : InstructionFragment() {

    /**
     * NONE skips locking, so read this only from the main thread.
     */
    private val modelNumberViewModel: ProductOverviewViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        OverviewViewModelProvider(this, null, OverviewOwnerProducer(this), null, null)
    )
    private val deviceInfo: DeviceHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DeviceHelperProvider(this, null, null))
    private val connectivityObserver: ConnectivityObserver by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ConnectivityObserverProvider(this, null, null))
    private val fileManager: FileManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, FileManagerProvider(this, null, null))
    private val instructionPresenter: InstructionPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstructionPresenterProvider(this, null, PresenterParameters(this, 1)))
    private val viewModel: ProductInfoViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ScreenViewModelProvider(this, null, ScreenOwnerProducer(this), null, null)
    )
    private val productRepository: ProductRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ProductRepositoryProvider(this, null, null))

    private var binding: FragmentDocsBinding? = null

    /**
     * Registered as a property initializer because launchers must exist before the fragment is
     * started.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), DocsPermissionCallbacks(this))

    /**
     * Bundle.getInt returns 0 for a missing key. This throws only when arguments itself is null.
     */
    private val productId: Int
        get() = requireNotNull(arguments?.getInt("productId"))

    /**
     * Throws if arguments or the "productIntegrationId" entry is absent.
     */
    private val productIntegrationId: String
        get() = requireNotNull(arguments?.getString("productIntegrationId"))

    override fun updateModelNumberListViaViewModel() {
        modelNumberViewModel.updateModelNumberList()
    }

    fun loadMarketingImage() {
        lifecycleScope.launch(block = LoadProductImageCoroutine(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is bound to this fragment's lifecycle, not its view's, so results arriving
        // while the view is destroyed are still delivered.
        parentFragmentManager.setFragmentResultListener(KEY_RETURNING_TO_RECEIPTS_AND_MORE, this, DocsPermissionCallbacks(this))
        // SCREEN_CREATED must reach the view model before SCREEN_INITIALIZED.
        viewModel.onScreenEvent(ProductDetailsOption.SCREEN_CREATED)
        viewModel.onScreenEvent(ProductDetailsOption.SCREEN_INITIALIZED)
        // These collectors outlive the view, which is why every UI update reads binding through
        // safe calls.
        lifecycleScope.launch(block = ObserveStatusFlavorsCoroutine(this))
        lifecycleScope.launch(block = ObserveSocialSharingCoroutine(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentBinding = FragmentDocsBinding.inflate(inflater, container, false).also { binding = it }

        fragmentBinding.headerBinding?.let {
            // The integer picks the action inside ProductDetailsClickListener. 0 is back, 1 is the
            // model number, 2 is share.
            it.headerBack.setOnClickListener(ProductDetailsClickListener(this, 0))
            it.modelNumber?.setOnClickListener(ProductDetailsClickListener(this, 1))
            // Only sharing is debounced.
            it.shareButton.setOnClickListener(DebouncedClickListener(ProductDetailsClickListener(this, 2), 500))
        }

        fragmentBinding.docs.apply {
            setViewCompositionStrategy(k7_2.a)
            setContent { ProductDocsContent(this@ProductInfoFragment2) }
        }

        // binding was assigned above, so root is non-null here.
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            // On tablets, header loading is skipped entirely, but the docs list below still
            // updates.
            if (deviceInfo.isTablet()) return@let
            loadMarketingImage()
            instructionPresenter.updateModelNumber(ProductDetailsEventHandler(this, 3), ProductDetailsEventHandler(this, 4), IndexedCallback(5), false)
            instructionPresenter.updateProductName(ProductDetailsEventHandler(this, 0))
            instructionPresenter.loadManufacturerLogo(productIntegrationId, DocsScreenLambda(this, 0))
        }
        updateDocsList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references once the view is gone. The show, hide and update methods then do
        // nothing.
        binding = null
    }

    fun openPdfWebViewScreen(url: String?) {
        // Looked up by tag so a second tap cannot stack another PDF screen. A null url opens
        // nothing.
        val webViewFragment = if (isAdded) parentFragmentManager.findFragmentByTag(PdfWebViewFragment::class.java.canonicalName) else null
        if (webViewFragment == null) {
            val fragmentManager = parentFragmentManager
            if (url != null) {
                FragmentTransitions.addFragmentTransitionTopBottomSlide(
                    fragmentManager = fragmentManager,
                    fragment = PdfWebViewFragment.newFragmentInstance(url, productIntegrationId),
                    containerViewId = R.id.containerProductInfo,
                    shouldAddToBackStack = true,
                    context = context,
                    animationFragment = this
                )
            }
        }
    }

    fun openReceiptInfoFragment(receiptId: Int) {
        val infoFragment = ReceiptInfoFragment.newInstance(receiptId)
        infoFragment.setOnDismissListener(ReceiptsPopupDismissListener(this, 0))
        FragmentTransitions.addFragmentTransitionLeftRightSlide(
            parentFragmentManager, infoFragment, R.id.containerProductInfo,
            shouldAddToBackStack = true, context = context, animationFragment = this
        )
    }

    fun openCameraReceiptScreen() {
        activity ?: return
        // Below API 33 the array is empty and all() returns true, so the camera opens without any
        // request.
        if (CAMERA_PERMISSIONS.all { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
            viewModel.onScreenEvent(TrackScreenEvent("P_AUX : Receipt Camera"))
            val cameraFragment = ReceiptCameraFragment.newInstance(productId, productIntegrationId)
            cameraFragment.setOnDismissListener(ReceiptsPopupDismissListener(this, 1))
            FragmentTransitions.addFragmentTransitionLeftRightSlide(
                parentFragmentManager, cameraFragment, R.id.containerProductInfo,
                shouldAddToBackStack = true, context = context, animationFragment = this
            )
        } else {
            // The outcome goes to DocsPermissionCallbacks.
            permissionLauncher.launch(CAMERA_PERMISSIONS)
        }
    }

    fun showSocialSharingButton() {
        binding?.headerBinding?.shareButton?.makeVisible()
    }

    fun hideSocialSharingButton() {
        binding?.headerBinding?.shareButton?.makeGone()
    }

    fun updateProductName(productName: String) {
        binding?.headerBinding?.productName?.text = productName
    }

    fun showWarning() {
        val binding = binding?.headerBinding
        binding?.warningGroup?.makeVisible()
    }

    fun hideWarning() {
        val binding = binding?.headerBinding
        binding?.warningGroup?.makeGone()
    }

    fun updateModelNumbers(modelNumbers: String?) {
        binding?.headerBinding?.modelNumber?.text = modelNumbers
    }

    fun updateWarning(message: String) {
        val binding = binding?.headerBinding
        binding?.warningText?.text = message
    }

    fun showTriangleIcon() {
        val modelNumberView = binding?.headerBinding?.modelNumber
        modelNumberView?.apply {
            // The triangle sits in the end slot and clears any start, top or bottom drawables.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_model_selector_triangle, 0)
            compoundDrawablePadding = HEADER_ICON_PADDING
        }
    }

    fun hideTriangleIcon() {
        val modelNumberView = binding?.headerBinding?.modelNumber
        modelNumberView?.apply {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            compoundDrawablePadding = 0
        }
    }

    fun updateManufacturerLogo(isShowMfrLogo: Boolean, imageUrl: String) {
        val logo = binding?.headerBinding?.headerLogo ?: return
        if (isShowMfrLogo) {
            logo.makeVisible()
            // Glide.with(this) ties the request to this fragment's lifecycle.
            Glide.with(this).load(imageUrl).into(logo)
        } else {
            // Invisible rather than gone, so the header layout keeps the logo's space.
            logo.makeInvisible()
        }
    }

    fun showUnlistedText() {
        binding?.headerBinding?.unlistedText?.makeVisible()
    }

    fun hideUnlistedText() {
        binding?.headerBinding?.unlistedText?.makeGone()
    }

    fun showUnlistedImage() {
        binding?.headerBinding?.unlistedImage?.makeVisible()
    }

    fun hideUnlistedImage() {
        binding?.headerBinding?.unlistedImage?.makeGone()
    }

    fun updateDocsList(){
        viewModel.onScreenEvent(ProductDetailsOption.UPDATE_DOCS_LIST)
    }

    fun showNoConnectionDialog() {
        // Skips the dialog when the fragment is detached.
        if (isAdded) {
            DialogUtils.createNoConnectionDialog().show(null, activity)
        }
    }

    companion object {
        private const val HEADER_ICON_PADDING = 12 // In pixels

        // The camera permission is only requested from Android 13 (API 33) on
        val CAMERA_PERMISSIONS = buildList {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.CAMERA)
            }
        }.toTypedArray()

        /**
         * Request key shared with the screens that return results through parentFragmentManager.
         */
        private const val KEY_RETURNING_TO_RECEIPTS_AND_MORE = "KEY_RETURNING_TO_RECEIPTS_AND_MORE"
    }
}
