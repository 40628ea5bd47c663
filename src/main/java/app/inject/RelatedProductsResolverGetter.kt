/*
 * Acts as a no-argument function that, on each call, fetches RelatedProductsResolver from the Koin
 * scope of the given callbacks, passing the stored qualifier and parameters.
 */
package app.inject

import android.content.ComponentCallbacks
import com.galvelio.mobile.model.RelatedProductsResolver
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class RelatedProductsResolverGetter(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    override fun invoke(): Any? = callbacks.getKoinScope().get(RelatedProductsResolver::class, qualifier, parameters)
}
