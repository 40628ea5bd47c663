/*
 * Registers the app's repositories and stores as Koin singletons. Each definition is a lambda that
 * DependencyFactory builds from an index. That lambda is cast to a Definition of the type it is
 * registered under, so Koin resolves the instance by that type. Koin creates each single on its
 * first get and hands out that one instance afterwards. JvmName gives Java callers the class name
 * RepositoryModule for the top-level repositoryModule property.
 */
@file:JvmName("RepositoryModule")

package repository

import analytics2.AccessKeyStore
import app.accesskey.AccessKeyRepository
import app.account.AccountProvider
import app.deeplink2.DeepLinkMappingRepository
import app.deeplink3.DubDeepLinksRepository
import app.di8.DependencyFactory
import app.dynamiclinks2.DynamicLinksResolverRepository
import app.feedback.FeedbackRepository
import app.geolocation.GeoRepository
import app.mapper.ProductCacheApi
import app.mapper2.PlayerUiConfigProvider
import app.productmodel.ModelFileStore
import app.project.sync.ProductCache
import app.receipt.ManualsRepository
import app.registration3.RegistrationRepository
import app.routing.ProcedureFileStore
import app.sharing.AnalyticsConsent
import model.targets.LocaleFormatter
import model.targets.TargetModelsBiltNpsRepository
import notification.NotificationDatabase
import org.koin.core.definition.Definition
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The repositories dataModule loads when it is declared: the singles app.setup2.PluginInstaller
 * registers (kind 6 and the last kind), each built by app.di8.DependencyFactory under its index.
 */
@Suppress("UNCHECKED_CAST")
val repositoryModule = module {
    // Generic types are erased, so these casts never fail here. A factory index that builds some
    // other type fails only where the instance is used, with a ClassCastException.
    single(definition = DependencyFactory(18) as Definition<AccessKeyRepository>)
    single(definition = DependencyFactory(9) as Definition<AccountProvider>)
    single(definition = DependencyFactory(10) as Definition<DeepLinkMappingRepository>)
    single(definition = DependencyFactory(11) as Definition<GeoRepository>)
    single(definition = DependencyFactory(12) as Definition<AccessKeyStore>)
    single(definition = DependencyFactory(13) as Definition<ModelFileStore>)
    single(definition = DependencyFactory(14) as Definition<ManualsRepository>)
    single(definition = DependencyFactory(15) as Definition<RegistrationRepository>)
    single(definition = DependencyFactory(16) as Definition<ProductCache>)
    single(definition = DependencyFactory(17) as Definition<DynamicLinksResolverRepository>)
    single(definition = DependencyFactory(19) as Definition<PlayerUiConfigProvider>)
    single(definition = DependencyFactory(20) as Definition<ProcedureFileStore>)
    single(definition = DependencyFactory(21) as Definition<AnalyticsConsent>)
    // This AccessKeyStore from app.support is a separate Koin key from the analytics2 one
    // registered above, and the full name keeps the two apart.
    single(definition = DependencyFactory(22) as Definition<app.support.AccessKeyStore>)
    single(definition = DependencyFactory(23) as Definition<NotificationDatabase>)
    single(definition = DependencyFactory(24) as Definition<FeedbackRepository>)
    single(definition = DependencyFactory(25) as Definition<DubDeepLinksRepository>)
    // bind also registers this singleton under LocaleFormatter, so getting either type returns the
    // same instance.
    single(definition = DependencyFactory(26) as Definition<TargetModelsBiltNpsRepository>) bind LocaleFormatter::class
    single(definition = DependencyFactory(27) as Definition<ProductCacheApi>)
}
