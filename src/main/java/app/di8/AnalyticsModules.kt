package app.di8

import app.download3.StartupActions
import org.koin.core.module.Module
import org.koin.dsl.module

val analyticsComponentModule: Module = module(moduleDeclaration = StartupActions(8))

/**
 * Private, so only this file can add these definitions to a Koin start.
 */
private val analyticsDbModule: Module = module(moduleDeclaration = StartupActions(9))
