/*
 * Looks up AppSession lazily from the Koin scope of an Android component. Each invoke performs a
 * fresh lookup using the stored qualifier and parameters.
 */
package partslist

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import brands.AppSession

class ComponentServiceProvider(
    private val `$this`: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> AppSession {
    override fun invoke(): AppSession {
        return `$this`.getKoinScope().get(AppSession::class, qualifier, parameters)
    }
}
