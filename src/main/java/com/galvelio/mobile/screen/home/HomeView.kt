package com.galvelio.mobile.screen.home

import com.galvelio.selteza.api.brands.BrandDTO
import com.galvelio.mobile.model.vo.GridLayoutVO

/**
 * Callbacks the home screen's view implements. They cover navigation to product, brand, settings
 * and support screens, loader, lock-screen and dialog display, and refreshing the My Stuff grid.
 */
interface HomeView {
	fun openProductScreen(
		productId: Int,
		modelNumber: String? = null,
		productIntegrationId: String,
		openAccessoriesTab: Boolean = false
	)

	fun showLoader()

	fun hideLoader()

	fun showNoInternetConnection()

	/**
	 * Takes the same arguments as openProductScreen plus inNeedToUpdate. modelNumber and
	 * openAccessoriesTab default to null and false.
	 */
	fun openProductDetailsWithUpdate(
		productId: Int,
		inNeedToUpdate: Boolean,
		modelNumber: String? = null,
		productIntegrationId: String,
		openAccessoriesTab: Boolean = false
	)

	fun updateMyStuffView(gridLayoutItems: List<GridLayoutVO>?)

	fun openAccountSettings()

	fun openBrandScreen(brandDTO: BrandDTO)

	fun checkUpdates()

	fun openBiltSupportScreen()
	fun hideLockScreen()
	fun showLockScreen()
	fun showOopsDialog()
	fun showPopupAppDownloadSuccess()
	fun showAccessDeniedDialog()
}
