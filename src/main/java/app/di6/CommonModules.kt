/*
 * Declares a Koin module that registers both pager page states as singletons.
 */
@file:JvmName("CommonModules")

package app.di6

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val commonModule = module {
    singleOf(::LibraryPagerPageState)
    singleOf(::CarouselPagerPageState)
}
