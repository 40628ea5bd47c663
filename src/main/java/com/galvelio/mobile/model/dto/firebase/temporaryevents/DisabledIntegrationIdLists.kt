/*
 * Serializable pair of id lists for models and brands, each empty when its key is absent.
 */
package com.galvelio.mobile.model.dto.firebase.temporaryevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DisabledIntegrationIdLists(
    @SerialName("models")
    val modelIds: List<String> = emptyList(),
    @SerialName("brands")
    val brandIds: List<String> = emptyList()
)
