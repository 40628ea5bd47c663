/*
 * Builds a StatusFlavorEntity from either the API DTO or the database StatusFlavor, turning the
 * type string back into a flavor object and passing the date through.
 */
package com.galvelio.mobile.newarchitecture.data.mapper.statusflavor

import api.dto.StatusFlavorDto
import app.product.DeactivatedStatusFlavor
import app.product.StatusFlavorEntity
import app.product.UnknownStatusFlavor
import app.product.UnlistedStatusFlavor
import app.product.UnsupportedStatusFlavor
import com.galvelio.database.dao.product.models.StatusFlavor

object StatusFlavorToEntityMapper {

    fun map(statusFlavorDTO: StatusFlavorDto): StatusFlavorEntity {
        // Matching is exact and case-sensitive; any other value falls to UnknownStatusFlavor.
        val type = when (statusFlavorDTO.type) {
            "UNLISTED" -> UnlistedStatusFlavor
            "UNSUPPORTED" -> UnsupportedStatusFlavor
            "DEACTIVATED" -> DeactivatedStatusFlavor
            else -> UnknownStatusFlavor
        }

        return StatusFlavorEntity(statusFlavorDTO.date, type)
    }

    fun map(statusFlavor: StatusFlavor): StatusFlavorEntity {
        // A null type, which the entity-to-database mapper stores for unknown flavors, reads back
        // as UnknownStatusFlavor.
        val type = when (statusFlavor.type) {
            "UNLISTED" -> UnlistedStatusFlavor
            "UNSUPPORTED" -> UnsupportedStatusFlavor
            "DEACTIVATED" -> DeactivatedStatusFlavor
            else -> UnknownStatusFlavor
        }

        return StatusFlavorEntity(statusFlavor.date, type)
    }

}
