/*
 * Failed RequestResult typed as Nothing, holding a possibly null exception.
 */
package app.result2

data class FailureRequestResult(val exception: Throwable?) : RequestResult<Nothing>() {
    override fun toString(): String = "Failure(exception=$exception)"
}
