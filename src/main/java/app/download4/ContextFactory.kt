/*
 * Turns a Koin lookup of the Android context into a no-argument function that is evaluated lazily.
 */
package app.download4

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [Context] from Koin when invoked.
 */
internal class ContextFactory(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    /**
     * Resolution happens on every call; Koin throws when no Context definition matches the given
     * qualifier.
     */
    override fun invoke(): Any {
        return koinComponent.getKoin().get(Context::class, qualifier, parameters)
    }
}
