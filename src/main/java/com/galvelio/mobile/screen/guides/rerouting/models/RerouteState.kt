/*
 * Pairs a list of products with a popup flag, defaulting to an empty list and a hidden popup.
 */
package com.galvelio.mobile.screen.guides.rerouting.models

data class RerouteState (
    val targetProducts: List<RerouteProductInfo> = emptyList(),
    val showPopup: Boolean = false
)
