/*
 * Converts an AccessKeyEntity back into an AccessKeyDBO for storage. Each ModelEntity is turned
 * into a SecuredProduct by mapModel, and the results are wrapped in AccessKeyProducts.
 */
package com.galvelio.mobile.newarchitecture.data.mapper.accesskey

import com.galvelio.database.accesskey.AccessKeyDBO
import com.galvelio.database.accesskey.AccessKeyEntity
import com.galvelio.database.accesskey.AccessKeyProducts
import com.galvelio.database.accesskey.SecuredProduct
import com.galvelio.database.termsofuse.ModelEntity

object AccessKeyEntityToDBOMapper {
    private fun mapModel(entity: ModelEntity): SecuredProduct {
        return with(entity) {
            SecuredProduct(
                id = productId,
                name = productName,
                thumbnailUrl = thumbnailExternalId,
                status = status,
                manufactureName = manufacturerName,
                modelNumber = modelNumber,
                imageUrl = thumbnailUrl,
            )
        }
    }

    /**
     * Only the named fields are passed, so the terms-of-use fields, activeFrom, activeTo and
     * created are not stored and take AccessKeyDBO's constructor defaults. The product list is
     * copied into a new ArrayList before wrapping.
     */
    fun map(accessKeyEntity: AccessKeyEntity): AccessKeyDBO = AccessKeyDBO(
        tokenId = accessKeyEntity.getAccessKeyId(),
        tokenName = accessKeyEntity.description,
        tokenType = accessKeyEntity.type,
        active = accessKeyEntity.active,
        expired = accessKeyEntity.expired,
        secure = accessKeyEntity.secure,
        isTraceableGeo = accessKeyEntity.traceableGeo,
        products = accessKeyEntity.products.map { mapModel(it) }.let { AccessKeyProducts(ArrayList(it)) }
    )
}
