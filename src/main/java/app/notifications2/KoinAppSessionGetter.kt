/*
 * Resolves AppSession from the Koin scope bound to the given component callbacks, using the
 * optional qualifier and defaultValue.
 */
package app.notifications2

import android.content.ComponentCallbacks
import brands.AppSession
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Koin lazy getter
 */
class KoinAppSessionGetter(
    @JvmField val callbacks: ComponentCallbacks,
    @JvmField val qualifier: Qualifier?,
    @JvmField val defaultValue: ParametersDefinition?,
) : () -> Any {
    override fun invoke(): Any {
        // The lookup runs again on every invoke, and the result is returned as Any, so callers
        // cast it back.
        val appSession: AppSession = callbacks.getKoinScope().get(AppSession::class, qualifier, defaultValue)
        return appSession
    }
}
