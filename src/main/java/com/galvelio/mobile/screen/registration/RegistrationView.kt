/*
 * Screen contract for product registration. It covers drawing and updating the dynamic form,
 * product details, the register button, loaders, warnings, error dialogs, the reload container,
 * the unlisted text and image, the marketing image, social sharing and the registered analytic. It
 * extends InstructionView, and several members are redeclared with override.
 */
package com.galvelio.mobile.screen.registration

import form.RegistrationForm
import com.galvelio.mobile.screen.base.InstructionView

interface RegistrationView : InstructionView {

    fun drawDynamicForm(registrationForm: RegistrationForm)

    /**
     * Redeclaring an InstructionView member without a body keeps it abstract, so one
     * implementation serves both interfaces.
     */
    override fun updateProductName(productName: String)

    override fun updateManufacturerLogo(isVisible: Boolean, logoUrl: String)

    /**
     * This is the InstructionView display of model numbers; the form's copy is set separately
     * through updateModelNumberRegistrationForm.
     */
    override fun updateModelNumbers(modelNumbers: String)

    fun setEnabledRegisterButton(isEnabled: Boolean)

    fun setRegistrationForm(registrationForm: RegistrationForm)

    fun updateWarning(message: String)

    fun successRegistered()

    fun closeRegistrationScreen()

    fun hideLoader()

    /**
     * Pairs with hideLoader; the lock-screen progress has its own show and hide pair.
     */
    fun showLoader()

    override fun showNoConnectionDialog()

    fun showErrorDialog()

    fun showWarning()

    fun hideWarning()

    override fun showTriangleIcon()

    override fun hideTriangleIcon()

    fun showErrorDialogAndCloseScreen()

    fun showProductNotFoundDialog()

    fun showReloadContainer()

    fun hideReloadContainer()

    fun updateModelNumberRegistrationForm(modelNumbers: String)

    fun enablePreFillUserInfo()

    fun disablePreFillUserInfo()

    fun loadMarketingImage(urlMarketingImage: String)

    fun showUnlistedText()

    fun showUnlistedImage()

    fun hideUnlistedText()

    fun hideUnlistedImage()

    fun clearFocusChangeListener()

    fun hideRegistrationButtonOnRegistration()

    fun hideSocialSharingButton()

    fun showSocialSharingButton()

    fun showLockScreenProgress()

    fun hideLockScreenProgress()

    fun sendProductRegisteredAnalytic()
}
