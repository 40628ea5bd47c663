/*
 * Serializable wrapper for a list of events that defaults to empty when the field is absent.
 */
package com.galvelio.mobile.model.dto.firebase.temporaryevents

import kotlinx.serialization.Serializable

/**
 * A field present as an explicit null decodes to null, not to an empty list.
 */
@Serializable
data class CustomEvents(
    val events: List<Event>? = emptyList()
)
