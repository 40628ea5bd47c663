/*
 * Pauses playback when the audio access dialog is shown while the pause button is visible on
 * screen.
 */
package com.galvelio.mobile.screen.player

import com.galvelio.mobile.screen.player.voice_commands.AudioAccessDialogState

fun ModelPlayerFragment.handleAudioAccessDialog(state: AudioAccessDialogState) {
    if (state.show && ivPause.isShown) modelPlayerPresenter.onPauseClicked()
}
