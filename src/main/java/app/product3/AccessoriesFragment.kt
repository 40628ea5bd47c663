/*
 * Shows a product's accessories tab: a Compose list embedded in a view-bound layout, with a
 * product header above it. onCreate launches two coroutines in lifecycleScope before asking the
 * view model to update status flavors and social sharing. renderStatusFlavors turns each status
 * into header warnings and images. onViewCreated wires the header's back, model-number and share
 * buttons, and on phones only it also loads the marketing image, model numbers, name and logo. On
 * tablets the header is hidden and the list is narrowed. hiddenState carries onHiddenChanged into
 * the composition.
 */
package app.product3

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.accessories.ui.IxveNoTab
import app.download3.DisclaimerFileSource
import app.mapper.ProductCacheApi
import app.product.Product
import app.theme.BILTTheme
import app.ui.binding.FragmentAccessoriesBinding
import listeners.ThrottledClickListener
import sharing.SharingDialogFragment
import app.util4.AppUtils
import brands.AppSession
import com.galvelio.mobile.screen.guides.GuidesTextUtil
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeInvisible
import com.galvelio.mobile.utils.makeVisible
import com.galvelio.mobile.utils.openLinkWithChooser
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccessoriesFragment : Fragment() {

    companion object

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside that window. That is
     * why every view access goes through ?. and quietly does nothing once the view is gone.
     */
    var binding: FragmentAccessoriesBinding? = null
    val viewModel: ProductDetailViewModel by viewModel()
    internal val fileManager: DisclaimerFileSource by inject()
    val windowSizeProvider: AppUtils by inject()
    private val deviceInfo: AppSession by inject()
    internal val productRepository: ProductCacheApi by inject()
    /**
     * requireArguments throws if the fragment has no arguments. A missing "PRODUCT_ID" key reads as 0.
     */
    internal val productId: Int by lazy { requireArguments().getInt("PRODUCT_ID") }
    /**
     * Read once, on first access. A null value, when the key is absent, sends onViewCreated down
     * the cached-product logo path.
     */
    private val manufacturerLogoUrl: String? by lazy { requireArguments().getString("logoUrl") }
    /**
     * The product the accessories tab lists; a missing "PRODUCT_INTEGRATION_ID" reads as "".
     */
    private val productIntegrationId: String by lazy { arguments?.getString("PRODUCT_INTEGRATION_ID", "") ?: "" }

    /**
     * Starts false, so the content draws the first time the fragment is shown.
     */
    private val hiddenState = MutableStateFlow(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both coroutines start before the update calls below. They are cancelled with the
        // fragment's lifecycle.
        lifecycleScope.launch { StatusFlavorsCollector() }
        lifecycleScope.launch { SocialSharingCollector() }
        viewModel.updateStatusFlavors()
        viewModel.updateSocialSharing()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAccessoriesBinding.inflate(inflater, container, false)

        // On tablets the header is hidden and the compose content takes two thirds of the window width
        if (deviceInfo.isTablet()) {
            binding?.headerBinding?.root?.makeGone()
            activity?.let {
                val layoutParams = binding?.composeView?.layoutParams
                val screenWidth = windowSizeProvider.getWindowWidth(it)
                // Integer arithmetic: a 1200 px window gives 800 px, and a 1000 px window gives
                // 666 px, because the remainder is dropped.
                layoutParams?.width = screenWidth * 2 / 3
                // The params object is assigned back so that the view requests a new layout;
                // changing its width field alone does not.
                binding?.composeView?.layoutParams = layoutParams
            }
        }
        binding?.composeView?.apply {
            // Ties the composition's disposal to the lifecycle that owns this view tree, which
            // matches the binding's lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Nothing is drawn while the fragment is hidden.
                val hidden by hiddenState.collectAsState()
                if (!hidden) {
                    BILTTheme(false) {
                        IxveNoTab(
                            productIntegrationId = productIntegrationId,
                            // The bookmark toggle.
                            onAccessoryClick = { accessory -> viewModel.onBookMarkClicked(accessory) },
                            // A click with an explicit URL: the link opens before the click is
                            // recorded.
                            onLink = { accessory, url ->
                                openLinkWithChooser(url)
                                viewModel.onAccessoryClicked(accessory)
                            },
                            // An accessory without a link still counts as clicked; only the
                            // chooser is skipped.
                            onCardAction = { accessory ->
                                accessory.link?.let { openLinkWithChooser(it) }
                                viewModel.onAccessoryClicked(accessory)
                            }
                        )
                    }
                }
            }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold destroyed views between
        // onDestroyView and a new onCreateView.
        binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The composition reads this value: it stops drawing while hidden and draws again when
        // shown.
        hiddenState.value = hidden
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.headerBinding?.apply {
            headerBack.setOnClickListener { activity?.onBackPressed() }
            modelNumber?.setOnClickListener {
                // Rewrites the label with the view model's current modelNumbers and reveals the
                // unlisted image.
                updateModelNumbers(viewModel.modelNumbers)
                showImage()
            }
            shareButton.setOnClickListener(
                ThrottledClickListener({
                    updateModelNumbers(viewModel.modelNumbers)
                    showImage()
                    // The dialog is shown only while a context is attached. The unlisted image
                    // made visible above is hidden again at the end of the same click.
                    if (context != null) {
                        SharingDialogFragment.getInstance(productIntegrationId)
                            .show(parentFragmentManager, SharingDialogFragment::class.java.canonicalName)
                    }
                    binding?.headerBinding?.unlistedImage?.makeGone()
                }, 500)
            )
        }

        // Header data is fetched only on phones. On tablets the header was made gone in
        // onCreateView.
        if (context != null && !deviceInfo.isTablet()) {
            lifecycleScope.launch {
                MarketingImageLoader()
            }
            // Results are posted through runOnUiThread because the callbacks may run off the main
            // thread, and activity?. skips them once the fragment is detached. Errors are only
            // logged.
            viewModel.updateModelNumber(
                { modelNumbers -> activity?.runOnUiThread { updateModelNumbers(modelNumbers) } },
                { error -> android.util.Log.e("AccessoriesFragment", "model number", error) },
                null
            )
            viewModel.updateProductName { name ->
                activity?.runOnUiThread { binding?.headerBinding?.productName?.text = name }
            }
            // A "logoUrl" argument is shown (its stored copy when there is one); without it the
            // cached product decides whether and which manufacturer logo the header shows.
            val logoUrl = manufacturerLogoUrl
            if (logoUrl != null) {
                viewModel.loadManufacturerLogo(logoUrl) { _, storedLogoUrl ->
                    activity?.runOnUiThread { updateHeaderLogo(true, storedLogoUrl) }
                }
            } else {
                viewModel.loadProductLogo { showLogo, productLogoUrl ->
                    activity?.runOnUiThread { updateHeaderLogo(showLogo, productLogoUrl) }
                }
            }
        }
    }

    /**
     * True shows the logo and loads logoUrl into it; false hides it and loads nothing.
     */
    private fun updateHeaderLogo(showLogo: Boolean, logoUrl: String) {
        // Returns early when the view is gone, for example when a logo callback arrives after
        // onDestroyView.
        val headerLogo = binding?.headerBinding?.headerLogo ?: return
        if (showLogo) {
            headerLogo.makeVisible()
            // Glide.with(this) ties this load to the fragment's lifecycle. loadMarketingImage
            // instead uses the application context.
            Glide.with(this).load(logoUrl).into(headerLogo)
        } else {
            headerLogo.makeInvisible()
        }
    }

    /**
     * Loading clears the header's warnings and images. Selected and loaded products show the
     * deactivated date. Pending shows the unsupported date with the image, refreshed shows it
     * without the image, and Idle shows the unlisted text.
     */
    internal fun renderStatusFlavors(productState: StatusFlavorsState) {
        when (productState) {
            // Only handleEmptyState hides views. A view shown for one state stays shown after a
            // switch to another state until Loading arrives.
            Loading -> handleEmptyState()
            is ProductSelected -> handleDeactivatedState(productState.product)
            is ProductLoaded -> handleDeactivatedState(productState.product)
            is ProductPending -> handleUnlistedAndUnsupportedState(productState.product)
            is ProductRefreshed -> handleUnsupportedState(productState.product)
            Idle -> handleUnlistedState()
        }
    }

    fun showImage() {
        binding?.headerBinding?.unlistedImage?.makeVisible()
    }

    /**
     * A null clears the label. The label view itself may also be missing, in which case nothing
     * happens.
     */
    fun updateModelNumbers(modelNumbers: String?) {
        binding?.headerBinding?.modelNumber?.text = modelNumbers
    }

    private fun handleDeactivatedState(product: Product) {
        showImage()
        // A product with no deactivated date passes an empty string to getWarningText.
        val warningText = GuidesTextUtil.getWarningText(product.deactivatedStatus?.date ?: "")
        binding?.headerBinding?.warningText?.text = warningText
        binding?.headerBinding?.warningGroup?.makeVisible()
    }

    private fun handleEmptyState() {
        binding?.headerBinding?.warningGroup?.makeGone()
        binding?.headerBinding?.unlistedImage?.makeGone()
        binding?.headerBinding?.unlistedText?.makeGone()
    }

    private fun handleUnlistedAndUnsupportedState(product: Product) {
        showImage()
        // A product with no unsupported date passes an empty string to getWarningText.
        val warningText = GuidesTextUtil.getWarningText(product.unsupportedStatus?.date ?: "")
        binding?.headerBinding?.warningText?.text = warningText
        binding?.headerBinding?.warningGroup?.makeVisible()
    }

    private fun handleUnlistedState() {
        showImage()
        binding?.headerBinding?.unlistedText?.makeVisible()
    }

    /**
     * Unlike the pending case, this does not reveal the unlisted image.
     */
    private fun handleUnsupportedState(product: Product) {
        val warningText = GuidesTextUtil.getWarningText(product.unsupportedStatus?.date ?: "")
        binding?.headerBinding?.warningText?.text = warningText
        binding?.headerBinding?.warningGroup?.makeVisible()
    }

    /**
     * DiskCacheStrategy.ALL caches both the source and the 24 px rounded-corner result. The
     * application context ties the request to the app lifecycle, not the fragment. The progress
     * bar goes once the image is in or has failed.
     */
    internal fun loadMarketingImage(imageUrl: String) {
        binding?.headerBinding?.progressBar?.makeVisible()
        val requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(RoundedCorners(24))
        context?.applicationContext?.let { appContext ->
            binding?.headerBinding?.marketingImage?.let { imageView ->
                Glide.with(appContext)
                    .load(imageUrl)
                    .apply(requestOptions)
                    .listener(object : RequestListener<Drawable> {
                        // Returning false leaves the default handling to Glide: the failure goes
                        // on to the target.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            binding?.headerBinding?.progressBar?.makeGone()
                            return false
                        }

                        // Returning false lets Glide set the drawable on the image view as usual.
                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            binding?.headerBinding?.progressBar?.makeGone()
                            return false
                        }
                    })
                    .into(imageView)
            }
        }
    }
}
