package app.di8

import app.download3.StartupActions
import org.koin.core.module.Module
import org.koin.dsl.module

val analyticsComponentModule: Module = module { StartupActions(8).invoke(this) }

/**
 * Private, so only this file can add these definitions to a Koin start.
 */
private val analyticsDbModule: Module = module { StartupActions(9).invoke(this) }
