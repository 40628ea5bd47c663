/*
 * Wires analytics services from Koin and turns assembly lifecycle events into queued analytics
 * work. Accessing the object runs its init block, which starts background coroutines on an IO
 * scope: an optional cleanup of sent events, consumers for local and network events, and a
 * periodic send. The instruction and completion handlers look up the matching assembly session by
 * product integration id and procedure id. They do nothing when no session matches; otherwise they
 * enqueue a SaveEventLocallyEvent built from that session, and completion also enqueues the
 * session's deletion. Starting an assembly and recording app start call the session and step
 * lifecycle services directly instead of the queue.
 */
package analytics

import analytics.data.EventPriority
import analytics.dispatch.AssemblyCompletedEvent
import analytics.dispatch.AssemblyStartedEvent
import analytics.dispatch.DeleteAssemblySessionEvent
import analytics.dispatch.EventQueue
import analytics.dispatch.InstructionsFinishedEvent
import analytics.dispatch.InstructionsNotFinishedEvent
import analytics.dispatch.LocalEvent
import analytics.dispatch.NetworkEvent
import analytics.dispatch.SaveEventLocallyEvent
import analytics.dispatch.SendAllReadyEventsToServerEvent
import app.analytics.events.AssemblyCompletedEventFactory
import app.analytics.events.InstructionFinishedEventFactory
import app.analytics.events.InstructionNotFinishedEventFactory
import app.analytics4.AnalyticsConfig
import app.manufacturer.Product
import app.result.getTimeStamp
import app.result.TimeBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.AnalyticsLogger
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

/**
 * Entry point for assembly analytics: resolves the analytics services and
 * handles the assembly lifecycle events.
 */
object AssemblyAnalyticsCoordinator : KoinComponent {

    /**
     * Each service below is resolved from Koin by its provider on first access, not when the
     * object is created, so a missing binding only fails at that first use.
     */
    internal val analyticsService by lazy(KoinPlatformTools.defaultLazyMode(), AnalyticsServiceProvider(this, null, null))

    internal val analyticsEventProcessorService by lazy(KoinPlatformTools.defaultLazyMode(), EventProcessorServiceProvider(this, null, null))

    internal val playStepLifecycleService by lazy(KoinPlatformTools.defaultLazyMode(), SharedServiceProvider(this, null, null))

    internal val assemblySessionService by lazy(KoinPlatformTools.defaultLazyMode(), AssemblySessionServiceProvider(this, null, null))

    private val geoSource by lazy(KoinPlatformTools.defaultLazyMode(), OpaqueServiceProvider(this, null, null))

    private val geoRepository by lazy(KoinPlatformTools.defaultLazyMode(), GeoRepositoryProvider(this, null, null))

    internal val componentErrorHandler by lazy(KoinPlatformTools.defaultLazyMode(), ComponentErrorHandlerProvider(this, null, null))

    // lazily resolved analytics event bus
    internal val eventBus: EventQueue by lazy(KoinPlatformTools.defaultLazyMode(), EventBusProvider(this, null, null))

    // -------------------------------------------------------------------------
    // Initialization — starts the analytics coroutines
    // -------------------------------------------------------------------------

    init {
        // SupervisorJob keeps one failing child from cancelling its siblings, so a crash in, for
        // example, the cleanup does not stop the event consumers; Dispatchers.IO keeps this work
        // off the caller's thread.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

        // The flag is read once, at initialization, so the cleanup coroutine is launched or
        // skipped for the object's whole lifetime.
        if (AnalyticsConfig.INSTANCE.cleanSentEvents) {
            scope.launch {
                cleanEventsAction()
            }
        }

        // Dispatches the queued events to their handlers (AnalyticsEventCollector, GeoDataCollector)
        scope.launch {
            localEventsConsumeAction()
        }
        // The local and network consumers run in separate coroutines, so they proceed concurrently
        // rather than one waiting for the other to return.
        scope.launch {
            networkEventsConsumeAction()
        }

        // Send analytics to server over a given period
        scope.launch {
            sendOverIntervalAction()
        }
    }

    // -------------------------------------------------------------------------
    // Public event enqueuing
    // -------------------------------------------------------------------------

    fun enqueueEvent(event: LocalEvent) = eventBus.enqueueEvent(event)

    /**
     * The overload is chosen at compile time from the argument's static type; both forward the
     * event unchanged to the same queue.
     */
    fun enqueueEvent(event: NetworkEvent) = eventBus.enqueueEvent(event)

    // -------------------------------------------------------------------------
    // Lifecycle handlers
    // -------------------------------------------------------------------------

    internal suspend fun onAssemblyStartedEvent(event: AssemblyStartedEvent) {
        // Destructuring is positional, following the event's component order: product, embedded
        // product, traceability flag, session key tags.
        val (product, embeddedProduct, isTraceable, sessionKeyTags) = event

        // A null embedded product selects the top-level session start; any non-null value selects
        // the nested-step start, which also receives the embedded product.
        if (embeddedProduct == null) {
            // Independent (top-level) player
            assemblySessionService.manageAssemblySessionStartForIndependentPlayer(
                product,
                isTraceable,
                sessionKeyTags
            )
        } else {
            // Embedded (nested step) player
            assemblySessionService.manageAssemblySessionStartForEmbeddedPlayer(
                product,
                embeddedProduct,
                isTraceable,
                sessionKeyTags
            )
        }
    }

    internal suspend fun onAssemblyCompletedEvent(event: AssemblyCompletedEvent) {
        // The parent product and parent procedure are passed as null; if no session matches, the
        // handler returns without enqueuing anything.
        val session = assemblySessionService.getByProductProcedureAndParentProductAndProcedureId(
            productIntegrationId = event.productIntegrationId,
            procedureId          = event.procedureId,
            null,
            null
        ) ?: return

        // The product is rebuilt from the stored session rather than from the event, and the
        // traceability flag also comes from the session.
        enqueueEvent(
            SaveEventLocallyEvent(
                product = Product(
                    productVersionId = session.productId.toInt(),
                    modelIntegrationId = session.productIntegrationId
                ),
                analyticsEvent = AssemblyCompletedEventFactory().assemblyCompletedEvent { session },
                isTraceable = session.isTraceable
            )
        )

        // Waits briefly before the session is deleted
        delay(500)

        // Deletion is enqueued 500 ms after the save, so the save request is queued first; delay
        // suspends this coroutine rather than blocking a thread.
        enqueueEvent(DeleteAssemblySessionEvent(session.assemblyProcessId))
    }

    internal fun onInstructionsFinishedEvent(event: InstructionsFinishedEvent) {
        // Uses the same lookup as the completion handler, but the session is kept: only the
        // instruction-finished event is saved and nothing is deleted.
        val session = assemblySessionService.getByProductProcedureAndParentProductAndProcedureId(
            productIntegrationId = event.productIntegrationId,
            procedureId          = event.procedureId,
            null,
            null
        ) ?: return

        enqueueEvent(
            SaveEventLocallyEvent(
                product = Product(
                    productVersionId = session.productId.toInt(),
                    modelIntegrationId = session.productIntegrationId
                ),
                analyticsEvent = InstructionFinishedEventFactory().instructionFinishedEvent { session },
                isTraceable = session.isTraceable
            )
        )
    }

    internal fun onInstructionsNotFinishedEvent(event: InstructionsNotFinishedEvent) {
        // Mirrors the finished handler with the not-finished factory; again, a missing session
        // means no event is saved.
        val session = assemblySessionService.getByProductProcedureAndParentProductAndProcedureId(
            productIntegrationId = event.productIntegrationId,
            procedureId          = event.procedureId,
            null,
            null
        ) ?: return

        enqueueEvent(
            SaveEventLocallyEvent(
                product = Product(
                    productVersionId = session.productId.toInt(),
                    modelIntegrationId = session.productIntegrationId
                ),
                analyticsEvent = InstructionNotFinishedEventFactory().instructionNotFinishedEvent { session },
                isTraceable = session.isTraceable
            )
        )
    }

    /**
     * Calculates the seconds of download of a certain product,
     * or null when no download start time is known
     */
    fun calculateSecondsOfDownload(productIntegrationId: String): Int? {
        // Returns null when no start time is stored; otherwise it subtracts that start from the
        // current seconds-based timestamp, e.g. a start of 1000 read at 1045 gives 45.
        return analyticsService.getDownloadStartTimeOfProduct(productIntegrationId)?.let {
            (getTimeStamp(TimeBase.SECONDS_BASED) - it).toInt()
        }
    }

    /**
     * Returns the assembly process id of the matching session, or null if there is none
     */
    suspend fun getAssemblyProcessIdByProduct(
        productIntegrationId: String?,
        procedureId: Int,
        parentProductIntegrationId: String?,
        parentProcedureId: Int?
    ): String? {
        // A null product integration id returns null before the repository is queried; unlike the
        // lifecycle handlers, this lookup passes the parent product and procedure through.
        return assemblySessionService.getByProductProcedureAndParentProductAndProcedureId(
            productIntegrationId ?: return null,
            procedureId,
            parentProductIntegrationId,
            parentProcedureId
        )?.assemblyProcessId
    }

    /**
     * Any access to the object runs its init block once, so calling this starts the background
     * coroutines; each call returns the same singleton.
     */
    fun init(): AssemblyAnalyticsCoordinator = this

    /**
     * Saves the app-started event
     */
    internal fun onAppStartedEvent() {
        // This event concerns no product, so the product fields carry placeholder values.
        // (productId, procedureId, stepNumber, hasParent, eventType)
        playStepLifecycleService.saveEvent("", -1, -1, false, EventPriority.APP_STARTED)
    }

    /**
     * Returns at once when interval sending is disabled; otherwise it loops until its coroutine is
     * cancelled.
     */
    internal suspend fun sendAnalyticsOverIntervalIfAllowed() {
        val config = AnalyticsConfig.INSTANCE
        if (!config.sendEventsOverInterval) return
        while (true) {
            // The collection flag is checked on every pass, so switching it off skips sends
            // without ending the loop.
            if (config.analyticsCollectionEnabled) {
                AnalyticsLogger.debugLog(
                    "Attempting to send analytics to server over period",
                    "ANALYTICS_COMPONENT"
                )
                enqueueEvent(SendAllReadyEventsToServerEvent)
            }
            // The interval is re-read on each pass, so a changed value takes effect after the
            // current wait.
            val sendEventsIntervalMillis = config.sendEventsIntervalMillis
            delay(sendEventsIntervalMillis)
        }
    }

}
