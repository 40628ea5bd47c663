/*
 * Successful RequestResult holding the mapped value, covariant in T.
 */
package app.result2

data class SuccessRequestResult<out T>(val value: T) : RequestResult<T>() {
    override fun toString(): String = "Success(value=$value)"
}
