/*
 * Delays the Koin lookup of the access key repository until the function is called, and repeats it
 * on every call.
 */
package app.download4

import app.accesskey.AccessKeyRepository
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [AccessKeyRepository] from Koin when invoked.
 */
internal class AccessKeyRepositoryFactory(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    /**
     * Qualifier and parameters are passed through unchanged, and a null qualifier selects the
     * unqualified definition.
     */
    override fun invoke(): Any {
        return koinComponent.getKoin().get(AccessKeyRepository::class, qualifier, parameters)
    }
}
