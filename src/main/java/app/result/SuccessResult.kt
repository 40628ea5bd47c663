/*
 * Successful Result holding any value, including null, typed as Result<Any>.
 */
package app.result

data class SuccessResult(val result: Any?) : Result<Any>() {
    override fun toString() = "Success(result=$result)"
}
