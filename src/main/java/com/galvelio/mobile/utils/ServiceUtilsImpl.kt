/*
 * Answers the ServiceUtils check by scanning the services ActivityManager reports as running for
 * one whose class name equals DownloadService.
 */
package com.galvelio.mobile.utils

import android.app.ActivityManager
import android.content.Context
import com.galvelio.mobile.app.BiltApplication
import com.galvelio.mobile.service.DownloadService

class ServiceUtilsImpl: ServiceUtils {
    override fun isDownloadingServiceRunning(): Boolean {
        val manager: ActivityManager? =
            BiltApplication.instance.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        if (manager != null) {
            // Int.MAX_VALUE asks for the whole list. A missing ActivityManager or no match returns
            // false.
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (DownloadService::class.java.name == service.service.className) {
                    return true
                }
            }
        }

        return false
    }
}
