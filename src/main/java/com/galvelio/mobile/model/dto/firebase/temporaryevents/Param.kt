/*
 * Serializable name and value string pair, each optional when decoding.
 */
package com.galvelio.mobile.model.dto.firebase.temporaryevents

import kotlinx.serialization.Serializable

@Serializable
data class Param(
    val name: String = "",
    val value: String = ""
)
