/*
 * Declares what an implementing screen must provide. Most calls are show/hide or enable/disable
 * pairs for the screen loader, errors, the no-connection view, the result list with its header
 * counter, footer and inner loader, the search field and its buttons, and the app bar title. The
 * rest add result items, open product details, set the activity result and switch orientation. The
 * interface itself imposes no order of calls.
 */
package com.galvelio.mobile.screen.search.bybrand

import com.galvelio.mobile.screen.search.model.SearchItemData

interface SearchByBrandView {

    fun showScreenLoading()

    fun hideScreenLoading()

    fun showDefaultError()

    fun clearStatesAndClose()

    fun showNoConnectionView()

    fun hideNoConnectionView()

    fun showNoConnectionMessage()

    fun showSearchListInnerLoader()

    fun hideSearchListInnerLoader()

    fun clearSearchList()

    fun showSearchListImage()

    fun hideSearchListImage()

    fun showSearchListHeaderCounter()

    fun hideSearchListHeaderCounter()

    /**
     * Sets only the header number; its visibility is controlled separately by the show and hide
     * calls above.
     */
    fun setSearchListHeaderCounter(count: Int)

    fun updateLastSelectedItem(itemData: SearchItemData)

    fun showSearchListFooterLoading()

    fun hideSearchListFooterLoading()

    fun showSearchListFooterButton()

    fun hideSearchListFooterButton()

    fun setSearchListFooterButton(text: String)

    /**
     * Appends items to the list; clearSearchList is the separate way to empty it.
     */
    fun addSearchListItems(searchItemData: List<SearchItemData>)

    fun setLastPage(isLastPage: Boolean)

    fun clearSearchField()

    fun enableSearchFocus()

    fun disableSearchFocus()

    fun enablePaginationLoading()

    fun disablePaginationLoading()

    fun showSearchList()

    fun hideSearchList()

    fun setupAdapterSearchString(searchQuery: String)

    fun showSearchClearButton()

    fun hideSearchClearButton()

    fun setSearchFieldHint(text: String)

    fun showSearchField()

    fun hideSearchField()

    fun showSearchButton()

    fun hideSearchButton()

    /**
     * Passes both the numeric product id and the string integration id, together with a flag for
     * whether details need updating.
     */
    fun openProductDetails(
        productId: Int,
        modelNumber: String,
        isNeedUpdate: Boolean,
        productIntegrationId: String
    )

    fun setActivityResult()

    fun showAvailableProductsButton()

    fun hideAvailableProductsButton()

    fun showNoProductGroup()

    fun hideNoProductGroup()

    fun onNoProductGroupVisible()

    fun hideKeyboard()

    fun setPortraitOrientation()

    fun setLandscapeOrientation()

    fun hideAppBarBrandTitle()

    fun showAppBarBrandTitle()

    fun setAppBarBrandTitle(brandName: String)
}
