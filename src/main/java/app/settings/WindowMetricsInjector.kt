/*
 * Resolves AppUtils from the owner's Koin scope on each invocation. LanguagesFragment holds it in
 * a synchronized lazy and reads the window width from it.
 */
package app.settings

import android.content.ComponentCallbacks
import app.util4.AppUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class WindowMetricsInjector(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<AppUtils> {
    override fun invoke(): AppUtils =
        owner.getKoinScope().get<AppUtils>(qualifier, parameters)
}
