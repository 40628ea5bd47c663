package app.product3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.download3.DisclaimerFileSource
import app.mapper.ProductCacheApi
import app.product.Product
import app.ui.binding.FragmentAccessoriesBinding
import app.ui.listeners.ThrottledClickListener
import app.util4.AppUtils
import brands.AppSession
import com.galvelio.mobile.screen.guides.GuidesTextUtil
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the accessories screen in a ComposeView inside the accessories binding. Phones also fill
 * the header with product data; tablets hide the header.
 */
class GuidesFragment2 : Fragment() {

    companion object

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through safe calls, so
     * callbacks that arrive after the view is gone do nothing.
     */
    var binding: FragmentAccessoriesBinding? = null
    private val preferences: ProductViewModelProvider by viewModel()
    val viewModel: ProductDetailViewModel by viewModel()
    private val fileManager: DisclaimerFileSource by inject()
    val windowSizeProvider: AppUtils by inject()
    private val deviceInfo: AppSession by inject()
    private val productRepository: ProductCacheApi by inject()
    /**
     * requireArguments throws if the fragment has no arguments. A missing "PRODUCT_ID" key reads as 0.
     */
    private val productId: Int by lazy { requireArguments().getInt("PRODUCT_ID") }
    /**
     * Null when no "logoUrl" argument was passed.
     */
    private val manufacturerLogoUrl: String? by lazy { requireArguments().getString("logoUrl") }

    /**
     * Mirrors onHiddenChanged so the Compose content can react when the fragment is hidden or
     * shown without its view being destroyed.
     */
    private val hiddenState = MutableStateFlow(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched in onCreate, so these collectors live for the whole fragment, not for each
        // view.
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
                // Integer division truncates, e.g. a 1800 px window gives 1200 px and 1000 px
                // gives 666 px.
                layoutParams?.width = screenWidth * 2 / 3
                binding?.composeView?.layoutParams = layoutParams
            }
        }
        binding?.composeView?.apply {
            // Disposes the composition with the view tree lifecycle, in step with onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ComposeTheme {
                    Column(
                        Modifier
                            .fillMaxSize()
                            .background(color = ComposeTheme.colors.primaryBackground)
                    ) {
                        val stateProvider = AccessoriesStateProvider(
                            flavors = viewModel.statusFlavor,
                            socialSharingProvider = viewModel.socialSharingProvider,
                            noAccessoryLayoutIsVisible = viewModel.noAccessoryLayoutIsVisible,
                            isTablet = deviceInfo.isTablet(),
                            productLogoUrl = viewModel.productLogoUrl,
                            productName = viewModel.productName,
                            hiddenState = hiddenState,
                            fragment = this@GuidesFragment2
                        )
                        AccessoriesContent(stateProvider)
                    }
                }
            }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        hiddenState.value = hidden
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.headerBinding?.apply {
            headerBack.setOnClickListener {
                viewModel.trackExitAccessories()
                findNavController().popBackStack()
            }
            // modelNumber is nullable in the header binding, so this listener is attached only
            // when that view exists.
            modelNumber?.setOnClickListener {
                updateModelNumbers(viewModel.modelNumbers)
                showImage()
            }
            // Taps within 500 ms of the last handled one are dropped, so a quick double tap starts
            // one share.
            shareButton.setOnClickListener(
                ThrottledClickListener({
                    updateModelNumbers(viewModel.modelNumbers)
                    showImage()
                    viewModel.shareProduct(
                        getFragmentProvider(),
                        binding = binding?.headerBinding,
                        fileForUri = {
                            fileManager.fileForShare(
                                viewModel.getProductLogo(),
                                activity?.cacheDir
                            )
                        }
                    )
                    viewModel.trackDetailsExitByShare()
                    // Undoes the showImage call at the start of this handler once the share has
                    // been started.
                    binding?.headerBinding?.unlistedImage?.makeGone()
                }, 500)
            )
        }

        // Header data is loaded only on phones, because the header is gone on tablets. It is also
        // skipped when the fragment is not attached.
        if (context != null && !deviceInfo.isTablet()) {
            lifecycleScope.launch {
                MarketingImageLoader()
            }
            viewModel.updateModelNumber(
                EventCallback2(this@GuidesFragment2),
                viewModel::updateImage,
                viewModel::hideLayout
            )
            viewModel.updateProductName(EventCallback1(this@GuidesFragment2))
            viewModel.loadManufacturerLogo(manufacturerLogoUrl, LayoutWithBundle(this@GuidesFragment2))
        }
    }

    fun showImage() {
        binding?.headerBinding?.unlistedImage?.makeVisible()
    }

    fun updateModelNumbers(modelNumbers: String?) {
        binding?.headerBinding?.modelNumber?.text = modelNumbers
    }

    private fun handleDeactivatedState(product: Product) {
        showImage()
        // A missing deactivation date is passed on as an empty string.
        val warningText = GuidesTextUtil.getWarningText(product.deactivatedStatus?.date ?: "")
        binding?.headerBinding?.warningMessage?.text = warningText
        binding?.headerBinding?.warningGroup?.makeVisible()
    }

    /**
     * Hides all warning and unlisted views in the header.
     */
    private fun handleEmptyState() {
        binding?.headerBinding?.warningGroup?.makeGone()
        binding?.headerBinding?.unlistedImage?.makeGone()
        binding?.headerBinding?.unlistedLabel?.makeGone()
    }

    private fun handleUnlistedAndUnsupportedState(product: Product) {
        showImage()
        val warningText = GuidesTextUtil.getWarningText(product.unsupportedStatus?.date ?: "")
        binding?.headerBinding?.warningMessage?.text = warningText
        binding?.headerBinding?.warningGroup?.makeVisible()
    }

    private fun handleUnlistedState() {
        showImage()
        binding?.headerBinding?.unlistedLabel?.makeVisible()
    }

    private fun handleUnsupportedState(product: Product) {
        val warningText = GuidesTextUtil.getWarningText(product.unsupportedStatus?.date ?: "")
        binding?.headerBinding?.warningMessage?.text = warningText
        binding?.headerBinding?.warningGroup?.makeVisible()
    }

    /**
     * DiskCacheStrategy.ALL caches both the source and the 24 px rounded-corner result. The
     * application context ties the request to the app lifecycle, not the fragment.
     */
    private fun loadMarketingImage(imageUrl: String) {
        binding?.headerBinding?.marketingImageProgress?.makeVisible()
        val requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(RoundedCorners(24))
        context?.applicationContext?.let { appContext ->
            binding?.headerBinding?.marketingImage?.let { imageView ->
                Glide.with(appContext)
                    .load(imageUrl)
                    .apply(requestOptions)
                    .listener(MarketingImageListener(this))
                    .into(imageView)
            }
        }
    }
}
