/*
 * Carries up to five optional string identifiers for a metric event, each serialized under the
 * snake_case name given by its SerialName, and all of them default to null.
 */
package com.galvelio.mobile.utils

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MetricEvent(
    @SerialName("product_id")
    @Contextual
    val productId: String? = null,

    @SerialName("procedure_id")
    @Contextual
    val procedureId: String? = null,

    @SerialName("assembly_version")
    @Contextual
    val assemblyVersion: String? = null,

    @SerialName("model_number")
    val modelNumber: String? = null,

    @SerialName("assembly_process_id")
    val assemblyProcessId: String? = null,
)
