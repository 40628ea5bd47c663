package app.di9

import analytics4.AnalyticsEventListener
import app.di8.DependencyFactory
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * The body of analyticsModule: the analytics event listener (AnalyticsManager, which the start gets
 * as its download tracker), as StartupActions' branch 26 registers it.
 */
@Suppress("UNCHECKED_CAST")
fun Module.analyticsModuleImpl() {
    single(definition = DependencyFactory(4) as Definition<AnalyticsEventListener>)
}
