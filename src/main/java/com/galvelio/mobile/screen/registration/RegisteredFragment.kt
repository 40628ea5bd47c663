/*
 * Shows the registrations stored for one product, under a header with the product name, model
 * number, manufacturer logo, marketing image, warning and share controls. The fragment is a
 * passive view: it passes lifecycle steps and user taps to the presenter, and the presenter calls
 * back through the RegisteredView methods to fill the list or show and hide header widgets. The
 * product id, product integration id and model integration id travel in the arguments bundle
 * written by newInstance and are read again on each access. The binding exists only between
 * onCreateView and onDestroyView, so any widget update outside that window does nothing.
 */
package com.galvelio.mobile.screen.registration

import app.injection.RegistrationAdapter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvelio.database.dao.registration.RegistrationDBO
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.base.InstructionFragment
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import app.ui.binding.RegisteredProductsBinding
import app.util4.DeviceHelper
import listeners.ThrottledClickListener
import logging.getBiltLogger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.registration.RegistrationFragmentFactory
import brands.AndroidResourceProvider
import app.productinfo.ProductOverviewViewModel
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class RegisteredFragment : InstructionFragment(), RegisteredView {

    /**
     * Resolved lazily on first use, which is the attachView call in onCreate, so the arguments
     * bundle must already be set by then or the getters below throw.
     */
    private val presenter: RegisteredPresenter by inject { parametersOf(productId, productIntegrationId) }
    /**
     * Scoped to the host activity, so other fragments of the same activity that ask for this type
     * get this same instance.
     */
    private val viewModel: ProductOverviewViewModel by activityViewModel()
    private val resourceInteractor: AndroidResourceProvider by inject()
    /**
     * Created in onCreate and kept when the view is recreated; it reaches the RecyclerView only
     * through setRegistrations.
     */
    private var registrationAdapter: RegistrationAdapter? = null

    /**
     * Binding.
     */
    private var binding: RegisteredProductsBinding? = null

    /**
     * Product Id.
     */
    private val productId: Int
        get() = requireNotNull(arguments?.getInt(PRODUCT_ID))

    /**
     * Product Integration Id.
     */
    private val productIntegrationId: String
        get() = requireNotNull(arguments?.getString(PRODUCT_INTEGRATION_ID))

    /**
     * getString returns null for a missing key, so this throws IllegalStateException when the
     * fragment was not built by newInstance. The product id getter differs: getInt returns 0 for a
     * missing key, so its requireNotNull only fails when the bundle itself is null.
     */
    private val modelIntegrationId: String
        get() = requireNotNull(arguments?.getString(MODEL_INTEGRATION_ID))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with detachView in onDestroy; onResume calls attachView again, so it runs more
        // than once per instance.
        presenter.attachView(this)
        registrationAdapter = RegistrationAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RegisteredProductsBinding.inflate(inflater, container, false)

        // Runs before onViewCreated, so the click listeners and layout manager are set before
        // presenter.initRegistrations can push data.
        initView()

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.detachView()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter outlives the view and the RecyclerView registers itself as its observer, so
        // detaching the adapter lets the old view hierarchy be released.
        binding?.registeredList?.adapter = null
        binding = null
    }

    override fun onResume() {
        super.onResume()

        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the context check and on tablets too, so the list is always requested even
        // when the header updates below are skipped.
        presenter.initRegistrations()

        context ?: return

        // The header data is loaded only when the device is not a tablet.
        if (!resourceInteractor.isTablet()) {
            with(presenter) {
                loadMarketingImage()
                // The callbacks set the model number text, turn the triangle icon on or off from
                // the Boolean, and log any error; the trailing false is passed to the presenter
                // unchanged.
                updateModelNumber(
                    ::updateModelNumbers,
                    { isShown -> if (isShown) showTriangleIcon() else hideTriangleIcon() },
                    { throwable -> getBiltLogger().e(throwable) },
                    false
                )
                updateProductName(this@RegisteredFragment::updateProductName)
                loadManufacturerLogo(productIntegrationId, ::updateManufacturerLogo)
            }
        }
    }

    /**
     * Builds the registration screen with argsFromRegisteredScreen set to true and the same three
     * ids, then slides it into R.id.productInfoContainer.
     */
    override fun openRegistrationFragment() {
        val productInfoFragment = RegistrationFragmentFactory.newInstance(
            argsFromRegisteredScreen = true,
            modelIntegrationId = modelIntegrationId,
            productIntegrationId = productIntegrationId,
            productId = productId
        )

        DeviceHelper.addFragmentTransitionTopBottomSlide(
            parentFragmentManager,
            productInfoFragment,
            R.id.productInfoContainer,
            true,
            context,
            this
        )
    }

    /**
     * Adds the list to the adapter, then sets that adapter on the RecyclerView each time, so the
     * first call is what attaches it.
     */
    override fun setRegistrations(registrationDBOS: List<RegistrationDBO>) {
        registrationAdapter?.setRegistrations(registrationDBOS)
        binding?.apply {
            registeredList.adapter = registrationAdapter
        }
    }

    override fun updateModelNumberListViaViewModel() {
        viewModel.updateModelNumberList()
    }

    override fun updateModelNumbers(modelNumbers: String?) {
        // A null or empty value keeps the text already shown. For example, "" leaves the previous
        // model number in place.
        if (!modelNumbers.isNullOrEmpty()) {
            binding?.header?.modelNumber?.text = modelNumbers
        }
    }

    override fun updateManufacturerLogo(isShowMfrLogo: Boolean, imageUrl: String) {
        binding?.header?.headerLogo?.run {
            // INVISIBLE rather than GONE keeps the logo's space, so the header does not shift.
            // When the flag is false, no image request is made.
            visibility = if (!isShowMfrLogo) View.INVISIBLE else View.VISIBLE

            if (isShowMfrLogo) {
                Glide.with(this).load(imageUrl).into(this)
            }
        }
    }

    override fun updateProductName(productName: String) {
        binding?.header?.productName?.text = productName
    }

    override fun updateWarning(warning: String) {
        binding?.header?.warningText?.text = warning
    }

    override fun showRegistrationButton() {
        binding?.registerAnotherContainer?.makeVisible()
    }

    override fun hideRegistrationButton() {
        binding?.registerAnotherContainer?.makeGone()
    }

    override fun showSocialSharingButton() {
        binding?.header?.shareButton?.makeVisible()
    }

    override fun hideSocialSharingButton() {
        binding?.header?.shareButton?.makeGone()
    }

    override fun showTriangleIcon() {
        binding?.header?.modelNumber?.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_model_selector_triangle, 0
        )

        // The padding setter takes pixels, so 12 is a raw pixel gap between the text and the
        // triangle.
        binding?.header?.modelNumber?.compoundDrawablePadding = 12
    }

    override fun hideTriangleIcon() {
        binding?.header?.modelNumber?.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, 0, 0
        )

        binding?.header?.modelNumber?.compoundDrawablePadding = 0
    }

    override fun showWarning() {
        binding?.header?.warningGroup?.makeVisible()
    }

    override fun hideWarning() {
        binding?.header?.warningGroup?.makeGone()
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

    /**
     * The spinner is shown before the request and hidden in both listener callbacks. Returning
     * false from them lets Glide still set the loaded image or its failure result on the target.
     */
    override fun loadMarketingImage(urlMarketingImage: String) {
        binding?.header?.apply {
            progressBar?.makeVisible()

            // DiskCacheStrategy.ALL caches both the source and the rounded result; RoundedCorners
            // takes its radius of 24 in pixels.
            val requestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transforms(RoundedCorners(24))

            context?.let {
                // A request made with the application context follows the application lifecycle,
                // so Glide does not pause or clear it when the fragment stops.
                val requestBuilder = Glide.with(it.applicationContext)
                    .load(urlMarketingImage)
                    .apply(requestOptions)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            progressBar?.makeGone()
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            progressBar?.makeGone()
                            return false
                        }
                    })

                // The image is drawn into marketingImage; progressBar is only shown
                // and hidden.
                marketingImage?.let { imageView -> requestBuilder.into(imageView) }
            }
        }
    }

    override fun showNoConnectionDialog() {
        DialogUtils.showNoInternetConnection(parentFragmentManager)
    }

    private fun initView() {
        initOnClickListeners()

        // A vertical list that is not reversed, set here because the layout manager is not part of
        // the inflated binding.
        binding?.registeredList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // These checks make the presenter call back into the show and hide methods that set the
        // initial state of the header controls.
        presenter.checkStatusFlavors()
        presenter.checkSocialSharing()
    }

    private fun initOnClickListeners() {
        binding?.apply {
            header?.headerBack?.setOnClickListener {
                closeProductDetails()
            }

            header?.modelNumber?.setOnClickListener {
                // The presenter decides whether the selection dialog opens; the model number
                // chosen there is handed back to the presenter to save.
                presenter.onModelNumberClicked { showSelectModelDialog(true) { modelNumber -> presenter.saveModelNumber(modelNumber) } }
            }

            // Both this and the share button wrap their action in ThrottledClickListener with the
            // same value, 500.
            registerAnotherContainer.setOnClickListener(ThrottledClickListener({
                presenter.openRegistrationFragment()
            }, 500))

            header?.shareButton?.setOnClickListener(ThrottledClickListener({
                showSharingDialog(productIntegrationId)
            }, 500))
        }
    }

    /**
     * Lets code outside the fragment ask the presenter to reload the registration list.
     */
    fun initRegistrations() {
        presenter.initRegistrations()
    }

    companion object {

        private const val PRODUCT_ID = "PRODUCT_ID"

        private const val PRODUCT_INTEGRATION_ID = "PRODUCT_INTEGRATION_ID"

        private const val MODEL_INTEGRATION_ID = "MODEL_INTEGRATION_ID"

        private const val DELAY_OPEN_FRAGMENT = 500

        /**
         * Writes the three keys that the id getters read back; each id getter throws if its bundle
         * is missing when it is read.
         */
        fun newInstance(productId: Int, productIntegrationId: String, modelIntegrationId: String): RegisteredFragment =
            RegisteredFragment().apply {
                arguments = bundleOf(
                    PRODUCT_ID to productId,
                    PRODUCT_INTEGRATION_ID to productIntegrationId,
                    MODEL_INTEGRATION_ID to modelIntegrationId
                )
            }
    }
}
