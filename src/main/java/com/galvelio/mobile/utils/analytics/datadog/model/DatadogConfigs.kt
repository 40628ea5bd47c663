package com.galvelio.mobile.utils.analytics.datadog.model

import kotlinx.serialization.Serializable

/** The Datadog keys read from the DatadogInfo.json asset. */
@Serializable
data class DatadogConfigs(
    val clientToken: String,
    val applicationId: String
)
