/*
 * Exposes BiltPreferences as a no-argument function; each call asks the Koin scope of the
 * component owner for that type, using the optional qualifier and parameter definition.
 */
package app.account2

import android.content.ComponentCallbacks
import app.accessories4.BiltPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BiltPreferencesKoinGetter(private val owner: ComponentCallbacks,private val qualifier: Qualifier?,private val parameters: ParametersDefinition? ) : () -> BiltPreferences {
    override fun invoke(): BiltPreferences = owner.getKoinScope().get(BiltPreferences::class, qualifier, parameters)
}
