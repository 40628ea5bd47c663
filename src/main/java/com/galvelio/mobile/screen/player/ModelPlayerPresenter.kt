/*
 * Drives a 3D step-by-step assembly player screen. It pairs step rows from the database with scene
 * steps from the DVL core, activates one step at a time on the renderer and updates the view, and
 * narrates each step with recorded audio or with text-to-speech. Player holds the shared playback
 * state that most methods read and write: the current step, the play-all mode, and the media and
 * video flags. Database and file work runs in RxJava streams on processScheduler, results are
 * handled on androidScheduler, and the subscriptions go into bag, which onDestroy clears. The
 * expected order is: onDvlStepsReady fills the step lists, then startNewAssemblyOrContinue
 * resumes, asks or restarts based on how long the assembly was paused, and from then on navigation
 * goes through activateStep; the last-step and close paths may open an NPS survey.
 */
package com.galvelio.mobile.screen.player

import app.accesskey.AccessKeyRepository
import analytics4.AnalyticsEventListener
import android.graphics.Bitmap
import com.galvelio.mobile.model.dto.file.InnerStepPartsDTO
import com.galvelio.database.dao.manufacturer.ManufacturerDBO
import com.galvelio.database.dao.mark.MarkDao
import com.galvelio.database.dao.parts_list.PartsListDao
import com.galvelio.database.dao.procedure.ProcedureDBO
import com.galvelio.database.dao.procedure.ProcedureDao
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.database.dao.step.StepDBO
import com.galvelio.database.dao.step.StepDao
import com.galvelio.database.dao.step_duration.StepDurationDao
import com.galvelio.database.dao.tool.ToolDao
import com.galvelio.database.utils.Success
import com.galvelio.mobile.model.dto.net.npsexperimentthd.NpsExperimentDTO
import com.galvelio.mobile.model.entities.NpsExperimentConfig
import com.galvelio.mobile.model.vo.ToolVO
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductFromApiByModelIntegrationIdUseCase
import com.galvelio.mobile.screen.presenter.BasePresenter
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.utils.analytics.AnalyticInfo
import com.galvelio.mobile.utils.generateParamsForAnalytic
import com.galvelio.mobile.utils.jumping.JumpingBetweenProjectsHandler
import com.sap.ve.DVLTypes
import com.sap.ve.SDVLStep
import app.download4.ConnectorService
import dvl.CustomRendererWrapper
import dvl.DvlCoreWrapper
import app.util4.disposedBy
import app.util4.subscribeByDefault
import app.download3.ProductFileStore
import app.storage.ImageCategory as ProductFileType
import kotlinx.serialization.json.Json
import app.crashreport.getBiltLogger
import json.config.NpsDisableManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.mapper2.PlayerUiConfigProvider
import app.accessories4.BiltPreferences
import app.product.Product
import app.mapper.ProductCacheApi
import api.dto.PurchaseDto
import app.config.RemoteConfigApi
import brands.AppSession
import app.result2.FailureRequestResult
import app.result2.RequestResult
import app.result2.SuccessRequestResult
import app.result.valueOrNull
import model.targets.TargetModelsBiltNpsRepository
import analytics5.AnalyticTracker
import java.io.File
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * The constructor's productId, productIntegrationId and procedureId stay fixed for the presenter's
 * life. Methods without id parameters (continueAssembly, activateStep analytics,
 * showNpsIfLastStepStarted, trackPlayerExit) use them. Many public methods take ids of their own,
 * which shadow these fields inside those methods.
 */
class ModelPlayerPresenter(
    private val dvlCoreWrapper: DvlCoreWrapper,
    private val customRendererWrapper: CustomRendererWrapper,
    private val processScheduler: io.reactivex.rxjava3.core.Scheduler,
    private val androidScheduler: io.reactivex.rxjava3.core.Scheduler,
    private val player: Player,
    private val mediaPlayerBILT: MediaPlayerBILT,
    private val productId: Int,
    private val productIntegrationId: String,
    private val procedureId: Int
) : BasePresenter<ModelPlayerView>(), KoinComponent {

    /**
     * Each `by inject()` delegate is resolved from the Koin container on its first access, not at
     * construction, so a missing binding only fails when that member is first used.
     */
    private val getProductByProductIntegrationIdUseCase: GetProductByProductIntegrationIdUseCase by inject()
    private val getProductFromApiByModelIntegrationIdUseCase: GetProductFromApiByModelIntegrationIdUseCase by inject()
    private val playerUiConfigRepository: PlayerUiConfigProvider by inject()
    private val biltAnalytics: AnalyticsEventListener by inject()
    private val productRepository: ProductCacheApi by inject()
    private val markDao: MarkDao by inject()
    private val toolDao: ToolDao by inject()
    private val stepDao: StepDao by inject()
    private val dvlCoreUtils: BILTDvlCoreUtils by inject()
    private val stepDurationDao: StepDurationDao by inject()
    private val procedureDao: ProcedureDao by inject()
    private val partsListDao: PartsListDao by inject()
    private val analyticTracker: AnalyticTracker by inject()
    private val productModelDAO: ProductModelDAO by inject()
    private val firebaseAnalyticsTracker: FirebaseAnalyticsTracker by inject()
    private val remoteConfig: RemoteConfigApi by inject()
    private val fileManager: ProductFileStore by inject()
    private val productDAO: ProductDAO by inject()
    private val connectorService: ConnectorService by inject()
    private val accessKeyRepository: AccessKeyRepository by inject()
    private val biltPreferences: BiltPreferences by inject()
    private val resourceInteractor: AppSession by inject()
    private val labsModeModule: LabsModeModule by inject()

    private val targetModelsBiltNpsRepository: TargetModelsBiltNpsRepository by inject()

    /**
     * Backs the render loop started by startRenderTimer. onDestroy cancels it, and a cancelled
     * java.util.Timer cannot schedule tasks again.
     */
    private val timer = Timer()
    /**
     * Every Rx subscription made here is added to this bag. Clearing it in onDestroy disposes
     * them, so late database or network results no longer call into the view.
     */
    private val bag = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * The pending delayed step activation of play-all mode. activateStepWithDelay replaces it each
     * time, so at most one such activation is pending through this field.
     */
    private var playAllStepDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    /**
     * Set to true by hidePlayerUiElements and never reset here. While it is true,
     * checkHintCoachMark shows no hint.
     */
    private var isUIHidden = false
    /**
     * Keeps the NPS survey to one opening per presenter. Video start, checkLastStep and
     * onCloseClicked can all reach prepareAndOpenNpsScreen, and only the first successful
     * preparation opens the screen.
     */
    private var isNpsShown = false
    /**
     * Scene node ids highlighted by onHardwareNeedItemClicked. clearSelectedParts resets their
     * highlight color and empties the list before any new selection or step change.
     */
    private val mSelectedParts = mutableListOf<Long>()
    /**
     * Each step description to narrate is pushed here. The subscription in init debounces the
     * values, so quick step changes narrate only the last one.
     */
    private val speakTextPublishSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<String>()

    /**
     * Carries screen names from trackScreen(String). Because it is a PublishSubject, names pushed
     * before initAnalyticTracking(Int) has subscribed are dropped.
     */
    private val analyticTrackerParamsPublisher = io.reactivex.rxjava3.subjects.PublishSubject.create<String>()
    /**
     * Caches the analytics parameters of the product once they have been built, so the product
     * query runs only until a product row is found.
     */
    private var paramsForAnalytic = mapOf<String, String>()

    /**
     * Both subscriptions start at construction, so the speech and media-text streams already exist
     * before any step is activated.
     */
    init {
        // The debounce waits 500 ms of quiet: steps activated at t=0 and t=300 ms give a single
        // narration at about t=800 ms, for the second step. The emitted string itself is ignored,
        // because speakText takes its text from the view.
        speakTextPublishSubject
            .observeOn(processScheduler)
            .subscribeOn(androidScheduler)
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe(
                { speakText() },
                { ignoreSpeakTextError(it) }
            )
            .disposedBy(bag)

        // Text pushed by the media player is shown as the step description on androidScheduler.
        // Errors are swallowed.
        mediaPlayerBILT.getPublisherStepText()
            .observeOn(androidScheduler)
            .subscribe(
                ::updateStepDescriptionFromMediaPlayer,
                ::ignoreSpeakError
            )
            .disposedBy(bag)
    }

    /**
     * Passes the view's split description text to startMediaTrack. With no attached view nothing
     * is spoken.
     */
    private fun speakText() {
        view?.let {
            mediaPlayerBILT.startMediaTrack(it.splitTextByTextDescriptionBox())
        }
    }

    private fun updateStepDescriptionFromMediaPlayer(text: String) {
        view?.updateStepDescriptionFromMediaPlayer(text)
    }

    /**
     * Both error handlers discard the throwable without logging it.
     */
    private fun ignoreSpeakTextError(throwable: Throwable) = Unit

    private fun ignoreSpeakError(throwable: Throwable) = Unit

    /**
     * Check if we should show NPS on linked products
     */
    private fun shouldShowNpsIfLinked(): Boolean {
        // Returns false for a player that is not linked. Callers therefore block NPS with
        // `isLinked() && !shouldShowNpsIfLinked()`, which is true only when the player is linked
        // and the remote-config flag for the current host is off.
        return isLinked() && remoteConfig.isShowLinkedProductsNps(connectorService.urlHost)
    }

    /**
     * Linked means JumpingBetweenProjectsHandler's player info stack holds at least one entry.
     * isPlayerInfoStackEmpty below is the plain inverse and gates the assemblyCompleted analytics.
     */
    private fun isLinked(): Boolean {
        return !JumpingBetweenProjectsHandler.isPlayerInfoStackEmpty()
    }

    private fun isPlayerInfoStackEmpty(): Boolean {
        return JumpingBetweenProjectsHandler.isPlayerInfoStackEmpty()
    }

    /**
     * Only the first "/>" loses its slash: "a/>b/>c" becomes "a>b/>c". A slash that is last in the
     * string, or that is not followed by '>', is kept.
     */
    private fun replaceInvalidChar(str: String): String {
        if (str.isEmpty()) return str
        val charToReplace = '/'
        val specialChar = '>'

        // Drops the '/' of the first "/>" sequence
        str.forEachIndexed { index, it ->
            if (it == charToReplace && index + 1 < str.length && str[index + 1] == specialChar)
                return str.removeRange(index, index + 1)
        }
        return str
    }

    /**
     * If the cache is filled it is returned without a database query. If the product row is
     * missing, an empty map is returned and the cache stays empty, so the next screen name queries
     * again.
     */
    private fun initAnalyticTracking(productId: Int, screenName: String): Pair<String, Map<String, String>> {
        if (paramsForAnalytic.isNotEmpty()) {
            return Pair(screenName, paramsForAnalytic)
        }

        val productDBO = productDAO.queryProductById(productId)
        var paramsOnInit = mapOf<String, String>()

        productDBO?.generateParamsForAnalytic()?.let { analyticParams ->
            paramsOnInit = analyticParams
            paramsForAnalytic = analyticParams
        }
        return Pair(screenName, paramsOnInit)
    }

    /**
     * Only queues the name. Tracking happens once initAnalyticTracking(Int) has subscribed.
     */
    fun trackScreen(name: String) {
        analyticTrackerParamsPublisher.onNext(name)
    }

    /**
     * The hasObservers guard makes repeated calls subscribe only once. The productId of the first
     * call is captured in the map lambda, so later calls with another id change nothing.
     */
    fun initAnalyticTracking(productId: Int) {
        if (!analyticTrackerParamsPublisher.hasObservers()) {
            analyticTrackerParamsPublisher.map {
                initAnalyticTracking(productId, it)
            }
                .subscribeOn(processScheduler)
                .observeOn(androidScheduler)
                .subscribe(
                    { trackScreenCallback(it) },
                    { }
                ).disposedBy(bag)
        }
    }

    private fun trackScreenCallback(info: Pair<String, Map<String, String>>) {
        analyticTracker.trackScreen(info.first, info.second)
    }

    /**
     * Runs when subscribed. It reads the procedure and returns the product's model number and the
     * procedure name (empty when null). An already submitted satisfaction becomes an error, which
     * the caller logs, so the survey is not opened twice for one procedure.
     */
    private fun createNpsPreparingSingle(productId: Int, procedureId: Int): io.reactivex.rxjava3.core.Single<Pair<String, String>> {
        return io.reactivex.rxjava3.core.Single.create { emitter ->
            val procedure = procedureDao.queryByProductIdProcedureId(productId, procedureId)
            if (procedure != null) {
                if (!procedure.isSatisfactionSubmitted) {
                    val modelNumber = productModelDAO.getModelNumberByProductId(productId)
                    val procedureName = procedure.procedureName.orEmpty()
                    emitter.onSuccess(Pair(modelNumber, procedureName))
                } else {
                    emitter.onError(IllegalArgumentException("Procedure satisfaction was already submitted"))
                }
            }
        }
    }

    /**
     * Play-all mode is encoded in Player's PlayAllStatus: EMPTY means off, while NO_AUDIO and
     * WITH_AUDIO both mean on. isPlayAll tests only for "not EMPTY".
     */
    private fun turnOnPlayAll(value: PlayerImpl.PlayAllStatus) {
        player.updatePlayAllStatus(value)
    }

    private fun turnOffPlayAll() {
        player.updatePlayAllStatus(PlayerImpl.PlayAllStatus.EMPTY)
    }

    private fun isPlayAll() = player.getPlayAllStatus() != PlayerImpl.PlayAllStatus.EMPTY

    /**
     * Shows the linked variant of the close button only when the player is linked and the current
     * player info was not opened as "separate". A null current info counts as not "separate".
     */
    fun initCloseButton() {
        val currentModelPlayerInfo = JumpingBetweenProjectsHandler.currentModelPlayerInfo
        view?.initCloseButton(isLinked() && currentModelPlayerInfo?.getOpenAs() != "separate")
    }

    fun trackSwitchSoundEvent(isMuted: Boolean, language: String) {
        firebaseAnalyticsTracker.trackSwitchSoundEvent(isMuted, language)
    }

    fun trackProInstallerEvent(isProInstaller: Boolean, productId: Int, procedureId: Int) {
    }

    fun trackUIAction(uiAction: FirebaseAnalyticsTrackerImpl.UIAction) {
        firebaseAnalyticsTracker.trackUIAction(uiAction)
    }

    fun trackScreen(screen: FirebaseAnalyticsTrackerImpl.Screen) {
        firebaseAnalyticsTracker.trackScreen(screen)
    }

    fun setModelLoadingProgress(value: Float) {
        view?.setLoaderProgress(value)
    }

    fun getTrackPosition(): Int {
        return mediaPlayerBILT.getTrackPosition()
    }

    /**
     * Attributes the start to the previous entry on the jump stack. Without one, all three "from"
     * values are null. The product is then loaded to set Player's pro flag, which onCloseClicked
     * later reads.
     */
    fun assemblyStarted(productId: Int, procedureId: Int) {
        val element = JumpingBetweenProjectsHandler.getPreviousPlayerInfo()
        val fromProductIntegrationId = element?.productIntegrationId
        val fromProcedureId = element?.procedureId
        val fromStepNumber = element?.stepNumber
        biltAnalytics.assemblyStarted(productId, procedureId, fromProductIntegrationId, fromProcedureId, fromStepNumber)

        productRepository.getLocalProductByProductId(productId)
            .subscribeByDefault()
            .subscribe(
                {
                    assemblyStartedResult(it)
                },
                { logAssemblyStartError(it) }
            )
            .disposedBy(bag)
    }

    /**
     * A failed or empty result leaves the pro flag unchanged.
     */
    private fun assemblyStartedResult(it: RequestResult<Product>) {
        it.valueOrNull()?.let { product ->
            player.updateIsProStatus(product.isPro)
        }
    }

    /**
     * Playback and play-all are stopped before the remote product fetch. The fetched product is
     * not used: success and failure both hide the progress bar and continue to openAnotherProduct
     * with the same arguments.
     */
    fun onProductClick(
        modelIntegrationId: String,
        procedureId: Int,
        stepNumber: Int?,
        acceptWD: Boolean,
        openAs: String,
        sever: Boolean
    ) {
        onPauseClicked()
        turnOffPlayAll()
        view?.showProgressBar()

        getProductFromApiByModelIntegrationIdUseCase(
            modelIntegrationId,
            accessKeyRepository.getAllTokenSHA()
        )
            .subscribeByDefault()
            .subscribe(
                {
                    onProductClickSuccess(
                        it,
                        modelIntegrationId,
                        procedureId,
                        stepNumber,
                        acceptWD,
                        openAs,
                        sever
                    )
                },
                {
                    onProductClickError(
                        it,
                        modelIntegrationId,
                        procedureId,
                        stepNumber,
                        acceptWD,
                        openAs,
                        sever
                    )
                }
            )
            .disposedBy(bag)
    }

    private fun onProductClickSuccess(
        product: Product,
        modelIntegrationId: String,
        procedureId: Int,
        stepNumber: Int?,
        acceptWD: Boolean,
        openAs: String,
        sever: Boolean
    ) {
        view?.hideProgressBar()
        openAnotherProduct(modelIntegrationId, procedureId, stepNumber, acceptWD, openAs, sever)
    }

    private fun onProductClickError(
        it: Throwable,
        modelIntegrationId: String,
        procedureId: Int,
        stepNumber: Int?,
        acceptWD: Boolean,
        openAs: String,
        sever: Boolean
    ) {
        getBiltLogger().e(it)
        view?.hideProgressBar()
        openAnotherProduct(modelIntegrationId, procedureId, stepNumber, acceptWD, openAs, sever)
    }

    /**
     * Pauses and turns off play-all again, so callers that reach this public method directly also
     * stop playback before the view switches products.
     */
    fun openAnotherProduct(
        modelIntegrationId: String,
        procedureId: Int,
        stepNumber: Int?,
        acceptWD: Boolean,
        openAs: String,
        sever: Boolean
    ) {
        onPauseClicked()
        turnOffPlayAll()
        view?.openAnotherProduct(modelIntegrationId, procedureId, stepNumber, acceptWD, openAs, sever)
    }

    /**
     * Clears the scene selection first, so no part stays highlighted behind the full-screen part
     * view.
     */
    fun openPartFullScreen(productId: Int, partImageName: String, productIntegrationId: String) {
        val dvlCore = dvlCoreWrapper.getDvlCoreInstance()
        dvlCoreUtils.clearSelection(dvlCore)
        view?.openPartFullScreen(productId, partImageName, productIntegrationId)
    }

    fun onDoubleTap() {
        dvlCoreWrapper.getRenderer()?.run { Tap(0f, 0f, true, true) }
    }

    /**
     * A null list does nothing. Inside the stream, the media-or-TTS decision is made before the
     * step rows are read, so it is set by the time steps are activated.
     */
    fun onDvlStepsReady(sdvlSteps: List<SDVLStep>?, productId: Int, procedureId: Int) {
        sdvlSteps?.let { steps ->
            io.reactivex.rxjava3.core.Flowable.create<List<StepDBO>>({
                player.updateIsNeedUseMedia(isNeedUseMediaPlayer(productId, procedureId))
                it.onNext(stepDao.queryByProductIdProcedureId(productId, procedureId))
            }, io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
                .subscribeOn(processScheduler)
                .observeOn(androidScheduler)
                .subscribe(
                    { stepsList ->
                        player.initSteps(stepsList)
                        // Both step lists are filled before the view calls that follow.
                        // startNewAssemblyOrContinue and activateStep return early on empty lists,
                        // so they see filled lists when the view triggers them.
                        player.initSdvlSteps(steps.toMutableList())
                        view?.showAllViews()
                        view?.hideThumbnail()
                        view?.startNewAssemblyOrContinue()
                        // The seek bar maximum is the last index: 12 step rows give a maximum of
                        // 11, and no rows give -1.
                        view?.initSeekBar(player.getSteps().lastIndex)
                        // Thumbnails are decoded from the scene list just stored in Player, not
                        // from the step rows.
                        loadStepsImages(player.getSdvlSteps())
                    },
                    { logDvlStepsError(it) }
                )
                .disposedBy(bag)
        }
    }

    /**
     * Produces one StepCard per decoded thumbnail, in the decoder's order, with both flags false.
     * Decode errors go to the assembly-start logger.
     */
    private fun loadStepsImages(sdvlSteps: List<SDVLStep>) {
        io.reactivex.rxjava3.core.Single.create<List<StepCard>> { emitter ->
            val thumbnailList = dvlCoreUtils.decodeStepsThumbnailFromVDS(
                dvlCoreWrapper.getDvlCoreInstance(), sdvlSteps
            )

            val stepCardList = mutableListOf<StepCard>()

            thumbnailList.forEach {
                stepCardList.add(StepCard(it, false, false))
            }

            emitter.onSuccess(stepCardList)
        }
            .subscribeOn(processScheduler)
            .observeOn(androidScheduler)
            .subscribe(
                {
                    initListSteps(it)
                },
                {
                    logAssemblyStartError(it)
                }
            )
            .disposedBy(bag)
    }

    private fun initListSteps(stepCardList: List<StepCard>) {
        view?.initListSteps(stepCardList)
    }

    fun loadThumbnailImage(productId: Int, language: String) {
        dvlCoreUtils.decodeThumbnailImageFromVDS(dvlCoreWrapper.getDvlCoreInstance(), productId, language)
            .subscribeOn(processScheduler)
            .observeOn(androidScheduler)
            .subscribe(
                {
                    loadThumbnail(it)
                },
                {
                    logThumbnailError(it)
                }
            ).disposedBy(bag)
    }

    /**
     * A failed Result is dropped silently. Only a successful bitmap reaches the view.
     */
    private fun loadThumbnail(it: Result<Bitmap>) {
        if (it.isSuccess) {
            val bitmapForHandler: Bitmap = it.getOrThrow()
            view?.loadThumbnail(bitmapForHandler)
        }
    }

    /**
     * These log helpers all write the throwable to getBiltLogger; their names only mark the call
     * site. logPlayerUiError is the only one that adds a message.
     */
    private fun logThumbnailError(it: Throwable) {
        getBiltLogger().e(it)
    }

    private fun logDvlStepsError(it: Throwable) {
        getBiltLogger().e(it)
    }

    private fun logTutorialError(it: Throwable) {
        getBiltLogger().e(it)
    }

    private fun logPlayAllError(it: Throwable) {
        getBiltLogger().e(it)
    }

    private fun logActivateStepError(it: Throwable) {
        getBiltLogger().e(it)
    }

    private fun logAssemblyStartError(it: Throwable) {
        getBiltLogger().e(it)
    }

    private fun logHardwareInfoError(it: Throwable) {
        getBiltLogger().e(it)
    }

    private fun logNpsPrepareError(it: Throwable) {
        getBiltLogger().e(it)
    }

    private fun logNpsScreenError(it: Throwable?) {
        getBiltLogger().e(it)
    }

    private fun logCustomerServiceError(it: Throwable) {
        getBiltLogger().e(it)
    }

    private fun logToolListError(it: Throwable) {
        getBiltLogger().e(it)
    }

    private fun logPartTapError(it: Throwable) {
        getBiltLogger().e(it)
    }

    private fun logPlayerUiError(it: Throwable) {
        getBiltLogger().e("Error getting player UI configuration.", it)
    }

    private fun logThresholdsError(it: Throwable) {
        getBiltLogger().e(it)
    }

    /**
     * Decides recorded media versus text-to-speech. It is true only when the marks path and the
     * audio path both exist under the product's snap folder and the procedure has mark rows. A
     * missing product gives false, so TTS is used.
     */
    private fun isNeedUseMediaPlayer(productId: Int, procedureId: Int): Boolean {
        return productDAO.queryProductById(productId)?.let { product ->
            val isNeedUseMark = File("${product.snapFilePath}$MARKS_PATH$procedureId").exists()
            val isNeedUseSound = File("${product.snapFilePath}$AUDIO_PATH$procedureId").exists()
            val isNeedUseTag =
                markDao.queryByProductIdByProcedureId(productId, procedureId)
                    .isNotEmpty()
            isNeedUseMark && isNeedUseSound && isNeedUseTag
        } ?: false
    }

    private fun updateSeekBar(numberStep: Int) {
        view?.initCurrentProgressSeekBar(numberStep)
    }

    private fun updateStepCounter(numberStep: Int) {
        view?.updateStepCounter(numberStep)
    }

    /**
     * Media mode and TTS mode use different view methods, but both get the description after
     * replaceInvalidChar.
     */
    private fun updateStepDescription(description: String) {
        if (player.isMedia()) {
            view?.updateStepDescription(replaceInvalidChar(description))
        } else {
            view?.updateStepDescriptionForTTS(replaceInvalidChar(description))
        }
    }

    private fun updateStepProgress(currentStep: Int, stepCount: Int) {
        view?.updateStepProgressBar(currentStep, stepCount)
    }

    /**
     * A null flag changes nothing. true shows the button, passing whether the coach mark was
     * already seen. false hides the button and closes any open hardware panel.
     */
    private fun updateHardwareButton(isShow: Boolean?) {
        isShow?.let {
            if (isShow) {
                // This flag becomes true after the first click on the hardware-needed button
                // (onHardwareNeededClicked stores it).
                val isShowCoachMark = biltPreferences.getBoolean("KEY_HN_COACH_MARK", false)
                view?.showHardwareButton(isShowCoachMark)
            } else {
                view?.hideHardwareNeededButton()
                view?.closeHardwareNeed()
            }
        }
    }

    private fun updateCurrentStep(numberStep: Int) {
        view?.updateCurrentStep(numberStep)
    }

    /**
     * With 5 steps: index 0 disables prev and enables next, index 4 disables next and enables
     * prev, and index 2 enables both.
     */
    private fun updateButton(numberStep: Int) {
        when {
            numberStep <= 0 -> {
                view?.disablePrevButton()
                view?.enableNextButton()
            }
            numberStep >= player.getSteps().lastIndex -> {
                view?.disableNextButton()
                view?.enablePrevButton()
            }
            else -> {
                view?.enablePrevButton()
                view?.enableNextButton()
            }
        }
    }

    /**
     * A pause time of 0 means no pause was recorded, so the assembly continues at once without a
     * threshold check.
     */
    private fun startNewAssemblyOrContinueAction(
        productId: Int,
        procedureId: Int,
        stepNumber: Int?,
        procedure: ProcedureDBO
    ) {
        if (procedure.pauseTime != 0L) {
            val calendar = Calendar.getInstance()
            // The time since the pause, in milliseconds, from the wall clock. It is compared with
            // remote-config periods given in minutes.
            val delta = calendar.timeInMillis - procedure.pauseTime
            getBiltLogger().d("Procedure pause time delta = $delta")
            checkThresholds(delta, procedure, productId, procedureId, stepNumber)
        } else {
            continueAssembly(procedure, stepNumber)
        }
    }

    /**
     * Uses the presenter's own ids for the start analytics. initCurrentStep must run first,
     * because activateStep reads the step it has just set.
     */
    private fun continueAssembly(it: ProcedureDBO, stepNumber: Int?) {
        assemblyStarted(productId, procedureId)
        initCurrentStep(it, stepNumber)
        activateStep(player.getCurrentStep())
    }

    /**
     * Loads the product on processScheduler only to learn whether it is pro, which picks the
     * remote-config keys. A missing product is logged and nothing else happens, so no step is
     * activated.
     */
    private fun checkThresholds(
        delta: Long,
        procedureDBO: ProcedureDBO,
        productId: Int,
        procedureId: Int,
        stepNumber: Int?
    ) {
        io.reactivex.rxjava3.core.Flowable.create<ProductDBO>({ emitter ->
            val productDBO = productDAO.queryProductById(productId)

            when {
                productDBO != null -> emitter.onNext(productDBO)
                else -> emitter.onError(IllegalArgumentException("Product $productId is null on model player"))
            }
        }, io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
            .subscribeOn(processScheduler)
            .observeOn(androidScheduler)
            .subscribe(
                {
                    // The selector is 2 for pro products and 1 otherwise. Index selector-1 picks
                    // the "pro" or plain key from each two-key list below.
                    val isPublishedSelector = if (it.isPro) 2 else 1
                    val assemblyPeriodOffset =
                        buildList {
                            add("analytic_published_assembly_period_in_min")
                            add("analytic_pro_published_assembly_period_in_min")
                        }
                    val askPeriodOffset =
                        buildList {
                            add("analytic_published_ask_period_in_min")
                            add("analytic_pro_published_ask_period_in_min")
                        }

                    // Three bands, with example config values of 60 for the assembly period and
                    // 1440 for the ask period: a 30-minute pause continues, a 5-hour pause sets
                    // the saved step and shows the continue dialog, and a 2-day pause starts a new
                    // assembly.
                    if (delta < TimeUnit.MINUTES.toMillis(
                            remoteConfig.getLong(
                                assemblyPeriodOffset[isPublishedSelector - 1]
                            )
                        )
                    ) {
                        continueAssembly(procedureDBO, stepNumber)
                    } else if (delta < TimeUnit.MINUTES.toMillis(
                            remoteConfig.getLong(
                                askPeriodOffset[isPublishedSelector - 1]
                            )
                        )
                    ) {
                        // Within the ask period the user chooses (continueCurrentStep or startNewAssembly).
                        initCurrentStep(procedureDBO, stepNumber)
                        view?.showIsContinueDialog()
                    } else {
                        // When a step index was passed in, that step is reported as finished with
                        // its 1-based number (index + 1) before the new assembly starts there.
                        stepNumber?.run {
                            val isLinked = isLinked()
                            biltAnalytics.stepFinished(
                                productId,
                                procedureId,
                                stepNumber + 1,
                                isLinked
                            )
                        }
                        // startNewAssembly records completion of the previous run (when not
                        // linked) and starts from stepNumber, or from step 0 when none was given.
                        startNewAssembly(productId, procedureId, stepNumber)
                    }
                },
                {
                    logThresholdsError(it)
                }
            )
            .disposedBy(bag)
    }

    private fun activateStepWithDelay(description: String, stepId: Long, stepNumber: Int) {
        // Cancels the previously scheduled play-all step before the delayed step is scheduled
        playAllStepDisposable?.let { bag.remove(it) }
        // After DELAY_PLAY_ALL (1000 ms), isPlayAll is checked again. A pause, stop or close
        // during the wait turns play-all off, so the step is not restarted and not narrated. The
        // narration gets the 1-based step number.
        playAllStepDisposable = io.reactivex.rxjava3.core.Completable.create { it.onComplete() }
            .delay(DELAY_PLAY_ALL, TimeUnit.MILLISECONDS)
            .subscribeOn(processScheduler)
            .observeOn(androidScheduler)
            .subscribe(
                {
                    if (isPlayAll()) {
                        view?.showPauseButton()
                        dvlCoreWrapper.getRenderer()?.GetAttachedScene()?.ActivateStep(stepId, true, false)
                        beginToSay(description, stepNumber)
                    }
                },
                { logActivateStepError(it) }
            )
            .also { bag.add(it) }
    }

    /**
     * Any running playback is stopped first, so two narrations never overlap.
     */
    private fun beginToSay(stepDescription: String, stepNumber: Int) {
        // In media mode the view's media handler is restarted and the track of the 1-based step
        // plays. In TTS mode a blank description is skipped and other text goes to the debounced
        // speech stream.
        if (mediaPlayerBILT.isMediaPlaying()) {
            mediaPlayerBILT.stopMediaPlayer()
        }
        if (player.isMedia()) {
            view?.removeMediaHandler()
            view?.startMediaHandler()
            mediaPlayerBILT.startMediaTrack(stepNumber)
        } else {
            stepDescription.takeIf { it.isNotBlank() }?.let {
                speakTextPublishSubject.onNext(stepDescription)
            }
        }
    }

    /**
     * The saved index is used unless it is -1 (none saved) or it is the last step. Example: with
     * 10 steps, saved index 4 resumes at 4, while saved index 9 restarts at 0. A non-null
     * stepNumber then replaces either choice.
     */
    private fun initCurrentStep(procedureDBO: ProcedureDBO, stepNumber: Int?) {
        if (procedureDBO.procedureSelectedStepIndex != -1
            && procedureDBO.procedureStepsCount != procedureDBO.procedureSelectedStepIndex + 1
        ) {
            player.updateCurrentStep(procedureDBO.procedureSelectedStepIndex)
        } else {
            player.updateCurrentStep(0)
        }

        stepNumber?.let {
            player.updateCurrentStep(it)
        }
    }

    /**
     * Writes the value under PROCEDURE_PAUSED_TIME, which startNewAssemblyOrContinueAction later
     * reads as pauseTime to measure the break.
     */
    private fun savePauseTimeStep(productId: Int, procedureId: Int, calendarTime: Long) {
        procedureDao.update(
            productId,
            procedureId,
            PROCEDURE_PAUSED_TIME,
            calendarTime
        )
    }

    /**
     * Runs requestRendererTask at once and then every 16 ms. Calling it a second time, or after
     * onDestroy cancelled the timer, makes java.util.Timer throw IllegalStateException.
     */
    fun startRenderTimer() {
        timer.schedule(requestRendererTask, 0L, 16L)
    }

    fun turnOnRender() {
        customRendererWrapper.turnOnRenderer()
    }

    fun turnOffRender() {
        customRendererWrapper.turnOffRenderer()
    }

    /**
     * The step is read on the calling thread before the background write. A value of -1 means no
     * step is active, and then nothing is saved.
     */
    fun saveCurrentStep(productId: Int, procedureId: Int) {
        val currentStepNumber = player.getCurrentStep()
        if (currentStepNumber != -1) {
            io.reactivex.rxjava3.core.Completable.create { emitter ->
                saveCurrentStepToDb(productId, currentStepNumber, procedureId)
                emitter.onComplete()
            }
                .subscribeOn(processScheduler)
                .observeOn(androidScheduler)
                .subscribe(
                    {},
                    { logActivateStepError(it) }
                )
                .disposedBy(bag)
        }
    }

    /**
     * The same index is stored at product level and at procedure level. initCurrentStep reads the
     * procedure value back.
     */
    private fun saveCurrentStepToDb(productId: Int, currentStepNumber: Int, procedureId: Int) {
        productDAO.update(productId, SELECTED_STEP_INDEX, currentStepNumber)
        procedureDao.update(
            productId,
            procedureId,
            PROCEDURE_SELECTED_STEP_INDEX,
            currentStepNumber
        )
    }

    /**
     * The caller supplies the time. Write errors go to the hardware-info logger.
     */
    fun savePauseTime(productId: Int, procedureId: Int, timeInMillis: Long) {
        io.reactivex.rxjava3.core.Completable.create { emitter ->
            savePauseTimeStep(productId, procedureId, timeInMillis)
            emitter.onComplete()
        }
            .subscribeOn(processScheduler)
            .observeOn(androidScheduler)
            .subscribe(
                {},
                { logHardwareInfoError(it) }
            )
            .disposedBy(bag)
    }

    /**
     * The update runs on the calling thread, not on processScheduler.
     */
    fun setDisclaimerAccepted(productId: Int) {
        productDAO.update(productId, IS_DISCLAIMER_ACCEPTED, true)
    }

    fun updateCurrentStepPreview() {
        view?.updateCurrentStepPreview(player.getCurrentStep())
    }

    /**
     * The tutorial opens 200 ms after the additional-info panel is told to close.
     */
    fun onTutorialClicked() {
        view?.closeAdditionalInfo()
        io.reactivex.rxjava3.core.Completable.create { it.onComplete() }
            .delay(200, TimeUnit.MILLISECONDS)
            .subscribeOn(processScheduler)
            .observeOn(androidScheduler)
            .subscribe(
                { openTutorialView() },
                { logTutorialError(it) }
            )
            .disposedBy(bag)
    }

    private fun openTutorialView() {
        view?.openTutorial()
    }

    fun onOpenTutorialScreen() {
        player.updateVideoPlayingStatus(false)
    }

    /**
     * The play-all status changes only while play-all is on, switching between NO_AUDIO and
     * WITH_AUDIO so that play-all stays on. When it is off, only the media is muted or unmuted.
     */
    fun onMuteClicked(isMuted: Boolean) {
        if (isMuted) {
            if (player.getPlayAllStatus() != PlayerImpl.PlayAllStatus.EMPTY) {
                turnOnPlayAll(PlayerImpl.PlayAllStatus.NO_AUDIO)
            }
            mediaPlayerBILT.muteMedia()
        } else {
            if (player.getPlayAllStatus() != PlayerImpl.PlayAllStatus.EMPTY) {
                turnOnPlayAll(PlayerImpl.PlayAllStatus.WITH_AUDIO)
            }
            mediaPlayerBILT.unmuteMedia()
        }
    }

    /**
     * Starting a video is where a delayed last-step survey can be scheduled.
     */
    fun onVideoStarted() {
        player.updateVideoPlayingStatus(true)
        showNpsIfLastStepStarted()
    }

    /**
     * In media mode the replay button appears when the media has stopped or play-all is NO_AUDIO.
     * In TTS mode it appears only when neither playback nor speech synthesis to file is active.
     */
    fun onVideoFinished() {
        player.updateVideoPlayingStatus(false)
        if (player.isMedia()) {
            if (!mediaPlayerBILT.isMediaPlaying() ||
                player.getPlayAllStatus() == PlayerImpl.PlayAllStatus.NO_AUDIO &&
                player.getPlayAllStatus() != PlayerImpl.PlayAllStatus.WITH_AUDIO
            ) {
                view?.showReplayButton()
            }
            if (!mediaPlayerBILT.isMediaPlaying()) {
                view?.removeMediaHandler()
            }
        } else {
            if (!mediaPlayerBILT.isMediaPlaying() && !mediaPlayerBILT.isSynthesizeToFileActive()) {
                view?.showReplayButton()
            }
        }
    }

    /**
     * While the video is still playing, the replay button waits for onVideoFinished.
     */
    fun onMediaCompleted() {
        player.updateIsMediaCompletedStatus(true)
        if (!player.isVideoPlaying()) {
            view?.showReplayButton()
            view?.removeMediaHandler()
        }
    }

    /**
     * A missing product passes an empty snap path to the file store lookup.
     */
    fun findFilePath(productId: Int, language: String): String {
        val info = productDAO.queryProductById(productId)
        val vdsFile =
            fileManager.findAbsoluteVDSPath(productId, language, info?.snapFilePath.orEmpty())
        getBiltLogger().d(
            "VDS selected fileName: ${vdsFile.substringAfterLast("/")}"
        )
        return vdsFile
    }

    /**
     * NO_AUDIO is set before activateStep, so the step takes the delayed play-all path. Muting
     * afterwards keeps NO_AUDIO, because onMuteClicked only switches the status while play-all is
     * on.
     */
    fun onNoAudioClicked() {
        turnOnPlayAll(PlayerImpl.PlayAllStatus.NO_AUDIO)
        val step = player.getCurrentStep()
        activateStep(step)
        val isMuted = view?.isMuted()
        if (!isMuted!!) {
            onMuteClicked(true)
        }
    }

    /**
     * Unmutes while play-all may still be off, so onMuteClicked leaves the status alone.
     * WITH_AUDIO is then set before activateStep takes the delayed path.
     */
    fun onWithAudioClicked() {
        onMuteClicked(false)
        turnOnPlayAll(PlayerImpl.PlayAllStatus.WITH_AUDIO)
        val step = player.getCurrentStep()
        activateStep(step)
    }

    fun onStop() {
        turnOffPlayAll()
    }

    /**
     * One play-all advance: after 1000 ms presenterPlayAllStep moves to the next step, whose
     * activateStep schedules a delayed restart with narration. Nothing happens on the last step or
     * when play-all is off.
     */
    fun checkPlayAll() {
        if (!player.isLastStep() && isPlayAll()) {
            io.reactivex.rxjava3.core.Completable.create { it.onComplete() }
                .delay(DELAY_PLAY_ALL, TimeUnit.MILLISECONDS)
                .subscribeOn(processScheduler)
                .observeOn(androidScheduler)
                .subscribe(
                    { presenterPlayAllStep() },
                    { logPlayAllError(it) }
                )
                .disposedBy(bag)
        }
    }

    /**
     * isPlayAll is checked again after the delay, so a pause during the wait stops the chain.
     */
    private fun presenterPlayAllStep() {
        if (isPlayAll()) {
            player.nextStep()
            activateStep(player.getCurrentStep())
            view?.updateDot()
            view?.updateHardwareInfoIfNeed()
        }
    }

    fun isMedia(): Boolean {
        return player.isMedia()
    }

    fun onPartListClicked(productId: Int) {
        view?.closeAdditionalInfo()
        view?.openPartList(productId)
    }

    /**
     * The product-level tool list is used when it is non-empty, otherwise the procedure list. Null
     * results count as empty lists, and a missing count becomes 0. The tool list opens 200 ms
     * later.
     */
    fun onToolListClicked(productId: Int, procedureId: Int) {
        view?.closeAdditionalInfo()
        io.reactivex.rxjava3.core.Single.create<List<ToolVO>> {
            val toolList = toolDao.queryByProcedure(productId, procedureId).orEmpty()
            val prodToolList = toolDao.queryByProductIdProcedureId(productId, procedureId).orEmpty()
            val result = if (prodToolList.isNotEmpty()) prodToolList else toolList
            val dataList = mutableListOf<ToolVO>()

            result.forEach {
                it.run {
                    val attributes = it.toolAttributes
                    val vo = ToolVO(
                        name,
                        imageUrl,
                        attributes?.sizes,
                        attributes?.count ?: 0,
                        included,
                        optional,
                        productId
                    )
                    dataList.add(vo)
                }
            }
            it.onSuccess(dataList)
        }
            .delay(200, TimeUnit.MILLISECONDS)
            .subscribeOn(processScheduler)
            .observeOn(androidScheduler)
            .subscribe(
                { view?.openToolList(it) },
                { logToolListError(it) }
            )
            .disposedBy(bag)
    }

    /**
     * The screen event is tracked inside the stream, right after the manufacturer is emitted. A
     * missing product or manufacturer becomes an error, which is logged, and the panel does not
     * open.
     */
    fun onCustomerServiceClicked(productId: Int) {
        view?.closeAdditionalInfo()
        io.reactivex.rxjava3.core.Single.create<ManufacturerDBO> { emitter ->
            val manufacture = productDAO.queryProductById(productId)?.manufacturer
            manufacture?.run {
                emitter.onSuccess(manufacture)
                analyticTracker.trackScreen(CUSTOMER_SERVICE_SCREEN_EVENT)
            }
                ?: emitter.onError(IllegalArgumentException("onCustomerServiceClicked manufacture is null"))
        }
            .delay(200, TimeUnit.MILLISECONDS)
            .subscribeOn(processScheduler)
            .observeOn(androidScheduler)
            .subscribe(
                {
                    handleSuccessCustomerService(it)
                },
                { logCustomerServiceError(it) }
            )
            .disposedBy(bag)
    }

    fun onLockScreenClicked() {
        view?.closeAdditionalInfo()
    }

    fun onThreeDotsClicked() {
        view?.openAdditionalInfo()
        turnOffPlayAll()
    }

    private fun handleSuccessCustomerService(it: ManufacturerDBO) {
        view?.openCustomerServiceInfo(
            manufactureName = it.manufactureName,
            phone = it.phone,
            note = it.note,
            serviceWebSite = it.serviceWebSite,
            serviceEmail = it.serviceEmail
        )
    }

    /**
     * Marks the UI as hidden before the view hides it, so checkHintCoachMark skips its hint from
     * then on.
     */
    private fun hidePlayerUiElements() {
        isUIHidden = true
        view?.hidePlayerUiElements()
    }

    /**
     * The product lookup runs on the calling thread. A missing product or model id skips the
     * request. Any non-null config hides the player UI; its contents are not read here.
     */
    fun configPlayerUi() {
        val modelIntegrationId = productDAO.queryProductById(productId)?.modelIntegrationId
        if (modelIntegrationId != null) {
            playerUiConfigRepository.getPlayerUiConfigByModelIntegrationId(
                modelIntegrationId,
                connectorService.urlHost
            )
                .subscribeByDefault()
                .subscribe(
                    { config ->
                        if (config != null) {
                            hidePlayerUiElements()
                        }
                    },
                    { logPlayerUiError(it) }
                )
                .disposedBy(bag)
        }
    }

    fun onAccessoriesClick() {
        view?.closeAdditionalInfo()
        view?.openIxveNo()
    }

    /**
     * The ids are stored in preferences first, on every path. Then there are three outcomes: open
     * the NPS survey (which closes the player itself), close at once without completion analytics,
     * or record completion and close.
     */
    fun onCloseClicked(
        productId: Int,
        procedureId: Int,
        shouldSendAnalytics: Boolean = true,
        shouldSendCloseStateAnalytic: Boolean = true,
        productIntegrationId: String
    ) {
        biltPreferences.putInt("LAUNCHED_PRODUCT_ID", productId)
        biltPreferences.putInt("LAUNCHED_PROCEDURE_ID", procedureId)
        biltPreferences.putString("LAUNCHED_PRODUCT_INTEGRATION_ID", productIntegrationId)

        if (shouldSendCloseStateAnalytic) sendCloseStateAnalytic()

        // NPS on close needs all of these: the player is on the last step, that step has not been
        // checked yet, a step is active, NPS is neither suppressed nor disabled for the
        // product, it is not blocked for a linked product, and it was not already submitted.
        if (player.isLastStep()
            && !player.isCheckedLastStep()
            && player.getCurrentStep() != -1
            && !shouldSuppressNps()
            && !checkIfProductHasDisabledLastStepNps(productId)
            && !(isLinked() && !shouldShowNpsIfLinked())
            && procedureDao.queryByProductIdProcedureId(productId, procedureId)?.isSatisfactionSubmitted == false
        ) {
            // The last step is marked as checked before the async preparation, so a second close
            // click takes a closing branch instead of preparing the survey again.
            player.updateCheckLastStep(true)
            prepareAndOpenNpsScreen(productId, procedureId, true)
            if (isPlayerInfoStackEmpty()) {
                biltAnalytics.assemblyCompleted(productId, procedureId)
            }
        } else if (!player.isPro() && !player.isLastStep()) {
            // A non-pro user leaving before the last step closes without assemblyCompleted.
            // Example: a pro user at step 3 of 10 fails both earlier tests and reaches the last
            // branch, which counts the assembly as completed.
            closeScreen(shouldSendAnalytics)
        } else {
            if (isPlayerInfoStackEmpty()) {
                biltAnalytics.assemblyCompleted(productId, procedureId)
            }
            closeScreen(shouldSendAnalytics)
        }
    }

    fun onCloseClickedEmbeddedPlayer() {
        sendCloseStateAnalytic()
    }

    /**
     * The media condition reduces to "not completed, or no video playing". In those cases the
     * completed flag is cleared and the media resumes.
     */
    fun onPlayClicked() {
        turnOffPlayAll()

        if (player.isMedia()) {
            if (!player.isMediaCompleted() || (player.isMediaCompleted() && !player.isVideoPlaying())) {
                player.updateIsMediaCompletedStatus(false)
                mediaPlayerBILT.continueMediaPlayer()
            }
        }
        // While a video is playing, the current scene step is activated again. The indexing
        // assumes the current step is a valid index into the scene list.
        if (player.isVideoPlaying()) {
            val sdvlSteps = player.getSdvlSteps()
            val currentStep = player.getCurrentStep()
            dvlCoreWrapper.getRenderer()?.GetAttachedScene()
                ?.ActivateStep(sdvlSteps[currentStep].id, false, false)
        }
        if (!mediaPlayerBILT.isMediaPlaying()) {
            mediaPlayerBILT.continueMediaPlayer()
        }

        view?.showPauseButton()
    }

    /**
     * Play-all is turned off first, so a pending delayed activation finds isPlayAll false and does
     * nothing.
     */
    fun onPauseClicked() {
        turnOffPlayAll()

        dvlCoreWrapper.getRenderer()?.GetAttachedScene()?.PauseCurrentStep()
        view?.showPlayButton()

        pauseMedia()
    }

    /**
     * isReplay=true skips the stepStarted analytics for the repeated step.
     */
    fun onReplayClicked() {
        player.updateIsMediaCompletedStatus(false)
        turnOffPlayAll()
        activateStep(player.getCurrentStep(), true)
    }

    fun onReplayLongClicked() {
        view?.showPlayAllDialog()
    }

    /**
     * The hint shows until onStepCounterClicked stores false for this key, and never while the UI
     * is hidden.
     */
    fun checkHintCoachMark() {
        val showHintPressViewMore =
            biltPreferences.getBoolean(
                "KEY_HINT_PRESS_VIEW_MORE",
                true
            )
        if (showHintPressViewMore && !isUIHidden) {
            view?.showOrHideBottomViews()
            view?.startStepCounterGrowUpAnimation()
            view?.showHintPressViewMore()
        }
    }

    fun onStepCounterClicked() {
        view?.hideHintPressViewMore()
        biltPreferences.putBoolean(
            "KEY_HINT_PRESS_VIEW_MORE",
            false
        )
        view?.showOrHideBottomViews()
    }

    fun onStepDescriptionClicked() {
        view?.showFullStepDescriptionIfNeed()
    }

    /**
     * The central step switch. It clears highlights and selection, updates the buttons, seek bar
     * and Player's current step, refreshes the step text and panels, then activates the matching
     * scene step and starts narration either now or after the play-all delay.
     */
    fun activateStep(numberStep: Int, isReplay: Boolean = false) {
        view?.hidePartPopup()
        val steps = player.getSteps()
        val sdvlSteps = player.getSdvlSteps()

        // An empty list or an index outside the step rows returns before anything changes, so a
        // failed navigation leaves the previous step fully active.
        if (steps.isEmpty() || sdvlSteps.isEmpty() || numberStep < 0 || numberStep > steps.lastIndex) {
            return
        }

        clearSelectedParts(mSelectedParts)

        val dvlCore = dvlCoreWrapper.getDvlCoreInstance()
        dvlCoreUtils.clearSelection(dvlCore)

        updateButton(numberStep)
        updateSeekBar(numberStep)
        player.updateCurrentStep(numberStep)

        val renderer = dvlCoreWrapper.getRenderer()
        val currentStep = steps[numberStep]

        updateStepCounter(numberStep)
        updateCurrentStep(numberStep)
        updateStepDescription(currentStep.description.orEmpty())
        view?.showOrHideStepDescription()

        // The hardware-needed button is shown only for steps with inner parts.
        updateHardwareButton(currentStep.innerStepParts().isNotEmpty())
        view?.closeStepAccessories()
        // The view gets the 1-based step number for the accessories check.
        view?.checkAccessories(numberStep + 1)
        updateStepProgress(numberStep, steps.size)

        // The scene step is looked up by the same index as the step row, which assumes both lists
        // are in the same order.
        renderer?.run { GetAttachedScene()?.ActivateStep(sdvlSteps[numberStep].id, false, false) }

        // In play-all the step is started and paused at once, and activateStepWithDelay restarts
        // it after 1000 ms together with its narration.
        if (isPlayAll()) {
            renderer?.run { GetAttachedScene()?.PauseCurrentStep() }
            activateStepWithDelay(
                currentStep.description.orEmpty(),
                sdvlSteps[numberStep].id,
                numberStep + 1
            )
        } else {
            view?.showPauseButton()
            beginToSay(currentStep.description.orEmpty(), numberStep + 1)
        }

        // Analytics use the 1-based step number and are flagged as linked when the jump stack is
        // non-empty.
        if (!isReplay) {
            biltAnalytics.stepStarted(
                productId,
                procedureId,
                numberStep + 1,
                !isPlayerInfoStackEmpty()
            )
        }
    }

    /**
     * Highlight color 0 is written to each stored node. The list is emptied even when no renderer
     * exists.
     */
    private fun clearSelectedParts(mSelectedParts: MutableList<Long>) {
        dvlCoreWrapper.getRenderer()?.run {
            for (index in mSelectedParts) {
                GetAttachedScene().SetNodeHighlightColor(index, 0)
            }
        }
        mSelectedParts.clear()
    }

    private fun setSelectedPart(selectedNode: Long) {
        dvlCoreUtils.setSelection(dvlCoreWrapper.getDvlCoreInstance(), selectedNode, true)
    }

    fun onVoiceCommandsListClicked() {
        view?.closeAdditionalInfo()
    }

    fun clearSelectedPart() {
        dvlCoreUtils.clearSelection(dvlCoreWrapper.getDvlCoreInstance())
    }

    /**
     * Clears the highlights before the panel closes, and then lets the view show the hardware
     * button again after its delay.
     */
    fun closeHardwareNeeded() {
        clearSelectedParts(mSelectedParts)
        view?.closeHardwareNeed()
        view?.showHNAfterDelay()
    }

    /**
     * Hardware info is cached per step in Player. On a hit the view updates at once. On a miss the
     * list is built on processScheduler from the step's inner parts and saved under the step index
     * before it is returned.
     */
    fun updateHardwareInfo(productId: Int) {
        val currentStep = player.getCurrentStep()

        player.getHardwarePartInfoListByStepNumber(currentStep)?.let { hardwareInfoList ->
            view?.updateHardwareList(hardwareInfoList)
        } ?: run {
            io.reactivex.rxjava3.core.Single.create<List<HardwarePartInfo>> { emitter ->
                val steps = player.getSteps()
                // Each inner part's key is used as a part number for the parts-list lookup, and
                // its value is shown as the text of the second HardwarePartInfo field.
                val innerStepParts = steps[currentStep].innerStepParts().map {
                    InnerStepPartsDTO(
                        key = it.key,
                        value = it.value
                    )
                }

                val list = arrayListOf<HardwarePartInfo>()

                // Keys without a parts-list row are skipped, so the list can be shorter than the
                // step's inner parts.
                productDAO.queryProductById(productId)?.let { product ->
                    innerStepParts.map { part ->
                        val partsListDBO =
                            partsListDao.queryByPartNum(part.key.orEmpty(), product)

                        partsListDBO?.let { parts ->
                            PurchaseDto().apply {
                                imageFileName = parts.imageFileName.orEmpty()
                                purchaseNum = parts.purchaseNum.orEmpty()

                                val path = fileManager.getPartImagePathWithVds(
                                    productId,
                                    product.snapFilePath,
                                    imageFileName,
                                    purchaseNum
                                )

                                list.add(
                                    HardwarePartInfo(
                                        parts.partDesc.orEmpty(),
                                        part.value.toString(),
                                        path
                                    )
                                )
                            }
                        }
                    }

                    player.saveHardwarePartInfoList(currentStep, list)
                    emitter.onSuccess(list)
                }
            }
                .subscribeOn(processScheduler)
                .observeOn(androidScheduler)
                .subscribe(
                    {
                        view?.updateHardwareList(it)
                    },
                    { logHardwareInfoError(it) }
                )
                .disposedBy(bag)
        }
    }

    /**
     * Highlights are cleared before the hardware panel toggles. The first click stores the
     * coach-mark flag that updateHardwareButton later reads.
     */
    fun onHardwareNeededClicked() {
        clearSelectedParts(mSelectedParts)

        trackUIAction(FirebaseAnalyticsTrackerImpl.UIAction.HN_BUTTON_CLICKED)
        view?.switchHardwareNeeded()

        val isShowCoachMark = biltPreferences.getBoolean("KEY_HN_COACH_MARK", false)
        if (!isShowCoachMark) {
            biltPreferences.putBoolean("KEY_HN_COACH_MARK", true)
            getBiltLogger().d("Hardware Needed coach mark is done")
        }
    }

    /**
     * Needs a renderer, scene steps and a current step of 0 or more. It asks for the parts
     * consumed by the current scene step, sorted by name, and picks the entry whose name equals
     * partName exactly.
     */
    fun onHardwareNeedItemClicked(partName: String) {
        clearSelectedParts(mSelectedParts)

        dvlCoreWrapper.getRenderer()?.let { renderer ->
            if (player.getSdvlSteps().isNotEmpty() && (player.getCurrentStep() >= 0)) {
                val sdvlPartListInfo =
                    dvlCoreUtils.selectAllPartsPart(
                        1000,
                        1000,
                        2000,
                        DVLTypes.DVLPARTSLISTTYPE.CONSUMED_BY_STEP,
                        DVLTypes.DVLPARTSLISTSORT.NAME_ASCENDING,
                        player.getSdvlSteps()[player.getCurrentStep()].id,
                        partName,
                        renderer.GetAttachedScene()
                    )

                sdvlPartListInfo?.run {
                    if (parts.isNotEmpty()) {
                        val part = parts.firstOrNull { it?.partName == partName }
                        part?.nodesList?.run {
                            // Each node of the matched part is stored before it is highlighted, so
                            // the next clearSelectedParts can reset it.
                            forEach {
                                mSelectedParts.add(it)
                                renderer.GetAttachedScene()
                                    .SetNodeHighlightColor(it, -16074131)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Previous highlights are cleared on every tap. A null name stops there. A name containing
     * BILT_TAG (lower case, matched case-sensitively) is handed to the view as a link. Any other
     * name is looked up in the background and shown as a popup at the tap's x, y.
     */
    fun onPartTap(partName: String?, x: Int, y: Int, productId: Int, procedureId: Int, selectedNode: Long?) {
        clearSelectedParts(mSelectedParts)
        if (partName != null) {
            if (!partName.contains(BILT_TAG)) {
                io.reactivex.rxjava3.core.Flowable.create<PartInfo>({ emitter ->
                    val product = productDAO.queryProductById(productId)
                    val procedure = procedureDao.queryByProductIdProcedureId(productId, procedureId)
                    // A missing product or procedure is logged as an error.
                    if (product != null && procedure != null) {
                        val part = partsListDao.queryByPartNum(partName, product)
                        if (part != null) {
                            // The analytics event is sent during the lookup, with the 1-based
                            // current step, before any image file is checked.
                            biltAnalytics.selectPart(
                                productId,
                                procedureId,
                                partName,
                                part.partNum.orEmpty(),
                                player.getCurrentStep() + 1
                            )
                            val fileDir = fileManager.getFileDir(
                                productId,
                                part.product?.snapFilePath,
                                ProductFileType.ZIP_PARTS
                            )
                            val purchaseDesc = part.purchaseDesc
                            val partDesc = part.partDesc
                            val purchaseNum = part.purchaseNum
                            // The image comes from imageFileName in the product's ZIP_PARTS
                            // folder. Without a name, "<partNum>.png" is used instead. A part with
                            // neither name nor number is an error.
                            if (!part.imageFileName.isNullOrEmpty()) {
                                val file = File(fileDir, part.imageFileName.orEmpty())
                                if (file.exists()) {
                                    emitter.onNext(
                                        PartInfo(
                                            partName,
                                            file.absolutePath,
                                            x,
                                            y,
                                            purchaseDesc.orEmpty(),
                                            partDesc.orEmpty(),
                                            purchaseNum.orEmpty()
                                        )
                                    )
                                }
                            } else if (!part.partNum.isNullOrEmpty()) {
                                // Without an image file name the picture is named for the part number.
                                val file = File(fileDir, "${part.partNum}.png")
                                if (file.exists()) {
                                    emitter.onNext(
                                        PartInfo(
                                            partName,
                                            file.absolutePath,
                                            x,
                                            y,
                                            purchaseDesc.orEmpty(),
                                            partDesc.orEmpty(),
                                            purchaseNum.orEmpty()
                                        )
                                    )
                                }
                            } else {
                                emitter.onError(IllegalArgumentException("Part not exist"))
                            }
                        }
                    } else {
                        emitter.onError(
                            IllegalArgumentException(
                                "Nullable? Part name: $partName  product: $product procedure: $procedure"
                            )
                        )
                    }
                }, io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
                    .subscribeOn(processScheduler)
                    .observeOn(androidScheduler)
                    .subscribe(
                        { info ->
                            selectedNode?.let { setSelectedPart(it) }
                            // The tapped node is selected only here, after the part info was
                            // found, so an unresolved tap leaves nothing selected.
                            view?.showPartPopup(info)
                        },
                        { logPartTapError(it) }
                    )
                    .disposedBy(bag)
            } else {
                view?.parseBiltLink(partName)
            }
        }
    }

    fun onStepLinkClicked(value: String) {
        // Only the digits are kept: "Step 12" gives 12 and activates index 11, "1-2" also gives
        // 12, and text without digits does nothing. A digit string too long for Int makes toInt
        // throw NumberFormatException.
        val stepNumber = value.filter { it.isDigit() }
            .takeIf { it.isNotEmpty() }
            ?.toInt()

        stepNumber?.let {
            activateStep(it - 1)
        }
    }

    /**
     * Only records the step going to the background. Playback is not touched here.
     */
    fun pauseCurrentStep(productId: Int, procedureId: Int, stepNumber: Int) {
        biltAnalytics.stepToBackground(productId, procedureId, stepNumber, !isPlayerInfoStackEmpty())
    }

    fun isUiHidden(): Boolean {
        return isUIHidden
    }

    fun showSteps() {
        // The preview and the list show the orange-dot step, which can differ from Player's
        // current step.
        val orangeDotProgress = player.getOrangeDotProgress()
        view?.updateCurrentStepPreview(orangeDotProgress)

        turnOffPlayAll()

        view?.showStepWhiteBackground()
        view?.showListSteps()
        view?.showStepPopup()
        view?.hideAllControls()

        val playerCurrentStep = player.getCurrentStep()
        val steps = player.getSteps()
        view?.updateStepPopupValue(playerCurrentStep, steps.size)
        view?.updateReturnStepValue()
        view?.showMainStepTextView()
    }

    /**
     * The previous run is counted as completed only when the player is not linked. The new run
     * then starts at stepNumber, or at 0.
     */
    fun startNewAssembly(productId: Int, procedureId: Int, stepNumber: Int?) {
        when {
            isPlayerInfoStackEmpty() -> {
                biltAnalytics.assemblyCompleted(productId, procedureId)
            }
        }
        assemblyStarted(productId, procedureId)
        stepNumber?.let {
            activateStep(it)
        } ?: activateStep(0)
    }

    /**
     * Needs both step lists, so it has no effect before onDvlStepsReady has filled them. Note the
     * parameter order, procedureId before productId.
     */
    fun startNewAssemblyOrContinue(procedureId: Int, productId: Int, stepNumber: Int?) {
        if (player.getSdvlSteps().isNotEmpty() && player.getSteps().isNotEmpty()) {
            io.reactivex.rxjava3.core.Flowable.create<ProcedureDBO>({ emitter ->
                val procedure = procedureDao.queryByProductIdProcedureId(productId, procedureId)
                // The media-or-TTS decision is recomputed on each call, before the threshold logic
                // runs.
                player.updateIsNeedUseMedia(isNeedUseMediaPlayer(productId, procedureId))
                if (procedure != null) {
                    emitter.onNext(procedure)
                } else {
                    emitter.onError(IllegalArgumentException("Procedure is null on model player"))
                }
            }, io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
                .subscribeOn(processScheduler)
                .observeOn(androidScheduler)
                .subscribe(
                    {
                        startNewAssemblyOrContinueAction(productId, procedureId, stepNumber, it)
                    },
                    { logHardwareInfoError(it) }
                )
                .disposedBy(bag)
        }
    }

    fun returnToCurrentStep() {
        view?.stopScrollStepList()
        // Activates the step held by orange-dot progress, which updateOrangeDotProgress sets,
        // rather than Player's current step.
        val currentStep = player.getOrangeDotProgress()

        view?.hideMainStepTextView()
        view?.hideStepPopup()
        view?.hideStepWhiteBackground()
        view?.hideListSteps()
        view?.showAllControls()

        activateStep(currentStep)
    }

    private fun getLastStepNpsDelay(): Long {
        return remoteConfig.getNpsLastStepDelay(connectorService.urlHost)
    }

    /**
     * Does not mark the last step as checked itself. prepareAndOpenNpsScreen does that once the
     * survey data is ready, and it also applies the linked-player rule.
     */
    private fun showNpsIfLastStepStarted() {
        if (player.isLastStep()
            && !player.isCheckedLastStep()
            && !shouldSuppressNps()
            && !checkIfProductHasDisabledLastStepNps(productId)
        ) {
            val lastStepNpsDelay = getLastStepNpsDelay()

            // Only a positive delay schedules the survey here. NO_DELAY (-1) or 0 from remote
            // config means no survey on video start.
            if (lastStepNpsDelay != NO_DELAY && lastStepNpsDelay > 0) {
                prepareAndOpenNpsScreen(
                    productId,
                    procedureId,
                    isNeedClosePlayer = false,
                    delay = lastStepNpsDelay,
                    shouldResumePLayerAfterClose = true
                )
            }
        }
    }

    fun checkLastStep(productId: Int, procedureId: Int) {
        if (player.isLastStep() && !player.isCheckedLastStep() &&
            !checkIfProductHasDisabledLastStepNps(productId) && !shouldSuppressNps()) {
            // Marked as checked at once, so later calls and onCloseClicked skip the survey
            // condition.
            player.updateCheckLastStep(true)
            // After the survey opens, the current step is reported as finished with its 1-based
            // number. Its callback then reports assembly completion when the player is not linked.
            prepareAndOpenNpsScreen(productId, procedureId, false, onNpsOpened = {
                biltAnalytics.stepFinished(
                    productId,
                    procedureId,
                    player.getCurrentStep() + 1,
                    !isPlayerInfoStackEmpty()
                ) {
                    if (isPlayerInfoStackEmpty()) {
                        biltAnalytics.assemblyCompleted(productId, procedureId)
                    }
                }
            })
        }
    }

    /**
     * Linked players return early unless the config allows it. After the optional delay the survey
     * opens only while isNpsShown is false; it sets the checked flag, opens the screen, sets
     * isNpsShown and then runs onNpsOpened, in that order.
     */
    private fun prepareAndOpenNpsScreen(
        productId: Int,
        procedureId: Int,
        isNeedClosePlayer: Boolean,
        delay: Long = NO_DELAY,
        shouldResumePLayerAfterClose: Boolean = false,
        onNpsOpened: () -> Unit = {}
    ) {
        if (isLinked() && !shouldShowNpsIfLinked()) return

        createNpsPreparingSingle(productId, procedureId)
            .delay(delay, TimeUnit.MILLISECONDS)
            .subscribeByDefault()
            .subscribe(
                {
                    if (!isNpsShown) {
                        player.updateCheckLastStep(true)
                        openNpsScreen(procedureId, it.first, it.second, isNeedClosePlayer, productId, shouldResumePLayerAfterClose)
                        isNpsShown = true
                        onNpsOpened.invoke()
                    }
                },
                {
                    logNpsPrepareError(it)
                }
            )
            .disposedBy(bag)
    }

    private fun openNpsScreen(
        procedureId: Int,
        modelNumber: String,
        procedureName: String,
        isNeedClosePlayer: Boolean,
        productId: Int,
        shouldResumePLayerAfterClose: Boolean,
    ) {
        // In labs mode the NPS popup can be switched off
        if (labsModeModule.isLabsModeEnabled) {
            if (!labsModeModule.isDisplayNpsPopup) return
        }

        // The product row supplies the model id for the experiment lookup and for the target-model
        // check. A failure result or stream error is logged and nothing is shown.
        productRepository.getLocalProductDBOByProductId(productId)
            .subscribeByDefault()
            .subscribe(
                { result ->
                    if (result is SuccessRequestResult) {
                        val product = result.value

                        val npsExpConfig = getNpsExperimentConfig(
                            connectorService.urlHost,
                            product.modelIntegrationId
                        )
                        val targetModelsBiltNps = targetModelsBiltNpsRepository.getTargetModelsBiltNps(connectorService.urlHost)
                        // The product counts as a target when its manufacturer integration id is
                        // in the brand list or its model id is in the model list.
                        val isTargetProduct = targetModelsBiltNps.brands.contains(product.manufacturer?.integrationId.orEmpty()) || targetModelsBiltNps.models.contains(product.modelIntegrationId)

                        view?.hidePartPopup()
                        // The same arguments go to a tablet or phone survey screen, depending on
                        // the session's device type.
                        if (resourceInteractor.isTablet()) {
                            view?.showNPSScreenTablet(
                                procedureId,
                                modelNumber,
                                procedureName,
                                isNeedClosePlayer,
                                productId,
                                npsExpConfig,
                                isTargetProduct,
                                shouldResumePLayerAfterClose
                            )
                        } else {
                            view?.showNPSScreen(
                                procedureId,
                                modelNumber,
                                procedureName,
                                isNeedClosePlayer,
                                productId,
                                npsExpConfig,
                                isTargetProduct,
                                shouldResumePLayerAfterClose
                            )
                        }
                    } else if (result is FailureRequestResult) {
                        logNpsScreenError(result.exception)
                    }
                },
                {
                    logNpsScreenError(it)
                }
            )
            .disposedBy(bag)
    }

    /**
     * An empty config string, or JSON that fails to parse (the error is logged), gives a disabled
     * config. Unknown JSON keys are ignored.
     */
    private fun getNpsExperimentConfig(url: String, modelIntegrationId: String): NpsExperimentConfig {
        val config = remoteConfig.getNpsExperimentThdJson(url)

        val experiment: NpsExperimentDTO? = if (config.isEmpty()) {
            null
        } else {
            val json = Json { ignoreUnknownKeys = true }
            runCatching {
                json.decodeFromString(NpsExperimentDTO.serializer(), config)
            }
                .onFailure { getBiltLogger().e(it) }
                .getOrNull()
        }

        if (experiment != null) {
            for (group in experiment.groups) {
                for (model in group.models) {
                    // The model must be listed in the group whose name is exactly "Group 1".
                    // Example: model "M5" listed only in a group "Group 2" gives (false, null).
                    // The first match returns true with the experiment id.
                    if (model == modelIntegrationId && group.name == "Group 1") {
                        return NpsExperimentConfig(true, experiment.experimentId)
                    }
                }
            }
        }
        return NpsExperimentConfig(false, null)
    }

    /**
     * A missing product row returns true, so the last-step survey is disabled for it.
     * shouldSuppressNps returns false in the same case.
     */
    private fun checkIfProductHasDisabledLastStepNps(productId: Int): Boolean {
        productDAO.queryProductById(productId)?.let {
            return NpsDisableManager
                .checkIfShouldDisableNpsOnLastStep(
                    it.manufacturer?.integrationId.orEmpty(),
                    it.modelIntegrationId
                )
        }
        return true
    }

    /**
     * Checks whether NPS is suppressed for the current product.
     */
    private fun shouldSuppressNps(): Boolean {
        productDAO.queryProductById(productId)?.let {
            return NpsDisableManager.checkIfShouldSuppressNps(it)
        }
        // An unknown product is not suppressed. Suppression is decided by NpsDisableManager only when a
        // product row exists.
        return false
    }

    private fun acceptAnotherProcedureError(it: Throwable) {
        getBiltLogger().e(it)
    }

    /**
     * Every entry whose id equals newProcedureId runs the sequence, and no match does nothing. The
     * current screen is paused, rendering stops, and onCloseClicked runs its full close logic,
     * which can open the survey, before the view opens the new procedure.
     */
    private fun openAnotherProcedureFromList(
        newProcedureId: Int,
        stepNumber: Int?,
        productId: Int,
        procedureId: Int,
        productIntegrationId: String,
        it: List<ProcedureDBO>
    ) {
        for (procedure in it) {
            if (procedure.procedureId == newProcedureId) {
                if (stepNumber != null) {
                    // stepNumber is the link's 1-based number and must lie within
                    // 1..procedureStepsCount (the view hands on its 0-based index). A step outside
                    // that range opens nothing.
                    if (1 <= stepNumber && stepNumber <= procedure.procedureStepsCount) {
                        onPauseClicked()
                        turnOffRender()
                        onCloseClicked(
                            productId,
                            procedureId,
                            productIntegrationId = productIntegrationId
                        )
                        view?.openAnotherProcedure(productId, newProcedureId, stepNumber, productIntegrationId)
                    }
                } else {
                    onPauseClicked()
                    turnOffRender()
                    onCloseClicked(productId, procedureId, productIntegrationId = productIntegrationId)
                    view?.openAnotherProcedure(productId, newProcedureId, stepNumber, productIntegrationId)
                }
            }
        }
    }

    /**
     * All procedures of the product are loaded first, so the target id and its step count can be
     * checked before anything is closed.
     */
    fun openAnotherProcedure(
        productId: Int,
        newProcedureId: Int,
        stepNumber: Int?,
        procedureId: Int,
        productIntegrationId: String
    ) {
        procedureDao
            .queryByProductIdRx(productId)
            .subscribeOn(processScheduler)
            .observeOn(androidScheduler)
            .subscribe(
                {
                    openAnotherProcedureFromList(
                        newProcedureId,
                        stepNumber,
                        productId,
                        procedureId,
                        productIntegrationId,
                        it
                    )
                },
                {
                    acceptAnotherProcedureError(it)
                }
            ).disposedBy(bag)
    }

    fun pauseMedia() {
        if (mediaPlayerBILT.isMediaPlaying()) {
            mediaPlayerBILT.pauseMediaPlayer()
        }
    }

    /**
     * After player.nextStep the new index is one more than the step just left, so currentStep is
     * the left step's 1-based number. Example: index 2 to 3 reports step 3 finished.
     */
    fun nextStep() {
        player.updateIsMediaCompletedStatus(false)
        turnOffPlayAll()
        view?.showSlider()
        player.nextStep()
        val steps = player.getSteps()
        val sdvlSteps = player.getSdvlSteps()
        val currentStep = player.getCurrentStep()

        // The report is sent only when the new index lies inside both lists, the same range
        // activateStep accepts.
        if (steps.isNotEmpty() && sdvlSteps.isNotEmpty() && currentStep >= 0 && currentStep <= steps.lastIndex) {
            biltAnalytics.stepFinished(
                productId,
                procedureId,
                currentStep,
                !isPlayerInfoStackEmpty()
            )
        }

        activateStep(player.getCurrentStep())
        view?.updateDot()
    }

    /**
     * Going back, the left step's 1-based number is the new index + 2. Example: index 3 to 2
     * reports step 4 finished.
     */
    fun prevStep() {
        player.updateIsMediaCompletedStatus(false)
        turnOffPlayAll()
        view?.showSlider()
        player.prevStep()
        val steps = player.getSteps()
        val sdvlSteps = player.getSdvlSteps()
        val currentStep = player.getCurrentStep()

        if (steps.isNotEmpty() && sdvlSteps.isNotEmpty() && currentStep >= 0 && currentStep <= steps.lastIndex) {
            biltAnalytics.stepFinished(
                productId,
                procedureId,
                currentStep + 2,
                !isPlayerInfoStackEmpty()
            )
        }

        activateStep(player.getCurrentStep())
    }

    fun sendFinishStepAnalytics(finishedStep: Int) {
        val isLinked = isLinked()
        biltAnalytics.stepFinished(productId, procedureId, finishedStep, isLinked)
    }

    fun onDvlLoadingDone() {
        view?.hideLoader()
    }

    fun sendAssemblyFinished(productId: Int, procedureId: Int) {
        if (isPlayerInfoStackEmpty()) {
            biltAnalytics.assemblyCompleted(productId, procedureId)
        }
    }

    /**
     * Reports the current step as 1-based. finishCurrentStepAnalyticBeforeJump below passes its
     * argument unchanged, so its caller supplies the number to report.
     */
    fun sendCloseStateAnalytic() {
        val currentStep = player.getCurrentStep()
        biltAnalytics.playerExitStepAnalytic(
            productId,
            procedureId,
            currentStep + 1,
            !isPlayerInfoStackEmpty()
        )
    }

    fun finishCurrentStepAnalyticBeforeJump(currentStep: Int) {
        biltAnalytics.playerExitStepAnalytic(
            productId,
            procedureId,
            currentStep,
            !isPlayerInfoStackEmpty()
        )
    }

    /**
     * The "continue" answer to the dialog from checkThresholds, where initCurrentStep has already
     * set the step.
     */
    fun continueCurrentStep() {
        assemblyStarted(productId, procedureId)
        activateStep(player.getCurrentStep())
    }

    fun updateOrangeDotProgress(orangeDotProgress: Int) {
        player.updateOrangeDotProgress(orangeDotProgress)
    }

    private fun onCloseClickedAction(shouldSendAnalytics: Boolean) {
        view?.closeModelScreen(shouldSendAnalytics)
    }

    /**
     * The screen closes only after exit tracking ends, whether it succeeded or failed.
     */
    private fun closeScreen(shouldSendAnalytics: Boolean) {
        trackPlayerExit { onCloseClickedAction(shouldSendAnalytics) }
    }

    /**
     * Media is stopped and released, and rendering and the timer are stopped, before the DVL core
     * is disposed. Subscriptions are cleared last, just before the view is detached.
     */
    fun onDestroy() {
        stopMedia()
        mediaPlayerBILT.releaseMediaPlayer()
        mediaPlayerBILT.clearSoundDirectory()
        customRendererWrapper.turnOffRenderer()
        timer.cancel()
        val dvlCore = dvlCoreWrapper.getDvlCoreInstance()
        view?.disposeDvlCore(dvlCore)

        bag.clear()
        detachView()
    }

    fun stopMp3Generation() {
        if (mediaPlayerBILT.isSynthesizeToFileActive())
            mediaPlayerBILT.stopTTS()
    }

    private fun stopMedia() {
        if (mediaPlayerBILT.isMediaPlaying()) {
            mediaPlayerBILT.stopMediaPlayer()
        }
    }

    /**
     * Zips the product, procedure and step-duration sources, so tracking waits for all three. An
     * error from any source is logged and the screen still closes.
     */
    private fun trackPlayerExit(onScreenTracked: () -> Unit) {
        val productFlow = getProductByProductIntegrationIdUseCase(
            productIntegrationId, accessKeyRepository.getAllTokenSHA()
        )
        val procedureFlow = procedureDao.getSingleProcedureByProductIdProcedureId(productId, procedureId)
        val procedureStepDuration = stepDurationDao.getByProductIdProcedureIdRx(productId, procedureId)

        io.reactivex.rxjava3.core.Single.zip(productFlow, procedureFlow, procedureStepDuration) { product, procedureResult, procedureStepDurationList ->

            val procedure = if (procedureResult is Success) procedureResult.value else null
            val currentStep = player.getCurrentStep() + 1
            val procedureStepCount = procedure?.procedureStepsCount ?: -1
            // assemblyProcessId comes from the last step-duration row, or is empty when there are
            // none.
            val analyticInfo = AnalyticInfo(
                modelId = product.modelIntegrationId,
                productName = product.productNameEnUs.orEmpty(),
                brandId = product.manufacturer?.integrationId.orEmpty(),
                brandName = product.manufacturer?.manufacturerName.orEmpty(),
                lang = product.language?.code.orEmpty(),
                stepNumber = currentStep,
                numberOfSteps = procedure?.procedureStepsCount ?: -1,
                progress = String.format(Locale.US, "%.2f", currentStep.toDouble() / procedureStepCount).toDouble(),
                assemblyProcessId = procedureStepDurationList.lastOrNull()?.assemblyProcessId.orEmpty(),
                procedureId = procedureId,
                procedure = procedure?.procedureName.orEmpty()
            )
            analyticInfo
        }.subscribeByDefault()
            .subscribe(
                {
                    firebaseAnalyticsTracker.trackPlayerExit(it)
                    onScreenTracked.invoke()
                },
                {
                    logTutorialError(it)
                    onScreenTracked.invoke()
                }
            )
            .disposedBy(bag)
    }

    /**
     * Column and preference keys are passed as-is to the DAO update calls. NO_DELAY is -1, meaning
     * "no delay requested" in prepareAndOpenNpsScreen. DELAY_PLAY_ALL is the play-all wait in
     * milliseconds.
     */
    companion object {
        const val BILT_TAG = "bilt"
        private const val NO_DELAY = -1L
        private const val SELECTED_STEP_INDEX = "selected_step_index"
        private const val IS_DISCLAIMER_ACCEPTED = "is_disclaimer_accepted"
        private const val PROCEDURE_SELECTED_STEP_INDEX = "procedure_selected_step_index"
        private const val PROCEDURE_PAUSED_TIME = "assembly_paused_time"
        private const val CUSTOMER_SERVICE_SCREEN_EVENT = "P_AUX : Customer Service"
        private const val MARKS_PATH = "/marks/"
        private const val AUDIO_PATH = "/audio/"
        private const val DELAY_PLAY_ALL = 1000L
    }

    /**
     * Runs on the Timer's thread every 16 ms. It asks the view for a render only while a renderer
     * exists.
     */
    private val requestRendererTask = object : TimerTask() {
        override fun run() {
            dvlCoreWrapper.getRenderer()?.let {
                view?.surfaceRequestRender()
            }
        }
    }
}
