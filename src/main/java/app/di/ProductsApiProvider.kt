/*
 * Returns an AppUtils resolved from the owning component's Koin scope, with the stored qualifier
 * and parameters passed to the lookup unchanged.
 */
package app.di

import android.content.ComponentCallbacks
import app.util4.AppUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductsApiProvider(
    val owner: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> Any? {
    override fun invoke(): Any? = owner.getKoinScope().get<AppUtils>(
        qualifier = qualifier,
        parameters = parameters
    )
}
