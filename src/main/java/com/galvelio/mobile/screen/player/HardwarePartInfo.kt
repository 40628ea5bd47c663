/*
 * One hardware row: part name, quantity as text, and image URL.
 */
package com.galvelio.mobile.screen.player

data class HardwarePartInfo(
    val partName: String,
    val partQuantity: String,
    val partImageUrl: String
)
