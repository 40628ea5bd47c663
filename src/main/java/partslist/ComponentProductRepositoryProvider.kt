/*
 * Looks up ProductCacheApi lazily from the Koin scope of an Android component. Each invoke
 * performs a new scope lookup with the stored qualifier and parameters.
 */
package partslist

import android.content.ComponentCallbacks

import app.mapper.ProductCacheApi
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ComponentProductRepositoryProvider(
    private val `$this`: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ProductCacheApi {
    override fun invoke(): ProductCacheApi {
        return `$this`.getKoinScope().get(ProductCacheApi::class, qualifier, parameters)
    }
}
