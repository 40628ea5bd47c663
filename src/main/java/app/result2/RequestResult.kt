/*
 * Sealed, covariant root for mapped results: success, empty or failure.
 */
package app.result2

sealed class RequestResult<out T>
