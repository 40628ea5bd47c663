/*
 * Declares the screen contract that a guides presenter calls to drive the UI: the product header
 * and marketing image, download state and progress, card and overview lists, navigation to
 * assembly, parts, tools, receipts and related items, rating and NPS prompts, and the deactivated
 * or unsupported product panels. Every member is abstract, so an implementing screen must supply
 * all of them; members marked override redeclare InstructionView functions without adding bodies.
 * The deactivated panel is split into parallel phone and tablet show, hide and update calls.
 */
package com.galvelio.mobile.screen.guides

import android.text.SpannableStringBuilder
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.mobile.model.entities.NpsExperimentConfig
import com.galvelio.mobile.model.vo.ToolVO
import com.galvelio.mobile.screen.base.InstructionView
import app.di2.ButtonAction
import api.dto.ProductDTO
import com.bumptech.glide.request.RequestOptions

interface GuidesView : InstructionView {
    override fun updateProductName(productName: String)
    override fun updateManufacturerLogo(isVisible: Boolean, manufacturerName: String)

    fun showSelectModelDialogDownloadInstruction()

    /**
     * setDownloadStatus takes a ButtonAction, while updateDownloadStatus carries only a downloaded
     * flag for the file.
     */
    fun setDownloadStatus(status: ButtonAction)
    fun updateDownloadStatus(isVDSFileDownloaded: Boolean)

    fun observeRelatedProjectCardDownloadStates(productIdList: List<Int>)

    fun hideRelatedProductProgress(productIntegrationId: String)
    fun updateMarketingImage(url: String, requestOptions: RequestOptions)
    override fun updateModelNumbers(modelNumbers: String?)

    fun showStartButtonForCoachMark()
    fun hideStartButtonForCoachMark()

    fun showSocialSharingButton()
    fun hideSocialSharingButton()

    fun showUnsupportedDialog(
        message: SpannableStringBuilder, phone: String, email: String, website: String
    )

    fun showFirstFlowRatingPopup()

    fun showOkDialog(header: Int, message: String)

    fun showSecondFlowRatingPopup(productId: Int)

    fun showTermsOfUseScreen(tokenId: String)

    fun showFakeView()
    fun hideFakeView()

    fun openPartsScreen(productId: Int, procedureId: Int)

    fun openRelatedProducts(integrationId: String)

    fun openRelatedProject(productId: Int, productIntegrationId: String)

    fun openAssembly(
        language: String,
        productId: Int,
        procedureId: Int,
        snapFilePath: String,
        productIntegrationId: String
    )

    fun openCameraReceiptScreen(productId: Int)

    fun openProcedureReceiptReviewScreen()

    fun openToolsScreen(toolVOList: List<ToolVO>?)

    override fun showTriangleIcon()

    override fun hideTriangleIcon()

    fun showTemporaryActionScreen()

    /**
     * fromChooser defaults to false, so call sites that omit it pass false; overriding
     * implementations inherit this default and cannot declare their own.
     */
    fun showNPSScreen(
        modelNumber: String,
        productId: Int,
        npsExperimentConfig: NpsExperimentConfig,
        procedureId: Int,
        procedureName: String,
        isNeedShowBiltNps: Boolean,
        fromChooser: Boolean = false
    )

    override fun showNoConnectionDialog()

    fun showDisclaimerScreen(
        url: String, procedureName: String, productIntegrationId: String
    )

    fun checkShouldOpenAccessoriesDialog()

    fun showUpdateDialog(procedurePosition: Int)

    /**
     * Progress arrives as value and total longs, and the card position and product integration id
     * are given only when downloading starts; updateDownloadProgress then carries just value and
     * total.
     */
    fun onStartDownloading(
        productId: Int, value: Long, total: Long, cardDownloadingPosition: Int,
        productIntegrationId: String
    )

    fun updateDownloadProgress(value: Long, total: Long)

    /**
     * Both card-list calls take the same List<Card>; the overview variant takes receipt and review
     * flags in place of the download flag.
     */
    fun onUpdateCards(cardList: List<Card>, isVDSFileDownloaded: Boolean)

    fun preloadImage(url: String)

    /**
     * The implementer receives a callback that takes an Int and a String, and decides when and how
     * often to call it.
     */
    fun performGettingCardName(cardNameAndReversedPosition: (Int, String) -> Unit)

    fun updateTextFloatingStartButton(textStartFloatingButton: String)

    fun enableFloatingStartButton()

    fun disableFloatingStartButton()

    fun updateStateFloatingStartButton()

    fun hideGuidesCoordinator()

    fun updateOverviewItemList(cardList: List<Card>, hasReceipt: Boolean,
                               hasReview: Boolean
    )

    /**
     * downloadingPosition and checkUpdate are passed the same way to the overview variant and to
     * the select-model dialog variant.
     */
    fun showOverviewPageAndOpenAssembly(downloadingPosition: Int, checkUpdate: Boolean)

    fun showSelectModelDialogOpenInstruction(downloadingPosition: Int,
                                             checkUpdate: Boolean
    )

    fun removeEmptyCardInAdapter()
    fun showOverviewPageAndPerformDownloading(position: Int)

    fun showOverviewPageFromCardTitle()

    fun showNpsChooser(productId: Int, procedureId: Int, productIntegrationId: String)

    fun showDeactivatedFragment()

    /**
     * Each phone call from here on has a tablet-named twin below, while the updateDeactivated
     * setters have no tablet-named form.
     */
    fun showPhoneWholeInformation()

    fun showPhoneWarning()

    fun showPhoneUnlistedText()

    fun hidePhoneUnlistedText()

    fun showPhoneUnlistedImage()

    fun hidePhoneUnlistedImage()

    fun updatePhoneWarning(message: String)

    fun updateDeactivatedProductName(name: String)

    fun updateDeactivatedModelNumber(modelNumber: String)

    fun updateDeactivatedMarketingImage(url: String, requestOptions: RequestOptions)

    fun updateDeactivatedWarning(message: String)

    fun updateDeactivatedPhone(phone: String)

    fun updateDeactivatedEmail(email: String)

    fun updateDeactivatedWebsite(website: String)

    fun hidePhoneWholeInformation()

    fun hidePhoneWarning()

    fun showTabletWholeInformation()

    fun showTabletWarning()

    fun showTabletUnlistedText()

    fun hideTabletUnlistedText()

    fun showTabletUnlistedImage()

    fun hideTabletUnlistedImage()

    fun updateTabletWarning(message: String)

    fun hideTabletWholeInformation()

    fun hideTabletWarning()

    fun updateProductData(productDBO: ProductDBO, productDTO: ProductDTO)

    fun hideDeactivatedFragment()
}
