/*
 * Lists what the My Stuff screen must do on request: open a product, update, remove or recheck
 * list items and refresh the adapter, and toggle progress, title, empty states, search controls,
 * keyboard and footer. Each paired show and hide call switches a single element.
 */
package com.galvelio.mobile.screen.mystuff

import com.galvelio.mobile.model.vo.GridLayoutVO

interface SPMyStuffView {

    fun openProductDetails(productId: Int, productIntegrationId: String)

    fun updateDeleteButton(position: Int, gridLayoutVO: GridLayoutVO)
    fun checkCurrentItems()
    fun removeItem(gridLayoutVO: GridLayoutVO)
    fun updateMyStuffItems(myStuffList: List<GridLayoutVO>)
    fun showProgress()
    fun hideProgress()
    fun showNoConnectionDialog()
    fun showTitle()
    fun hideTitle()
    fun notifyAdapterData()

    fun showEmptyMyStuffView()
    fun hideEmptyMyStuffView()
    fun showEmptySearchResults()
    fun hideEmptySearchResults()

    fun showSearchContainer()
    fun hideSearchContainer()
    fun showSearchIcon()
    fun hideSearchIcon()
    fun requestFocusOnSearchField()
    fun hideKeyboard()
    fun showClearButton()
    fun hideClearButton()
    fun removeSearchQuery()

    fun showFooter()
    fun hideFooter()
}
