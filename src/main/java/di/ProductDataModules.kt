/*
 * Koin module registering the session, product and accessory cache implementations as singletons,
 * each resolvable by its interface type.
 */
@file:JvmName("ProductDataModules")

package di

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val productDataModule = module {
    singleOf(::DefaultSessionRepository) { bind<SessionRepository>() }
    singleOf(::DefaultProductRepository) { bind<ProductRepository>() }
    singleOf(::AccessoryDefaultCache) { bind<AccessoryCache>() }
}
