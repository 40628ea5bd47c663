/*
 * Failure result wrapping an analytics component error.
 */
package result

import app.analytics.error.AnalyticsComponentError

data class Error(
    val error: AnalyticsComponentError
) : ResultBase()
