/*
 * Serializable event naming a target; params defaults to empty yet may be null.
 */
package com.galvelio.mobile.model.dto.firebase.temporaryevents

import kotlinx.serialization.Serializable

@Serializable
data class Event(
    val eventName: String = "",
    val target: String = "",
    val params: List<Param>? = emptyList()
)
