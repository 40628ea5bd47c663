package com.galvelio.mobile.utils

import android.app.ActivityManager
import android.content.Context
import com.galvelio.mobile.app.BiltApplication

class ServiceUtilsImpl: ServiceUtils {
    override fun isDownloadingServiceRunning(): Boolean {
        val manager: ActivityManager? =
            BiltApplication.instance.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // Returns false when the application instance or the ActivityManager is unavailable.
        if (manager != null) {
            // Int.MAX_VALUE removes the cap on returned entries, so a running service is never cut
            // off the list.
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                // The legacy download service, by name (it builds only with the G2 download chain).
                if (DOWNLOAD_SERVICE == service.service.className) {
                    return true
                }
            }
        }

        return false
    }

    private companion object {
        const val DOWNLOAD_SERVICE = "com.galvelio.mobile.service.DownloadService"
    }
}
