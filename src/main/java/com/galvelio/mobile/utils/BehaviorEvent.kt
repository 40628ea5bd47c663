/*
 * Serializable tracked event whose defaults let any field be absent.
 */
package com.galvelio.mobile.utils

import kotlinx.serialization.Serializable

@Serializable
data class BehaviorEvent(
    val name: String = "",
    val params: Map<String, String> = emptyMap(),
    val type: BehaviorEventType = BehaviorEventType.NONE
)
