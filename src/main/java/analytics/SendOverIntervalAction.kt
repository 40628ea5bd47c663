/*
 * Calls the coordinator's sendAnalyticsOverIntervalIfAllowed once. A Throwable from that call is
 * logged with its stack trace and handed to the component error handler, so it does not reach this
 * action's caller.
 */
package analytics

import app.logging.AnalyticsLogger

internal suspend fun sendOverIntervalAction() {
    val coordinator = AssemblyAnalyticsCoordinator
    val errorHandler = coordinator.componentErrorHandler
    val message = "Exception was thrown when trying send analytics events over time"

    try {
        coordinator.sendAnalyticsOverIntervalIfAllowed()
    } catch (ex: Throwable) {
        AnalyticsLogger.errorLog(
            message = "$message\nException message: ${ex.message}\n${ex.stackTraceToString()}",
            logTag = "BILT_CLIENT_API"
        )
        errorHandler.handleNonFatal(ex)
    }
}
