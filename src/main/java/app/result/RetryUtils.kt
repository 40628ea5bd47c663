package app.result

import app.error.AppException
import app.logging.AnalyticsLogger
import kotlinx.coroutines.delay

/**
 * @param times - [Int] attempts
 * @param delayMs - [Int] initial delay in milliseconds. Delay gets increased by delay
 * with every attempt
 * @param onFailure - lambda that can be invoked on failure
 * @param block - Any suspending block that should return
 * code block should return [T]
 */
suspend fun <T> retryExponentially(
    times: Int = 3, delayMs: Int = 3000, onFailure: () -> Unit = {},
    block: suspend () -> T
): T {
    var cause: Throwable? = null
    // Delay grows linearly: defaults wait 3000 then 6000 ms between three attempts.
    repeat(times) { attempt ->
        try {
            return block.invoke()
        } catch (throwable: Throwable) {
            cause = throwable
            onFailure.invoke()
            AnalyticsLogger.errorLog(throwable.message.toString())
            // The final failure rethrows the original throwable rather than wrapping it.
            if (attempt >= times - 1) throw throwable
            delay((delayMs * (attempt + 1)).toLong())
        }
    }
    // Reached only when times is 0 or less, with a null cause.
    throw AppException("Retry filed after $times attempts", cause)
}
