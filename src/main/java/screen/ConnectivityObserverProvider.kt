/*
 * Packs a Koin component, optional qualifier and optional parameter definition into a callable
 * that yields a ConnectivityObserver on demand.
 */
package screen

import com.galvelio.mobile.utils.connectivity_observer.ConnectivityObserver
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [ConnectivityObserver] from Koin for a lazy injection. */
class ConnectivityObserverProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> ConnectivityObserver {
    /**
     * Koin throws if no matching definition is registered.
     */
    override fun invoke(): ConnectivityObserver = component.get(qualifier, parameters)
}
