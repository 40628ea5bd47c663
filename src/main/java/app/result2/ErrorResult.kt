/*
 * Failed ApiResult carrying an optional status code and the thrown error.
 */
package app.result2

data class ErrorResult(val code: Int?, val error: Throwable) : ApiResult() {
    override fun toString(): String = "Error(code=$code, error=$error)"
}
