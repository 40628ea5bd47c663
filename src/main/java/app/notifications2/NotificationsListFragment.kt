package app.notifications2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.binding.NotificationsFragmentBinding
import app.product.navigation.ProductDetailsNavigator
import analytics5.AnalyticTracker
import app.util4.DeviceHelper
import brands.AndroidResourceProvider
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.mobile.R
import com.galvelio.mobile.app.BiltApplication
import com.galvelio.mobile.screen.base.MenuFragment
import com.galvelio.mobile.screen.home.HomeBaseListener
import com.galvelio.mobile.screen.home.HomeState
import com.galvelio.mobile.screen.home.SPHomeListener
import com.galvelio.mobile.service.DownloadService
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.StringUtil
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import app.dialog.showDialog
import app.notification.DownloadServiceState
import com.galvelio.mobile.utils.ServiceUtils
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.notification.UpdatingProductProgress
import app.notification.toDownloadStatus
import app.theme.BILTTheme
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * Lists notifications in Compose, opens the linked product on click and refreshes when
 * DownloadService broadcasts a notifications result.
 */
class NotificationsListFragment : MenuFragment() {

    internal val viewModel: NotificationViewModel by viewModel()
    private var binding: NotificationsFragmentBinding? = null
    private val deviceInfo: AndroidResourceProvider by inject()
    private val windowUtil: DeviceHelper by inject()
    private val productNavigator: ProductDetailsNavigator by inject()
    private val analyticsTracker: AnalyticTracker by inject()
    private val serviceUtils: ServiceUtils by inject()
    private var homeListener: SPHomeListener? = null
    private var baseHomeListener: HomeBaseListener? = null
    private val productDao: ProductDAO by inject()
    private val stringUtil: StringUtil by inject()
    private var broadcastReceiver: NotificationBroadcastReceiver? = null

    private var resultBundle: Bundle = bundleOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host may implement either listener, both or neither; an unmatched one stays null and
        // every use goes through ?.
        if (context is SPHomeListener) {
            homeListener = context
        }
        if (context is HomeBaseListener) {
            baseHomeListener = context
        }
    }

    /**
     * When the DAO finds no product for this id, nothing opens and no error is shown.
     */
    fun openProductById(productId: Int, showTutorial: Boolean) {
        productDao.queryProductById(productId)?.let {
            productNavigator.openProductDetails(
                requireContext(),
                FirebaseAnalyticsTrackerImpl.Source.NOTIFICATIONS,
                productIntegrationId = it.productIntegrationId,
                openAccessoriesTab = showTutorial,
                productId = productId
            )
        }
    }

    internal fun showDownloadingAlreadyInProgress(model: String, manufacturer: String) {
        val format = getString(R.string.screen_product_info_download_in_progress_error_format)
        // Fills the "model" placeholder first, then "manufacturer", in the same format string.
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

    fun startDownloadingService(product: DownloadServiceState) {
        val intent = Intent(BiltApplication.instance, DownloadService::class.java)
        intent.putExtra("productid", product.productId)
        intent.putExtra("product_integration_id", product.productIntegrationId)
        intent.putExtra("model_integration_id", product.modelIntegrationId)
        intent.putExtra("PRODUCT_NAME", product.productName)
        intent.putExtra("MANUFACTURER_NAME", product.manufacturerName)
        // Starts on the application context, so the download does not end with this fragment; with
        // no application instance nothing starts.
        BiltApplication.instance?.startService(intent)
    }

    override fun updateConnectionStateView(isConnected: Boolean) {

    }

    /**
     * The menu count shows only on phones; tablets use a back button instead.
     */
    override fun isShowMenuCount(): Boolean = !deviceInfo.isTablet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both collectors run in the fragment's lifecycleScope, not the view's, so they start once
        // per fragment and keep running while the view is torn down and rebuilt.
        lifecycleScope.launch {
            collectDownloadState()
        }
        lifecycleScope.launch {
            collectErrorState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NotificationsFragmentBinding.inflate(inflater, container, false)
        if (deviceInfo.isTablet()) {
            activity?.let { activity ->
                val windowWidth = windowUtil.getWindowWidth(activity)
                binding?.let { binding ->
                    binding.notificationsComposeView.layoutParams?.apply {
                        // The list takes two thirds of the window on tablets, with integer
                        // division: 1200 px gives 800, 1000 px gives 666.
                        width = 2 * (windowWidth) / 3
                    }
                }
            }
        }
        binding?.let { binding ->
            binding.root?.let { rootView ->
                rootView.let { initTitle(it, R.string.screen_notifications_list_title) }
                rootView.let { initMenuButton(it) }
            }
        }

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The result goes out under "NOTIFICATIONS_RESULT" when the fragment is destroyed, so a
        // listener with that key gets it only after the screen is gone.
        setFragmentResult("NOTIFICATIONS_RESULT", resultBundle)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from product details counts as another screen view.
        analyticsTracker.trackScreen("Notifications")
        homeListener?.let { listener ->
            listener.updateMarkers(HomeState.NOTIFICATION)
            listener.setBackgroundColor(
                resources.getColor(R.color.color_white, activity?.theme)
            )
        }
        baseHomeListener?.let {
            it.setBackgroundColor(
                resources.getColor(R.color.color_white, activity?.theme)
            )
        }
    }

    /**
     * Registration depends on the receiver built in onViewCreated, which always runs before
     * onStart. The action must match the one the download broadcasts use.
     */
    override fun onStart() {
        super.onStart()
        BiltApplication.instance?.let { application ->
            broadcastReceiver?.let { broadcastReceiver ->
                LocalBroadcastManager.getInstance(application).registerReceiver(
                    broadcastReceiver,
                    IntentFilter("com.galvelio.mobile.service.DownloadService")
                )
            }
        }
    }

    /**
     * Unregistering in onStop pairs with onStart, so broadcasts reach this screen only while it is
     * started.
     */
    override fun onStop() {
        super.onStop()
        BiltApplication.instance?.let { application ->
            broadcastReceiver?.let { broadcastReceiver ->
                LocalBroadcastManager.getInstance(application)
                    .unregisterReceiver(broadcastReceiver)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new receiver for each view is safe, because onStop has already unregistered the old
        // one before the view is destroyed.
        broadcastReceiver = NotificationBroadcastReceiver()

        binding?.let { binding ->
            binding.header?.let { header ->
                header.menuButton?.let { toolbarHeaderBinding ->
                    val toolbarBackButton = toolbarHeaderBinding.ivBackHeader
                    val toolbarMenuButton = toolbarHeaderBinding.menuButton
                    // On tablets the menu button and its count are hidden and a back button
                    // replaces them; on phones it is the other way round.
                    if (deviceInfo.isTablet()) {
                        toolbarMenuButton.makeGone()
                        toolbarHeaderBinding.count.makeGone()
                        toolbarBackButton.makeVisible()
                        // What SwitchClickListener kind 24 does (that class waits on many other screens).
                        toolbarBackButton.setOnClickListener { activity?.supportFragmentManager?.popBackStack() }
                    } else {
                        toolbarMenuButton.makeVisible()
                        toolbarBackButton.makeGone()
                    }
                }
            }
        }
        binding?.let { binding ->
            binding.notificationsComposeView.apply {
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    BILTTheme {
                        // The callbacks go in this order: search, my stuff, details, open product,
                        // stop download, open product on its accessories.
                        NotificationsScreenKt.NotificationsScreen(
                            null, viewModel,
                            NavigationLambda(this@NotificationsListFragment, 0),
                            NavigationLambda(this@NotificationsListFragment, 1),
                            ViewCreatedLambda(this@NotificationsListFragment, 2),
                            ToggleLambda(this@NotificationsListFragment, 0),
                            NavigationLambda(this@NotificationsListFragment, 2),
                            ToggleLambda(this@NotificationsListFragment, 1),
                            currentComposer, 0, 1
                        )
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Inner, so it can reach viewModel of the enclosing fragment: DownloadService progress goes to the
     * screen as UpdateDownloadProgress.
     */
    private inner class NotificationBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Missing extras become 0 or an empty string; the progress event is still sent.
            val total = intent.getLongExtra("EXTRA_KEY_TOTAL", 0L)
            viewModel.onScreenEvent(
                UpdateDownloadProgress(
                    UpdatingProductProgress(
                        intent.getStringExtra("EXTRA_PRODUCT_INTEGRATION_ID").orEmpty(),
                        intent.getIntExtra("EXTRA_PRODUCT_ID", 0),
                        intent.getLongExtra("EXTRA_KEY_VALUE", 0L).toFloat(),
                        total.toFloat(),
                        toDownloadStatus(intent, total)
                    )
                )
            )
        }
    }

}
