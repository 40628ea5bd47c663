/*
 * Hosts the notifications list as a Compose screen inside a view-based fragment and routes the
 * screen's callbacks to navigation, product details, search and the download service. From
 * onCreate it collects two view model flows: error states become dialogs, and download states with
 * start set launch the download service. Download progress flows the other way. A local broadcast
 * receiver is built in onViewCreated, registered in onStart and unregistered in onStop, and it
 * turns each broadcast into a DownloadProgress action for the view model. On tablets, search and
 * My Stuff requests pop the back stack and are reported through the fragment result sent in
 * onDestroy, while phones open them directly.
 */
package com.galvelio.mobile.features.notifications.list

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import analytics.AnalyticsTracker

import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.mobile.R
import com.galvelio.mobile.app.BiltApplication
import com.galvelio.mobile.features.notifications.details.NotificationDetailsFragment
import com.galvelio.mobile.screen.base.MenuFragment
import com.galvelio.mobile.screen.home.HomeState
import com.galvelio.mobile.screen.home.SPHomeListener
import com.galvelio.mobile.screen.search.regular.SearchRegularActivity
import com.galvelio.mobile.service.DownloadService
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.ServiceUtils
import com.galvelio.mobile.utils.StringUtil
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible

import databinding.FragmentNotificationsBinding

import dialogs.showDialog

import downloads.DownloadProgress
import downloads.DownloadState
import downloads.ErrorState
import downloads.toDownloadStatus

import helpers.AppUtils

import interactors.ResourceInteractor

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import listeners.BackgroundColorListener

import mediators.ProductDetailsMediator

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import theme.BILTTheme

class NotificationsFragment : MenuFragment() {

    companion object

    /**
     * Non-null only between onCreateView and onDestroyView; every access uses safe calls, so work
     * arriving outside that window is skipped.
     */
    private var binding: FragmentNotificationsBinding? = null
    /**
     * Set in onAttach only when the host activity implements the interface; otherwise it stays
     * null and calls through it are skipped.
     */
    private var homeListener: SPHomeListener? = null
    private var backgroundColorListener: BackgroundColorListener? = null
    /**
     * Assigned in onViewCreated; registerReceiver and unregisterReceiver do nothing while it is
     * still null.
     */
    private var downloadReceiver: BroadcastReceiver? = null

    private val viewModel: NotificationsViewModel by viewModel()
    private val resourceInteractor: ResourceInteractor by inject()
    private val productDetailsMediator: ProductDetailsMediator by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val appUtils: AppUtils by inject()
    private val productDAO: ProductDAO by inject()
    private val serviceUtils: ServiceUtils by inject()
    private val stringUtil: StringUtil by inject()

    /**
     * Starts empty and is replaced, not merged, by openSearch or openMyStuff on tablets, so only
     * the last request reaches the listener of "NOTIFICATIONS_RESULT".
     */
    private var resultBundle: Bundle = bundleOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is SPHomeListener) {
            homeListener = context
        }
        if (context is BackgroundColorListener) {
            backgroundColorListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collectors start in onCreate, but flowWithLifecycle only collects while the lifecycle is
        // at least STARTED, so no dialogs or service starts fire while the fragment is stopped.
        observeErrorState()
        observeDownloadState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNotificationsBinding.inflate(inflater, container, false)

        // Runs right after inflation so the tablet width is in place before the first layout; on
        // phones the inflated width is kept.
        updateListWidth()

        binding?.root?.let {
            initTitle(it, R.string.screen_notifications_list_title)
            initMenuButton(it)
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Sent from onDestroy, so the listener gets it when the fragment is removed; on tablets
        // the popBackStack in openSearch or openMyStuff causes that removal after the flag has
        // been stored.
        setFragmentResult("NOTIFICATIONS_RESULT", resultBundle)
    }

    override fun onResume() {
        super.onResume()

        analyticsTracker.trackScreen("Notifications")

        homeListener?.let {
            it.updateMarkers(HomeState.NOTIFICATION)
            it.setBackgroundColor(resources.getColor(R.color.color_white, activity?.theme))
        }

        // Applied separately from homeListener, so a host implementing both interfaces receives
        // the white background twice.
        backgroundColorListener?.setBackgroundColor(
            resources.getColor(
                R.color.color_white,
                activity?.theme
            )
        )
    }

    override fun onStart() {
        super.onStart()

        // Paired with unregisterReceiver in onStop, so progress broadcasts are handled only while
        // the fragment is started; onStart follows onViewCreated, so the receiver exists by then.
        registerReceiver()
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Creates a fresh receiver each time the view is created; it replaces the field before the
        // next onStart registers it.
        createDownloadReceiver()
        setupDetailsButtons()

        binding?.composeView?.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which matches
            // the lifetime of the binding cleared in onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BILTTheme {
                    // onProductSelected opens product details with viewAccessories set to true,
                    // while onProductDetailsRequested uses the default of false.
                    NotificationsScreen(
                        viewModel = viewModel,
                        onSearchRequested = { openSearch() },
                        onMyStuffRequested = { openMyStuff() },
                        onNotificationSelected = { notificationId, productId ->
                            openNotificationDetails(notificationId, productId)
                        },
                        onProductDetailsRequested = { productId -> openProductDetails(productId) },
                        onStopDownloadRequested = { stopDownloadService() },
                        onProductSelected = { productId -> openProductDetails(productId, true) },
                    )
                }
            }
        }
    }

    override fun updateConnectionStateView(isConnected: Boolean) {
        // Do nothing
    }

    /**
     * The menu count is shown only on phones.
     */
    override fun isShowMenuCount(): Boolean = !resourceInteractor.isTablet()

    private fun openMyStuff() {
        if (resourceInteractor.isTablet()) {
            // On tablets the search and My Stuff screens are not opened here; the flag travels in
            // the fragment result, and popping the back stack removes this fragment so that
            // onDestroy sends it.
            resultBundle = bundleOf(
                "OPEN_MYSTUFF_SCREEN" to true
            )

            activity?.supportFragmentManager?.popBackStack()
        } else {
            homeListener?.openMyStuff()
        }
    }

    private fun openNotificationDetails(notificationId: Int, productId: Int) {
        // add rather than replace keeps the list under the details screen, and
        // addToBackStack(null) lets back remove the details and return to the list.
        parentFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .addToBackStack(null)
            .add(
                R.id.fragmentContainer,
                NotificationDetailsFragment.newInstance(notificationId, productId),
                NotificationDetailsFragment::class.java.canonicalName
            )
            .commit()
    }

    private fun openProductDetails(
        productId: Int,
        viewAccessories: Boolean = false
    ) {
        // When the product is not found in the local DAO, the call returns null and nothing opens;
        // no error is shown.
        productDAO.queryProductById(productId)?.let {
            productDetailsMediator.openProductDetails(
                requireContext(),
                source = FirebaseAnalyticsTrackerImpl.Source.NOTIFICATIONS,
                viewAccessories = viewAccessories,
                productIntegrationId = it.productIntegrationId,
                productId = productId
            )
        }
    }

    private fun openSearch() {
        if (resourceInteractor.isTablet()) {
            resultBundle = bundleOf(
                "OPEN_SEARCH_SCREEN" to true
            )

            activity?.supportFragmentManager?.popBackStack()
        } else {
            // The request code 2008 goes with the activity's startActivityForResult, so the result
            // is delivered to the activity and not to this fragment.
            activity?.let {
                it.startActivityForResult(
                    Intent(it, SearchRegularActivity::class.java),
                    2008
                )
            }
        }
    }

    internal fun showDownloadInProgressError(productName: String, manufacturerName: String) {
        val message = getString(R.string.screen_product_info_download_in_progress_error_format)
        // The format string is filled in two passes: "model" first, then "manufacturer" in the
        // output of the first pass.
        var formattedMessage = stringUtil.strSubstitute(message, "model", productName)
        formattedMessage = stringUtil.strSubstitute(formattedMessage, "manufacturer", manufacturerName)

        DialogUtils.createOKMessage(
            requireContext(),
            R.string.common_download_in_progress_error_message,
            message = formattedMessage
        ).showDialog(parentFragmentManager)
    }

    internal fun showWrongFileError() {
        DialogUtils.createOKMessage(
            R.string.common_error_title,
            getString(R.string.common_wrong_file_error_message)
        ).show(null, activity)
    }

    internal fun showNoConnectionError() {
        DialogUtils.createNoConnectionDialog().show(null, activity)
    }

    internal fun showProductNotFoundError() {
        DialogUtils.createOKMessage(
            R.string.common_error_title,
            getString(R.string.common_product_not_found_error_message)
        ).show(null, activity)
    }

    internal fun startDownloadService(state: DownloadState) {
        // Built from the application instance rather than the fragment's context; if that instance
        // is null the intent is built but startService is never reached.
        val downloadIntent = Intent(BiltApplication.instance, DownloadService::class.java).apply {
            // The extra keys here must match the ones DownloadService reads; each value is copied
            // from the DownloadState.
            putExtra("productid", state.productId)
            putExtra("product_integration_id", state.productIntegrationId)
            putExtra("model_integration_id", state.modelIntegrationId)
            putExtra("PRODUCT_NAME", state.productName)
            putExtra("MANUFACTURER_NAME", state.manufacturerName)
        }

        BiltApplication.instance?.startService(downloadIntent)
    }

    private fun stopDownloadService() {
        BiltApplication.instance?.let {
            // A stop is sent only when serviceUtils reports the downloading service as running, so
            // the request is ignored when no download is active.
            if (serviceUtils.isDownloadingServiceRunning()) {
                val downloadIntent = Intent(it, DownloadService::class.java)

                it.stopService(downloadIntent)
            }
        }
    }

    private fun registerReceiver() {
        BiltApplication.instance?.let { app ->
            downloadReceiver?.let { receiver ->
                LocalBroadcastManager.getInstance(app)
                    .registerReceiver(
                        receiver, IntentFilter("com.galvelio.mobile.service.DownloadService")
                    )
            }
        }
    }

    private fun updateListWidth() {
        if (resourceInteractor.isTablet()) {
            activity?.let { activityContext ->
                val width = appUtils.getWindowWidth(activityContext) * 2 / 3

                binding?.composeView?.layoutParams?.width = width
            }
        }
    }

    private fun unregisterReceiver() {
        BiltApplication.instance?.let { app ->
            downloadReceiver?.let {
                LocalBroadcastManager.getInstance(app).unregisterReceiver(it)
            }
        }
    }

    private fun createDownloadReceiver() {
        downloadReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Missing extras fall back to 0 for the numbers and to an empty string for the
                // integration id, so a partial broadcast still produces a DownloadProgress.
                val downloadCounter = intent.getLongExtra("EXTRA_KEY_VALUE", 0)
                val downloadCounterTotal = intent.getLongExtra("EXTRA_KEY_TOTAL", 0)
                val productId = intent.getIntExtra("EXTRA_PRODUCT_ID", 0)
                val productIntegrationId = intent.getStringExtra("EXTRA_PRODUCT_INTEGRATION_ID").orEmpty()
                // The status is derived from the intent together with the total already read, so
                // it is computed after the counters.
                val downloadStatus = intent.toDownloadStatus(downloadCounterTotal)

                val progress = DownloadProgress(
                    productIntegrationId = productIntegrationId,
                    productId = productId,
                    counter = downloadCounter,
                    counterTotal = downloadCounterTotal,
                    status = downloadStatus
                )

                // Progress is forwarded as a screen event; the view model decides how the list
                // reflects it.
                viewModel.onScreenEvent(
                    NotificationsAction.DownloadProgress(progress)
                )
            }
        }
    }

    private fun setupDetailsButtons() {
        // Returns early when the binding or header is absent, such as after onDestroyView.
        val buttonsBinding = binding?.header?.detailsButtons ?: return

        // Tablets hide the phone buttons and the info button and show a back button that pops the
        // activity's back stack; phones do the reverse and never wire the back button.
        if (resourceInteractor.isTablet()) {
            buttonsBinding.phoneButtons.makeGone()
            buttonsBinding.tabletInfoButton.makeGone()

            buttonsBinding.tabletBackButton.makeVisible()
            buttonsBinding.tabletBackButton.setOnClickListener {
                activity?.supportFragmentManager?.popBackStack()
            }
        } else {
            buttonsBinding.phoneButtons.makeVisible()
            buttonsBinding.tabletBackButton.makeGone()
        }
    }

    private fun observeDownloadState() {
        lifecycleScope.launch {
            viewModel.getDownloadServiceState()
                .flowWithLifecycle(lifecycle)
                .collectLatest { state ->
                    if (state.start) {
                        startDownloadService(state)
                    }
                }
        }
    }

    private fun observeErrorState() {
        lifecycleScope.launch {
            viewModel.getErrorState()
                .flowWithLifecycle(lifecycle)
                .collectLatest { state ->
                    when (state) {
                        // Each error maps to its own dialog; the DownloadInProgress dialog uses
                        // the product and manufacturer names carried in the state.
                        ErrorState.NoConnection -> showNoConnectionError()
                        is ErrorState.DownloadInProgress -> showDownloadInProgressError(
                            productName = state.productName,
                            manufacturerName = state.manufacturerName
                        )

                        ErrorState.WrongFile -> showWrongFileError()
                        ErrorState.ProductNotFound -> showProductNotFoundError()
                        // Unknown and Idle are handled explicitly but show nothing, which keeps
                        // the when exhaustive.
                        ErrorState.Unknown, ErrorState.Idle -> {}
                    }
                }
        }
    }
}
