/*
 * Adapts a Koin lookup to a no-argument function: each call to invoke asks the owner's Koin
 * container for a BiltPreferences, passing on the stored qualifier and parameters.
 */
package account

import app.accessories4.BiltPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AccountServiceProvider(
    private val owner: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> Any? {
    override fun invoke(): Any? {
        return owner.getKoin().get(
            BiltPreferences::class,
            qualifier,
            parameters
        )
    }

}
