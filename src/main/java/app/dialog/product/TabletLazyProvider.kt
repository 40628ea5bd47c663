/*
 * Resolves AppSession from the Koin scope of the given component whenever it is invoked. The
 * dialog wraps it in a synchronized lazy delegate, so the lookup runs once on first access and
 * later reads reuse that instance.
 */
package app.dialog.product

import android.content.ComponentCallbacks
import brands.AppSession
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TabletLazyProvider(
    component: ComponentCallbacks, qualifier: Qualifier?, parametersProducer: ParametersDefinition?
) : () -> AppSession {
    private val component: ComponentCallbacks = component
    private val qualifier: Qualifier? = qualifier
    private val parametersProducer: ParametersDefinition? = parametersProducer

    public override fun invoke(): AppSession {
        return component.getKoinScope().get(AppSession::class, qualifier, parametersProducer)
    }
}
