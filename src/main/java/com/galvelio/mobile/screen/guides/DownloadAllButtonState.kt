/*
 * Holds the download-all button's visibility and the count of products not yet downloaded.
 */
package com.galvelio.mobile.screen.guides

data class DownloadAllButtonState(
    val visible: Boolean,
    val notDownloadedProductsCount: Int
)
