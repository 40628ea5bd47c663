/*
 * Resolves AppUtils from the Koin scope of the given component whenever it is invoked. The dialog
 * wraps it in a synchronized lazy delegate, so the lookup runs once on first access and later
 * reads reuse that instance.
 */
package app.dialog.product

import android.content.ComponentCallbacks
import app.util4.AppUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class WindowSizeLazyProvider(
    component: ComponentCallbacks, qualifier: Qualifier?, parametersProducer: ParametersDefinition?
) : () -> AppUtils {
    private val component: ComponentCallbacks = component
    private val qualifier: Qualifier? = qualifier
    private val parametersProducer: ParametersDefinition? = parametersProducer

    public override fun invoke(): AppUtils {
        return component.getKoinScope().get(AppUtils::class, qualifier, parametersProducer)
    }
}
