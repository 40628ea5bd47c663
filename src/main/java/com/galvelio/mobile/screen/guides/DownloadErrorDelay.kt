/*
 * Each call suspends the calling coroutine for 700 milliseconds before returning.
 */
package com.galvelio.mobile.screen.guides

import app.download5.DownloadError
import kotlinx.coroutines.delay

internal class DownloadErrorDelay {
    suspend operator fun invoke(event: DownloadError) {
        delay(700)
    }
}
