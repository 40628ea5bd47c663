/*
 * Holds one voice command's primary phrase plus alternative phrases, none by default.
 */
package com.galvelio.mobile.screen.player.voice_commands

import androidx.compose.runtime.Immutable

@Immutable
internal data class CommandState(
    val primary: String,
    val alternatives: List<String> = emptyList()
)
