/*
 * Defers a Koin lookup of BiltPreferences behind a no-argument function, so nothing is resolved
 * until it is called.
 */
package account

import android.content.ComponentCallbacks
import app.accessories4.BiltPreferences
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BiltPreferencesProvider(
        private val component: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?,
) : () -> Any {
    /**
     * Each call asks Koin through the Android component and passes the qualifier and parameters on
     * unchanged, nulls included.
     */
    override fun invoke(): Any = component.get<BiltPreferences>(
            qualifier, parameters
    )
}
