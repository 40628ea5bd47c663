/*
 * Converts a RelatedProjectEntity into the database row that RelatedProjectDBObjectToEntityMapper
 * reads back, dropping the download flag because the row has no field for it.
 */
package com.galvelio.mobile.newarchitecture.data.mapper.product.related

import com.galvelio.database.product.StatusFlavorList
import com.galvelio.database.relatedproduct.RelatedProductDBO
import com.galvelio.database.product.StatusFlavor
import com.galvelio.mobile.newarchitecture.data.mapper.statusflavor.StatusFlavorTypeMapper
import com.galvelio.mobile.newarchitecture.domain.entities.related.RelatedProjectEntity

object RelatedProjectEntityToDBObjectMapper {

    /**
     * Status flavors are always wrapped in a StatusFlavorList, even when the list is empty, with
     * each type stored as the name from StatusFlavorTypeMapper.typeName.
     */
    fun map(
        relatedProject: RelatedProjectEntity
    ) = RelatedProductDBO(
        productId = relatedProject.productId.toLong(),
        integrationId = relatedProject.integrationId,
        parentIntegrationId = relatedProject.parentIntegrationId,
        image = relatedProject.image,
        name = relatedProject.name,
        modelNumber = relatedProject.modelNumber,
        statusFlavors = StatusFlavorList(
            statusFlavorList = relatedProject.statusFlavors.map {
                StatusFlavor(it.date, StatusFlavorTypeMapper.typeName(it.type))
            }
        )
    )
}
