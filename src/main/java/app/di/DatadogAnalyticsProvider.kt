/*
 * Looks up DatadogAnalytics in the owner's Koin scope each time it runs, using the stored
 * qualifier and parameters, either of which may be null to use the default definition.
 */
package app.di

import android.content.ComponentCallbacks
import com.galvelio.mobile.utils.analytics.datadog.DatadogAnalytics
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DatadogAnalyticsProvider(
    val owner: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> Any? {
    override fun invoke(): Any? = owner.getKoinScope().get<DatadogAnalytics>(
        qualifier = qualifier,
        parameters = parameters
    )
}
