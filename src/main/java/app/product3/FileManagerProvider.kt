/*
 * Each call resolves a ProductFileStore from the Koin scope of the given component, with the
 * stored qualifier and parameters, so the lookup waits until the function object is invoked.
 */
package app.product3

import android.content.ComponentCallbacks
import app.download3.ProductFileStore
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FileManagerProvider(
    private val fragment: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ProductFileStore {
    override fun invoke(): ProductFileStore {
        return fragment.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}
