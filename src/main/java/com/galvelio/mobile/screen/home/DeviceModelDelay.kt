/*
 * Serializable pair of a model string and an integer delay; the defaults let either field be
 * missing when decoding.
 */
package com.galvelio.mobile.screen.home

import kotlinx.serialization.Serializable

@Serializable
data class DeviceModelDelay(
    val model: String = "",
    val delay: Int = 0
)
