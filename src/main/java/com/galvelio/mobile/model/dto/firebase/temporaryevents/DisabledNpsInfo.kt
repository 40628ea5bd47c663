package com.galvelio.mobile.model.dto.firebase.temporaryevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Disabled NPS Info DTO.
 */
@Serializable
data class DisabledNpsInfo(
    @SerialName("onLastStep")
    val onLastStepDisabled: DisabledIntegrationIdLists? = null,
    @SerialName("feature")
    val onWholeFeatureDisabled: DisabledIntegrationIdLists? = null,
)
