/*
 * Decodes a procedure's tool list; a missing procedure_id becomes 0, missing tools an empty list.
 */
package com.galvelio.mobile.model.dto.file

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProcedureToolDto(
    @SerialName("procedure_id") val procedureId: Int = 0,
    val tools: List<ToolDto> = listOf()
)
