/*
 * Declares a check for whether the download service is running.
 */
package com.galvelio.mobile.utils

interface ServiceUtils {
    fun isDownloadingServiceRunning(): Boolean
}
