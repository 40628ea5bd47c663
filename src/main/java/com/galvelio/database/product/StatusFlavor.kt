/*
 * Serializable value pairing a type with a date, both nullable strings.
 */
package com.galvelio.database.product

import java.io.Serializable

data class StatusFlavor(
    val date: String?, val type: String?
) : Serializable
