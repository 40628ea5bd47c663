/*
 * Routes each local analytics event to a service or handler held by AssemblyAnalyticsCoordinator,
 * choosing the target by the event's concrete type. Every event is logged at debug level with its
 * simple class name before dispatch. Any Throwable raised while handling an event is caught,
 * logged with its stack trace and passed to the coordinator's component error handler. emit then
 * returns normally, so one failing event does not end collection of the upstream flow.
 */
package analytics

import analytics.dispatch.AppStartedEvent
import analytics.dispatch.AssemblyCompletedEvent
import analytics.dispatch.AssemblyStartedEvent
import analytics.dispatch.DeleteAssemblySessionEvent
import analytics.dispatch.FlushIndependentProductStepEvents
import analytics.dispatch.InstructionsFinishedEvent
import analytics.dispatch.InstructionsNotFinishedEvent
import analytics.dispatch.LocalEvent
import analytics.dispatch.ProcessStepEvents
import analytics.dispatch.RecordStepEvent
import analytics.dispatch.SaveEventLocallyEvent
import analytics.dispatch.StartDownloadEvent
import kotlinx.coroutines.flow.FlowCollector
import app.logging.AnalyticsLogger

/**
 * A singleton with no fields of its own. All state it touches lives on the coordinator, so the
 * same instance can be handed to collect wherever local events are consumed.
 */
object AnalyticsEventCollector : FlowCollector<LocalEvent> {

    override suspend fun emit(value: LocalEvent) {
        val coordinator = AssemblyAnalyticsCoordinator
        // This is read before the try block, so an exception while fetching the handler reaches
        // the caller rather than the catch below.
        val errorHandler = coordinator.componentErrorHandler
        val message = "Exception was thrown when processing analytics events"

        try {
            AnalyticsLogger.debugLog(
                message = "Received event: ${value::class.simpleName}",
                logTag = "ANALYTICS_COMPONENT"
            )
            // An event whose type matches no branch is only logged above and otherwise has no
            // effect.
            when (value) {
                is SaveEventLocallyEvent ->
                    coordinator.analyticsService.saveEventLocally(
                        product = value.product,
                        analyticsEvent = value.analyticsEvent,
                        traceable = value.isTraceable,
                    )

                is StartDownloadEvent ->
                    coordinator.analyticsService.recordDownloadStart(productId = value.productId)

                is ProcessStepEvents ->
                    coordinator.analyticsEventProcessorService.processStepEvents(
                        productIntegrationId = value.productIntegrationId,
                        procedureId = value.procedureId,
                    )

                is RecordStepEvent ->
                    coordinator.playStepLifecycleService.saveEvent(
                        value.productIntegrationId,
                        value.procedureId,
                        value.stepNumber,
                        value.eventType,
                        value.isEmbedded,
                        value.eventTimeStamp,
                    )

                is AssemblyStartedEvent ->
                    coordinator.onAssemblyStartedEvent(value)

                is AssemblyCompletedEvent ->
                    coordinator.onAssemblyCompletedEvent(value)

                is AppStartedEvent ->
                    coordinator.onAppStartedEvent()

                is FlushIndependentProductStepEvents ->
                    coordinator.analyticsEventProcessorService.processIndependentPlayerSessionStepEventsByProductId(
                        productIntegrationId = value.productIntegrationId,
                    )

                is InstructionsFinishedEvent ->
                    coordinator.onInstructionsFinishedEvent(value)

                is InstructionsNotFinishedEvent ->
                    coordinator.onInstructionsNotFinishedEvent(value)

                is DeleteAssemblySessionEvent ->
                    coordinator.assemblySessionService
                        .deleteByAssemblyProcessId(value.assemblyProcessId)
            }
        } catch (ex: Throwable) {
            // The log entry combines the fixed message, the exception's message and the full stack
            // trace.
            AnalyticsLogger.errorLog(
                message = "$message\nException message: ${ex.message}\n${ex.stackTraceToString()}",
                logTag = "BILT_CLIENT_API"
            )
            // After the error is reported here, emit completes without rethrowing.
            errorHandler.handleNonFatal(ex)
        }
    }
}
