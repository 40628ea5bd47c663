package app.notifications.details

import android.content.ComponentCallbacks
import com.galvelio.mobile.utils.ServiceUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * A factory that resolves a [ServiceUtils] instance from a Koin scope.
 *
 * @param callbacks The [ComponentCallbacks] from which to get the Koin scope.
 * @param qualifier The [Qualifier] to specify the correct dependency definition.
 * @param parameters The arguments to pass into the dependency definition.
 * @return The resolved [ServiceUtils] dependency.
 */
class ServiceUtilsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    /**
     * Resolved again on every call from the component's current scope. Koin throws when nothing
     * matches the type and qualifier. The caller casts the untyped result.
     */
    override fun invoke(): Any? =
        callbacks.getKoinScope().get(ServiceUtils::class, qualifier, parameters)
}
