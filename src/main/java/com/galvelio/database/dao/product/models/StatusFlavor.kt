/*
 * Holds one status marker of a product: the type string that ProductDBO's status flags match
 * against, and a date.
 */
package com.galvelio.database.dao.product.models

import java.io.Serializable

data class StatusFlavor(
    val date: String?,
    val type: String?
) : Serializable
