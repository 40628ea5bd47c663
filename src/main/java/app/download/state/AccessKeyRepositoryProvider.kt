/*
 * Wraps a Koin lookup in a no-argument function, so an AccessKeyRepository can be fetched on
 * demand using the stored qualifier and parameters.
 */
package app.download.state

import app.accesskey.AccessKeyRepository
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AccessKeyRepositoryProvider(
    val scope: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> AccessKeyRepository {
    override fun invoke(): AccessKeyRepository = scope.getKoin().get(AccessKeyRepository::class, qualifier, parameters)
}
