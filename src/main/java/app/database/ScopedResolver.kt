package app.database

import app.component.KoinAware
import app.platform.resolveScope
import app.model2.KoinQualifier

/** Resolves a [DriverFactory] from the component's scope each time it is invoked. */
class ScopedResolver(
    private val component: KoinAware,
    private val qualifier: KoinQualifier?,
    private val parameters: (() -> Any?)?,
) : () -> DriverFactory {
    /**
     * Looks up the scope on every call, so nothing is cached; the qualifier and parameters pass
     * through unchanged, including null.
     */
    override fun invoke(): DriverFactory =
        resolveScope(component).get(DriverFactory::class, qualifier, parameters)
}
