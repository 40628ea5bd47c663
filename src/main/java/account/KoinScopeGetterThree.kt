/*
 * Wraps a Koin lookup as a no-argument function that resolves ConnectorService from the scope of
 * the given ComponentCallbacks.
 */
package account

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.download4.ConnectorService

class KoinScopeGetterThree(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ConnectorService> {

    /**
     * Resolution is deferred to each call and uses the stored qualifier and parameters, so the
     * scope must exist by then.
     */
    override fun invoke(): ConnectorService {
        return this.callbacks.getKoinScope().get<ConnectorService>(
            ConnectorService::class,
            this.qualifier, this.parameters
        )
    }

}
