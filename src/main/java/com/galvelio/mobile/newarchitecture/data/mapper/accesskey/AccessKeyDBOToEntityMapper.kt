/*
 * Converts a stored AccessKeyDBO and its nested secured products into an AccessKeyEntity. map
 * copies the key's fields and hands each SecuredProduct to mapModel, which turns it into a
 * ModelEntity. Values the stored record does not carry come out as empty strings.
 */
package com.galvelio.mobile.newarchitecture.data.mapper.accesskey

import com.galvelio.database.accesskey.AccessKeyDBO
import com.galvelio.database.accesskey.AccessKeyEntity
import com.galvelio.database.accesskey.SecuredProduct
import com.galvelio.database.termsofuse.ModelEntity

object AccessKeyDBOToEntityMapper {

    /**
     * accessKeyId, language and added are not read from the product and always come out as empty
     * strings.
     */
    private fun mapModel(product: SecuredProduct): ModelEntity {
        return with(product) {
            ModelEntity(
                accessKeyId = "",
                productId = id,
                productName = name,
                language = "",
                status = status,
                manufacturerName = manufactureName.orEmpty(),
                modelNumber = modelNumber.orEmpty(),
                thumbnailUrl = thumbnailUrl,
                thumbnailExternalId = imageUrl.orEmpty(),
                added = ""
            )
        }
    }

    fun map(accessKey: AccessKeyDBO): AccessKeyEntity {
        // Arguments are positional, so they must follow AccessKeyEntity's constructor order;
        // swapping two of the same type, such as the Boolean flags, would still compile. A null
        // products holder and a null securedProducts list both give an empty product list.
        return AccessKeyEntity(
            accessKey.tokenId,
            accessKey.tokenName,
            accessKey.termsOfUseExternalFileId,
            accessKey.termsOfUseDisplayName,
            accessKey.active,
            accessKey.expired,
            accessKey.secure,
            accessKey.isTraceableGeo,
            accessKey.tokenType,
            accessKey.validFrom.toString(),
            accessKey.validTo.toString(),
            "",
            accessKey.products?.securedProducts?.map { mapModel(it) } ?: listOf()

        )
    }
}
