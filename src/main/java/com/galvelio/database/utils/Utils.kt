package com.galvelio.database.utils

import L0.biltLogger
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

/**
 *   Run a user function that can throw an Exception. Allows
 *   for both possible scenarios:
 *        1.) <br><b>SUCCESS</b> -> function throws no exception, returns true
 *        2.) <br><b>FAIL</b> -> function throws exception, it is logged, failure callback fires, returns false
 *
 *   @param block User defined anonymous function
 *   @param failure Exception handler for user defined function
 */
@OptIn(ExperimentalContracts::class)
fun runCatching(block: () -> Unit, failure: (Throwable) -> Unit): Boolean {
    // Lets callers initialise vals inside the lambdas as if inline: block runs exactly once,
    // failure at most once.
    contract {
        callsInPlace(block, InvocationKind.EXACTLY_ONCE)
        callsInPlace(failure, InvocationKind.AT_MOST_ONCE)
    }

    val result = kotlin.runCatching { block() }

    if (result.isFailure) {
        val exception = result.exceptionOrNull()

        val logger = biltLogger()
        // Never null here, since the result is a failure.
        logger.e(exception!!)
        failure(exception)
    }

    return result.isSuccess
}
