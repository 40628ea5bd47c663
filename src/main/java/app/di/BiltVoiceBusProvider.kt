/*
 * Returns a ConnectorService from the Koin scope of the owning component whenever invoked; as a ()
 * -> Any? it can be handed over as a plain function value.
 */
package app.di

import android.content.ComponentCallbacks
import app.download4.ConnectorService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BiltVoiceBusProvider(
    val owner: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> Any? {
    override fun invoke(): Any? = owner.getKoinScope().get<ConnectorService>(
        qualifier = qualifier,
        parameters = parameters
    )
}
