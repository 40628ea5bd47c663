/*
 * Pairs a nullable status date with a nullable StatusFlavorType, and keeps three status names as
 * string constants in the companion.
 */
package com.galvelio.mobile.newarchitecture.domain.entities.product

data class StatusFlavorEntity(
    val date: String?, val type: StatusFlavorType?
) {
    /**
     * Being const in a companion, these compile to static final fields that Java code can read
     * directly.
     */
    companion object {
        const val UNLISTED_STATUS_FLAVOR = "UNLISTED"
        const val DEACTIVATED_STATUS_FLAVOR = "DEACTIVATED"
        const val UNSUPPORTED_STATUS_FLAVOR = "UNSUPPORTED"
    }
}
