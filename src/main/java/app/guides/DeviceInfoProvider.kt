/*
 * Lazy supplier that resolves AppSession from the owner's Koin scope on every invoke, with the
 * optional qualifier and parameters; the result is returned as Any?.
 */
package app.guides

import android.content.ComponentCallbacks
import brands.AppSession
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DeviceInfoProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    override operator fun invoke(): Any? = owner.getKoinScope().get(AppSession::class, qualifier, parameters)
}
