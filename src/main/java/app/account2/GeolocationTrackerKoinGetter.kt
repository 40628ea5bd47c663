/*
 * Supplies a GeolocationTracker on demand: each call looks it up in the Koin scope of the given
 * component, forwarding the optional qualifier and parameters.
 */
package app.account2

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GeolocationTrackerKoinGetter(private val owner: ComponentCallbacks,private val qualifier: Qualifier?,private val parameters: ParametersDefinition? ) : () -> GeolocationTracker {
    override fun invoke(): GeolocationTracker = owner.getKoinScope().get(GeolocationTracker::class, qualifier, parameters)
}
