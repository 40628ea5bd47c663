package com.galvelio.mobile.screen.player

/**
 * A container of information about the current step being shown.
 *
 * @param productIntegrationId the integration ID for the current product
 * @param procedureId the ID for the current procedure
 * @param stepId the ID for the current step
 */
data class CurrentStepInfo(
    val productIntegrationId: String,
    val procedureId: Int,
    val stepId: Int
)
