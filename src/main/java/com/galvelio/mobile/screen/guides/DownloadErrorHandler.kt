/*
 * Passes a download error's message and title to the fragment, then refreshes the download-all
 * button count.
 */
package com.galvelio.mobile.screen.guides

import app.download5.DownloadError

internal class DownloadErrorHandler(
    private val fragment: GuidesFragment
) {
    suspend operator fun invoke(event: DownloadError) {
        fragment.onDownloadError(event.message, event.titleRes)
        fragment.refreshDownloadAllButtonCount()
    }
}
