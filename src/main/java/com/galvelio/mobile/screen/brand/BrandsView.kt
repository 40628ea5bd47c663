/*
 * Display commands that a brand screen's controller calls on its screen. They cover loading,
 * connection and error states, the full brand list versus search results, the search input, the
 * keyboard, the title and the empty state. The interface holds no state, so the caller must keep
 * each show/hide pair consistent.
 */
package com.galvelio.mobile.screen.brand

import com.galvelio.selteza.api.brands.BrandDTO
import com.galvelio.database.dao.manufacturer.BrandInfo

interface BrandsView {
    fun openProductsByBrandScreen(brandDTO: BrandDTO)
    fun showLoader()
    fun hideLoader()
    fun showNoConnectionView()
    fun hideNoConnectionView()
    fun showNoInternetConnection()
    fun showDefaultError()
    fun showCloseButton()
    fun updateAllBrandsList(brandInfo: BrandInfo)
    fun updateCachedAllBrands(brandInfo: BrandInfo)
    fun updateSearchResults(brandInfo: BrandInfo)
    fun hideAllBrandList()
    fun showAllBrandList()
    fun showSearchList()
    fun hideSearchList()
    fun hideMenuButton()
    fun clearSearchResultsAdapter()
    fun showSearchContainer()
    fun hideSearchContainer()
    fun hideSearchView()
    fun showSearchView()
    fun clearSearchEditText()
    fun hideKeyboard()
    fun showKeyboard()
    fun hideTitle()
    fun showTitle()
    fun hideClearView()
    fun showClearView()
    fun showEmptyState()
    fun hideEmptyState()
}
