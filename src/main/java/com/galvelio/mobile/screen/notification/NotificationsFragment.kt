/*
 * Shows the user's notification list, acts as the view for a NotificationsPresenter and reports
 * live download progress on each row. The presenter is created and attached in onCreate. The views
 * and the adapter are bound in onCreateView, and the presenter loads the list in onViewCreated.
 * Row taps and swipes go to the presenter, which calls back through the NotificationsView methods
 * to change the list, the empty state and the menu. Download progress arrives as local broadcasts
 * while the fragment is started. Each one is turned into a ButtonAction and sent to the adapter
 * row whose product id matches.
 */
package com.galvelio.mobile.screen.notification

import G1.showDialog
import T0.NotificationAdapter
import Y8.CompositeDisposable
import C1.AnimatorListenerAdapter
import U.LocalBroadcastManager
import X8.AndroidSchedulers
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.animation.Animator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galvelio.database.notification.NotificationDBO
import com.galvelio.mobile.R
import com.galvelio.mobile.app.BiltApplication
import app.di2.ButtonAction
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.screen.base.MenuFragment
import com.galvelio.mobile.screen.home.HomeState
import com.galvelio.mobile.screen.home.SPHomeListener
import com.galvelio.mobile.screen.search.regular.SearchRegularActivity
import com.galvelio.mobile.service.DownloadService
import com.galvelio.mobile.utils.AppUtilsImpl
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.disposedBy
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import i1.ProductDetailsMediator
import s9.Schedulers
import x8.RxView
import java.util.concurrent.TimeUnit

/**
 * Most view callbacks go straight to the adapter or a view. The tablet-only ones go to a listener
 * taken from the host in onAttach.
 */
class NotificationsFragment : MenuFragment(), NotificationsView {

    companion object {
        /**
         * Length in milliseconds of the menu container slide in hideMenuButton and showMenuButton.
         */
        const val DURATION_OTHER_VIEWS = 250L

        /**
         * Request code for opening the search activity, so its result can be told apart from other
         * results.
         */
        const val REQUEST_CODE_NOTIFICATION = 2008

        /**
         * The arguments bundle is empty, so the fragment needs no input to be built.
         */
        fun newInstance(): NotificationsFragment {
            val args = Bundle()
            return NotificationsFragment().apply {
                arguments = args
            }
        }
    }

    override fun getStatusBarColor(): Int = R.color.white_table_view

    override fun isLightStatusBar(): Boolean = true

    override fun isShowMenuCount(): Boolean = true

    /**
     * When the host does not implement TabletNotificationListener, the listener is null and this
     * and the other tablet callbacks do nothing.
     */
    override fun hideBackButton() {
        tabletNotificationListener?.hideBackButton()
    }

    /**
     * Tablet
     */
    override fun showBackButton() {
        tabletNotificationListener?.showBackButton()
    }

    override fun openMyStuffScreenTablet() {
        tabletNotificationListener?.onSeeMyStuffClick()
    }

    override fun openSearchScreenTablet() {
        tabletNotificationListener?.onBuildSmthClick()
    }

    /**
     * Finds the row by product id. A result of -1 means no row shows this product, for example
     * after it was removed, so the update is dropped. findViewHolderForAdapterPosition returns
     * null for a row that is not laid out, and that null is still passed to the adapter.
     */
    override fun updateProductDownloading(
        productId: Int,
        value: Long,
        total: Long,
        downloadState: ButtonAction?
    ) {
        val position = mNotificationAdapter.getNotificationPositionByProductId(productId)

        if (position == -1) return

        val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
        mNotificationAdapter.notifyItemProgress(downloadState, position, value, total, viewHolder)
    }

    private val productDetailsMediator: ProductDetailsMediator = Services.productDetailsMediator

    private var spHomeListener: SPHomeListener? = null

    /**
     * The host is checked against each interface on its own, so either listener can stay null.
     * Every use of them is null-safe.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TabletNotificationListener) {
            tabletNotificationListener = context
        }
        if (context is SPHomeListener) {
            spHomeListener = context
        }
    }

    override fun showNoInternetConnectionDialog() {
        DialogUtils.createNoConnectionDialog()
            .show(null, activity)
    }

    /**
     * Set in onCreate. Any presenter call made before then throws, because the property is
     * lateinit.
     */
    private lateinit var notificationsPresenter: NotificationsPresenter

    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyStateSmart: ConstraintLayout
    private lateinit var btBuildSmth: Button
    private lateinit var tvSeeMyStuff: TextView

    private lateinit var rlMenuContainer: View

    /**
     * Holds the click subscriptions from initRxViews. It is emptied in onDestroyView, so a
     * recreated view does not keep subscriptions to the old buttons.
     */
    private val bag = CompositeDisposable()

    private var tabletNotificationListener: TabletNotificationListener? = null

    private lateinit var mNotificationAdapter: NotificationAdapter

    /**
     * When the dashed-line drawable cannot be loaded, no divider is added and the list shows
     * without one.
     */
    private fun addItemDecoration(recyclerView: RecyclerView) {
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.drawable_dashed_line)
        drawable?.let {
            val itemDecorator = NotificationItemDecoration(drawable)
            recyclerView.addItemDecoration(itemDecorator)
        }
    }

    /**
     * Each row callback hands its position to the presenter. The obsolete-product text is resolved
     * here from the fragment's resources and passed in as a plain string.
     */
    private fun initAdapter() {
        mNotificationAdapter = NotificationAdapter(
            object : NotificationItemListener {
                override fun onNotificationClicked(
                    notificationDBO: NotificationDBO,
                    position: Int
                ) {
                    notificationsPresenter.onNotificationClicked(notificationDBO, position)
                }

                override fun onProgressClicked(position: Int) {
                    notificationsPresenter.onProgressClicked(position)
                }

                override fun onUpdateClicked(position: Int) {
                    notificationsPresenter.onUpdateClicked(position, getString(R.string.product_obsolete))
                }

                override fun onGoToInstructionClicked(position: Int) {
                    notificationsPresenter.onGoToInstruction(position)
                }
            }
        )
        recyclerView.adapter = mNotificationAdapter
        // The adapter, the divider and the swipe helper are added to a new RecyclerView each time
        // the view is created, so they do not pile up across view recreation.
        addItemDecoration(recyclerView)
        initSwipeToDelete(recyclerView)
    }

    /**
     * Broadcast receiver for download progress and results from the download service.
     */

    private lateinit var broadcastReceiver: BroadcastReceiver

    /**
     * Built in onViewCreated, before onStart registers it.
     */
    private fun initBroadcastReceiver() {

        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Missing extras fall back to 0 or false. A missing product id becomes 0 and is
                // then looked up as product 0.
                val value: Long = intent.getLongExtra("EXTRA_KEY_VALUE", 0)
                val total: Long = intent.getLongExtra("EXTRA_KEY_TOTAL", 0)
                val productId: Int = intent.getIntExtra("EXTRA_PRODUCT_ID", 0)
                // The row shows DOWNLOADING when a total is known or the start flag is set. For
                // example, total 500 gives DOWNLOADING, while total 0 with no start flag gives
                // null.
                var currentState =
                    if (total != 0L || intent.getBooleanExtra("EXTRA_START_DOWNLOADING_STATUS", false)) {
                        ButtonAction.DOWNLOADING
                    }
                    else null

                // The flags are checked in this order, and each one that is set overwrites the
                // state set before it. Both error flags can be set at once, which shows two
                // dialogs.
                if (intent.getBooleanExtra("EXTRA_KEY_INCORRECT_FILE", false)) {
                    DialogUtils.createOKMessage(
                        R.string.titleError,
                        getString(R.string.incorrectFileMessage)
                    ).show(null, activity)
                    currentState = ButtonAction.GET_ASSEMBLE
                }
                if (intent.getBooleanExtra("EXTRA_KEY_NO_AVAILABLE", false)) {
                    DialogUtils.createOKMessage(
                        R.string.titleError,
                        getString(R.string.connectionError)
                    ).show(null, activity)
                    currentState = ButtonAction.GET_ASSEMBLE
                }
                if (intent.getBooleanExtra("EXTRA_KEY_EXCEPTION", false)) {
                    currentState = ButtonAction.GET_ASSEMBLE
                }
                // This flag is checked last, so it wins. An intent with both EXTRA_KEY_EXCEPTION
                // and EXTRA_KEY_DONE set ends as INSTALL_COMPLETE, and the bell counter is
                // refreshed.
                if (intent.getBooleanExtra("EXTRA_KEY_DONE", false)) {
                    currentState = ButtonAction.INSTALL_COMPLETE
                    spHomeListener?.onUpdateNotificationBell()
                }

                updateProductDownloading(productId, value, total, currentState)
            }
        }
    }

    /**
     * throttleFirst passes the first tap and drops any further taps in the next 500 ms, so a
     * double tap opens the target only once. The handlers run on the main thread.
     */
    private fun initRxViews() {
        RxView.clicks(btBuildSmth)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { notificationsPresenter.onBuildSmthClicked() }
            .disposedBy(bag)
        RxView.clicks(tvSeeMyStuff)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { notificationsPresenter.onSeeMyStuffClicked() }
            .disposedBy(bag)
    }

    /**
     * SwipeToDelete
     */

    private fun initSwipeToDelete(recyclerView: RecyclerView) {
        // In right-to-left layouts the left-to-right swipe callback is used, otherwise the
        // right-to-left one. Both get the same remove and mark-as-read handlers.
        val notificationSwipeToDelete1: ItemTouchHelper.Callback = if (AppUtilsImpl.isRtl()) object :
            NotificationLeftToRightSwipeToDelete(requireContext(), recyclerView, this::onRemoveClick, this::onMarkAsReadClick)
        {} else object : NotificationRightToLeftSwipeToDelete(
            requireContext(), recyclerView, this::onRemoveClick, this::onMarkAsReadClick
        ) {}

        ItemTouchHelper(notificationSwipeToDelete1).attachToRecyclerView(recyclerView)
    }

    /**
     * A negative position, such as RecyclerView.NO_POSITION, or one past the end of the list is
     * ignored. Rows that are not ContentNotificationItem cannot be deleted.
     */
    internal fun onRemoveClick(position: Int) {
        if (position < 0) return

        if (!(mNotificationAdapter.notifications.size > position)) return
        // Prevent removal notification if we are downloading something.
        if (notificationsPresenter.isDownloading()) return

        val notification = mNotificationAdapter.notifications[position] as? ContentNotificationItem
        notification?.let {
            notificationsPresenter.onNotificationDeleted(it.notificationDBO , position)
        }
    }

    /**
     * Uses the same position and row-type checks as onRemoveClick, but marking as read is allowed
     * during a download.
     */
    internal fun onMarkAsReadClick(position: Int) {
        if (position < 0) return

        if (!(mNotificationAdapter.notifications.size > position)) return

        val item = mNotificationAdapter.notifications[position] as? ContentNotificationItem
        item?.let {
            notificationsPresenter.markAsRead(it.notificationDBO, position)
        }
    }

    override fun hideNotificationsList() {
        recyclerView.makeGone()
    }

    override fun hideEmptyState() {
        emptyStateSmart.makeGone()
    }

    /**
     * Called by the presenter once a deletion is done. The position is the one that came from
     * onRemoveClick.
     */
    override fun removeAdapterItem(position: Int) {
        mNotificationAdapter.removeNotification(position)
    }

    override fun showEmptyState() {
        emptyStateSmart.makeVisible()
    }

    /**
     * Starts the download service through the application object, so the call does not depend on
     * the fragment being attached. When that instance is null, nothing starts. The extra keys are
     * what DownloadService reads.
     */
    override fun startService(productName: String, productId: Int, manufacturerName: String) {
        val context = BiltApplication.instance
        val intent = Intent(BiltApplication.instance, DownloadService::class.java)
        intent.putExtra("productid", productId)
        intent.putExtra("PRODUCT_NAME", productName)
        intent.putExtra("MANUFACTURER_NAME", manufacturerName)
        context?.startService(intent)
    }

    override fun hideMenuButton() {
        // The menu slides 200px off its leading edge, positive in RTL and negative in LTR. It
        // becomes GONE only once the slide ends.
        val translation: Float = if (AppUtilsImpl.isRtl()) {
            200f
        } else {
            -200f
        }
        // setListener replaces any listener set on the same animator. If showMenuButton runs
        // during this slide, its listener takes over and the makeGone at the end never runs.
        val animation = rlMenuContainer.animate()
        animation.translationX(translation)
        animation.duration = DURATION_OTHER_VIEWS
        animation.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                rlMenuContainer.makeGone()
            }
        })
        animation.start()
    }

    /**
     * The container is made visible when the slide starts, so the slide back to translation 0 can
     * be seen.
     */
    override fun showMenuButton() {
        val animation = rlMenuContainer.animate()
        animation.translationX(0f)
        animation.duration = DURATION_OTHER_VIEWS
        animation.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                rlMenuContainer.makeVisible()
            }
        })
        animation.start()
    }

    /**
     * Stops the same DownloadService class that startService launches.
     */
    override fun stopService() {
        BiltApplication.instance?.stopService(
            Intent(
                BiltApplication.instance,
                DownloadService::class.java
            )
        )
    }

    /**
     * Replaces the adapter's whole list with the presenter's items.
     */
    override fun showNotifications(notifications: List<NotificationItem>) {
        mNotificationAdapter.setData(notifications)
    }

    /**
     * Hands the adapter's current items back to the presenter, so it checks what is on screen.
     */
    override fun checkNotifications() {
        notificationsPresenter.onCheckNotifications(mNotificationAdapter.notifications)
    }

    override fun updateMenuCounter() {
        spHomeListener?.onUpdateNotificationBell()
    }

    override fun markAsReadNotification(position: Int) {
        mNotificationAdapter.markAsReadNotification(position)
    }

    override fun updateConnectionStateView(isConnected: Boolean) {
        // Connection state is not shown on this screen.
    }

    /**
     * Replaces the content in R.id.rlMainContent without adding to the back stack, so Back does
     * not undo this transaction. The class name is used as the tag.
     */
    override fun showNotificationInfo(notification: NotificationDBO) {
        parentFragmentManager.beginTransaction().run {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            replace(
                R.id.rlMainContent,
                NotificationInfoFragment.newInstance(notification),
                NotificationInfoFragment::class.java.canonicalName
            )
            commit()
        }
    }

    /**
     * The presenter gets the io scheduler for background work and the main thread for results. It
     * is attached here, attached again in onResume and detached in onDestroyView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        notificationsPresenter = NotificationsPresenter(
            Services.analyticTracker,
            Services.notificationRepository,
            Schedulers.io(),
            AndroidSchedulers.mainThread(),
            Services.appUtils,
            Services.productRepository,
            Services.procedureRepository,
            Services.connectorService,
            Services.serviceUtils,
            Services.serviceProduct,
            Services.stringUtil,
            Services.logger,
        ).also {
            it.attachView(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The views must be found before initAdapter, which uses recyclerView. The layout manager
        // is also set before the adapter.
        val view: View = inflater.inflate(R.layout.notifications_fragment, container, false)

        initTitle(view, R.string.title_notifications)
        initMenuButton(view)
        recyclerView = view.findViewById(R.id.rvContent)
        emptyStateSmart = view.findViewById(R.id.emptyStateSmart)
        btBuildSmth = view.findViewById(R.id.btBuildSomething)
        tvSeeMyStuff = view.findViewById(R.id.tvSeeMyStuff)

        rlMenuContainer = view.findViewById(R.id.rlMenuContainer)

        recyclerView.layoutManager = LinearLayoutManager(activity)
        initAdapter()

        prepare()
        initRxViews()

        return view
    }

    /**
     * Clearing the subscriptions and detaching the presenter stops clicks and presenter callbacks
     * from reaching views that no longer exist.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        bag.clear()

        notificationsPresenter.detachView()
    }

    /**
     * The receiver is built here so that it exists before onStart registers it. initNotifications
     * then loads the list through the presenter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBroadcastReceiver()

        notificationsPresenter.initNotifications()
    }

    override fun showNotificationsList() {
        recyclerView.makeVisible()
    }

    override fun showOkMessageDialog(string: String) {
        DialogUtils.createOKMessage(
            requireContext(), R.string.titleSuccess, message = string
        ).showDialog(parentFragmentManager)
    }

    override fun openProductDetails(productId: Int) {
        productDetailsMediator.openProductDetails(
            productId, requireContext(), FirebaseAnalyticsTrackerImpl.Source.NOTIFICATIONS
        )
    }

    /**
     * Registers only for the DownloadService action on the local broadcast manager. Broadcasts
     * sent between onStop and the next onStart are missed, so rows can show old progress until the
     * next update arrives.
     */
    override fun onStart() {
        super.onStart()
        BiltApplication.instance?.let { application ->
            LocalBroadcastManager.getInstance(application)
                .registerReceiver(broadcastReceiver, IntentFilter("com.galvelio.mobile.service.DownloadService"))
        }
    }

    /**
     * Attaches the presenter again after onDestroyView detached it, logs the screen view and
     * highlights the notifications marker on the home host.
     */
    override fun onResume() {
        super.onResume()
        notificationsPresenter.attachView(this)
        notificationsPresenter.trackScreen("Notifications")
        spHomeListener?.updateMarkers(HomeState.NOTIFICATION)
    }

    /**
     * Unregisters the same receiver instance that onStart registered, which keeps the two calls
     * paired.
     */
    override fun onStop() {
        super.onStop()

        BiltApplication.instance?.let { application ->
            LocalBroadcastManager.getInstance(application)
                .unregisterReceiver(broadcastReceiver)
        }
    }

    override fun openMyStuffScreen() {
        spHomeListener?.openMyStuff()
    }

    /**
     * The activity starts the search screen, so the result goes to the activity's onActivityResult
     * and not to this fragment. The call is skipped when the fragment is not attached.
     */
    override fun openSearchScreen() {
        activity?.apply {
            startActivityForResult(
                Intent(this, SearchRegularActivity::class.java),
                REQUEST_CODE_NOTIFICATION
            )
        }
    }
}
