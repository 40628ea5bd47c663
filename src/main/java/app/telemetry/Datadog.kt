package app.telemetry

import android.content.Context
import consent.a_2
import app.logging4.c_2
import app.logging4.d_2
import app.logging4.f_2
import rl.n_2
import tk.j_2
import wk.f0_2
import wk.i0_2
import wk.q0_2
import wk.z_2

/**
 * This class initializes Datadog SDK and looks up its instances by name.
 *
 * When no instance is registered under the requested name, [f0_2] is returned, which doesn't do anything,
 * thus making the SDK completely safe to use even when the initialization is not complete.
 */
object Datadog {

  private val instanceRegistry = i0_2(n_2.getUnboundInternalLogger())

  private val instanceIdGenerator = q0_2()

  var verbosity: Int = Int.MAX_VALUE

  fun getInstance(instanceName: String? = null): f_2 {
    // Every lookup and registration holds this lock, so initialize's check and register happen as
    // one step.
    synchronized(instanceRegistry) {
      // A null name maps to the default registry key.
      val registryName = instanceName ?: "_dd.sdk_core.default"
      return instanceRegistry.getInstance(registryName) ?: run {
        n_2.getUnboundInternalLogger().log(
          c_2.WARN,
          d_2.USER,
          InstanceNotFoundMessage(registryName, Throwable().fillInStackTrace()),
        )
        f0_2
      }
    }
  }

  fun initialize(
    instanceName: String?,
    context: Context,
    configuration: j_2,
    trackingConsent: a_2
  ): f_2? {
    synchronized(instanceRegistry) {
      // we first check if an instance with the instanceName has been initialized
      // in this case, we are done.
      val existingInstance = instanceRegistry.getInstance(instanceName)
      if (existingInstance != null) {
        n_2.getUnboundInternalLogger().log(
          c_2.WARN,
          d_2.USER,
          AlreadyInitializedMessage,
        )
        return existingInstance
      }

      // A null name is concatenated as "null", giving "null/" followed by the site name.
      val instanceId = instanceIdGenerator.generate(
        instanceName + "/" + configuration.coreConfig.site.siteName
      )
      if (instanceId == null) {
        n_2.getUnboundInternalLogger().log(
          c_2.ERROR,
          d_2.USER,
          IdGenerationFailedMessage,
        )
        return null
      }
      val registryName = instanceName ?: "_dd.sdk_core.default"

      val instance = z_2(
        context,
        instanceId,
        registryName
      )
      // Registration comes last, so getInstance never returns an instance without configuration
      // and consent applied.
      instance.initialize(configuration)
      instance.setTrackingConsent(trackingConsent)
      instanceRegistry.register(registryName, instance)
      return instance
    }
  }

  fun isInitialized(instanceName: String?): Boolean {
    synchronized(instanceRegistry) {
      return instanceRegistry.getInstance(instanceName) != null
    }
  }

  fun initialize(
    context: Context,
    configuration: j_2,
    trackingConsent: a_2
  ): f_2? {
    // Uses a null name, so the instance is registered under the default key.
    return initialize(null, context, configuration, trackingConsent)
  }
}
