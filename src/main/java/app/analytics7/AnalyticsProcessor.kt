/*
 * Builds PLAY_STEP events from a session's recorded step lifecycle events, stores them READY, then
 * deletes the lifecycle rows; a separate endless collect removes events once they are SENT. Koin
 * injects the three repositories lazily, so each must be bound before its first use.
 */
package app.analytics7

import analytics.data.EventPriority
import analytics.data.EventState
import analytics.data.toEventEntity
import analytics.store.EventQueryScope
import app.analytics.events.PlayStepEvent
import app.analytics.events.StepEventFactory
import app.logging.AnalyticsLogger
import app.manufacturer.Product
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import result.Result

/**
 * Turns the recorded step lifecycle events of a session into PLAY_STEP analytics events, and
 * deletes events once they are sent.
 */
internal class AnalyticsProcessor : KoinComponent {
    private val analyticsEventRepository by inject<EventQueryScope>()
    private val playStepAnalytics by inject<PlayStepAnalytics>()
    private val assemblySessionRepository by inject<AssemblySessionRepository>()

    /** Deletes SENT events as they appear, at most [duration] per pass. Runs until cancelled. */
    suspend fun listenAndDeleteSentEvents(duration: Int) {
        analyticsEventRepository.getAllEventsBySateFlow(EventState.SENT, duration).collect { events ->
            if (events.isNotEmpty()) {
                AnalyticsLogger.debugLog("Found ${events.size} SENT events to delete", "ANALYTICS_COMPONENT")
                analyticsEventRepository.deleteEvents(events.map { it.id })
            }
        }
    }

    /**
     * Procedure ids are narrowed from Long to Int and deduplicated, so events of procedures 3, 3
     * and 7 give two processStepEvents calls.
     */
    fun processIndependentPlayerSessionStepEventsByProductId(productIntegrationId: String) {
        playStepAnalytics.getPlayStepEventsByProductIntegrationId(productIntegrationId)
            .map { it.procedureId.toInt() }.distinct()
            .forEach { processStepEvents(productIntegrationId, it) }
    }

    /**
     * One READY PLAY_STEP event per played step of the product's session, with its foreground and
     * total play time; the lifecycle events are then deleted. Without a session nothing is sent.
     */
    fun processStepEvents(productIntegrationId: String, procedureId: Int) {
        val stepEvents = playStepAnalytics.getEventsByProductAndProcedureId(productIntegrationId, procedureId)
        // Only the first matching session is used when there are several.
        val session = assemblySessionRepository.getByProductAndProcedureId(productIntegrationId, procedureId).firstOrNull()
        // On this early return the lifecycle events are kept, so a later call can still process
        // them.
        if (stepEvents.isEmpty() || session == null) return
        // App-started events are read without a product filter and serve as the screen-off marks
        // for every step.
        val screenOffs = playStepAnalytics.getAllAppStartedEvents()
        // Each step is handled once, in first-seen order: step numbers 1, 1, 2 yield steps 1 and
        // 2.
        for (stepNumber in stepEvents.map { it.stepNumber.toInt() }.distinct()) {
            val total = playStepAnalytics.calculateStepDurationData(stepEvents, stepNumber, screenOffEvents = screenOffs)
            val foreground = playStepAnalytics.calculateDurationInForeground(stepEvents, screenOffs, stepNumber)
            // A step whose duration or foreground time fails gets no event, yet its lifecycle rows
            // are still deleted below.
            if (total !is Result.Success || foreground !is Result.Success) continue
            val ofStep = stepEvents.filter { it.stepNumber == stepNumber.toLong() }
            val event = StepEventFactory().stepEvent {
                // Exit timestamps come only from this step, while the full stepEvents list of all
                // steps is copied in; secureAccessKeyIds is split on commas or stays null.
                PlayStepEventInit(
                    session.productId.toInt(), productIntegrationId, session.modelNumber, session.assemblyVersion.toInt(),
                    procedureId, session.assemblyProcessId,
                    ofStep.filter { it.stepLifecycleEventType == EventPriority.PLAYER_EXIT }.map { it.eventTimestamp.toString() },
                    screenOffs.map { it.eventTimestamp.toString() },
                    foreground.result, total.result.overallDuration, stepNumber,
                    session.secureAccessKeyIds?.split(","), ArrayList(stepEvents)
                ).invoke(it as PlayStepEvent)
            }
            val product = Product(productId = session.productId.toInt(), productIntegrationId = productIntegrationId)
            analyticsEventRepository.insertEvent(event.toEventEntity(product, session.isTraceable, EventState.READY))
        }
        playStepAnalytics.delete(stepEvents)
    }
}
