package tracking

/**
 * Why an assembly tracker ends the current step (AnalyticsAssemblyTracker.endPlayStep): EMPTY only
 * saves the step, PAUSED also stops the on-screen timer, CLOSED stops both timers (player exit).
 */
enum class AnalyticTrackerState {
    EMPTY,
    PAUSED,
    CLOSED
}
