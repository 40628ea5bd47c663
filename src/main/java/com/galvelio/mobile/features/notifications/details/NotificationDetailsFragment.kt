package com.galvelio.mobile.features.notifications.details

import analytics.AnalyticsTracker
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.mobile.R
import com.galvelio.mobile.app.BiltApplication
import com.galvelio.mobile.service.DownloadService
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.StringUtil
import com.galvelio.mobile.utils.TokenUtil
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import app.ui.binding.NotificationDetailsFragmentBinding
import app.dialog.showDialog
import display.WindowSizeHelper
import app.notification.DownloadServiceState
import app.notification.UpdatingProductProgress
import app.notification.toDownloadStatus
import interactor.ResourceInteractor
import kotlinx.coroutines.launch
import app.product.navigation.ProductDetailsNavigator
import notificationdetails.NotificationDetailsContent
import notificationdetails.NotificationDetailsEffect
import notificationdetails.NotificationDetailsError
import app.notifications.details.NotificationDetailsViewModel
import app.notifications.details.UpdateDownloadProgress
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationDetailsFragment : Fragment() {
    internal val viewModel by viewModel<NotificationDetailsViewModel>()

    private val resourceInteractor: ResourceInteractor by inject()
    private val windowSizeHelper: WindowSizeHelper by inject()
    private val productNavigator: ProductDetailsNavigator by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val notificationLazy: TokenUtil by inject()
    private val productDao: ProductDAO by inject()
    private val stringUtil: StringUtil by inject()

    private var binding: NotificationDetailsFragmentBinding? = null

    /**
     * This turns DownloadService progress broadcasts into view-model events. Missing extras become
     * 0 or an empty string.
     */
    private val updateProductBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val productId = intent
                .getIntExtra("EXTRA_PRODUCT_ID", 0)

            val withValue = intent
                .getLongExtra("EXTRA_KEY_VALUE", 0L)

            val withTotal = intent
                .getLongExtra("EXTRA_KEY_TOTAL", 0L)

            val productIntegrationId = intent
                .getStringExtra("EXTRA_PRODUCT_INTEGRATION_ID").orEmpty()

            // The download status is derived from the intent together with the total.
            val downloadState = toDownloadStatus(intent, withTotal)

            viewModel.onScreenEvent(
                UpdateDownloadProgress(
                    UpdatingProductProgress(
                        productIntegrationId = productIntegrationId,
                        productId = productId,
                        currentProgress = withValue.toFloat(),
                        maxProgress = withTotal.toFloat(),
                        status = downloadState
                    )
                )
            )
        }
    }

    /**
     * Both placeholders are substituted in turn: "model" first, then "manufacturer" in the result.
     */
    internal fun showDownloadingAlreadyInProgress(model: String, manufacturer: String) {
        val format = getString(R.string.screen_product_info_download_in_progress_error_format)
        val withModel = stringUtil.strSubstitute(format, "model", model)
        val message = stringUtil.strSubstitute(withModel, "manufacturer", manufacturer)
        DialogUtils.createOKMessage(
            requireContext(),
            R.string.common_download_in_progress_error_message,
            message = message
        ).showDialog(parentFragmentManager)
    }

    internal fun showIncorrectFileDialog() {
        DialogUtils.createOKMessage(
            R.string.common_error_title,
            getString(R.string.common_wrong_file_error_message)
        ).show(null, activity)
    }

    internal fun showNoInternetAvailable() {
        DialogUtils.createNoConnectionDialog().show(null, activity)
    }

    internal fun showProductIsNotAvailableDialog() {
        DialogUtils.createOKMessage(
            R.string.common_error_title,
            getString(R.string.common_product_not_found_error_message)
        ).show(null, activity)
    }

    /**
     * The application instance is the context here, so starting the service does not depend on
     * this fragment being attached. If that instance is null, no service is started. These extra
     * keys are the contract with DownloadService.
     */
    fun startDownloadingService(product: DownloadServiceState) {
        val intent = Intent(BiltApplication.instance, DownloadService::class.java)
        intent.putExtra("productid", product.productId)
        intent.putExtra("product_integration_id", product.productIntegrationId)
        intent.putExtra("model_integration_id", product.modelIntegrationId)
        intent.putExtra("PRODUCT_NAME", product.productName)
        intent.putExtra("MANUFACTURER_NAME", product.manufacturerName)
        BiltApplication.instance?.startService(intent)
    }

    /**
     * The product is looked up synchronously on the thread delivering the effect. If no product
     * matches the id, nothing is opened.
     */
    fun openProduct(productId: Int, isLocalProduct: Boolean) {
        productDao.queryProductById(productId)?.let { product ->
            productNavigator.openProductDetails(
                context = requireContext(),
                from = FirebaseAnalyticsTrackerImpl.Source.NOTIFICATIONS,
                productIntegrationId = product.productIntegrationId,
                showDetails = isLocalProduct,
                productId = productId
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These collectors run on the fragment's lifecycle, not the view's. They keep collecting
        // while the view is destroyed and the fragment is stopped, until the fragment is
        // destroyed.
        lifecycleScope.launch {
            viewModel.errors.collect { error ->
                when (error) {
                    NotificationDetailsError.NoInternet -> showNoInternetAvailable()
                    NotificationDetailsError.IncorrectFile -> showIncorrectFileDialog()
                    NotificationDetailsError.ProductNotAvailable -> showProductIsNotAvailableDialog()
                    is NotificationDetailsError.DownloadAlreadyInProgress ->
                        showDownloadingAlreadyInProgress(error.model, error.manufacturer)
                }
            }
        }
        lifecycleScope.launch {
            viewModel.effects.collect { effect ->
                when (effect) {
                    is NotificationDetailsEffect.OpenProduct ->
                        openProduct(effect.productId, effect.isLocalProduct)
                    is NotificationDetailsEffect.StartDownload ->
                        startDownloadingService(effect.product)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The view is not attached here, because the fragment manager attaches it to the
        // container.
        binding = NotificationDetailsFragmentBinding
            .inflate(
                inflater,
                container,
                false
            )
        // On tablets the compose view takes two thirds of the window width, for example 1200px
        // gives 800px.
        if (resourceInteractor.isTablet()) {
            activity?.let { activity ->
                val screenWidth = windowSizeHelper.getWindowWidth(activity)
                binding?.notificationComposeView?.layoutParams
                    ?.width = screenWidth * 2 / 3
            }
        }

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.trackScreen("Notifications : Details")
    }

    /**
     * The receiver is registered in onStart and removed in onStop, so progress updates arrive only
     * while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        if (isAdded) {
            val localBroadCastManager = LocalBroadcastManager.getInstance(requireActivity())
            localBroadCastManager.registerReceiver(
                updateProductBroadcastReceiver,
                IntentFilter("com.galvelio.mobile.service.DownloadService")
            )

        }
    }

    override fun onStop() {
        super.onStop()
        // LocalBroadcastManager keeps one instance per application context, so this reaches the
        // same manager the receiver was registered with through the activity.
        BiltApplication.instance?.let {
            LocalBroadcastManager.getInstance(it)
                .unregisterReceiver(updateProductBroadcastReceiver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.header?.apply {
            menuButton.apply {
                makeVisible(ivBackHeader)
                makeGone(menuButton)
            }
            title.text = getString(R.string.screen_notifications_update_product_title)
            menuButton.ivBackHeader.setOnClickListener {
                // Back goes through the activity's dispatcher, so any registered back callbacks
                // run first.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        binding?.notificationComposeView?.apply {
            // The composition is disposed with the fragment's view lifecycle, so it never outlives
            // the view it is drawn in.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                NotificationDetailsContent(viewModel)
            }
        }
    }

    companion object {
        fun createInstance() = NotificationDetailsFragment()
    }
}
