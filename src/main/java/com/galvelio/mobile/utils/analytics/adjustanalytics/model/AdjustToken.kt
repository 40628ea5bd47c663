/*
 * Serializable holder that reads token from the adjust_app_token key and uses its default when the
 * key is missing.
 */
package com.galvelio.mobile.utils.analytics.adjustanalytics.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdjustToken(@SerialName("adjust_app_token")
                       val token: String = "")
