/*
 * Successful ApiResult holding an untyped result that callers cast later.
 */
package app.result2

data class SuccessResult(val result: Any?) : ApiResult() {
    override fun toString(): String = "Success(result=$result)"
}
