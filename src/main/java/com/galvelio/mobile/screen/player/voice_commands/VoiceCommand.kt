/*
 * Lists the voice commands, each tied by id to the string resource for its command text.
 */
package com.galvelio.mobile.screen.player.voice_commands

import com.galvelio.mobile.R

/**
 * id holds a string resource reference, not the enum's ordinal position, so reordering entries
 * leaves it unchanged.
 */
enum class VoiceCommand(val id: Int) {
    NEXT_STEP(R.string.command_next_step),
    NEXT(R.string.command_next),
    SKIP(R.string.command_skip),
    BACK(R.string.command_back),
    PREVIOUS_STEP(R.string.command_previous_step),
    PREVIOUS(R.string.command_previous),
    PLAY(R.string.command_play),
    RESUME(R.string.command_resume),
    PAUSE(R.string.command_pause),
    STOP(R.string.command_stop),
    REPLAY(R.string.command_replay),
    REPEAT(R.string.command_repeat),
    SHOW_ME_THAT_AGAIN(R.string.command_show_me_that_again),
}
