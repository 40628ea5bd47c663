/*
 * Lists the display calls a product information screen must implement: callers push model numbers,
 * name, logo, icon and sharing-button visibility, registration fragments, image preloads, errors
 * and progress state.
 */
package com.galvelio.mobile.screen.productinfo

interface ProductInfoView {
    fun updateModelNumbers(modelNumbers: String)
    fun updateProductName(productName: String)
    fun updateManufacturerLogo(isShowMfrLogo: Boolean, imageUrl: String)
    fun showTriangleIcon()
    fun hideTriangleIcon()
    fun hideSocialSharingButton()
    fun showSocialSharingButton()
    fun showRegisteredFragment(modelIntegrationId: String)
    fun showRegistrationFragment(modelIntegrationId: String)
    fun preloadImage(url: String)
    fun handleError(error: Throwable)
    fun showProgress()
    fun hideProgress()
}
