/*
 * One named experiment group with its model strings; absent JSON fields decode as empty values.
 */
package com.galvelio.mobile.model.dto.net.npsexperimentthd

import kotlinx.serialization.Serializable

@Serializable
data class NpsGroup(
    val name: String = "",
    val models: List<String> = emptyList()
)
