/*
 * Resolves an AppSession from the Koin scope that getKoinScope returns for the component, passing
 * the optional qualifier and lazy parameters; each invoke asks that scope again.
 */
package productinfo

import android.content.ComponentCallbacks
import androidx.annotation.MainThread
import brands.AppSession
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class KoinLazyProvider(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AppSession {
    @MainThread
    override operator fun invoke() : AppSession {
        return component.getKoinScope().get<AppSession>(qualifier, parameters)
    }
}
