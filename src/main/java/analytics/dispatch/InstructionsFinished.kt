/*
 * Local event pairing a product integration id with a procedure id.
 */
package analytics.dispatch

data class InstructionsFinished(
    val productIntegrationId: String,
    val procedureId: Int
) : LocalEvent()
