/*
 * Sets the JVM class name to AppModuleKt and defines the Koin module appModule, declared through
 * SharedLambda(3).
 */
@file:JvmName("AppModuleKt")

package app.di4

import org.koin.dsl.module

import shared.SharedLambda

val appModule =
    module(moduleDeclaration = SharedLambda(3))
