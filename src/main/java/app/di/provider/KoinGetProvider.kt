package app.di.provider

import org.koin.core.component.KoinComponent as b_2
import brands.AppSession
import app.model2.a_2
import v2.i3_2

// Resolves the scope from the component only when the value is requested
internal class KoinGetProvider(
    private val component: b_2,
    private val qualifier: a_2?,
    private val parameters: (() -> Any)?,
) : () -> AppSession {
    /**
     * Nothing is cached, so each call repeats the lookup with the same qualifier and parameters.
     */
    override fun invoke(): AppSession = i3_2.n(component).get(AppSession::class, qualifier, parameters)
}
