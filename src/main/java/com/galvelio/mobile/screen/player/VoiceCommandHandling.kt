/*
 * Turns a recognized voice command into a player control action as if the matching button had been
 * tapped. Each command is first reported to the view model, and an action runs only when the
 * matching control is enabled or visible.
 */
package com.galvelio.mobile.screen.player

import androidx.core.view.isVisible
import com.galvelio.mobile.screen.player.voice_commands.VoiceCommand

fun ModelPlayerFragment.handleVoiceCommand(command: VoiceCommand) {
    // A null current step is reported as -1.
    modelPlayerViewModel.voiceCommandUsed(command, currentStep ?: -1)
    when (command) {
        VoiceCommand.NEXT, VoiceCommand.SKIP, VoiceCommand.NEXT_STEP -> if (ivNext.isEnabled) playNext()
        VoiceCommand.BACK, VoiceCommand.PREVIOUS, VoiceCommand.PREVIOUS_STEP -> if (ivPrev.isEnabled) playPrevious()
        // Play takes priority over replay when both are visible; if neither is visible, the
        // command is ignored.
        VoiceCommand.PLAY, VoiceCommand.RESUME -> when {
            ivPlay.isVisible -> modelPlayerPresenter.onPlayClicked()
            ivReplay.isVisible -> modelPlayerPresenter.onReplayClicked()
        }
        VoiceCommand.PAUSE, VoiceCommand.STOP -> when {
            ivPause.isVisible -> modelPlayerPresenter.onPauseClicked()
        }
        VoiceCommand.REPLAY, VoiceCommand.REPEAT,
        VoiceCommand.SHOW_ME_THAT_AGAIN ->
            when {
                // Replay is accepted while either the replay button or the play button is showing.
                ivReplay.isVisible || ivPlay.isVisible -> modelPlayerPresenter.onReplayClicked()
            }
    }
}
