/*
 * Resolves the AnalyticsEventListener, imported under the alias BiltAnalytics, from the Koin scope
 * of the given ComponentCallbacks each time invoke runs. The optional qualifier and parameters are
 * passed through unchanged, and no result is kept between calls.
 */
package com.galvelio.mobile.screen.registration

import android.content.ComponentCallbacks
import analytics4.AnalyticsEventListener as BiltAnalytics
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectBiltAnalytics(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<BiltAnalytics> {
    override fun invoke(): BiltAnalytics {
        return callbacks.getKoinScope().get(
            BiltAnalytics::class,
            qualifier,
            parameters
        )
    }
}
