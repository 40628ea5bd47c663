/*
 * Function object that resolves ConnectorService from the component's Koin scope on every
 * invocation, using the stored qualifier and parameters; it does no caching of its own.
 */
package account

import android.content.ComponentCallbacks
import app.download4.ConnectorService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinInjectLazy(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ConnectorService {
    override fun invoke(): ConnectorService = this.component.getKoinScope().get(
        ConnectorService::class,
        this.qualifier,
        this.parameters
    )
}
