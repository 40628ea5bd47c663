/*
 * Waits 300 ms, then pauses playback if a pause was requested and the pause button is still shown.
 */
package com.galvelio.mobile.screen.player

import kotlinx.coroutines.delay

suspend fun ModelPlayerFragment.pauseIfVisibleAfterDelay(pauseVisible: Boolean) {
    delay(300)
    // The button is checked after the delay, so a view hidden in the meantime is not paused.
    if (pauseVisible && ivPause.isShown) {
        modelPlayerPresenter.onPauseClicked()
    }
}
