/*
 * Holds one analytics record for kotlinx serialization, mapping each property to its JSON field
 * name; every field defaults to empty or null, so absent fields still decode.
 */
package com.galvelio.mobile.utils

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AnalyticEvent(
    @SerialName("key")
    val key: String = "",
    @SerialName("timestamp")
    @Contextual
    val timestamp: String = "",
    @SerialName("sessionID")
    val sessionId: String = "",
    @SerialName("BILT-Device-Id")
    val biltDeviceId: String = "",
    @SerialName("integration_id")
    val integrationId: String = "",
    @SerialName("metrics")
    val metrics: MetricEvent? = null
)
