/*
 * Serializable wrapper that holds a list of StatusFlavor values and returns it through
 * getStatusFlavors.
 */
package com.galvelio.database.product

import java.io.Serializable

data class StatusFlavorList(
    private val statusFlavorList: List<StatusFlavor>
) : Serializable {

    fun getStatusFlavors(): List<StatusFlavor> = statusFlavorList

}
