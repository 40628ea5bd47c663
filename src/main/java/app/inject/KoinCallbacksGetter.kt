/*
 * Acts as a no-argument function that, on each call, fetches AppSession from the Koin scope of the
 * given callbacks, using the stored qualifier and parameters.
 */
package app.inject

import android.content.ComponentCallbacks
import brands.AppSession
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class KoinCallbacksGetter(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    override fun invoke(): Any? = callbacks.getKoinScope().get(AppSession::class, qualifier, parameters)
}
