/*
 * Turns app events such as sessions, assembly steps, downloads, ratings and registrations into
 * analytics events queued on AssemblyAnalyticsCoordinator. Most product-related methods check the
 * stored enabled flag, build the same three product status names, and call
 * provideCommonAnalyticInfo. That call gathers product, access key and account data on a
 * background scope and hands the resulting CommonAnalyticsInfo to a listener object that builds
 * the event. Session, download-start and flush calls skip that lookup and enqueue directly.
 * Listeners outside the class reach the private enqueueEvent and setSecureAccessKeyIdsIfApplicable
 * through the companion's static accessors.
 */
package analytics4

import android.content.Context
import android.net.wifi.WifiManager
import app.accesskey.AccessKeyRepository
import app.account.AccountProvider
import app.geolocation.GeoRepository
import app.mapper.ProductCacheApi
import app.productmodel.ModelFileStore
import app.util4.AppUtils
import app.analytics4.AnalyticsConfig.INSTANCE as AnalyticsConfig
import preferences.AppPreferences
import analytics2.AccessKeyStore
import app.analytics.events.EndSessionEvent
import app.analytics.events.StartSessionEvent
import app.config2.BiltConfig.INSTANCE as BiltConfig
import productattributes.SecureAccessKeyTarget
import app.analytics2.AnalyticsEvent
import app.manufacturer.Product
import app.util4.DisplayInfo
import android.os.Build
import android.telephony.TelephonyManager
import java.util.Locale
import analytics.model.CommonAnalyticsInfo
import analytics.model.NetPromoterScoreDto
import com.galvelio.database.dao.product.ProductDAO
import analytics.AssemblyAnalyticsCoordinator
import analytics.dispatch.StartDownloadEvent
import analytics.dispatch.SaveEventLocallyEvent
import analytics.dispatch.SendAllReadyEventsToServerEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.UUID
import org.OpenUDID.OpenUDID_manager

/**
 * The internal properties are read by the top-level coroutine functions in this package. Those
 * functions receive the manager as their timer argument and query the selected model, cache,
 * access keys, account, stored tokens and geolocation through it.
 */
class AnalyticsManager(
    private val context: Context,
    private val preferences: AppPreferences,
    private val appUtils: AppUtils,
    internal val selectedProductSource: ModelFileStore,
    internal val productCache: ProductCacheApi,
    internal val accessKeyRepository: AccessKeyRepository,
    internal val accountProvider: AccountProvider,
    @JvmField internal val productDao: ProductDAO,
    internal val accessKeyStore: AccessKeyStore,
    internal val geolocationProvider: GeoRepository,
) : AnalyticsEventListener {
    /**
     * Read once during construction and never refreshed, so a session started after the device
     * switches networks still reports the network seen when the manager was built.
     */
    private val wifiSsid: String
    /**
     * Every background launch in this class runs here on the IO dispatcher. SupervisorJob keeps
     * one failed launch from cancelling the others, and the empty handler drops any uncaught
     * exception, so a failing lookup loses that one event instead of crashing the app.
     */
    private val scope =
        CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    /**
     * The order is OpenUDID_manager.sync first, then capturing the network name, then setting the
     * app key and the collection flag on the configs, and finally
     * AssemblyAnalyticsCoordinator.init.
     */
    init {

        // initialize OpenUDID
        OpenUDID_manager.sync(context)
        val wifiMgr = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        wifiSsid =
            wifiMgr.connectionInfo.ssid
        BiltConfig.setAnalyticsAppKey("YOUR_ANALYTICS_APP_KEY")
        AnalyticsConfig.setAnalyticsCollectionEnabled(isAnalyticsEnabled())
        AssemblyAnalyticsCoordinator.init()
    }

    /**
     * Changes only the collection setting and does not write the preference, so the
     * isAnalyticsEnabled checks in the event methods keep following whatever value was last saved.
     */
    override fun updateAnalyticsCollectionEnabled(isEnabled: Boolean) {
        AnalyticsConfig.setAnalyticsCollectionEnabled(isEnabled)
    }

    /**
     * A missing key counts as enabled, so analytics stays on until something stores false under
     * IS_ANALYTICS_ENABLED.
     */
    internal fun isAnalyticsEnabled() =
        preferences.getBoolean(IS_ANALYTICS_ENABLED, true)

    /**
     * Each event queued through here is wrapped for local saving, and addLocationData is passed on
     * as isTraceable. The session events pass a null product and false.
     */
    private fun enqueueEvent(
        product: Product?,
        event: AnalyticsEvent,
        addLocationData: Boolean,
    ) {
        AssemblyAnalyticsCoordinator.enqueueEvent(
            SaveEventLocallyEvent(product = product,
                analyticsEvent = event,
                isTraceable = addLocationData)
        )
    }

    // Gathers the product, access key and account data in the background and passes it to the callback
    internal fun provideCommonAnalyticInfo(
        productId: Int,
        onCommonAnalyticInfo: (CommonAnalyticsInfo) -> Unit,
    ) {
        // Returns at once, and the callback runs later on an IO thread after all lookups finish.
        // The caller's enabled check happens before this launch, so turning analytics off
        // afterwards does not stop a lookup that is already running.
        scope.launch { selectedProductCoroutine(this@AnalyticsManager, productId, onCommonAnalyticInfo) }
    }

    // Copies the secure access key ids to the builder when there are any
    private fun setSecureAccessKeyIdsIfApplicable(
        builder: SecureAccessKeyTarget,
        commonAnalyticInfo: CommonAnalyticsInfo?,
    ): SecureAccessKeyTarget {
        // A null info, or a null or empty id list, leaves the builder untouched. Either way the
        // same builder is returned, so callers can keep chaining.
        if (commonAnalyticInfo != null && !commonAnalyticInfo.secureAccessKeyIds.isNullOrEmpty()) {
            builder.secureAccessKeyIds(commonAnalyticInfo.secureAccessKeyIds)
        }
        return builder
    }

    override fun startSession() {
        if (!isAnalyticsEnabled()) return

        // A fresh random id for each session, stored on the config before the start event is
        // queued.
        val sessionId = UUID.randomUUID()?.toString()

        BiltConfig.setSessionId(sessionId)
        // The lambda fills the start event's fields, and the final false queues it without
        // location data.
        enqueueEvent(null, StartSessionEvent.Companion.sessionStartEvent { builder ->
            val startSessionEvent = builder as StartSessionEvent
            startSessionEvent.locale(Locale.getDefault().toString())
            startSessionEvent.appVersion(appUtils.getAppVersion())
            startSessionEvent.device(Build.MODEL)
            startSessionEvent.resolution(DisplayInfo.INSTANCE.getResolution(context))
            startSessionEvent.osVersion(Build.VERSION.RELEASE)
            startSessionEvent.os("Android")
            // "phone" is Context.TELEPHONY_SERVICE; no TelephonyManager gives an empty carrier name.
            val telephonyManager = context.getSystemService("phone") as? TelephonyManager
            startSessionEvent.carrier(telephonyManager?.networkOperatorName ?: "")
            startSessionEvent.sdkVersion(Build.VERSION.SDK_INT.toString())
            startSessionEvent.density(DisplayInfo.INSTANCE.getDensity(context))
            // A substring test that is true when the marker appears anywhere in the name captured
            // at construction. Android usually reports the SSID wrapped in double quotes, so a
            // test for the marker at index 0 would not match.
            startSessionEvent.isOnSapNetwork(wifiSsid.indexOf("SAP-") > -1)
        }, false)
    }

    override fun endSession() {
        if (!isAnalyticsEnabled()) return

        // The end event carries no fields of its own, and this method leaves the session id set at
        // start in place.
        enqueueEvent(null,
            EndSessionEvent.companion.endSessionEvent { },
            false)
    }

    override fun stepStarted(
        productVersion: Int,
        stepNumber: Int,
        stepVersion: Int,
        abVariation: Boolean,
    ) {
        if (isAnalyticsEnabled()) {
            // The same three status names are built afresh in each product event method and handed
            // to the listener together with the gathered info.
            val productTypes = listOf(
                ProductStatus.TEST.toString(),
                ProductStatus.DRAFT.toString(),
                ProductStatus.ARCHIVED.toString())
            // productVersion is the id passed to the lookup, so the cached product, model and
            // access keys are the ones stored under that value.
            provideCommonAnalyticInfo(productVersion) {
                ProductStartedListener(productTypes, stepNumber, stepVersion, abVariation).invoke(it)
            }
        }
    }

    override fun stepFinished(
        productVersion: Int,
        stepNumber: Int,
        stepVersion: Int,
        isPdfOpen: Boolean,
        processingState: () -> Unit,
    ) {
        if (isAnalyticsEnabled()) {
            val productTypes = listOf(
                ProductStatus.TEST.toString(),
                ProductStatus.DRAFT.toString(),
                ProductStatus.ARCHIVED.toString())

            provideCommonAnalyticInfo(productVersion) {
                ProductFinishedListener(productTypes, stepNumber, stepVersion, isPdfOpen,
                    processingState).invoke(it)
            }
        }
    }

    override fun assemblyCompleted(productId: Int, productVersion: Int) {
        if (isAnalyticsEnabled()) {
            val productTypes = listOf(ProductStatus.TEST.toString(),
                ProductStatus.DRAFT.toString(),
                ProductStatus.ARCHIVED.toString())
            // The lookup uses productId, while productVersion goes only to the handler.
            provideCommonAnalyticInfo(productId) {
                DualProductEventHandler(productTypes, productVersion).invoke(it)
            }
        }
    }

    override fun assemblyStarted(
        productVersion: Int,
        modelVersion: Int,
        selectedProductHashCode: String?,
        animationDuration: Int?,
        whiteBackgroundDuration: Int?,
    ) {
        if (isAnalyticsEnabled()) {
            val productTypes = listOf(ProductStatus.TEST.toString(),
                ProductStatus.DRAFT.toString(),
                ProductStatus.ARCHIVED.toString())

            // Inside the callback, this refers to the manager itself, because the callback type
            // has no receiver.
            provideCommonAnalyticInfo(productVersion) {
                ProductDetailsEventHandler(productTypes,
                    productVersion,
                    modelVersion,
                    selectedProductHashCode,
                    this,
                    animationDuration,
                    whiteBackgroundDuration).invoke(it)
            }
        } else return
    }

    override fun instructionsNotFinished(productVersion: Int, modelVersion: Int) {
        if (isAnalyticsEnabled()) {
            val productTypes = listOf(ProductStatus.TEST.toString(),
                ProductStatus.DRAFT.toString(),
                ProductStatus.ARCHIVED.toString())
            provideCommonAnalyticInfo(productVersion) {
                ProductActionEventHandler(productTypes,
                    modelVersion).invoke(it)
            }
        }
    }

    override fun instructionsFinishedEvent(productVersion: Int, modelVersion: Int) {
        if (isAnalyticsEnabled()) {
            val productTypes = listOf(ProductStatus.TEST.toString(),
                ProductStatus.DRAFT.toString(),
                ProductStatus.ARCHIVED.toString())
            provideCommonAnalyticInfo(productVersion) {
                ProductViewEventHandler(productTypes,
                    modelVersion).invoke(it)
            }
        }
    }

    override fun productCorrupted(productId: Int) {
        if (isAnalyticsEnabled()) {
            val productTypes = listOf(ProductStatus.TEST.toString(),
                ProductStatus.DRAFT.toString(),
                ProductStatus.ARCHIVED.toString())

            provideCommonAnalyticInfo(productId) {
                ModelCorruptedListener(productTypes, this, productId).invoke(it)
            }
        }
    }

    override fun startDownloadProduct(productId: Int) {
        if (!isAnalyticsEnabled()) return

        // The start is recorded under the product id as a string. endDownloadProduct later
        // measures the elapsed seconds with the same string key, so both calls must use the same
        // id.
        AssemblyAnalyticsCoordinator.enqueueEvent(StartDownloadEvent(productId.toString()))
    }

    override fun endDownloadProduct(
        productId: Int,
        selectedProductHashCode: String,
        modelVersion: Int,
    ) {
        // There is no enabled check here. downloadTimeCoroutine computes the duration and fetches
        // the geolocation first, and only then checks the flag.
        scope.launch {
            downloadTimeCoroutine(productId = productId,
                timer = this@AnalyticsManager,
                modelVersion = modelVersion,
                selectedProductHashCode = selectedProductHashCode)
        }
    }

    override fun processStepAnalyticsEvent(productVersion: Int) {
        if (isAnalyticsEnabled()) {
            val productTypes = listOf(ProductStatus.TEST.toString(),
                ProductStatus.DRAFT.toString(),
                ProductStatus.ARCHIVED.toString())
            provideCommonAnalyticInfo(productVersion) {
                IntegrationIdEventListener(productTypes).invoke(it)
            }
        }
    }

    override fun playerExitStepAnalytic(
        productId: Int,
        productVersion: Int,
        stepVersion: Int,
        hasProductEnded: Boolean,
    ) {
        if (isAnalyticsEnabled()) {
            val productTypes = listOf(ProductStatus.TEST.toString(),
                ProductStatus.DRAFT.toString(),
                ProductStatus.ARCHIVED.toString())
            // Here the lookup uses productId, while productVersion and stepVersion go only to the
            // listener.
            provideCommonAnalyticInfo(productId) {
                PlayerExitListener(productTypes, productVersion, stepVersion, hasProductEnded).invoke(it)
            }
            return
        }
    }

    override fun saveReceiptEvent(productVersion: Int) {
        if (isAnalyticsEnabled()) {
            val productTypes = listOf(ProductStatus.TEST.toString(),
                ProductStatus.DRAFT.toString(),
                ProductStatus.ARCHIVED.toString())

            provideCommonAnalyticInfo(productVersion) {
                SaveReceiptListener(productTypes, this, productVersion).invoke(it)
            }
        }
    }

    override fun modelUpdated(
        productVersion: Int,
        selectedProductHashCode: Int,
        fromVersion: Int,
        toVersion: String,
    ) {
        if (isAnalyticsEnabled()) {
            val productTypes = listOf(ProductStatus.TEST.toString(),
                ProductStatus.DRAFT.toString(),
                ProductStatus.ARCHIVED.toString())
            provideCommonAnalyticInfo(productVersion) {
                ModelUpdatedListener(productTypes,
                    this,
                    productVersion,
                    selectedProductHashCode,
                    fromVersion,
                    toVersion).invoke(it)
            }
        } else return
    }

    override fun selectPart(
        stepVersion: Int,
        screenNumber: Int,
        fullAssemblyName: String,
        assemblyName: String,
        numberOfStepRedirections: Int,
    ) {
        if (isAnalyticsEnabled()) {
            val productTypes = listOf(ProductStatus.TEST.toString(),
                ProductStatus.DRAFT.toString(),
                ProductStatus.ARCHIVED.toString())
            // stepVersion serves as the lookup id and is also passed to the listener.
            provideCommonAnalyticInfo(stepVersion) {
                SelectPartListener(productTypes,
                    this,
                    stepVersion,
                    assemblyName,
                    fullAssemblyName,
                    numberOfStepRedirections,
                    screenNumber).invoke(it)
            }
        } else return
    }

    override fun stepToBackground(
        productId: Int,
        productVersion: Int,
        stepNumber: Int,
        outsideApp: Boolean,
    ) {
        if (isAnalyticsEnabled()) {
            val productTypes = listOf(ProductStatus.TEST.toString(),
                ProductStatus.DRAFT.toString(),
                ProductStatus.ARCHIVED.toString())
            provideCommonAnalyticInfo(productId) {
                BackgroundProductEventHandler(productTypes,
                    productVersion,
                    stepNumber,
                    outsideApp).invoke(it)
            }
        } else return
    }

    override fun sendAllReadyEventsToServer() {
        if (!isAnalyticsEnabled()) return
        // Queues the single SendAllReadyEventsToServerEvent object, so no product or event data is
        // gathered first.
        AssemblyAnalyticsCoordinator.enqueueEvent(SendAllReadyEventsToServerEvent)
    }

    override fun submitUserRating(
        netPromoterScore: NetPromoterScoreDto?,
        email: String,
        rating: Float?,
        isSystemShareAndroid: String?,
        modelNumber: String?,
        isForAppRating: Boolean,
        isForOfflineUse: Boolean,
    ) {
        // Launched without an enabled check in this method, and the rating data is passed on
        // unchanged to submitUserRatingCoroutine.
        scope.launch {
            submitUserRatingCoroutine(netPromoterScore,
                this@AnalyticsManager,
                isForAppRating = isForAppRating,
                isForOfflineUse = isForOfflineUse,
                modelNumber = modelNumber,
                isSystemShareAndroid = isSystemShareAndroid,
                rating = rating,
                email = email
            )
        }
    }


    override fun productRegistered(productId: Int) {
        // The enabled check happens inside productRegisteredCoroutine, after the geolocation
        // lookup.
        scope.launch { productRegisteredCoroutine(this@AnalyticsManager, productId) }
    }

    companion object {
        /**
         * The preference key read by isAnalyticsEnabled.
         */
        private const val IS_ANALYTICS_ENABLED = "isAnalyticsEnabled"

        /** The Java listeners' way to the private helpers (the compiler's accessors). */
        @JvmStatic
        @JvmName("_access\$enqueueEvent")
        fun accessEnqueueEvent(manager: AnalyticsManager, product: Product?, event: AnalyticsEvent, isTraceable: Boolean) =
            manager.enqueueEvent(product, event, isTraceable)

        @JvmStatic
        @JvmName("_access\$setSecureAccessKeyIdsIfApplicable")
        fun accessSetSecureAccessKeyIdsIfApplicable(manager: AnalyticsManager, builder: SecureAccessKeyTarget, info: CommonAnalyticsInfo?) =
            manager.setSecureAccessKeyIdsIfApplicable(builder, info)
    }
}
