/*
 * Resolves a ConnectorService from the Koin scope of the given component callbacks on every
 * invocation, passing the optional qualifier and parameter definition through unchanged to the
 * lookup.
 */
package account

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.download4.ConnectorService

class ConnectivityMonitorInjector(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> ConnectorService {
override fun invoke(): ConnectorService = callbacks.getKoinScope().get(ConnectorService::class, qualifier, parameters)}
