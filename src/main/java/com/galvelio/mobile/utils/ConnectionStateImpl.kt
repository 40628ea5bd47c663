/*
 * Tracks internet availability with ConnectivityManager callbacks, keeping the networks that
 * reported validated internet and publishing a Boolean after each change. Callbacks arrive only
 * between registerConnectionListener and unregisterConnectionListener. isConnectionAvailable
 * combines the tracked list with a direct check of the active network's transport. The subject is
 * a PublishSubject, so subscribers see only changes made after they subscribe.
 */
package com.galvelio.mobile.utils

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import io.reactivex.rxjava3.subjects.PublishSubject

class ConnectionStateImpl(
    private val cm: ConnectivityManager
) : ConnectionState {

    /**
     * Networks added once they report validated internet and removed in onLost.
     */
    private val activeNetworks = mutableListOf<Network>()
    private val networkRequest: NetworkRequest
    private val networkCallback: ConnectivityManager.NetworkCallback
    override val connectionStateSubject: PublishSubject<Boolean> = PublishSubject.create()


    init {
        networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(
                network: Network,
                capabilities: NetworkCapabilities
            ) {
                super.onCapabilitiesChanged(network, capabilities)

                // A network already in the list returns early, so repeated capability updates
                // neither add a duplicate nor emit again.
                activeNetworks.forEach {
                    if (it == network)
                        return
                }
                // An unvalidated network is not added and nothing is emitted, so a network shows
                // up only once validation is reported.
                if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    activeNetworks.add(network)
                    notifyConnectionSubject(isConnectionAvailable)
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                activeNetworks.remove(network)
                // The emitted value can still be true when other networks remain or hasConnection
                // finds a usable active network, and it is emitted even if the lost network was
                // never listed.
                notifyConnectionSubject(isConnectionAvailable)
            }

            private fun notifyConnectionSubject(isConnectionAvailable: Boolean) {
                connectionStateSubject.onNext(isConnectionAvailable)
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun hasConnection(): Boolean {
        val network = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network) ?: return false
        // Only the cellular, Wi-Fi and Ethernet transports count, so an active network on any
        // other transport gives false.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    /**
     * Accepts either source, so it can be true before any callback arrives, through the
     * active-network check alone.
     */
    override val isConnectionAvailable: Boolean
        get() = activeNetworks.isNotEmpty() || hasConnection()

    @SuppressLint("MissingPermission")
    override fun registerConnectionListener() {
        cm.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun unregisterConnectionListener() {
        cm.unregisterNetworkCallback(networkCallback)
    }
}
