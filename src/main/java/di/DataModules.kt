@file:JvmName("DataModules")

package di

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val dataModule = module {
    // Included, so every load and unload of dataModule (each start, the labs-mode reload) carries
    // the repositories too.
    includes(listOf(
            repository.repositoryModule
    ))
    singleOf(::DefaultSubscriptionRepository) { bind<SubscriptionRepository>() }
    singleOf(::SubscriptionConfigurationManagerScope)
    singleOf(::CloudRepository) { bind<DataSourceManager>() }
}
