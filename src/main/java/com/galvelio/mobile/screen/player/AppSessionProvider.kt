/*
 * Captures a component, qualifier and parameters, and defers the Koin lookup of AppSession until
 * the function is invoked.
 */
package com.galvelio.mobile.screen.player

import android.content.ComponentCallbacks
import brands.AppSession
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Lazily resolves [AppSession] from the Koin scope of the given component. */
class AppSessionProvider(
	callbacks: ComponentCallbacks,
	qualifier: Qualifier?,
	parameters: ParametersDefinition?
) : () -> Any {
	private val callbacks = callbacks
	private val qualifier = qualifier
	private val parameters = parameters
	
	override fun invoke(): Any {
		// The scope is fetched again on every call, so the lookup uses whatever scope the
		// component has at invocation time.
		return (callbacks.getKoinScope())
			.get(AppSession::class, this.qualifier, this.parameters)
	}
}
