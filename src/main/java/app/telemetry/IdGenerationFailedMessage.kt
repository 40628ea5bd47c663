/*
 * Supplies, on demand, the error logged when instance ID generation fails.
 */
package app.telemetry

internal object IdGenerationFailedMessage : () -> String {
  override fun invoke(): String {
    return "Cannot create SDK instance ID, stopping SDK initialization."
  }
}
