/*
 * Supplies, on demand, the warning for initializing an already registered instance.
 */
package app.telemetry

internal object AlreadyInitializedMessage : () -> String {
  override fun invoke(): String {
    return "The Datadog library has already been initialized."
  }
}
