/*
 * Sealed root of raw API outcomes, extended by SuccessResult and ErrorResult.
 */
package app.result2

sealed class ApiResult
