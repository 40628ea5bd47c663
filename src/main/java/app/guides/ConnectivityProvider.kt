/*
 * Lazy supplier that resolves ConnectorService from the owner's Koin scope on each call, passing
 * the optional qualifier and parameters; callers cast the Any? result.
 */
package app.guides

import android.content.ComponentCallbacks
import app.download4.ConnectorService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ConnectivityProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    override operator fun invoke(): Any? = owner.getKoinScope().get(ConnectorService::class, qualifier, parameters)
}
