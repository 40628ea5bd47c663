/*
 * Rebuilds a RelatedProjectEntity from its stored database row, the opposite direction to
 * RelatedProjectEntityToDBObjectMapper. The download flag is not read from the row but looked up
 * again on each call, and absent status flavors become an empty list.
 */
package com.galvelio.mobile.newarchitecture.data.mapper.product.related

import com.galvelio.database.relatedproduct.RelatedProductDBO
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.newarchitecture.data.mapper.statusflavor.StatusFlavorTypeMapper
import com.galvelio.mobile.newarchitecture.domain.entities.related.RelatedProjectEntity

object RelatedProjectDBObjectToEntityMapper {

    private fun checkIfDownloaded(
        productId : Int
    ): Boolean {
        return Services.productUtils.isVDSFileDownloaded(productId)
    }

    /**
     * The stored Long product id is narrowed with toInt, which keeps only the low 32 bits, so an
     * id outside the Int range comes back changed.
     */
    fun map(
        relatedProductDBO: RelatedProductDBO
    ) = RelatedProjectEntity(
        productId = relatedProductDBO.productId.toInt(),
        integrationId = relatedProductDBO.integrationId,
        parentIntegrationId = relatedProductDBO.parentIntegrationId,
        image = relatedProductDBO.image,
        name = relatedProductDBO.name,
        modelNumber = relatedProductDBO.modelNumber,
        isDownloaded = checkIfDownloaded(relatedProductDBO.productId.toInt()),
        statusFlavors = relatedProductDBO.statusFlavors?.getStatusFlavors()?.map {
            StatusFlavorTypeMapper.map(it.date, it.type)
        } ?: listOf()
    )
}
