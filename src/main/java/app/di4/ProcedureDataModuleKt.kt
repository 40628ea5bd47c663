/*
 * Sets the JVM class name to ProcedureDataModuleKt and defines the Koin module
 * procedureDataModule, declared through SharedLambda(5).
 */
@file:JvmName("ProcedureDataModuleKt")

package app.di4

import org.koin.dsl.module

import shared.SharedLambda

val procedureDataModule =
    module(moduleDeclaration = SharedLambda(5))
