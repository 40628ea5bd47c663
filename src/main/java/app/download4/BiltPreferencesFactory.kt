/*
 * Wraps a Koin lookup of the preferences object so that it runs only when invoked.
 */
package app.download4

import app.accessories4.BiltPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [BiltPreferences] from Koin when invoked.
 */
internal class BiltPreferencesFactory(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    /**
     * The result is typed Any, so callers must cast it, and Koin throws if no matching definition
     * is registered.
     */
    override fun invoke(): Any {
        return koinComponent.getKoin().get(BiltPreferences::class, qualifier, parameters)
    }
}
