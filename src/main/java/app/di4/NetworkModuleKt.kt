@file:JvmName("NetworkModuleKt")

package app.di4

import org.koin.dsl.module
import shared.SharedLambda

/**
 * Koin module whose definitions are supplied by SharedLambda(2): the database, the preference store,
 * the two Retrofit instances on the stored host and the API bindings.
 */
val networkModule =
    module(moduleDeclaration = SharedLambda(2))
