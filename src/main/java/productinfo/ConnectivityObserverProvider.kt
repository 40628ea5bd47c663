/*
 * Resolves a ConnectivityObserver from the Koin scope of the given component each time it is
 * invoked, so it can serve as a deferred initializer, for example behind lazy.
 */
package productinfo

import android.content.ComponentCallbacks
import com.galvelio.mobile.utils.connectivity_observer.ConnectivityObserver
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ConnectivityObserverProvider(val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : () -> ConnectivityObserver {
    /**
     * The scope is looked up at call time, and the qualifier and parameters are passed on
     * unchanged, including null.
     */
    override fun invoke(): ConnectivityObserver = callbacks.getKoinScope().get(ConnectivityObserver::class, qualifier, parameters)
}
