/*
 * Turns an API product summary into a RelatedProjectEntity linked to the parent integration id the
 * caller supplies, replacing a null integration id, name or status flavor list with an empty
 * value.
 */
package com.galvelio.mobile.newarchitecture.data.mapper.product.related

import app.product2.ProductShortInfoDto
import api.dto.StatusFlavorDto
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.newarchitecture.data.mapper.statusflavor.StatusFlavorTypeMapper
import com.galvelio.mobile.newarchitecture.domain.entities.related.RelatedProjectEntity

object ProductShortInfoDtoToRelatedEntityMapper {

    private fun checkIfDownloaded(
        productId : Int
    ): Boolean {
        // Queried on every map call, so the flag shows the download state at the moment of
        // mapping, not when the DTO was fetched.
        return Services.productUtils.isVDSFileDownloaded(productId)
    }
    /**
     * Each status flavor is rebuilt from its date and type by StatusFlavorTypeMapper, in the same
     * order as the DTO list.
     */
    fun map(
        productShortInfoDTO: ProductShortInfoDto,
        parentIntegrationId: String
    ) = RelatedProjectEntity(
        productId = productShortInfoDTO.id,
        integrationId = productShortInfoDTO.integrationId ?: "",
        parentIntegrationId = parentIntegrationId,
        image = productShortInfoDTO.imageLink,
        name = productShortInfoDTO.name ?: "",
        modelNumber = productShortInfoDTO.getModelNumber(),
        isDownloaded = checkIfDownloaded(productId = productShortInfoDTO.id),
        statusFlavors =  productShortInfoDTO.statusFlavors?.map { statusFlavor: StatusFlavorDto ->
            StatusFlavorTypeMapper.map(statusFlavor.date, statusFlavor.type)
        } ?: listOf()
    )
}
