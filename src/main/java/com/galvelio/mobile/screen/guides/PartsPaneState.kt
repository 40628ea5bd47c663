/*
 * Holds the part entries that PartsPane shows, in display order.
 */
package com.galvelio.mobile.screen.guides

data class PartsPaneState(
    val partItemStates: List<PartViewState>,
)
