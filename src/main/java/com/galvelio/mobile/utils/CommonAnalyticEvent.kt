/*
 * Carries one analytics batch for kotlinx serialization: device id, timestamp and app key wrapped
 * around an event list, under snake_case JSON names.
 */
package com.galvelio.mobile.utils

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CommonAnalyticEvent {
        @SerialName("device_id") private var deviceId: String? = null
        @SerialName("timestamp") @Contextual private var timestamp: String? = null
        @SerialName("app_key") private var appKey: String? = null
        @SerialName("events") val analyticEventList: List<AnalyticEvent> = listOf()
}
