/*
 * Reports whether the device has internet, either once on demand or as a flow of changes. Both
 * paths read the active network's capabilities from the system ConnectivityManager, and the flow
 * adds a default-network callback on top of that check.
 */
package com.galvelio.mobile.utils.connectivity_observer

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Network state from the system's ConnectivityManager: connected means a default network with internet.
 */
class ConnectivityObserverImpl(private val context: Context) : ConnectivityObserver {

    /**
     * Fetched anew on each read, and null when the service is missing or is not a
     * ConnectivityManager; both callers treat null as offline.
     */
    private val manager get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    override fun isConnectionAvailable(): Boolean {
        val manager = manager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Emits the current state first, then each change, until the collector stops. */
    override fun isConnected(): Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { trySend(true) }
            // Losing one network may leave another one as the default, so the state is checked
            // again rather than set to false.
            override fun onLost(network: Network) { trySend(isConnectionAvailable()) }
            override fun onUnavailable() { trySend(false) }
        }
        trySend(isConnectionAvailable())
        manager?.registerDefaultNetworkCallback(callback)
        awaitClose { manager?.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
