/*
 * Wraps the product's status flavors, which are stored together in a single column through a
 * custom persister.
 */
package com.galvelio.database.dao.product.models

import java.io.Serializable

data class StatusFlavorList(
    val statusFlavorList: List<StatusFlavor>
) : Serializable
