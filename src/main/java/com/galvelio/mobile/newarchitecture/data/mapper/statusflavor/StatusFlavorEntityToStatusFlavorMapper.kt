/*
 * Converts a StatusFlavorEntity into the database StatusFlavor model, passing the date through and
 * storing the flavor type as an uppercase string.
 */
package com.galvelio.mobile.newarchitecture.data.mapper.statusflavor

import app.product.DeactivatedStatusFlavor
import app.product.StatusFlavorEntity
import app.product.UnlistedStatusFlavor
import app.product.UnsupportedStatusFlavor
import com.galvelio.database.dao.product.models.StatusFlavor

object StatusFlavorEntityToStatusFlavorMapper {

    fun map(statusFlavor: StatusFlavorEntity): StatusFlavor {
        // Any other type, such as UnknownStatusFlavor, is stored as a null type.
        val type = when (statusFlavor.type) {
            UnlistedStatusFlavor -> "UNLISTED"
            UnsupportedStatusFlavor -> "UNSUPPORTED"
            DeactivatedStatusFlavor -> "DEACTIVATED"
            else -> null
        }

        return StatusFlavor(statusFlavor.date, type)
    }

}
