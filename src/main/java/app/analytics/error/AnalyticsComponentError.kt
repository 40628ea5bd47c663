/*
 * Pairs an error type with a message, and prints both in its string form.
 */
package app.analytics.error

data class AnalyticsComponentError(
    val errorType: ErrorType,
    val message: String,
) {
    override fun toString(): String =
        "BILTAnalyticsComponentError(errorType=$errorType, message=$message)"
}
