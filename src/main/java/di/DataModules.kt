@file:JvmName("DataModules")

package di

import org.koin.core.context.loadKoinModules
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val dataModule = module {
    // This runs when dataModule is first initialised, so Koin must already be started by then.
    loadKoinModules(listOf(
            repository.repositoryModule
    ))
    singleOf(::DefaultSubscriptionRepository) { bind<SubscriptionRepository>() }
    singleOf(::SubscriptionConfigurationManagerScope)
    singleOf(::CloudRepository) { bind<DataSourceManager>() }
}
