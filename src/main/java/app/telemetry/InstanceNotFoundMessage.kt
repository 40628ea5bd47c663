package app.telemetry

import bm.b_2
import java.util.Locale

/**
 * Message supplier for failure to find an SDK instance.
 *
 * @param instanceName the SDK instance name.
 * @param origin an exception that can be used to help debug where the operation was requested from.
 */
internal class InstanceNotFoundMessage(private val instanceName: String, private val origin: Throwable) : (
  ) -> String {

  /**
   * drop(1) omits the first line of the origin's trace text; the remaining lines show where the
   * instance was requested.
   */
  override fun invoke(): String {
    return String.format(
      Locale.US,
      "SDK instance with name %s is not found, returning no-op implementation. Please make sure to " +
        "call Datadog.initialize([instanceName]) before getting the instance. SDK instance was " +
        "requested from:\n%s",
      instanceName,
      b_2.loggableStackTrace(origin).lines().drop(1).joinToString("\n")
    )
  }
}
