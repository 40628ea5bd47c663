/*
 * Local event addressed by product integration id and procedure id.
 */
package analytics.dispatch

data class ProcessStepEvents(
    val productIntegrationId: String,
    val procedureId: Int
) : LocalEvent()
