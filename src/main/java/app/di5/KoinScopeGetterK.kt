/*
 * Each call builds an AppSession by looking up the Koin scope tied to the given component and
 * resolving from it with the stored qualifier and parameters.
 */
package app.di5

import android.content.ComponentCallbacks
import brands.AppSession
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinScopeGetterK(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val defaultParameters: ParametersDefinition?
) : () -> Any {

    override fun invoke(): Any {
        // The scope is looked up on every invocation rather than once at construction.
        val koinScope = callbacks.getKoinScope()
        val vmClass = AppSession::class
        return koinScope.get(vmClass, qualifier, defaultParameters)
    }
}
