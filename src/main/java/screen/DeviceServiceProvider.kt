/*
 * Captures everything needed to fetch an AccessKeyRepository from Koin and performs the fetch only
 * when invoked.
 */
package screen

import app.accesskey.AccessKeyRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [AccessKeyRepository] from Koin for a lazy injection. */
class AccessKeyRepositoryProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> AccessKeyRepository {
    /**
     * The stored parameters are handed to Koin on every lookup.
     */
    override fun invoke(): AccessKeyRepository = component.get(qualifier, parameters)
}
