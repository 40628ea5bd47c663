/*
 * Failed Result carrying an AppError; Result<Nothing> fits any Result<T> through covariance.
 */
package app.result

import app.error.AppError

data class ErrorResult(val error: AppError) : Result<Nothing>() {
    override fun toString() = "Error(error=$error)"
}
