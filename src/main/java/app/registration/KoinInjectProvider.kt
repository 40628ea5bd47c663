/*
 * Provides a ProductRootDTOSerializer as a function value by resolving it from the Koin scope of
 * the given component callbacks, with optional qualifier and parameters.
 */
package app.registration

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinInjectProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
): () -> ProductRootDTOSerializer {
    override fun invoke(): ProductRootDTOSerializer =
        callbacks.getKoinScope()
        .get(qualifier, parameters)
}
