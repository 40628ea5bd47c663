/*
 * Base fragment that gives screens a title, a menu button that opens the home drawer, a badge
 * counting active notifications, and an optional connectivity receiver. The host is captured in
 * onAttach if it implements HomeDrawerListener, and onCreate starts collecting the notifications
 * that feed the badge. Subclasses call initTitle and either initMenuButton or initHomeMenuButton
 * on their views, and turn the badge on by overriding isShowMenuCount.
 * registerConnectionStateReceiver and unregisterConnectionStateReceiver are called in pairs, and
 * each broadcast passes the current state from ConnectorService to updateConnectionStateView.
 */
package com.galvelio.mobile.screen.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.home.HomeDrawerListener
import com.galvelio.mobile.screen.home.SPHomePageActivity
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import app.download4.ConnectorService
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.notifications.NotificationsManager
import org.koin.android.ext.android.inject

abstract class MenuFragment: Fragment() {
    var title: TextView? = null
    var menuButton: ImageButton? = null

    private val notificationsManager by inject<NotificationsManager>()

    private val firebaseAnalyticsTracker by inject<FirebaseAnalyticsTracker>()

    private val connectorService by inject<ConnectorService>()

    /**
     * Set only when the host context implements HomeDrawerListener; otherwise menu clicks open
     * nothing.
     */
    private var homeDrawerListener: HomeDrawerListener? = null

    /**
     * Null until initMenuButton finds R.id.count, so badge updates that arrive earlier are
     * dropped.
     */
    private var notificationsCount: TextView? = null
    /**
     * Non-null exactly while a receiver registered here is active, which makes it the guard
     * against registering twice.
     */
    private var connectionStateReceiver: BroadcastReceiver? = null

    private fun updateMenuBadge(count: Int) {
        notificationsCount?.run {
            // Zero hides the badge, and positive counts use the device locale's grouping, so 1234
            // shows as 1,234 in an English locale.
            if (count > 0) {
                makeVisible()
                text = NumberFormat.getInstance(Locale.getDefault()).format(count)
            } else {
                makeGone()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is HomeDrawerListener) {
            homeDrawerListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            notificationsManager.getAvailableNotifications()
                .flowWithLifecycle(lifecycle)
                .collectLatest {
                    if (isShowMenuCount()) {
                        // Counts only notifications with isActive set.
                        updateMenuBadge(it.filter { it.isActive }.size)
                    }
                }
        }
    }

    /**
     * Does nothing by default; subclasses override it to show connectivity.
     */
    open fun updateConnectionStateView(isConnected: Boolean) {}

    /**
     * The badge stays hidden unless a subclass returns true.
     */
    open fun isShowMenuCount(): Boolean {
        return false
    }

    fun initMenuButton(v: View) {
        notificationsCount = v.findViewById(R.id.count)

        menuButton = v.findViewById(R.id.menuButton)
        menuButton?.setOnClickListener { view ->
            val activity = activity
            // Clicks do nothing unless the host activity is SPHomePageActivity, and the click is
            // tracked before the drawer opens.
            if (activity is SPHomePageActivity) {
                firebaseAnalyticsTracker.trackUIAction(FirebaseAnalyticsTrackerImpl.UIAction.MENU_CLICK)
                homeDrawerListener?.openDrawer()
            }
        }
    }

    fun initTitle(v: View, @StringRes titleResourceId: Int) {
        title = v.findViewById(R.id.title)
        title?.setText(titleResourceId)
    }

    fun initHomeMenuButton(v: View) {
        initMenuButton(v)
        menuButton?.setImageResource(R.drawable.selector_humburger)
        v.findViewById<TextView>(R.id.count)
            .setBackgroundResource(R.drawable.notification_badge_main_screen)
    }

    fun registerConnectionStateReceiver() {
        if (connectionStateReceiver == null) {
            connectionStateReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Skips broadcasts delivered after unregistration has cleared the field.
                    if (connectionStateReceiver != null) {
                        updateConnectionStateView(connectorService.isConnected)
                    }
                }
            }
            val filter = IntentFilter()
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            context?.let {
                ContextCompat.registerReceiver(it, connectionStateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
            }
        }
    }

    fun unregisterConnectionStateReceiver() {
        if (connectionStateReceiver != null) {
            context?.unregisterReceiver(connectionStateReceiver)
            connectionStateReceiver = null
        }
    }
}
