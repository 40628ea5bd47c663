package com.galvelio.mobile.screen.player

import com.galvelio.mobile.screen.player.voice_commands.VoiceCommand

/**
 * A container that maps [command] to [wordEndIndex].
 *
 * @param command represents detected command
 * @param wordEndIndex represents index where current spoken text ends
 */
data class DetectedCommand(val command: VoiceCommand, val wordEndIndex: Int)
