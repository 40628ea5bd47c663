/*
 * Local event naming one assembly process id as a string.
 */
package analytics.dispatch

data class DeleteAssemblySessionByAssemblyProcessId(
    val assemblyProcessId: String
) : LocalEvent()
