/*
 * Serializable settings with one flag; a missing enabled field decodes as false.
 */
package com.galvelio.mobile.utils.analytics.adjustanalytics.model

import kotlinx.serialization.Serializable

@Serializable
data class AdjustSettingsDTO(val enabled: Boolean = false)
