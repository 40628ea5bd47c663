/*
 * Sets the JVM class name to DomainModuleKt and defines the Koin module domainModule, declared
 * through SharedLambda(4).
 */
@file:JvmName("DomainModuleKt")

package app.di4

import org.koin.dsl.module

import shared.SharedLambda

val domainModule =
    module(moduleDeclaration = SharedLambda(4))
