/*
 * Implements IOvation with the FraudForce SDK, and every call first checks that the context is not
 * null. Construction initializes the SDK manager with a subscriber key and network calls enabled.
 * After that, getBlackBox reads the current blackbox and refreshIOvation asks the SDK to refresh
 * it. With a null context, nothing is initialized, refresh does nothing and getBlackBox returns
 * null.
 */
package com.galvelio.mobile.screen.nps

import android.content.Context
import com.iovation.mobile.android.FraudForceConfiguration
import com.iovation.mobile.android.FraudForceManager
import java.io.IOException

class IOvationImpl(private val context: Context?) : IOvation {

    /**
     * Runs at construction, so the SDK is initialized before any getBlackBox or refreshIOvation
     * call on this instance.
     */
    init {
        initFraudManager()
    }

    private fun initFraudManager() {
        val configuration: FraudForceConfiguration =
            FraudForceConfiguration.Builder().subscriberKey(SUBSCRIPTION_KEY)
                .enableNetworkCalls(true).build()
        context?.let {
            FraudForceManager.initialize(configuration, it)
        }
    }

    override fun getBlackBox(): String? {
        context?.let { return FraudForceManager.getBlackbox(context) }
        return null
    }

    @Throws(IOException::class)
    override fun refreshIOvation() {
        context?.let {
            FraudForceManager.refresh(it)
        }
    }

    companion object {
        private const val SUBSCRIPTION_KEY = "YOUR_SUBSCRIBER_KEY"
    }
}
