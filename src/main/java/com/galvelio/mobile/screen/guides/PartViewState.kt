/*
 * Immutable part data; PartView reads only imageUrl from it.
 */
package com.galvelio.mobile.screen.guides

data class PartViewState(
    val imageUrl: String,
    val partName: String,
    val quantityText: String,
    val partNumber: String
)
