/*
 * Lists the operations a regular search screen exposes to whatever drives it. Most come as
 * show/hide pairs for loaders, the result list, its header counter, footer button, empty-group and
 * no-connection states, the clear button and search focus. The rest pass in data: items to add,
 * the header count, a last-page flag, footer text, the search string for the adapter and the item
 * selected last.
 */
package com.galvelio.mobile.screen.search.regular

import com.galvelio.mobile.screen.search.model.SearchItemData

interface SearchRegularView {

    fun hideSearchClearButton()

    fun showSearchClearButton()

    fun hideScreenLoading()

    fun showScreenLoading()

    fun hideSearchListImage()

    fun showSearchListImage()

    fun showSearchListInnerLoader()

    fun hideSearchListInnerLoader()

    fun showSearchListHeaderCounter()

    fun hideSearchListHeaderCounter()

    fun showSearchList()

    fun hideSearchList()

    fun clearSearchList()

    fun clearSearchField()

    fun hideSearchListFooterButton()

    fun showSearchListFooterButton()

    fun clearStatesAndClose()

    fun showSearchListFooterLoading()

    fun hideSearchListFooterLoading()

    fun setActivityResult()

    fun setLastPage(isLastPage: Boolean)

    fun showNoProductGroup()

    fun hideNoProductGroup()

    fun onNoProductGroupVisible()

    fun hideKeyboard()

    fun enableSearchFocus()

    fun disableSearchFocus()

    fun showNoConnectionView()

    fun hideNoConnectionView()

    fun showNoConnectionMessage()

    fun showDefaultError()

    fun setSearchListHeaderCounter(count: Int)

    fun addSearchListItems(searchItemDataList: List<SearchItemData>)

    /**
     * All four values identify the product to open, and needUpdated is passed through as given.
     */
    fun openProductDetails(
        productId: Int,
        modelNumber: String,
        needUpdated: Boolean,
        productIntegrationId: String
    )

    fun updateFooterButtonState(text: String)

    fun updateLastSelectedItem(itemData: SearchItemData)
    fun setupAdapterSearchString(searchQuery: String)
}
