/*
 * Holds a deserialized NPS experiment: the JSON key experiment_id maps to experimentId, and absent
 * fields default to an empty id and group list.
 */
package com.galvelio.mobile.model.dto.net.npsexperimentthd

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NpsExperimentDTO(
    @SerialName("experiment_id")
    val experimentId: String = "",
    val groups: List<NpsGroup> = emptyList()
) {
    companion object {
        const val GROUP_1 = "Group 1"
    }
}
