/*
 * Holds one product card's display state: a fixed product id, a changeable procedure and view
 * type, and optional bulk-download states left null when absent.
 */
package com.galvelio.mobile.screen.guides

import app.downloads.RelatedProductsInfoItem

/**
 * Being a data class, every constructor field, including the two vars, counts in equals, hashCode
 * and copy.
 */
data class Card(
    val productId: Int,
    var cardProcedure: CardProcedure?,
    var viewType: CardViewType,
    val relatedProductInfo: RelatedProductsInfoItem? = null,
    val isCancelingAllRelatedProducts: Boolean = false,
    val downloadAllButtonState: DownloadAllButtonState? = null,
    val progressAllButtonState: ProgressAllButtonState? = null,
    val downloadAllCompleteState: DownloadAllCompleteState? = null,
)
