/*
 * Mutable holder pairing a search id with a count and items.
 */
package com.galvelio.mobile.screen.search.model

data class SearchResult(
    var searchId: String? = "",
    var count: Int = 0,
    var itemDataList: List<SearchItemData> = emptyList()
)
