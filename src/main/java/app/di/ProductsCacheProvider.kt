/*
 * Resolves a BiltPreferences from the owner's Koin scope each time it is invoked; a missing
 * definition makes Koin throw rather than return null.
 */
package app.di

import android.content.ComponentCallbacks
import app.accessories4.BiltPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductsCacheProvider(
    val owner: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> Any? {
    override fun invoke(): Any? = owner.getKoinScope().get<BiltPreferences>(
        qualifier = qualifier,
        parameters = parameters
    )
}
