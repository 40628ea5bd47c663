/*
 * Holds only the completion indicator's visibility, which is hidden by default.
 */
package com.galvelio.mobile.screen.guides

data class DownloadAllCompleteState(
    val visible: Boolean = false
)
