package com.galvelio.mobile.screen.home

import app.crashreport.BiltLoggers
import app.util4.disposedBy
import app.util4.subscribeByDefault

/**
 * Synchronizes the user's "my stuff" data with roaming storage; failures are only logged.
 */
internal class SyncMyStuffRoamingRoutine(
    private val activity: SPHomePageActivity,
    private val isLoggedIn: Boolean,
) {
    /**
     * Success is ignored and errors are only logged; the subscription is handed to activity.bag
     * for disposal.
     */
    operator fun invoke() {
        activity.myStuffRoamingInteractor
            .synchronizeMyStuffRoaming(isLoggedIn)
            .subscribeByDefault()
            .subscribe(
                { },
                { BiltLoggers.biltLogger.e(it) }
            )
            .disposedBy(activity.bag)
    }
}
