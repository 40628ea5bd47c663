package account

import com.galvelio.mobile.utils.FirebaseAnalyticsTracker
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [FirebaseAnalyticsTracker] from the Koin scope of [scope],
 * using the given qualifier and parameters.
 */
class FirebaseTrackerProvider(
    val scope: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> FirebaseAnalyticsTracker? {
    /**
     * Looks the tracker up on every call instead of caching it, so each call uses the scope's
     * current binding.
     */
    override fun invoke(): FirebaseAnalyticsTracker? {
        return scope.getKoin().get(FirebaseAnalyticsTracker::class, qualifier, parameters)
    }
}
