/*
 * Resolves a BehaviorTracker from the owner component's Koin scope on each invoke, passing on the
 * stored qualifier and parameters; Koin throws if no matching definition exists.
 */
package app.di

import android.content.ComponentCallbacks
import com.galvelio.mobile.utils.BehaviorTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BehaviorTrackerProvider(
    val owner: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> Any? {
    override fun invoke(): Any? = owner.getKoinScope().get<BehaviorTracker>(
        qualifier = qualifier,
        parameters = parameters
    )
}
