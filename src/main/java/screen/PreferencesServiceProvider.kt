/*
 * Makes an AccessKeyStore available through a function value whose lookup inputs are fixed when
 * the object is built.
 */
package screen

import app.support.AccessKeyStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [AccessKeyStore] from Koin for a lazy injection. */
class AccessKeyStoreProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> AccessKeyStore {
    /**
     * Koin throws when no definition matches.
     */
    override fun invoke(): AccessKeyStore = component.get(qualifier, parameters)
}
