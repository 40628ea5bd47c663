/*
 * Pairs a header string with its CommandState entries, an empty list by default.
 */
package com.galvelio.mobile.screen.player.voice_commands

internal data class Group(
    val header: String,
    val commands: List<CommandState> = emptyList()
)
