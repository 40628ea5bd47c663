/*
 * Calls a view accepts to show product name, model numbers, maker logo, connection dialog and
 * triangle icon.
 */
package com.galvelio.mobile.screen.base

interface InstructionView {
    fun updateProductName(productName: String)
    fun updateModelNumbers(modelNumbers: String?)
    fun updateManufacturerLogo(isShowMfrLogo: Boolean, imageUrl: String)
    fun showNoConnectionDialog()
    fun hideTriangleIcon()
    fun showTriangleIcon()
}
