/*
 * Presenter for a product review and net promoter score screen. It fills the title, logo, field
 * hints and length limits, checks the user's input and submits the score. initData and
 * checkBiltNpsExperiment adapt the form to the THD and Bilt experiment flags, with limits read
 * from remote config for urlHost. submitNps validates the input, then either opens the star-rating
 * dialog or calls sendNpsAnalytics. That call fetches the black box and then runs
 * handleSuccessBlackBox, which writes database flags and passes the DTO to the view. Every Rx
 * subscription goes into the shared bag, and each view update is skipped while no view is
 * attached.
 */
package com.galvelio.mobile.screen.nps

import android.annotation.SuppressLint
import app.download3.DisclaimerFileSource
import app.download3.ProductFileStore
import app.download4.ConnectorService
import app.mapper.ProductCacheApi
import app.config.RemoteConfigApi
import app.crashreport.biltLogger
import app.product.Product
import app.result2.EmptyRequestResult
import app.result2.FailureRequestResult
import app.result2.RequestResult
import app.result2.SuccessRequestResult
import app.session.AccountManager
import app.util4.disposedBy
import app.util4.subscribeByDefault
import analytics.model.NetPromoterScoreDto
import analytics5.AnalyticTracker
import com.galvelio.database.dao.nps_review_status.NpsReviewStatusDBO
import com.galvelio.database.dao.nps_review_status.NpsReviewStatusDao
import com.galvelio.database.dao.procedure.ProcedureDao
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.getModelNumbers
import com.galvelio.mobile.model.entities.StarRatingHelper
import com.galvelio.mobile.screen.presenter.BasePresenter
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.StringUtil
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * iOvation supplies the black box sent with a rating. urlHost is the key for every remote-config
 * length lookup. starRatingHelper decides whether submission detours through the star dialog.
 */
class NPSPresenter(
    private val iOvation: IOvation,
    private val starRatingHelper: StarRatingHelper,
    private val urlHost: String

) : BasePresenter<NPSView>(), KoinComponent {

    /**
     * Koin resolves these dependencies lazily, on first access, not at construction.
     */
    private val accountManager: AccountManager by inject()
    private val productRepository: ProductCacheApi by inject()
    private val npsReviewStatusDao: NpsReviewStatusDao by inject()
    private val procedureDao: ProcedureDao by inject()
    private val analyticTracker: AnalyticTracker by inject()
    private val firebaseAnalyticsTracker: FirebaseAnalyticsTracker by inject()
    private val remoteConfig: RemoteConfigApi by inject()
    private val fileManager: DisclaimerFileSource by inject()
    private val productDAO: ProductDAO by inject()
    private val stringUtil: StringUtil by inject()

    private val connectorService: ConnectorService by inject()

    /**
     * Holds every subscription this presenter creates, so they share one lifetime.
     */
    private val bag = CompositeDisposable()


    companion object {
        // NPS_CARD is the procedure label used when none is given. The two count keys name the
        // slots filled in the requirements placeholder text.
        private const val NPS_CARD = "[NPSCard]"
        private const val COUNT_MAX = "countMax"
        private const val COUNT_MIN = "countMin"
    }

    fun trackScreen(screen: FirebaseAnalyticsTrackerImpl.Screen) {
        firebaseAnalyticsTracker.trackScreen(screen)
    }

    fun trackScreen(screen: String) {
        analyticTracker.trackScreen(screen)
    }

    fun initData(
        titleNps: String,
        hintNickname: String,
        requirementsPlaceHolder: String,
        hintTitleReview: String,
        emailHint: String,
        confirmEmailHint: String,
        isThdExperiment: Boolean,
        isNeedShowBiltExperiment: Boolean,
        productId: Int
    ) {
        // The product is loaded only to put its name into the screen title; a failed load is
        // logged and the title is left unchanged.
        productRepository.getLocalProductByProductId(productId)
            .subscribeByDefault()
            .subscribe({ initDataResult(titleNps, it) }) { error ->
                biltLogger.e(error)
            }
            .disposedBy(bag)

        // The logo loads unless Bilt is on and THD is off. For example, both false loads it, and
        // bilt=true with thd=false skips it, which matches checkBiltNpsExperiment hiding the logo
        // in that case.
        if (isThdExperiment || isNeedShowBiltExperiment.not()) {
            loadManufactureLogo(productId)
        }

        initHintNickname(hintNickname, requirementsPlaceHolder, urlHost, isThdExperiment)
        initHintTitleReview(hintTitleReview, requirementsPlaceHolder, urlHost, isThdExperiment)
        // In the Bilt variant, email is shown as optional with no asterisk, and the confirm-email
        // hint is never set.
        if (isNeedShowBiltExperiment) {
            view?.updateEmailHint("$emailHint (optional)")
        } else {
            initEmailHint(emailHint) { view?.updateEmailHint(it) }
            initEmailHint(confirmEmailHint) { view?.updateConfirmEmailHint(it) }

        }
        initInputFilters(urlHost)
    }

    /**
     * The trailing asterisk marks the field as required.
     */
    private fun initEmailHint(emailHint: String, actionView: (hintStr: String) -> Unit) {
        val label = "$emailHint*"
        actionView.invoke(label)
    }

    private fun initHintNickname(
        hintNickname: String,
        requirementsPlaceHolder: String,
        urlHost: String,
        isNpsExperiment: Boolean
    ) {
        // Fills the min and max nickname lengths from remote config into the requirements
        // placeholder, giving for example "Nickname* " followed by the substituted limits text.
        val formatter: MutableMap<String, String> = HashMap()
        formatter[COUNT_MIN] = remoteConfig.getNicknameMinChar(urlHost)
        formatter[COUNT_MAX] = remoteConfig.getNicknameMaxChar(urlHost)
        val titleReviewStr = stringUtil.strSubstitute(requirementsPlaceHolder, formatter)
        var nicknameHint = "$hintNickname* $titleReviewStr"
        // In the experiment the hint is the bare label, with no asterisk and no length
        // requirements.
        if (isNpsExperiment) nicknameHint = hintNickname
        view?.updateHintNicknameField(nicknameHint)
    }

    private fun initHintTitleReview(
        hintTitleReview: String,
        requirementsPlaceHolder: String,
        urlHost: String,
        isNpsExperiment: Boolean
    ) {
        val formatter: MutableMap<String, String> = HashMap()
        formatter[COUNT_MIN] = remoteConfig.getTitleReviewMinChar(urlHost)
        formatter[COUNT_MAX] = remoteConfig.getTitleReviewMaxChar(urlHost)
        val titleReviewStr = stringUtil.strSubstitute(requirementsPlaceHolder, formatter)
        var titleReviewHint = "$hintTitleReview* $titleReviewStr"
        if (isNpsExperiment) titleReviewHint = hintTitleReview
        view?.updateHintTitleReviewField(titleReviewHint)
    }

    /**
     * Both limits are config strings parsed with toInt, so a non-numeric value throws
     * NumberFormatException here.
     */
    private fun initInputFilters(urlHost: String) {
        val titleReviewMaxChar = remoteConfig.getTitleReviewMaxChar(urlHost)
        view?.setInputFiltersTitleReview(titleReviewMaxChar.toInt())

        val nicknameMaxChar = remoteConfig.getNicknameMaxChar(urlHost)
        view?.setInputFiltersNickname(nicknameMaxChar.toInt())
    }

    fun checkBiltNpsExperiment(
        isBiltNpsExperiment: Boolean, titleBiltExperiment: String, hintReviewBiltExperiment: String,
        isThdExperiment: Boolean, headerBiltExperiment: String
    ) {
        // Only the Bilt-without-THD combination strips the form down: nickname, title, logo and
        // confirm email are hidden, and the texts are replaced.
        if (isBiltNpsExperiment && !isThdExperiment) {
            view?.hideNickNameField()
            view?.hideTitleReviewField()
            view?.updateHeaderText(headerBiltExperiment)
            view?.updateTitleNps(titleBiltExperiment)
            view?.updatePlaceHolderReviewField(hintReviewBiltExperiment)
            view?.hideLogo()
            view?.hideConfirmEmailField()
        }
    }

    fun submitNps(
        procedureId: Int,
        score: Int,
        review: String,
        nickname: String,
        email: String,
        confirmEmail: String,
        modelNumber: String,
        productId: Int,
        titleReview: String,
        isThdExperiment: Boolean,
        starRating: Float?,
        experimentId: String?,
        isNeedShowBiltExperiment: Boolean,
    ) {
        // In the THD experiment the star rating is doubled and truncated to a 0–10 style score.
        // For example, 4.5 becomes 9 and 3.5 becomes 7, while 2.25 becomes 4 because toInt drops
        // the fraction. A null rating falls back to the slider score.
        val actualScore = if (isThdExperiment && starRating != null) {
            (starRating * 2).toInt()
        } else {
            score
        }

        // Validation also shows or hides the field errors as a side effect, so it runs on every
        // submit attempt.
        if (isAllFieldsValid(email, confirmEmail, nickname, titleReview, review, isThdExperiment, isNeedShowBiltExperiment)) {
            val experimentGroupName = if (isThdExperiment) {
                "Group 1"
            } else null

            // When the star dialog is due, the view gets everything needed to continue, and this
            // method returns without sending anything.
            if (starRatingHelper.isShowStarRatingDialog() && !isThdExperiment) {
                view?.clearAllErrors()

                view?.showStarsControl(
                    procedureId, actualScore, starRatingHelper.convertNpsRatingToStars(actualScore), review,
                    nickname, email, modelNumber, titleReview, experimentId, experimentGroupName
                )

                return
            }

            sendNpsAnalytics(
                procedureId, actualScore, review, nickname, email, modelNumber, starRating, productId,
                titleReview, experimentId, experimentGroupName, isThdExperiment, isNeedShowBiltExperiment
            )
        }
    }

    @SuppressLint("CheckResult")
    fun sendNpsAnalytics(
        procedureId: Int, score: Int, review: String, nickname: String, email: String, modelNumber: String,
        starScore: Float?, productId: Int, titleReview: String,
        experimentId: String?, experimentGroupName: String?, isThdExperiment: Boolean, isNeedShowBiltNps: Boolean
    ) {
        // The black box is read inside a Single, so the iOvation refresh runs under
        // subscribeByDefault's scheduling rather than inline. An empty string is passed on when no
        // box is available.
        Single.create { emitter: SingleEmitter<String> ->
            emitter.onSuccess(getBlackBox())
        }.subscribeByDefault()
            .subscribe({
                handleSuccessBlackBox(
                    it, procedureId, score, review, nickname, email, modelNumber, starScore,
                    productId, titleReview, experimentId, experimentGroupName, isThdExperiment, isNeedShowBiltNps
                )
            }) { biltLogger.e(it) }
            .disposedBy(bag)
    }

    @SuppressLint("CheckResult")
    private fun handleSuccessBlackBox(
        blackBox: String?, procedureId: Int, score: Int, review: String, nickname: String, email: String,
        modelNumber: String, starScore: Float?, productId: Int, titleReview: String,
        experimentId: String?, experimentGroupName: String?, isNpsExperiment: Boolean, isNeedShowBiltNps: Boolean
    ) {
        // The database reads and writes run inside the Single. A missing product becomes an error,
        // never a DTO.
        Single.create { emitter: SingleEmitter<NetPromoterScoreDto> ->
            var assemblyVer: Int
            val productDbo = productDAO.queryProductById(productId)
            if (productDbo != null) {
                val isVDSDownloaded = productRepository.isVDSFileDownloaded(productId)
                var procedureIdForRequest = procedureId
                // Only when the VDS file is downloaded are the procedure and product marked as
                // satisfaction submitted and the real procedureId sent. Otherwise the procedureId
                // is sent as -1 and no flags change. The assembly version comes from the product
                // in both cases.
                if (isVDSDownloaded) {
                    assemblyVer = productDbo.currentAssemblyVersion
                    procedureDao.update(productId, procedureIdForRequest, "procedure_satisfaction_submitted", true)
                    productDAO.update(productDbo, "is_satisfaction_submitted", true)
                } else {
                    assemblyVer = productDbo.currentAssemblyVersion
                    procedureIdForRequest = -1
                }
                val npsDto = NetPromoterScoreDto(
                    score, productId, assemblyVer, reviewText = review, reviewNickname = nickname, reviewEmail = email,
                    procedureId = procedureIdForRequest, modelNumber = modelNumber, reviewTitle = titleReview
                )
                val account = accountManager.getAccount().value
                // With no signed-in account, the status row is stored with userId -1.
                val npsReviewStatusDBO = NpsReviewStatusDBO(productDbo.productId, true, account?.userId ?: -1)
                // The review-status row is created for every found product, before the DTO is
                // emitted.
                createNpsReviewStatus(npsReviewStatusDBO)
                emitter.onSuccess(npsDto)
            } else {
                emitter.onError(IllegalArgumentException("Product and ProductDTO is null"))
            }
        }.subscribeByDefault()
            .subscribe({ npsDto: NetPromoterScoreDto ->
                view?.submitUserRating(
                    npsDto, blackBox, starScore, experimentId, experimentGroupName, isNpsExperiment, isNeedShowBiltNps
                )
                // The keyboard, close-or-thank and temporary-screen steps run on both success and
                // error. Only success hands the DTO to the view and refreshes the product details
                // sheet.
                view?.hideKeyboard()
                closeOrShowThankGroup(score)
                view?.openTemporaryScreenIfNeeded(score)
                view?.updateProductDetailsBottomSheet()
            }) { error: Throwable ->
                biltLogger.e(error)
                view?.hideKeyboard()
                closeOrShowThankGroup(score)
                view?.openTemporaryScreenIfNeeded(score)
            }
            .disposedBy(bag)
    }

    /**
     * A score of 9 or 10 shows the thank-you group; 8 or lower closes the screen. For example, a
     * THD rating of 4.5 stars becomes 9 and gets the thank-you group.
     */
    private fun closeOrShowThankGroup(score: Int) {
        if (score >= 9) {
            view?.showThankYouGroup()
        } else {
            view?.closeNpsScreen()
        }
    }

    private fun createNpsReviewStatus(npsReviewStatusDBO: NpsReviewStatusDBO) {
        npsReviewStatusDao.create(npsReviewStatusDBO)
    }

    /**
     * Every check runs without short-circuiting, so all field errors appear at once. In Bilt mode
     * only the final malformed-email check applies. With the experiment flag set, title, review
     * and nickname always pass, but both emails are still required.
     */
    private fun isAllFieldsValid(
        email: String,
        confirmEmail: String,
        nickname: String,
        titleReview: String,
        review: String,
        isNpsExperiment: Boolean,
        isNeedShowBiltExperiment: Boolean
    ): Boolean {
        var isAllValid = true

        if (!isNeedShowBiltExperiment) {
            if (!isTitleReviewCorrect(titleReview) && !isNpsExperiment) {
                isAllValid = false
                view?.showErrorTitleReviewField()
            } else {
                view?.hideErrorTitleReviewField()
            }

            if (!isReviewCorrect(review) && !isNpsExperiment) {
                isAllValid = false
                view?.showErrorReviewField()
            } else {
                view?.hideErrorReviewField()
            }

            if (!isNicknameCorrect(nickname) && !isNpsExperiment) {
                isAllValid = false
                view?.showErrorNicknameField()
            } else {
                view?.hideErrorNicknameField()
            }
            // Empty-email errors are shown here, but this method never hides them.
            if (email.isEmpty()) {
                isAllValid = false
                view?.showErrorEmailField()
            }
            if (confirmEmail.isEmpty()) {
                isAllValid = false
                view?.showErrorConfirmEmailField()
            }
            if (confirmEmail.isNotEmpty() && !stringUtil.isEmailValid(confirmEmail)) {
                isAllValid = false
                view?.showErrorIncorrectConfirmEmail()
            }


            // A mismatch is reported only when both addresses are present and well formed, so it
            // never stacks on top of a format error.
            if (confirmEmail.isNotEmpty() && email.isNotEmpty() && stringUtil.isEmailValid(email) && stringUtil.isEmailValid(confirmEmail) && email != confirmEmail) {
                isAllValid = false
                view?.showErrorEmailNotMatch()
            }
        }

        // A non-empty but malformed email fails at once. This check runs even in Bilt mode, where
        // an empty email passes.
        if (email.isNotEmpty() && !stringUtil.isEmailValid(email)) {
            view?.showIncorrectEmailError()
            return false
        }
        return isAllValid
    }

    /**
     * Same rules as isAllFieldsValid, but the view is never touched. Here the review is required
     * even in Bilt mode, while email format and matching are not checked.
     */
    fun isAllRequiredFieldsValid(
        email: String,
        confirmEmail: String,
        nickname: String,
        titleReview: String,
        review: String,
        isNpsExperiment: Boolean,
        isNeedShowBiltExperiment: Boolean
    ): Boolean {
        var isValid = true
        if (!isTitleReviewCorrect(titleReview) && !isNpsExperiment && !isNeedShowBiltExperiment) {
            isValid = false
        }
        if (!isReviewCorrect(review) && !isNpsExperiment) {
            isValid = false
        }
        if (!isNicknameCorrect(nickname) && !isNpsExperiment && !isNeedShowBiltExperiment) {
            isValid = false
        }
        if (email.isEmpty() && !isNeedShowBiltExperiment) {
            isValid = false
        }
        if (confirmEmail.isEmpty() && !isNeedShowBiltExperiment) {
            isValid = false
        }
        return isValid
    }

    /**
     * Checks one field live and keeps its error state in sync with the result.
     */
    fun checkNicknameField(nickname: String): Boolean {
        val isNicknameCorrect = isNicknameCorrect(nickname)
        if (isNicknameCorrect) {
            view?.hideErrorNicknameField()
        } else {
            view?.showErrorNicknameField()
        }
        return isNicknameCorrect
    }

    /**
     * Leading and trailing spaces don't count. For example, " ab " has length 2 and fails when the
     * configured minimum is 3.
     */
    private fun isNicknameCorrect(nickname: String): Boolean {
        return nickname.trim().length >= remoteConfig.getNicknameMinChar(urlHost).toInt()
    }

    private fun isReviewCorrect(review: String): Boolean {
        // A review that is empty or all whitespace is invalid; there is no length limit.
        return review.trim().isNotEmpty()
    }

    private fun isTitleReviewCorrect(titleReview: String): Boolean {
        return titleReview.trim().length >= remoteConfig.getTitleReviewMinChar(urlHost).toInt()
    }

    /**
     * The box is refreshed before each read, and a null result becomes the empty string.
     */
    fun getBlackBox(): String {
        iOvation.refreshIOvation()
        return iOvation.getBlackBox() ?: ""
    }

    /**
     * Analytics are silently dropped while there is no connection.
     */
    fun sendGoogleAnalytics(action: FirebaseAnalyticsTrackerImpl.UIAction, procedureName: String?, productId: Int) {
        if (connectorService.isConnected().not()) {
            return
        }

        val actionProcedureName = procedureName ?: NPS_CARD
        // Builds a label of the form "oem - name model - procedure". When the product or its
        // manufacturer name is missing, every part but the procedure is blank, giving " -   -
        // [NPSCard]" when procedureName is null.
        Single.create { emitter: SingleEmitter<String> ->
            val productDbo = productDAO.queryProductById(productId)
            var oemName = ""
            val productName: String?
            val modelNumber: String?
            if (productDbo?.manufacturer?.manufactureName != null) {
                oemName = productDbo.manufacturer?.manufactureName ?: ""
                productName = productDbo.productName
                modelNumber = productDbo.modelNumber
            } else {
                modelNumber = ""
                productName = ""
            }

            val uiLabel = String.format(
                "%s - %s - %s",
                oemName,
                "$productName $modelNumber",
                actionProcedureName
            )

            emitter.onSuccess(uiLabel)
        }.subscribeByDefault()
            .subscribe({
                firebaseAnalyticsTracker.trackUIActionWithLabel(action, it)
            }) { biltLogger.e(it) }
            .disposedBy(bag)
    }

    /**
     * An explicit comma-separated modelNumber takes precedence over the product's stored model
     * numbers. For example, "A1, B2" trims to two entries and shows the picker, while "A1" is
     * preselected and the field is hidden. "A1," splits into "A1" and "", so the picker is shown.
     */
    fun initModelNumber(productId: Int, modelNumber: String) {
        val parseModelNumbers = ArrayList<String>()
        val modelSplitted = if (modelNumber.isEmpty()) emptyList() else modelNumber.split(',')
        modelSplitted.forEach {
            parseModelNumbers.add(it.trim())
        }
        val productDbo = productDAO.queryProductById(productId)

        val modelNumbers = productDbo?.getModelNumbers() ?: emptyList()
        // With no explicit value and no non-empty stored numbers, the field is hidden and the
        // submit button state is updated. A missing product gives an empty list, which also passes
        // all().
        if (modelNumber.isEmpty() && modelNumbers.all { it.isEmpty() }) {
            view?.hideModelNumberField()
            view?.updateSubmitButtonEnabled()

            return
        }

        if (parseModelNumbers.isNotEmpty()) {
            view?.let { view ->
                if (parseModelNumbers.size == 1) {
                    view.setPreselectedModelNumber(parseModelNumbers.firstOrNull() ?: "")
                    view.hideModelNumberField()
                } else {
                    view.showModelNumberField()
                }

                view.updateModels()
            }

        } else if (modelNumbers.isNotEmpty()) {
            view?.let { view ->
                if (modelNumbers.size == 1) {
                    view.setPreselectedModelNumber(modelNumbers.firstOrNull() ?: "")
                    view.hideModelNumberField()
                } else {
                    view.showModelNumberField()
                }

                view.updateModels()
            }
        }
    }

    private fun loadManufactureLogo(productId: Int) {
        // This lookup is separate from the one in initData, so the product is loaded twice when
        // the logo is needed.
        productRepository.getLocalProductByProductId(productId)
            .subscribeByDefault()
            .subscribe({ loadManufactureLogoResult(it) }) { error ->
                biltLogger.e(error)
            }
            .disposedBy(bag)
    }

    private fun loadManufactureLogoResult(result: RequestResult<Product>) {
        when (result) {
            is SuccessRequestResult -> {
                val product = result.value

                // The logo is not shown when the product has no attribute data.
                val showMfrLogo = product.attribute?.isShowMfrLogo ?: false
                val productId = product.productId
                var logoUrl = (fileManager as ProductFileStore).getProductDetailsLogoUrlLocal(productId)

                // A locally stored logo wins. Otherwise the manufacturer's product-view URL is
                // used, or an empty string when there is none.
                val fullLogo: String = if (logoUrl.isEmpty()) {
                    /* No local logo, use the manufacturer logo */
                    product.manufacturer?.productViewLogoUrl ?: ""
                } else {
                    logoUrl
                }

                view?.loadManufactureLogo(showMfrLogo, fullLogo)
            }
            is EmptyRequestResult -> Unit
            is FailureRequestResult -> {
                biltLogger.e(result.exception)
            }
        }
    }

    private fun initDataResult(titleNps: String, result: RequestResult<Product>) {
        when (result) {
            is SuccessRequestResult -> {
                val product = result.value
                // Replaces the "product" slot in the title template with the product name.
                val titleWithProduct =
                    stringUtil.strSubstitute(titleNps, "product", product.productName)
                view?.updateTitleNps(titleWithProduct)
            }
            is EmptyRequestResult -> Unit
            is FailureRequestResult -> {
                biltLogger.e(result.exception)
            }
        }
    }

    /**
     * Rebuilds the title hint with its requirements text, as in the non-experiment case of
     * initHintTitleReview, but returns it instead of pushing it to the view.
     */
    fun titleReviewFocusChanged(hintTitleReview: String, requirementsPlaceHolder: String): String {
        val formatter: MutableMap<String, String> = HashMap()
        formatter[COUNT_MIN] = remoteConfig.getTitleReviewMinChar(urlHost)
        formatter[COUNT_MAX] = remoteConfig.getTitleReviewMaxChar(urlHost)
        val title = stringUtil.strSubstitute(requirementsPlaceHolder, formatter)
        return "$hintTitleReview* $title"
    }
}
