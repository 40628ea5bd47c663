package accessories3

import api.CommonMobileHeaders
import app.result.IxveNoResult

/**
 * The accessories endpoint of a product's model.
 */
interface IxveNoApi {
    suspend fun getIxveNo(
        config: CommonMobileHeaders = CommonMobileHeaders(),
        modelId: String,
        productId: String
    ): IxveNoResult
}
