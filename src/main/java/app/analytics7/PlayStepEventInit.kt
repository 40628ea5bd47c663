/*
 * Implements (PlayStepEvent) -> Unit, so that invoking an instance copies the constructor values
 * onto the given event. Player exits and screen-offs are joined into comma-separated strings, and
 * secureAccessKeyIds is applied only when it is not null. The step timestamp is the largest
 * eventTimestamp among stepEvents that belong to this stepNumber.
 */
package app.analytics7

import app.analytics.db.PlayStepLifecycleEvent
import app.analytics.events.PlayStepEvent

class PlayStepEventInit(
    private val productId: Int,
    private val productIntegrationId: String,
    private val modelNumber: String,
    private val assemblyVersion: Int,
    private val procedureId: Int,
    private val assemblyProcessId: String,
    private val playerExits: List<String>,
    private val screenOffs: List<String>,
    private val duration: Int,
    private val durationWithOffScreen: Int,
    private val stepNumber: Int,
    private val secureAccessKeyIds: List<String>?,
    private val stepEvents: ArrayList<PlayStepLifecycleEvent>,
) : (PlayStepEvent) -> Unit {

    override fun invoke(event: PlayStepEvent) {
        event.productId(productId)
        event.productIntegrationId(productIntegrationId)
        event.modelNumber(modelNumber)
        event.assemblyVersion(assemblyVersion)
        event.procedureId(procedureId)
        event.assemblyProcessId(assemblyProcessId)
        event.playerExit(playerExits.joinToString(", "))
        event.screenOff(screenOffs.joinToString(", "))
        event.duration(duration)
        event.durationWithOffScreen(durationWithOffScreen)
        event.stepNumber(stepNumber)
        if (secureAccessKeyIds != null) {
            event.secureAccessKeyIds(secureAccessKeyIds)
        }

        // The step timestamp is the latest timestamp among the events of this step
        val stepSessionEvents = stepEvents.filter {
            it.stepNumber == stepNumber.toLong()
        }
        // If no event belongs to this step, NoSuchElementException is thrown after every other
        // field has already been set on the event. Callers must therefore pass at least one
        // matching event.
        if (stepSessionEvents.isNotEmpty()) {
            var timestamp0 = stepSessionEvents.first().eventTimestamp

            // Finds the maximum by hand, starting from the first matching event and replacing it
            // only when a later one is strictly larger.
            stepSessionEvents.drop(1).forEach {
                if (timestamp0 < it.eventTimestamp) {
                    timestamp0 = it.eventTimestamp
                }
            }
            event.stepTimestamp(timestamp0)

        } else {
            throw NoSuchElementException()
        }
    }
}
