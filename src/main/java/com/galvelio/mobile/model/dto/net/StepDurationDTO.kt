/*
 * Holds the timing of one step in a product procedure, with each property mapped to a snake_case
 * JSON key through kotlinx.serialization.
 */
package com.galvelio.mobile.model.dto.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts JSON that lacks any of these keys; only
 * assemblyProcessId is nullable, and it defaults to null.
 */
@Serializable
data class StepDurationDTO(
    @SerialName("product_id")
    var productId: Int = 0,
    @SerialName("procedure_id")
    var procedureId: Int = 0,
    @SerialName("step_number")
    var stepNumber: Int = 0,
    @SerialName("duration")
    var duration: Long = 0L,
    @SerialName("assembly_version")
    var assemblyVersion: Int = 0,
    @SerialName("assembly_process_id")
    var assemblyProcessId: String? = null,
    @SerialName("duration_with_off_screen")
    var durationWithOffScreen: Long = 0L,
    @SerialName("step_timestamp")
    var stepTimestamp: Long = 0L,
)
