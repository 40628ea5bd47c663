/*
 * Supplies an AppUtils instance on demand: each call resolves it from the owner's Koin scope,
 * passing the optional qualifier and parameters through unchanged.
 */
package app.account2

import android.content.ComponentCallbacks
import app.util4.AppUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AppUtilsKoinGetter(private val owner: ComponentCallbacks,private val qualifier: Qualifier?,private val parameters: ParametersDefinition? ) : () -> AppUtils {
    override fun invoke(): AppUtils = owner.getKoinScope().get(AppUtils::class, qualifier, parameters)
}
