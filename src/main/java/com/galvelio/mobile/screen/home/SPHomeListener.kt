/*
 * A home-screen listener that extends HomeBaseListener with product-detail navigation, drawer
 * locking and marker updates for a HomeState.
 */
package com.galvelio.mobile.screen.home

import android.view.View
import com.galvelio.mobile.model.vo.GridLayoutVO

interface SPHomeListener : HomeBaseListener {

	override fun openMyStuff()

	fun navigateToProductDetails(gridLayoutVO: GridLayoutVO, view: View)

	override fun setBackgroundColor(color: Int)

	fun openProductDetailsFromAccessoriesDialog(productIntegrationId: String)

	fun lockDrawer()

	fun unlockDrawer()

	fun updateMarkers(homeState: HomeState)
}
