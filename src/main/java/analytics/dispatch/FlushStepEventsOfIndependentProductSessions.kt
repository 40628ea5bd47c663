/*
 * Local event keyed only by a product integration id string.
 */
package analytics.dispatch

data class FlushStepEventsOfIndependentProductSessions(
    val productIntegrationId: String
) : LocalEvent()
