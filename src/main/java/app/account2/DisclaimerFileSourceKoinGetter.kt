/*
 * Exposes DisclaimerFileSource as a no-argument function; each call resolves it from the owner's
 * Koin scope, so whether the same instance comes back depends on how that scope declares it.
 */
package app.account2

import android.content.ComponentCallbacks
import app.download3.DisclaimerFileSource
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DisclaimerFileSourceKoinGetter(private val owner: ComponentCallbacks,private val qualifier: Qualifier?,private val parameters: ParametersDefinition? ) : () -> DisclaimerFileSource {
    override fun invoke(): DisclaimerFileSource = owner.getKoinScope().get(DisclaimerFileSource::class, qualifier, parameters)
}
