/*
 * Declares what the registered-product presenter calls on its screen. That covers showing and
 * hiding the registration button, warning, unlisted image and text, and social-sharing button, as
 * well as loading the marketing image, listing registrations and opening registration. It extends
 * InstructionView and redeclares several of its members.
 */
package com.galvelio.mobile.screen.registration

import com.galvelio.database.dao.registration.RegistrationDBO
import com.galvelio.mobile.screen.base.InstructionView

interface RegisteredView : InstructionView {
    /**
     * Receives a remote URL, a local file path or an empty string.
     */
    fun loadMarketingImage(urlMarketingImage: String)
    fun openRegistrationFragment()
    fun showRegistrationButton()
    fun hideRegistrationButton()
    fun setRegistrations(registrationDBOS: List<RegistrationDBO>)
    fun updateWarning(warning: String)
    fun showWarning()
    fun hideWarning()
    fun showUnlistedImage()
    fun hideUnlistedImage()
    fun showUnlistedText()
    fun hideUnlistedText()
    fun showSocialSharingButton()
    fun hideSocialSharingButton()
    override fun hideTriangleIcon()
    override fun showTriangleIcon()
    override fun showNoConnectionDialog()
    override fun updateManufacturerLogo(isLogoVisible: Boolean, logoUrl: String)
    override fun updateModelNumbers(modelNumbers: String?)
    override fun updateProductName(productName: String)
}
