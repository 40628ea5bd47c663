package com.galvelio.database.utils

import app.crashreport.BiltLogger
import app.crashreport.BiltLoggers
import java.security.MessageDigest
import java.util.Locale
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
 *   @param onExceptionReceived Exception handler for user defined function
 */
@OptIn(ExperimentalContracts::class)
fun runCatching(block: () -> Unit, onExceptionReceived: (Throwable) -> Unit): Boolean {
    // Lets callers initialise vals inside the lambdas as if inline: block runs exactly once,
    // onExceptionReceived at most once.
    contract {
        callsInPlace(block, InvocationKind.EXACTLY_ONCE)
        callsInPlace(onExceptionReceived, InvocationKind.AT_MOST_ONCE)
    }

    val result = kotlin.runCatching { block() }

    if (result.isFailure) {
        val exception = result.exceptionOrNull()

        val logger = biltLogger()
        // Never null here, since the result is a failure.
        logger.e(exception!!)
        onExceptionReceived(exception)
    }

    return result.isSuccess
}

/** The app's logger, as the database classes reach it (as a value or a call). */
val biltLogger: BiltLogger get() = BiltLoggers.getBiltLogger() as BiltLogger

fun biltLogger(): BiltLogger = biltLogger

/**
 * Runs body. A throwable is logged and handed to onError; returns true when body completed.
 */
inline fun catching(body: () -> Unit, onError: (Throwable) -> Unit): Boolean =
    try {
        body()
        true
    } catch (throwable: Throwable) {
        biltLogger.recordThrowable(throwable)
        onError(throwable)
        false
    }

inline fun catching(body: () -> Unit): Boolean = catching(body) {}

/** The catching and SHA-256 helpers the DAOs call. */
object DatabaseUtils {
    /** The app's logger. */
    fun biltLogger(): BiltLogger = com.galvelio.database.utils.biltLogger()

    inline fun catching(body: () -> Unit, onError: (Throwable) -> Unit): Boolean =
        com.galvelio.database.utils.catching(body, onError)

    inline fun catching(body: () -> Unit): Boolean = com.galvelio.database.utils.catching(body)

    /** Upper-case hex SHA-256 of the value; null if hashing fails. */
    fun applySha256(value: String): String? = kotlin.runCatching {
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray())
            .joinToString("") { "%02x".format(it) }.uppercase(Locale.getDefault())
    }.getOrNull()
}
