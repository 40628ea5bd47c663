package accessories3

import api.CommonMobileHeaders
import app.result.IxveNoResult

/**
 * Because config has a default but comes before required parameters, callers that omit it must
 * pass modelId and productId by name.
 */
object IxveNoDefaults {
    // Uses default common headers when none are given
    suspend fun getIxveNo(
        api: IxveNoApi,
        config: CommonMobileHeaders = CommonMobileHeaders(),
        modelId: String,
        productId: String
    ): IxveNoResult? =
        api.getIxveNo(config, modelId, productId)
}
