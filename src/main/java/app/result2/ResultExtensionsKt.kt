/*
 * Turns suspend API calls into ApiResult values and converts those into RequestResult or Kotlin
 * Result. safeApiCall wraps the call first. The other functions then branch on SuccessResult
 * versus ErrorResult and cast the untyped result to the caller's type.
 */
package app.result2

import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * Catches every Throwable except cancellation, so the block's failures never escape; only HttpException supplies a
 * status code.
 */
suspend fun <T> safeApiCall(block: suspend () -> T): ApiResult = try {
    SuccessResult(block())
} catch (e: Throwable) {
    // Cancellation is rethrown so coroutine cancellation keeps propagating instead of being
    // recorded as an ErrorResult.
    if (e is CancellationException) throw e
    if (e is HttpException) {
        ErrorResult(e.code(), e)
    } else {
        ErrorResult(null, e)
    }
}

inline fun <T, reified I> ApiResult.toRequestResult(l: (T) -> I): RequestResult<I> {
    return when (this) {
        is SuccessResult -> {
            // T is not reified, so this cast is unchecked; a mismatched type surfaces only when l
            // uses the value.
            val t = result as T
            SuccessRequestResult(l(t))
        }
        is ErrorResult -> {
            // The status code is dropped here; only the error reaches FailureRequestResult.
            FailureRequestResult(error)
        }
    }
}

inline fun <T> T?.toRequestResult(): RequestResult<T> {
    // Null maps to EmptyRequestResult, never to a failure.
    return if (this != null) SuccessRequestResult(this)
    else EmptyRequestResult
}

inline fun <reified T> List<T>.toRequestResult(): RequestResult<List<T>> {
    // An empty list counts as empty rather than success, so emptyList() gives EmptyRequestResult.
    return if (this.isNotEmpty()) SuccessRequestResult(this)
    else EmptyRequestResult
}

inline fun <T> ApiResult.toResult(): Result<T> {
    return when (this) {
        is SuccessResult -> {
            val t = result as T
            Result.success(t)
        }
        is ErrorResult -> {
            Result.failure(error)
        }
    }
}

inline fun <T, reified I> ApiResult.toCatchingResult(transform: (T) -> I): Result<I> {
    return when (this) {
        is SuccessResult -> {
            val t = result as T
            // Exceptions thrown by transform become Result.failure instead of escaping to the
            // caller.
            runCatching { transform(t) }
        }
        is ErrorResult -> {
            Result.failure(error)
        }
    }
}

inline fun <reified T> ApiResult.getOrNull(): T? {
    // T is reified, so the cast is checked: a non-null result of another type throws
    // ClassCastException instead of giving null.
    return if (this is SuccessResult) result as T
    else null
}

inline fun <reified T> RequestResult<*>.valueOrNull(): T? {
    // EmptyRequestResult and FailureRequestResult both yield null.
    return if (this is SuccessRequestResult<*>) value as T
    else null
}
