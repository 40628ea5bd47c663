/*
 * Step details that AnalyticsTrackerImpl adds to step-specific analytics events.
 */
package app.analytics

data class StepAnalyticParams(
    val stepNumber: Int,
    val assemblyProcessId: String,
    val procedureName: String,
    val procedureId: Int,
)
