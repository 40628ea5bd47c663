/*
 * Converts between the stored status-flavor type strings and the domain StatusFlavorType
 * singletons. map reads a date and a type string into a StatusFlavorEntity, and typeName gives the
 * string back. The two round-trip for the three known flavors, while any other value becomes
 * Unknown one way and null the other.
 */
package com.galvelio.mobile.newarchitecture.data.mapper.statusflavor

import com.galvelio.mobile.newarchitecture.domain.entities.product.DeactivatedStatusFlavor
import com.galvelio.mobile.newarchitecture.domain.entities.product.StatusFlavorEntity
import com.galvelio.mobile.newarchitecture.domain.entities.product.StatusFlavorType
import com.galvelio.mobile.newarchitecture.domain.entities.product.Unknown
import com.galvelio.mobile.newarchitecture.domain.entities.product.UnlistedStatusFlavor
import com.galvelio.mobile.newarchitecture.domain.entities.product.UnsupportedStatusFlavor

/**
 * The same strings as StatusFlavorToEntityMapper / StatusFlavorEntityToStatusFlavorMapper, for the
 * domain StatusFlavorEntity the related-project entities carry.
 */
object StatusFlavorTypeMapper {

    fun map(date: String?, type: String?): StatusFlavorEntity {
        // Matches by exact string equality with the entity's constants, so a difference in case or
        // spacing falls to Unknown, as does null.
        val flavorType = when (type) {
            StatusFlavorEntity.UNLISTED_STATUS_FLAVOR -> UnlistedStatusFlavor.INSTANCE
            StatusFlavorEntity.UNSUPPORTED_STATUS_FLAVOR -> UnsupportedStatusFlavor.INSTANCE
            StatusFlavorEntity.DEACTIVATED_STATUS_FLAVOR -> DeactivatedStatusFlavor.INSTANCE
            else -> Unknown.INSTANCE
        }
        // The date is passed through unparsed, and a null date stays null.
        return StatusFlavorEntity(date, flavorType)
    }

    // Unknown (and null) is stored as a null type, which map() turns back into Unknown.
    fun typeName(type: StatusFlavorType?): String? = when (type) {
        UnlistedStatusFlavor.INSTANCE -> StatusFlavorEntity.UNLISTED_STATUS_FLAVOR
        UnsupportedStatusFlavor.INSTANCE -> StatusFlavorEntity.UNSUPPORTED_STATUS_FLAVOR
        DeactivatedStatusFlavor.INSTANCE -> StatusFlavorEntity.DEACTIVATED_STATUS_FLAVOR
        else -> null
    }
}
