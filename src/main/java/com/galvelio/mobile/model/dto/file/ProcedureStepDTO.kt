/*
 * Decodes one procedure's steps; steps may be JSON null, or empty when absent.
 */
package com.galvelio.mobile.model.dto.file

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProcedureStepDTO(
    @SerialName("procedure_id") val procedureId: Int = 0,
    val steps: List<StepDTO>? = listOf(),
)
