/*
 * Base activity that wraps the context with LocaleHelper and calls the three init hooks after
 * super.onCreate. It also offers an opt-in connectivity receiver. A subclass calls register and
 * unregister in pairs and overrides updateConnectionStateView, which gets the current state from
 * the injected ConnectorService on each connectivity broadcast.
 */
package com.galvelio.mobile.activities.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.galvelio.mobile.utils.LocaleHelper
import org.koin.android.ext.android.inject
import app.download4.ConnectorService
import app.download4.ConnectivityMonitorImpl

open class BaseActivity : FragmentActivity() {

    private val connectorService: ConnectorService by inject()
    private var connectionStateReceiver: BroadcastReceiver? = null

    override fun attachBaseContext(newBase: Context?) {
        // With a null base context, nothing is attached and super is skipped.
        newBase ?: return
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    open fun initView() {

    }

    open fun initData() {

    }

    open fun initListener() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initListener()
    }

    override fun onRestart() {
        super.onRestart()
        // Rebuilds the configuration through LocaleHelper and passes it to the superclass
        // onConfigurationChanged directly, so a subclass override of that method is not called
        // here.
        val context = LocaleHelper.onAttach(this)
        val config = context.resources.configuration
        super.onConfigurationChanged(config)
    }

    fun registerConnectionStateReceiver() {
        // The null check makes repeated calls register only once, and unregister clears the field
        // so registration can happen again.
        if (connectionStateReceiver == null) {
            connectionStateReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Broadcasts that arrive after unregister has cleared the field are ignored.
                    if (connectionStateReceiver != null) {
                        // The cast requires the injected ConnectorService to be a
                        // ConnectivityMonitorImpl, or it throws ClassCastException.
                        val isConnected = (connectorService as ConnectivityMonitorImpl).isConnected()
                        updateConnectionStateView(isConnected)
                    }
                }
            }
            val intentFilter = IntentFilter()
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            // The not-exported flag is passed only above API 33; on 33 and below the plain
            // registerReceiver call is used.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                ContextCompat.registerReceiver(this, connectionStateReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(connectionStateReceiver, intentFilter)
            }
        }
    }

    fun unregisterConnectionStateReceiver() {
        if (connectionStateReceiver != null) {
            unregisterReceiver(connectionStateReceiver)
            connectionStateReceiver = null
        }
    }

    open fun updateConnectionStateView(isConnected: Boolean) {
    }
}
