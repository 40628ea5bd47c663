package analytics5

/**
 * Screen and event tracking as the screens call it; names go to behaviour tracking and Firebase.
 */
interface AnalyticTracker {
    fun trackEvent(name: String, params: Map<String, String>)
    fun trackScreen(name: String, params: Map<String, String>)
    fun trackScreen(name: String)
    fun trackEvent(name: String)
}
