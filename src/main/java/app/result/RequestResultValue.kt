package app.result

import app.result2.RequestResult
import app.result2.SuccessRequestResult

/** The success's value, or null for a failure or an empty result. */
fun <T> RequestResult<T>.valueOrNull(): T? = (this as? SuccessRequestResult<T>)?.value
