/*
 * Resolves AppSession from the owner's Koin scope each time it is invoked, forwarding the optional
 * qualifier and parameters; Koin throws when no matching definition exists.
 */
package app.settings

import android.content.ComponentCallbacks
import brands.AppSession
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LocaleServiceInjectorC(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<AppSession> {
    override fun invoke(): AppSession =
        owner.getKoinScope().get<AppSession>(qualifier, parameters)
}
