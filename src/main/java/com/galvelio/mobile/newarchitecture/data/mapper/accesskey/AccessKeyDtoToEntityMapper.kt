/*
 * Turns an AccessKeyDTO from the API into an AccessKeyEntity, replacing each null with an empty
 * string, false or an empty list, so no entity field is left null. Each ModelDTO in products goes
 * through mapModel, which applies the same empty-string defaults to the model fields.
 */
package com.galvelio.mobile.newarchitecture.data.mapper.accesskey

import com.galvelio.database.accesskey.AccessKeyEntity
import com.galvelio.database.termsofuse.ModelEntity
import api.dto2.AccessKeyDTO
import api.dto2.ModelDTO

object AccessKeyDtoToEntityMapper {

    /**
     * The product's tokenId is stored as accessKeyId, and productId is passed through without a
     * default.
     */
    private fun mapModel(product: ModelDTO): ModelEntity {
        // Unlike the DBO mapper, this one fills accessKeyId, language and added from the DTO when
        // they are present.
        return product.run {
            ModelEntity(
                accessKeyId = tokenId ?: "",
                productId = productId,
                productName = productName ?: "",
                language = language ?: "",
                status = status ?: "",
                manufacturerName = manufacturerName ?: "",
                modelNumber = modelNumber ?: "",
                thumbnailUrl = thumbnailUrl ?: "",
                thumbnailExternalId = thumbnailExternalId ?: "",
                added = added ?: ""
            )
        }
    }

    /**
     * A null products list and an empty one both become an empty list, so the two cases cannot be
     * told apart afterwards. Example: a DTO with tokenId "k1" and active null yields accessKeyId
     * "k1" and active false.
     */
    fun map(accessKeyDTO: AccessKeyDTO): AccessKeyEntity {
        return with(accessKeyDTO) {
            // activeFrom and activeTo keep their names; the date strings
            // are copied as they are, not parsed.
            AccessKeyEntity(
                accessKeyId = tokenId ?: "",
                description = description ?: "",
                termsOfUseExternalFileId = termsOfUseExternalFileId ?: "",
                termsOfUseDisplayName = termsOfUseDisplayName ?: "",
                active = active ?: false,
                expired = expired ?: false,
                secure = secure ?: false,
                traceableGeo = traceableGeo ?: false,
                type = type ?: "",
                activeFrom = activeFrom ?: "",
                activeTo = activeTo ?: "",
                created = created ?: "",
                products = products?.map { mapModel(it) } ?: listOf()
            )
        }
    }
}
