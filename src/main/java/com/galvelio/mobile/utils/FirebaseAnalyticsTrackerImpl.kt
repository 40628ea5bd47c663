/*
 * Sends app usage events to Firebase Analytics and, for most of them, also to a BehaviorTracker
 * fetched from Koin. Each track method builds a Bundle of parameters and reports the event to the
 * BehaviorTracker under its enum name or constant. It then resolves the Firebase event name from a
 * string resource or a constant and passes both to logEvent. logEvent is the only place that calls
 * Firebase: it checks the analytics switch, then logs the event once and a second time under any
 * custom name that CustomEventResolver maps it to.
 */
package com.galvelio.mobile.utils

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.accessories4.BiltPreferences
import app.analytics3.BundleUtils
import app.crashreport.BiltLoggers
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.analytics.AnalyticInfo
import com.google.firebase.analytics.FirebaseAnalytics
import json.config.CustomEventResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * A Kotlin object, so the injected dependencies and the lazily created FirebaseAnalytics instance
 * are shared by every caller in the process.
 */
object FirebaseAnalyticsTrackerImpl : FirebaseAnalyticsTracker, KoinComponent {

    /**
     * Holds the runtime analytics switch that logEvent reads before each Firebase event.
     */
    private val biltPreferences: BiltPreferences by inject()
    // Looked up on each use: a server change (labs mode) reloads the modules with a tracker of their own.
    private val behaviorTracker: BehaviorTracker get() = get()
    private val context: Context by inject()
    /**
     * Created on first use rather than at object construction, so the Koin Context only has to be
     * available once the first event reaches Firebase.
     */
    private val firebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(context)
    }

    /**
     * The BehaviorTracker gets the enum name with no parameters, while Firebase gets the localized
     * resource string and an empty bundle.
     */
    override fun trackUIAction(uiAction: UIAction) {
        val bundle = Bundle()
        behaviorTracker.trackBehaviorEvent(uiAction.name, emptyMap(), BehaviorEventType.EVENT)
        val actionName =  context.getString(uiAction.stringResource)
        logEvent(actionName,
            bundle
        ) { _, eventName ->
            BiltLoggers.biltLogger.d("FA trackUIAction: uiAction - $eventName")
        }
    }

    /**
     * Muted maps to SOUND_OFF_CLICKED and unmuted to SOUND_ON_CLICKED, and the same language
     * bundle goes to both trackers.
     */
    override fun trackSwitchSoundEvent(isMuted: Boolean, language: String) {
        val uiAction = if(isMuted) UIAction.SOUND_OFF_CLICKED else UIAction.SOUND_ON_CLICKED
        val bundle = bundleOf(PRODUCT_LANG to language)
        behaviorTracker.trackBehaviorEvent(uiAction.name, bundle.toParamsMap(), BehaviorEventType.EVENT)
        val actionName =  context.getString(uiAction.stringResource)
        logEvent(actionName, bundle) { _, eventName ->
            BiltLoggers.biltLogger.d("FA trackUIAction: uiAction - $eventName")
        }
    }

    /**
     * The label is sent under the plain key "label", which has no constant in this object.
     */
    override fun trackUIActionWithLabel(uiAction: UIAction, label: String) {
        val bundle = Bundle()
        bundle.putString("label", label)
        behaviorTracker.trackBehaviorEvent(uiAction.name, bundle.toParamsMap(), BehaviorEventType.EVENT)
        val actionName =  context.getString(uiAction.stringResource)
        logEvent(actionName,
            bundle
        ) { _, eventName ->
            BiltLoggers.biltLogger.d("FA trackUIActionWithLabel: action - $eventName, label - $label")
        }
    }

    /**
     * Screens go to the BehaviorTracker as BehaviorEventType.SCREEN, but Firebase logs them as
     * ordinary events named by the screen's string resource.
     */
    override fun trackScreen(screen: Screen) {
        behaviorTracker.trackBehaviorEvent(screen.name, emptyMap(), BehaviorEventType.SCREEN)
        val screenName =  context.getString(screen.stringResource)
        logEvent(screenName,
            Bundle()
        ) { _, name ->
            BiltLoggers.biltLogger.d("FA trackScreen: screenName - $name")
        }
    }

    override fun trackProductReopening(source: String) {
        val bundle = Bundle()
        bundle.putString(SOURCE, source)
        behaviorTracker.trackBehaviorEvent(REOPEN_PRODUCT, bundle.toParamsMap(), BehaviorEventType.EVENT)
        // Blank means empty or whitespace only, for example "  ". Such a call still reaches the
        // BehaviorTracker above, but it is not sent to Firebase.
        if(source.isBlank()) return
        logEvent(REOPEN_PRODUCT,
            bundle,
            ::log
        )
    }

    override fun trackOpenOverviewPage(source: String) {
        val bundle = Bundle()
        bundle.putString(SOURCE, source)
        behaviorTracker.trackBehaviorEvent(PROCEDURE_OVERVIEW_PAGE, bundle.toParamsMap(), BehaviorEventType.EVENT)
        logEvent(PROCEDURE_OVERVIEW_PAGE,
            bundle,
            ::log
        )
    }

    /**
     * The caller's bundle is passed to Firebase unchanged, and only Firebase receives this event.
     */
    override fun trackStarConfirmEvent(params: Bundle){
        val actionName =  context.getString(UIAction.NPS_START_CONFIRM.stringResource)
        logEvent(actionName,
            params,
            ::log
        )
    }

    /**
     * The fields are passed by position, and several neighbouring parameters are Strings, so
     * reordering either signature would mislabel values without a compile error.
     */
    override fun trackPlayerExit(analyticInfo: AnalyticInfo) {
        trackPlayerExit(analyticInfo.modelId,
            analyticInfo.productName,
            analyticInfo.brandId,
            analyticInfo.brandName,
            analyticInfo.lang,
            analyticInfo.stepNumber,
            analyticInfo.numberOfSteps,
            analyticInfo.progress,
            analyticInfo.assemblyProcessId,
            analyticInfo.procedureId,
            analyticInfo.procedure)
    }

    /**
     * Only Firebase receives this event. String values are trimmed before they are stored, while
     * the numeric values are stored as given.
     */
    override fun trackPlayerExit(
        modelId: String,
        productName: String,
        brandId: String,
        brandName: String,
        lang: String,
        stepNumber: Int,
        numberOfSteps: Int,
        progress: Double,
        assemblyProcessId: String,
        procedureId: Int,
        procedure: String
    ) {
        val bundle = Bundle()
        bundle.putString(MODEL_ID, modelId.trim())
        bundle.putString(PRODUCT_NAME, productName.trim())
        bundle.putString(BRAND_ID, brandId.trim())
        bundle.putString(BRAND_NAME, brandName.trim())
        bundle.putString(LANG, lang.trim())
        bundle.putInt(STEP_NUMBER, stepNumber)
        bundle.putInt(NUMBER_OF_STEPS, numberOfSteps)
        bundle.putDouble(PROGRESS, progress)
        bundle.putString(ASSEMBLY_PROCESS_ID, assemblyProcessId.trim())
        bundle.putInt(PROCEDURE_ID, procedureId)
        bundle.putString(PROCEDURE, procedure.trim())
        logEvent(PLAYER_EXIT, bundle, ::log)
    }

    /**
     * The bundle uses BRAND and MODEL_NUMBER where player_exit uses BRAND_ID, BRAND_NAME and
     * MODEL_ID, so the two event kinds carry different keys for related data.
     */
    override fun trackFinishModalClose(
        assemblyProcessId: String,
        manufactureName: String,
        modelNumber: String,
        numberOfSteps: Int,
        procedureName: String,
        productName: String,
        progress: Double,
        stepNumber: Int,
        option: String
    ) {
        val bundle = Bundle()
        bundle.putString(ASSEMBLY_PROCESS_ID, assemblyProcessId.trim())
        bundle.putString(BRAND, manufactureName.trim())
        bundle.putString(MODEL_NUMBER, modelNumber.trim())
        bundle.putInt(NUMBER_OF_STEPS, numberOfSteps)
        bundle.putString(PROCEDURE, procedureName.trim())
        bundle.putString(PRODUCT_NAME, productName.trim())
        bundle.putDouble(PROGRESS, progress)
        bundle.putInt(STEP_NUMBER, stepNumber)
        // Unlike the other string fields, option is not trimmed.
        bundle.putString(OPTION, option)
        behaviorTracker.trackBehaviorEvent(FINISH_MODAL_CLOSE, bundle.toParamsMap(), BehaviorEventType.EVENT)
        logEvent(FINISH_MODAL_CLOSE, bundle, ::log)
    }

    /**
     * This builds the same bundle as trackFinishModalClose, only without the option entry.
     */
    override fun trackFinishModalOpen(
        assemblyProcessId: String,
        manufactureName: String,
        modelNumber: String,
        numberOfSteps: Int,
        procedureName: String,
        productName: String,
        progress: Double,
        stepNumber: Int
    ) {
        val bundle = Bundle()
        bundle.putString(ASSEMBLY_PROCESS_ID, assemblyProcessId.trim())
        bundle.putString(BRAND, manufactureName.trim())
        bundle.putString(MODEL_NUMBER, modelNumber.trim())
        bundle.putInt(NUMBER_OF_STEPS, numberOfSteps)
        bundle.putString(PROCEDURE, procedureName.trim())
        bundle.putString(PRODUCT_NAME, productName.trim())
        bundle.putDouble(PROGRESS, progress)
        bundle.putInt(STEP_NUMBER, stepNumber)
        behaviorTracker.trackBehaviorEvent(FINISH_MODAL_OPEN, bundle.toParamsMap(), BehaviorEventType.EVENT)
        logEvent(FINISH_MODAL_OPEN, bundle, ::log)
    }


    /**
     * logFunction runs once before each Firebase call it precedes, so a mapped custom event is
     * logged twice, under the original name and then under the mapped one.
     */
    override fun logEvent(
        eventName: String,
        paramsBundle: Bundle,
        logFunction: (Bundle, String) -> Unit,
    ) {
        // The stored preference wins whenever it is set, and the R.bool value applies only until
        // it is. The preference is read on every event, so changing it takes effect with the next
        // call.
        val isAnalyticsEnabled = biltPreferences.getBoolean(
            "isAnalyticsEnabled",
            context.resources.getBoolean(R.bool.isAnalyticsEnabled)
        )

        // When analytics is off, nothing is logged locally or sent to Firebase. The
        // BehaviorTracker calls in the track methods have already run before this check.
        if (isAnalyticsEnabled) {
            logFunction.invoke(paramsBundle, eventName)

            firebaseAnalytics.logEvent(eventName, paramsBundle)

            // Some events are additionally logged under a mapped custom event name
            CustomEventResolver.getTargetNameForCustomEvent(
                eventName,
                paramsBundle.toParamsMap()
            )?.let {
                // The mapped event reuses the same bundle, so both Firebase events carry identical
                // parameters.
                logFunction.invoke(paramsBundle, it)
                firebaseAnalytics.logEvent(it, paramsBundle)
            }
        }
    }

    /**
     * Converts the bundle through BundleUtils so that the BehaviorTracker and CustomEventResolver
     * receive a String-to-String map.
     */
    private fun Bundle.toParamsMap(): Map<String, String> = BundleUtils.toParamsMap(this)

    /**
     * Formats the bundle for debug output. With keys source=a and label=b it produces "FA event:x,
     * {", then "'source' : 'a',", then "'label' : 'b'", then "}", each on its own line.
     */
    private fun log(paramsMap: Bundle, eventName: String) {
        val builder = StringBuilder()
        builder.append("FA event:$eventName, {")
        builder.append("\n")

        paramsMap.keySet().forEachIndexed { index, key ->
            builder.append("'$key' : '${paramsMap[key]}'")
            // The comma is left off only after the last key, found by comparing the index with
            // size() - 1. An empty bundle prints just the braces with a blank line between them.
            if (index != paramsMap.size() - 1) {
                builder.append(",\n")
            }
        }
        builder.append("\n}")
        BiltLoggers.biltLogger.d(builder.toString())
    }

    /**
     * The enum name is the BehaviorTracker event name, and the string resource gives the Firebase
     * event name, so renaming a constant changes only the BehaviorTracker side.
     */
    enum class UIAction(val stringResource: Int) {
        BRAND_CLICK(R.string.ga_ui_action_brand_click),
        FEATURED_BRAND_CLICK(R.string.ga_ui_action_featured_brand_click),
        ALL_BRANDS_CLICKED(R.string.ga_ui_action_all_brands_click),
        MENU_CLICK(R.string.ga_ui_action_menu_click),
        SEARCH_CLICK(R.string.ga_ui_action_search_click),
        ALL_COACH_MARKS_RESET(R.string.ga_ui_action_reset_all_coach_marks),
        MODEL_DOWNLOADED(R.string.ga_ui_model_downloaded),
        NPS_SUBMITTED(R.string.ga_ui_nps_submitted),
        HN_BUTTON_CLICKED(R.string.ga_ui_action_hardware_needed_button_clicked),
        RECEIPT_RENAME_DIALOG_SHOWED(R.string.ga_ui_action_receipt_rename_dialog_showed),
        RECEIPT_SHARE_CLICKED(R.string.ga_ui_action_receipt_share_clicked),
        RECEIPT_DELETE_CLICKED(R.string.ga_ui_action_receipt_delete_clicked),
        START_FLOATING_BUTTON_CLICKED(R.string.ga_ui_action_start_floating_button_clicked),
        START_BUTTON_CLICKED(R.string.ga_ui_action_start_button_clicked),
        NPS_START_CONFIRM(R.string.ga_ui_action_nps_star_confirm),
        BARCODE_CLICKED(R.string.ga_ui_action_barcode_clicked),
        BARCODE_RECOGNIZED(R.string.ga_ui_action_barcode_recognized),
        RATING_LATER_CLICKED(R.string.ga_ui_action_rating_later_clicked),
        RATING_RATE_IT_NOW_CLICKED(R.string.ga_ui_action_rating_rate_it_now_clicked),
        RATING_LOVE_BILT_CLICKED(R.string.ga_ui_action_rating_love_bilt_clicked),
        SOUND_ON_CLICKED(R.string.ga_ui_action_sound_on_clicked),
        SOUND_OFF_CLICKED(R.string.ga_ui_action_sound_off_clicked)

    }

    /**
     * Like UIAction, the name is used for the BehaviorTracker and the resource string for
     * Firebase.
     */
    enum class Screen(val stringResource: Int) {
        TERMS_OF_USE(R.string.gaTermsOfUseScreen),
        PRIVACY_STATEMENT(R.string.gaPrivacyStatementScreen),
        TEMPORARY_POPUP(R.string.gaTemporaryPopupScreen),
        FIRST_RATING(R.string.gaRatingDialog),
        SECOND_RATING(R.string.gaRatingDialogScreen),
        BILT_NPS_EXPERIMENT(R.string.faBiltNpsScreen)
    }

    /**
     * Display names of cards. This object does not read them itself.
     */
    enum class CardName(val cardName: String) {
        SAVE_RECEIPT("Save Receipt"),
        REVIEW("Review"),
        RELATED_PROJECTS("Related Projects"),
    }

    /**
     * Values that callers can pass as the source argument of trackProductReopening or
     * trackOpenOverviewPage.
     */
    enum class Source(val sourceName: String) {
        SEARCH("search"),
        RELATED_PROJECTS("related_projects"),
        SEARCH_BY_BRAND("search_by_brand"),
        QR_CODE("qr_code"),
        DEEP_LINK("deep_link"),
        MY_STUFF("my_stuff"),
        NOTIFICATIONS("notifications"),
        SEVER("sever"),
        ACCESS_KEY("access_key")
    }


    /**
     * Label values meant for trackUIActionWithLabel.
     */
    enum class Label(val string: String) {
        START_BUTTON("start_button")
    }

    /**
     * Parameter keys and event names shared by the track methods. These string values are what
     * appear in Firebase and in the BehaviorTracker.
     */
    private const val OPTION = "option"
    private const val BRAND = "brand"
    private const val FINISH_MODAL_OPEN = "finish_modal_open"
    private const val FINISH_MODAL_CLOSE = "finish_modal_close"
    private const val PLAYER_EXIT = "player_exit"
    private const val REOPEN_PRODUCT = "reopen_product"
    private const val PROCEDURE_OVERVIEW_PAGE = "ProcedureOverviewPage"
    private const val PRODUCT_NAME = "product_name"
    private const val PRODUCT_LANG = "product_lang"
    private const val MODEL_NUMBER = "model_number"
    /**
     * This constant and the other non-private keys below can be used outside this object, so
     * changing their values affects those callers too.
     */
    const val PROCEDURE = "procedure"
    private const val NUMBER_OF_STEPS = "number_of_steps"
    private const val PROGRESS = "progress"
    private const val SOURCE = "source"
    const val STEP_NUMBER = "step_number"
    const val ASSEMBLY_PROCESS_ID = "assembly_process_id"
    const val PROCEDURE_ID = "procedure_id"
    private const val MODEL_ID = "model_id"
    private const val BRAND_ID = "brand_id"
    private const val BRAND_NAME = "brand_name"
    private const val LANG = "lang"

}
