/*
 * Holds the two flags MuteButton reads, defaulting to visible and unmuted.
 */
package com.galvelio.mobile.screen.player.mute_button

data class MuteButtonState(
    val visible: Boolean = true,
    val muted: Boolean = false
)
