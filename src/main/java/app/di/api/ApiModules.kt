/*
 * Combines the shared, updatable and view-model Koin definitions into one module for the app
 * container.
 */
@file:JvmName("ApiModules")

package app.di.api

import org.koin.core.module.Module
import org.koin.dsl.module

val apiModule: Module = module {
    buildSharedModule()
    buildUpdatableModule()
    buildViewModelModule()
}
