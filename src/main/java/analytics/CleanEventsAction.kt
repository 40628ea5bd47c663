/*
 * Runs the event processor's listenAndDeleteSentEvents with a duration of 100. Any Throwable is
 * logged with its stack trace and sent to the coordinator's error handler instead of reaching the
 * caller.
 */
package analytics

import app.logging.AnalyticsLogger

internal suspend fun cleanEventsAction() {
    val coordinator = AssemblyAnalyticsCoordinator
    val errorHandler = coordinator.componentErrorHandler
    val message = "Exception was thrown when trying to clean analytics events"

    try {
        coordinator.analyticsEventProcessorService.listenAndDeleteSentEvents(duration = 100)
    } catch (ex: Throwable) {
        AnalyticsLogger.errorLog(
            message = "$message\nException message: ${ex.message}\n${ex.stackTraceToString()}",
            logTag = "BILT_CLIENT_API"
        )
        errorHandler.handleNonFatal(ex)
    }
}
