/*
 * Shows the product registration screen. A presenter fills a header with product name, model
 * number, manufacturer logo, marketing image and warning through the RegistrationView callbacks,
 * and a Compose form below it is bound to RegistrationViewModel. Arguments supply the product
 * integration id, whether the screen was opened from the registered screen (which hides the
 * header) and a preselected model number. The presenter is attached in onCreate and again in
 * onResume, and detached in onDestroy. Header views are reached only through the nullable binding,
 * so presenter callbacks after onDestroyView do nothing.
 */
package app.registration

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.lifecycle.lifecycleScope
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.base.InstructionFragment
import com.galvelio.mobile.screen.docs.PdfWebViewFragment
import com.galvelio.mobile.screen.productinfo.ProductInfoFragment
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import listeners.ThrottledClickListener
import app.productinfo.ProductOverviewViewModel
import app.mapper.ProductCacheApi as ProductRepository
import com.galvelio.mobile.screen.registration.MarketingImageRequestListener
import logging.getBiltLogger
import android.content.DialogInterface
import app.ui.binding.FragmentRegistrationBinding
import app.util4.DeviceHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.theme.BILTTheme
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class RegistrationFragment : InstructionFragment(), RegistrationView {

    companion object {
        /**
         * Bundle keys for the arguments; PRODUCT_INTEGRATION_ID is required, because
         * productIntegrationId reads it with requireNotNull.
         */
        private const val PRODUCT_INTEGRATION_ID = "PRODUCT_INTEGRATION_ID"
        private const val ARGS_FROM_REGISTERED_SCREEN = "ARGS_FROM_REGISTERED_SCREEN"
        private const val ARGS_MODEL_NUMBER_SELECTED = "ARGS_MODEL_NUMBER_SELECTED"

        /**
         * Both URL helpers delegate to registration.ProductInfoFragment, so this screen and that
         * one use the same documents.
         */
        fun termsOfUseFileUrl(context: Context) = registration.ProductInfoFragment.termsOfUseFileUrl(context)

        fun privacyStatementFileUrl(context: Context) = registration.ProductInfoFragment.privacyStatementFileUrl(context)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every view access goes through it with
     * safe calls.
     */
    private var binding: FragmentRegistrationBinding? = null
    /**
     * Resolved lazily on first use. It needs the product integration id and an arguments bundle;
     * Bundle.getInt returns 0 for a missing "PRODUCT_ID", so requireNotNull fails only when there
     * are no arguments.
     */
    val presenter by inject<ProductInstructionPresenter> {
        parametersOf(productIntegrationId, requireNotNull(arguments?.getInt("PRODUCT_ID")))
    }
    /**
     * Internal getters get a module-suffixed JVM name, and this annotation pins the name to
     * getRegistrationViewModel.
     */
    @get:JvmName("getRegistrationViewModel")
    internal val registrationViewModel: RegistrationViewModel by viewModel()
    internal val productRepository: ProductRepository by inject()
    private var fromRegisteredScreen = false
    private var modelNumberSelected = ""
    /**
     * Scoped to the activity, so fragments of the same activity share this instance.
     */
    val modelNumberViewModel by viewModel<ProductOverviewViewModel>(ownerProducer = {
        requireActivity()
    })

    /**
     * Read from the arguments on each access; throws if the arguments or the key are missing.
     */
    val productIntegrationId: String
        get() = requireNotNull(arguments?.getString(PRODUCT_INTEGRATION_ID))

    internal fun showErrorDialogAndCloseScreen() {
        // The screen closes when the error dialog is dismissed, not when it is shown.
        DialogUtils.showDefaultErrorAndCloseScreen(activity, DialogInterface.OnDismissListener { closeScreen() })
    }

    internal fun showProductNotFoundDialog() {
        // Nothing is shown while the fragment is detached.
        val context = context ?: return
        DialogUtils.createOKMessage(
            R.string.common_error_title,
            context.getString(R.string.common_product_not_found_error_message)
        ).show(null, activity)
    }

    fun closeScreen() {
        closeCurrentFragment()
    }

    fun getFromRegisteredScreen(): Boolean = fromRegisteredScreen

    fun getModelNumberSelected(): String = modelNumberSelected

    override fun hideSocialSharingButton() {
        binding?.header?.shareButton?.makeGone()
    }


    override fun hideTriangleIcon() {
        // Clears every compound drawable and its padding, undoing what showTriangleIcon sets.
        binding?.header?.modelNumber?.apply {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            compoundDrawablePadding = 0
        }

    }

    override fun hideUnlistedImage() {
        binding?.header?.unlistedImage?.makeGone()
    }

    override fun hideUnlistedText() {
        binding?.header?.unlistedText?.makeGone()
    }

    override fun hideWarning() {
        binding?.header?.warningGroup?.makeGone()
    }

    override fun loadMarketingImage(urlMarketingImage: String) {
        // Nothing is loaded when the fragment is detached or its view is gone. The request is
        // tied to the fragment's lifecycle and cleared in onDestroyView.
        context?.let { ctx ->
            binding?.let { viewBinding ->
                val header = viewBinding.header
                // The spinner is shown before the request, and the listener receives the whole
                // binding so it can react to the result.
                header?.progressBar?.makeVisible()
                // Caches on disk both the source image and the transformed bitmap, and rounds the
                // corners with a radius of 24 pixels.
                val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transforms(RoundedCorners(24))
                Glide.with(this@RegistrationFragment)
                    .asBitmap()
                    .load(urlMarketingImage)
                    .apply(options)
                    .listener(MarketingImageRequestListener(viewBinding))
                    .apply {
                        // into is called only when the header and its marketingImage view exist;
                        // otherwise the request is built but never started.
                        header?.let {
                            it.marketingImage?.let {
                                into(it)
                            }
                        }
                    }
            }
        }
    }


    fun showPdfDocument(urlDocument: String) {
        // The PDF fragment goes into productInfoContainer through the parent manager with a
        // top-bottom slide, and only while the fragment is added.
        if (isAdded) {
            val f = PdfWebViewFragment.newFragmentInstance(urlDocument, productIntegrationId)
            DeviceHelper.addFragmentTransitionTopBottomSlide(parentFragmentManager, f, R.id.productInfoContainer, true, context, this)
        }
    }

    fun setModelNumberSelected(modelNumberSelected: String) {
        // Values containing a comma are not kept as the selection
        for (it in modelNumberSelected) {
            if (it == ',') {
                return
            }
        }
        // Reached only when no comma was found: "X100" is stored, while "X100,X200" keeps the
        // earlier value, which starts as an empty string.
        this.modelNumberSelected = modelNumberSelected
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read before the view exists, because onCreateView uses fromRegisteredScreen to hide the
        // header.
        arguments?.let { args ->
            fromRegisteredScreen = args.getBoolean(ARGS_FROM_REGISTERED_SCREEN, false)
            val selectedModelNumber = args.getString(ARGS_MODEL_NUMBER_SELECTED, "")
            setModelNumberSelected(selectedModelNumber)
        }
        // Attached here so that presenter calls in onCreateView and onViewCreated have a view.
        presenter.attachView(this)
        // Runs in the fragment's lifecycle scope rather than the view's, so collection survives
        // view recreation until the fragment is destroyed.
        lifecycleScope.launch {
            collectRegistrationState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRegistrationBinding.inflate(inflater, container, false)
        binding?.header?.apply {
            // All header buttons use one listener class, each with its own index: 0 for back, 1
            // for model number, 2 for share.
            headerBack.setOnClickListener(
                ProductDetailsClickListener(this@RegistrationFragment, 0)
            )

            modelNumber?.setOnClickListener(
                ProductDetailsClickListener(this@RegistrationFragment, 1)
            )


            // The share listener is wrapped in ThrottledClickListener so repeated taps are
            // limited.
            shareButton.setOnClickListener(
                ThrottledClickListener(
                    ProductDetailsClickListener(this@RegistrationFragment, 2),
                    500
                )
            )

        }
        binding?.run {
            // The header is hidden when the screen was opened from the registered screen.
            header?.root?.visibility = if(fromRegisteredScreen) View.GONE else View.VISIBLE
        }
        // These checks run after the binding exists, so their show and hide callbacks reach real
        // views.
        presenter.checkStatusFlavors()
        presenter.checkSocialSharing()
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Presenter cleanup runs before the view is detached.
        presenter.onDestroy()
        presenter.detachView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the marketing image request before the binding is dropped, so Glide does not
        // load into a view that is gone.
        binding?.header?.marketingImage?.let { Glide.with(this).clear(it) }
        binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            // Refreshes the model number each time the fragment is shown again, with empty
            // callbacks and false in place of the handlers used in onViewCreated.
            presenter.updateModelNumber(ScreenActionHandler(this, 3), {}, {}, false)
        }
    }

    override fun onResume() {
        super.onResume()

        // Attached on every resume as well as in onCreate.
        presenter.attachView(this)

        if (!isAdded) {
            return
        }
        // Looks for ProductInfoFragment by its canonical class name as tag; when it is found,
        // hideLockScreen(true) is called.
        val productDetails =
            parentFragmentManager.findFragmentByTag(ProductInfoFragment::class.java.canonicalName) as ProductInfoFragment?
        if (productDetails != null) {
            hideLockScreen(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the header loads; results return through the RegistrationView overrides and
        // through handler objects whose integer index picks the action.
        presenter.loadMarketingImage()
        presenter.updateProductName(ScreenActionHandler(this, 9))
        presenter.loadManufacturerLogo(productIntegrationId, ScreenContentHandler(this, 5))
        presenter.updateModelNumber(
            ScreenActionHandler(this, 0),
            ScreenActionHandler(this, 1),
            { getBiltLogger().e(it) }
        )
        presenter.getSelectedModelNumber(ScreenActionHandler(this, 2))
        binding?.registrationView?.apply {
            // The Compose form is disposed with the view tree's lifecycle, so it follows the
            // fragment's view rather than window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BILTTheme {
                    RegistrationContent(this@RegistrationFragment)
                }
            }
        }
    }

    override fun showNoConnectionDialog() {
        // parentFragmentManager throws when the fragment is not added, hence the check.
        if (isAdded) {
            DialogUtils.showNoInternetConnection(parentFragmentManager)
        }
    }

    override fun showSocialSharingButton() {
        binding?.header?.shareButton?.makeVisible()
    }

    override fun showTriangleIcon() {
        binding?.header?.modelNumber?.apply {
            // Puts the triangle in the right-hand slot with 12 pixels of padding.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_model_selector_triangle, 0)
            compoundDrawablePadding = 12
        }
    }

    override fun showUnlistedImage() {
        binding?.header?.unlistedImage?.makeVisible()
    }

    override fun showUnlistedText() {
        binding?.header?.unlistedText?.makeVisible()
    }

    override fun showWarning() {
        binding?.header?.warningGroup?.makeVisible()
    }

    override fun updateManufacturerLogo(isShowMfrLogo: Boolean, imageUrl: String) {
        binding?.header?.headerLogo?.apply {
            // isInvisible keeps the logo's layout space while it is hidden; the image is loaded
            // only when the logo is shown.
            isInvisible = !isShowMfrLogo

            if (isShowMfrLogo) {
                Glide.with(this@RegistrationFragment)
                    .load(imageUrl)
                    .into(this)
            }
        }
    }

    override fun updateModelNumberListViaViewModel() {
        modelNumberViewModel.updateModelNumberList()
    }

    fun updateModelNumberRegistrationForm(modelNumbers: String) {
        // Passes the selection to the form as a list option event for the MODEL_NUMBER field.
        registrationViewModel.onScreenEvent(OnListOptionSelected("MODEL_NUMBER", modelNumbers))
    }

    override fun updateModelNumbers(modelNumbers: String?) {
        // A null or empty value leaves the current text unchanged.
        if (!modelNumbers.isNullOrEmpty()) {
            binding?.header?.modelNumber?.text = modelNumbers
        }
    }

    override fun updateProductName(productName: String) {
        binding?.header?.productName?.setText(productName)
    }

    override fun updateWarning(message: String) {
        binding?.header?.warningText?.setText(message)
    }
}
