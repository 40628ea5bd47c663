/*
 * Declares what the NPS screen must offer the code that drives it: title, logo, header and hint
 * updates, input length limits, showing and hiding fields and their errors, keyboard and submit
 * button handling, and the thank-you and close steps. submitUserRating passes the collected score
 * data together with a blackbox string and experiment details, and showStarsControl receives the
 * current form values.
 */
package com.galvelio.mobile.screen.nps

import analytics.model.NetPromoterScoreDto

interface NPSView {
    fun clearAllErrors()
    fun updateTitleNps(productName: String?)
    fun loadManufactureLogo(isShowMfrLogo: Boolean, url: String?)
    fun setPreselectedModelNumber(modelNumber: String?)
    fun openTemporaryScreenIfNeeded(score: Int)
    fun setInputFiltersTitleReview(maxLength: Int)
    fun setInputFiltersNickname(maxLength: Int)
    /**
     * blackBox may be null, which is what IOvationImpl.getBlackBox returns when it has no context.
     */
    fun submitUserRating(
        npsDTO: NetPromoterScoreDto,
        blackBox: String?,
        starScore: Float?,
        experimentId: String?,
        experimentGroupName: String?,
        isThdExperiment: Boolean,
        isNeedShowBiltNps: Boolean
    )
    fun showThankYouGroup()
    fun closeNpsScreen()
    fun updateEmailHint(requiredEmailHint: String?)
    fun updateConfirmEmailHint(requiredEmailHint: String?)
    fun updateHintNicknameField(hintNickname: String?)
    fun updateHintTitleReviewField(requiredTitleReview: String?)
    fun updatePlaceHolderReviewField(placeHolderReview: String?)
    fun hideNickNameField()
    fun hideTitleReviewField()
    fun hideConfirmEmailField()
    fun hideErrorNicknameField()
    fun hideErrorTitleReviewField()
    fun hideErrorReviewField()
    fun updateModels()
    fun showStarsControl(
        procedureId: Int,
        score: Int,
        adjustedRating: Long,
        review: String?,
        name: String?,
        email: String?,
        modelNumber: String?,
        reviewTitle: String?,
        experimentId: String?,
        experimentGroupName: String?
    )
    fun updateSubmitButtonEnabled()
    fun hideLogo()
    fun showErrorNicknameField()
    fun showErrorTitleReviewField()
    fun showErrorReviewField()
    fun showErrorEmailField()
    fun showErrorConfirmEmailField()
    fun showErrorEmailNotMatch()
    fun showIncorrectEmailError()
    fun showErrorIncorrectConfirmEmail()
    fun hideKeyboard()
    fun hideModelNumberField()
    fun showModelNumberField()
    fun updateHeaderText(headerText: String?)
    fun updateProductDetailsBottomSheet()
}
