/*
 * Wraps a Koin lookup as a no-argument function, so it can serve as a lazy initializer: each
 * invoke asks the scope of the given ComponentCallbacks for a FeedbackRepository.
 */
package account

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import app.feedback.FeedbackRepository
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinScopeGetterOne(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<FeedbackRepository> {

    /**
     * The lookup happens at call time with the stored qualifier and parameters, not at
     * construction.
     */
    override fun invoke(): FeedbackRepository {
        return this.callbacks.getKoinScope().get<FeedbackRepository>(
            FeedbackRepository::class,
            this.qualifier, this.parameters
        )
    }

}
