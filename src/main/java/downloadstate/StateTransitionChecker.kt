package downloadstate

import app.download5.DownloadEvent

/**
 * Tells a download observer whether a new event for a product is worth passing on after the last
 * one it passed: the first event always is, a repeat of the same state (same progress) is not.
 */
object StateTransitionChecker {
    fun shouldProceedWithState(newState: DownloadEvent, lastState: DownloadEvent?): Boolean =
        lastState == null || newState != lastState
}
