package app.notifications.details

import android.content.ComponentCallbacks
import com.galvelio.mobile.utils.StringUtil
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * A factory that retrieves a [StringUtil] instance from a Koin scope.
 *
 * @param callbacks The [ComponentCallbacks] from which to get the scope.
 * @param qualifier The [Qualifier] used to identify the dependency.
 * @param parameters The parameters to be passed to the dependency creation.
 * @return The resolved [StringUtil] instance.
 */
class StringUtilProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    /**
     * Every call does a new scope lookup, so there is no caching here. Koin throws if no
     * definition matches, and the caller casts the result.
     */
    override fun invoke(): Any? =
        callbacks.getKoinScope().get(StringUtil::class, qualifier, parameters)
}
