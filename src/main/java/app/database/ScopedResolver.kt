package app.database

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier as KoinQualifier

/** Resolves a [DriverFactory] from the component's scope each time it is invoked. */
class ScopedResolver(
    private val component: ComponentCallbacks,
    private val qualifier: KoinQualifier?,
    private val parameters: ParametersDefinition?,
) : () -> DriverFactory {
    /**
     * Looks up the scope on every call, so nothing is cached; the qualifier and parameters pass
     * through unchanged, including null.
     */
    override fun invoke(): DriverFactory =
        component.getKoinScope().get(DriverFactory::class, qualifier, parameters)
}
