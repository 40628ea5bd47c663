/*
 * Exposes a Koin module whose definitions come from analyticsModuleImpl.
 */
@file:JvmName("AnalyticsModuleKt")

package app.di9

import org.koin.dsl.module

val analyticsModule = module { analyticsModuleImpl() }
