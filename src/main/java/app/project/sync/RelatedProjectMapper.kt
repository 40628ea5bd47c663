/*
 * Converts related products between the network DTO, the domain model and the database row. Status
 * flavors are stored as strings: the domain types become UNLISTED, UNSUPPORTED or DEACTIVATED, and
 * on reading, any other string maps to the unknown flavor.
 */
@file:JvmName("RelatedProjectMapper")

package app.project.sync

import app.product.DeactivatedStatusFlavor
import app.product.StatusFlavorEntity
import app.product.UnknownStatusFlavor
import app.product.UnlistedStatusFlavor
import app.product.UnsupportedStatusFlavor
import app.product2.ProductShortInfoDto
import app.product4.RelatedProduct
import com.galvelio.database.dao.product.models.StatusFlavor
import com.galvelio.database.dao.product.models.StatusFlavorList
import com.galvelio.database.dao.related_product.RelatedProductDBO

/**
 * The Int product id widens to Long for storage, and a null zip file length is stored as 0.
 */
fun RelatedProduct.toRelatedProductDBO(): RelatedProductDBO =
    RelatedProductDBO(
        productId.toLong(),
        integrationId,
        parentIntegrationId,
        image,
        name,
        modelNumber,
        StatusFlavorList(
            this.statusFlavors.map {
                StatusFlavor(
                    it.date,
                    when (it.type) {
                        UnlistedStatusFlavor -> {
                            "UNLISTED"
                        }
                        UnsupportedStatusFlavor -> {
                            "UNSUPPORTED"
                        }
                        DeactivatedStatusFlavor -> {
                            "DEACTIVATED"
                        }
                        else -> {
                            // Any other type, including the unknown flavor, is stored as a null
                            // string. Reading it back falls through to UnknownStatusFlavor, so an
                            // unknown flavor survives a round trip.
                            null
                        }
                    }
                )
            }
        ),
        productIntegrationId,
        zipFileLength ?: 0,
    )

/**
 * The parent integration id and the file-exists flag come from the caller. A null integration id,
 * name or product integration id becomes an empty string, and null status flavors become an empty
 * list.
 */
fun ProductShortInfoDto.toRelatedProjectEntity(
    parentIntegrationId: String,
    isFileExists: Boolean
): RelatedProduct =
    RelatedProduct(
        id,
        integrationId ?: "",
        parentIntegrationId,
        imageLink,
        name ?: "",
        getModelNumber(),
        isFileExists,
        this.statusFlavors?.map {
            // Flavor strings are matched exactly and case-sensitively, so "unlisted" maps to
            // UnknownStatusFlavor.
            StatusFlavorEntity(
                it.date,
                when (it.type) {
                    "UNLISTED" -> UnlistedStatusFlavor
                    "UNSUPPORTED" -> UnsupportedStatusFlavor
                    "DEACTIVATED" -> DeactivatedStatusFlavor
                    else -> UnknownStatusFlavor
                }
            )
        }?: listOf(),
        productIntegrationId ?: "",
        zipFileLength = zipFileLength
    )

/**
 * The stored Long id is narrowed back with toInt. The status flavors become an empty list when
 * either the wrapper or its inner list is null, and a null product integration id becomes an empty
 * string.
 */
fun RelatedProductDBO.toRelatedProjectEntity(isFileExists: Boolean): RelatedProduct =
    RelatedProduct(
        productId.toInt(),
        integrationId,
        parentIntegrationId,
        image,
        name,
        modelNumber,
        isFileExists,
        this.statusFlavors?.statusFlavorList?.map {
            StatusFlavorEntity(
                it.date,
                when (it.type){
                    "UNLISTED" -> UnlistedStatusFlavor
                    "UNSUPPORTED" -> UnsupportedStatusFlavor
                    "DEACTIVATED" -> DeactivatedStatusFlavor
                    else -> UnknownStatusFlavor
                }
            )
        }?: listOf(),
        productIntegrationId?:"",
        zipFileLength = zipFileLength
    )
