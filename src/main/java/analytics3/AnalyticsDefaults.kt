/*
 * Declares the suspend contract for posting an analytics payload, returning an ApiResult or null.
 */
package analytics3

import api.CommonMobileHeaders
import app.analytics2.MobileAnalyticRoot
import app.result.ApiResult

interface BiltService {
    suspend fun sendAnalyticsToBilt(
        headers: CommonMobileHeaders = CommonMobileHeaders(),
        analytics: MobileAnalyticRoot?,
    ): ApiResult<Unit>?
}
