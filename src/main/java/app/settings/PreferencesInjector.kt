/*
 * Resolves AppPreferences from the owner's Koin scope each time it is invoked, forwarding the
 * optional qualifier and parameters; a null qualifier selects the unqualified definition.
 */
package app.settings

import android.content.ComponentCallbacks
import app.accessories4.AppPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PreferencesInjector(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<AppPreferences> {
    override fun invoke(): AppPreferences =
        owner.getKoinScope().get<AppPreferences>(qualifier, parameters)
}
