/*
 * Local event with the same two fields as InstructionsFinished.
 */
package analytics.dispatch

data class InstructionsNotFinished(
    val productIntegrationId: String,
    val procedureId: Int,
) : LocalEvent()
