/*
 * Holds a part's name, image path, x and y, descriptions and purchase number.
 */
package com.galvelio.mobile.screen.player

data class PartInfo(
    val partName: String,
    val imagePath: String,
    val x: Int,
    val y: Int,
    val purchaseDescription: String,
    val partDescription: String,
    val purchaseNumber: String
)
