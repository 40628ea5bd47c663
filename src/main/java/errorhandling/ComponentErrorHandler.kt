package errorhandling

/**
 * Receives a component's non-fatal errors (the app reports them to Crashlytics).
 */
interface ComponentErrorHandler {
    fun handleNonFatal(t: Throwable)
}
