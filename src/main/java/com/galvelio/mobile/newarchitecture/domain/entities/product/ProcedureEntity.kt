/*
 * Holds one procedure's data; tools, name and average time may be null, and data class equality
 * compares every field.
 */
package com.galvelio.mobile.newarchitecture.domain.entities.product

data class ProcedureEntity(
    val tools: List<ToolsEntity>?,
    val procedureId: Int,
    val stepsCount: Int,
    val peopleRequired: Int,
    val procedureName: String?,
    val avgTime: String?,
    val selectedStepIndex: Int
)
