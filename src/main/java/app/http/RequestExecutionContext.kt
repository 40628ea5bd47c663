/*
 * Pairs an attempt number with a nullable response code from the previous attempt.
 */
package app.http

data class RequestExecutionContext(val attemptNumber: Int, val previousResponseCode: Int?)
