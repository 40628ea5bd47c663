/*
 * Holds executor helpers that log through the given Logger instead of throwing.
 * loggingAfterExecute finds the failure of a finished task, either the throwable passed in or the
 * one held by a completed Future, and logs it as an error to the user and telemetry events.
 * sleepSafe sleeps and reports whether it was interrupted. Both restore the thread's interrupted
 * flag after catching InterruptedException.
 */
package logging

import app.logging4.LogEvent
import app.logging4.LogLevel
import app.logging4.Logger
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

internal fun loggingAfterExecute(r: Runnable?, t: Throwable?, logger: Logger) {
    // An explicit t wins. Otherwise get() on a done Future returns at once: success gives null,
    // cancellation gives the CancellationException and a failure gives its cause.
    val throwable = t ?: if (r is Future<*> && r.isDone) {
        try {
            r.get()
            null
        } catch (ce: CancellationException) {
            ce
        } catch (ee: ExecutionException) {
            // A failure without a cause yields null, so nothing is logged.
            ee.cause
        } catch (ie: InterruptedException) {
            try {
                // Preserving the interrupted status
                Thread.currentThread().interrupt()
                null
            } catch (se: SecurityException) {
                logger.log(
                        LogLevel.ERROR,
                        LogEvent.MAINTAINER,
                        ThreadInterruptMessage,
                        se,
                )
                null
            }
        }
    } else null
    throwable?.let {
        logger.log(
                LogLevel.ERROR,
                listOf(LogEvent.USER, LogEvent.TELEMETRY),
                UncaughtTaskExceptionMessage,
                it,
        )
    }
}

// Returns true if task was interrupted
internal fun sleepSafe(ms: Long, logger: Logger): Boolean {
    return try {
        Thread.sleep(ms)
        false
    } catch (ie: InterruptedException) {
        try {
            // Re-interrupting to preserve interrupted status
            Thread.currentThread().interrupt()
        } catch (se: SecurityException) {
            logger.log(
                    LogLevel.ERROR,
                    LogEvent.MAINTAINER,
                    SleepInterruptMessage,
                    se,
            )
        }
        // Returning true lets the caller tell an interrupt from a full sleep.
        true
    } catch (iae: IllegalArgumentException) {
        logger.log(
                LogLevel.WARN,
                LogEvent.MAINTAINER,
                NegativeSleepMessage,
                iae,
        )
        // A negative ms makes Thread.sleep throw. It is logged as a warning and treated as not
        // interrupted.
        false
    }
}
