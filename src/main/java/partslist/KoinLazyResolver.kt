/*
 * Fetches an AnalyticTracker from the component's Koin scope each time it is invoked, so handing
 * it to lazy defers the lookup to first access.
 */
package partslist

import android.content.ComponentCallbacks
import analytics5.AnalyticTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class KoinLazyResolver(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?): () -> AnalyticTracker {

  override fun invoke(): AnalyticTracker {
    return callbacks.getKoinScope().get(qualifier, parameters)
  }
}
