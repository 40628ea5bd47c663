/*
 * Declares the calls that report assembly analytics: session start and end, the collection switch,
 * and step start, finish, backgrounding and player exit. It also covers assembly and instruction
 * milestones, downloads, registration, part selection, ratings and sending ready events. Every
 * method returns Unit, so callers get no confirmation that an event was kept.
 */
package analytics4

import analytics.model.NetPromoterScoreDto

/**
 * What screens, services and view models tell the assembly analytics; [AnalyticsManager] queues
 * each call as an event for the analytics database.
 */
interface AnalyticsEventListener {
    fun startSession()
    fun endSession()
    fun updateAnalyticsCollectionEnabled(isEnabled: Boolean)
    fun stepStarted(productVersion: Int, stepNumber: Int, stepVersion: Int, abVariation: Boolean)
    /**
     * processingState defaults to a no-op, so callers that need no follow-up can leave it out.
     */
    fun stepFinished(productVersion: Int, stepNumber: Int, stepVersion: Int, isPdfOpen: Boolean, processingState: () -> Unit = {})
    fun assemblyCompleted(productId: Int, productVersion: Int)
    fun assemblyStarted(productVersion: Int, modelVersion: Int, selectedProductHashCode: String?, animationDuration: Int?, whiteBackgroundDuration: Int?)
    fun instructionsNotFinished(productVersion: Int, modelVersion: Int)
    fun instructionsFinishedEvent(productVersion: Int, modelVersion: Int)
    fun productCorrupted(productId: Int)
    fun startDownloadProduct(productId: Int)
    fun endDownloadProduct(productId: Int, selectedProductHashCode: String, modelVersion: Int)
    fun processStepAnalyticsEvent(productVersion: Int)
    fun playerExitStepAnalytic(productId: Int, productVersion: Int, stepVersion: Int, hasProductEnded: Boolean)
    fun saveReceiptEvent(productVersion: Int)
    /**
     * toVersion is a String while fromVersion is an Int, so the two versions arrive in different
     * forms.
     */
    fun modelUpdated(productVersion: Int, selectedProductHashCode: Int, fromVersion: Int, toVersion: String)
    fun selectPart(stepVersion: Int, screenNumber: Int, fullAssemblyName: String, assemblyName: String, numberOfStepRedirections: Int)
    fun stepToBackground(productId: Int, productVersion: Int, stepNumber: Int, outsideApp: Boolean)
    fun sendAllReadyEventsToServer()
    /**
     * The score, rating, share flag and model number may be null; email may not.
     */
    fun submitUserRating(
        netPromoterScore: NetPromoterScoreDto?,
        email: String,
        rating: Float?,
        isSystemShareAndroid: String?,
        modelNumber: String?,
        isForAppRating: Boolean,
        isForOfflineUse: Boolean,
    )
    fun productRegistered(productId: Int)
}
