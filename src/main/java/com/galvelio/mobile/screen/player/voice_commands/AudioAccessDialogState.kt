/*
 * Tells the dialog whether to appear and which text variant to show.
 */
package com.galvelio.mobile.screen.player.voice_commands

data class AudioAccessDialogState(
    val show: Boolean = false,
    val mode: AudioAccessDialogMode? = null
)
