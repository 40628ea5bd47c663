package com.galvelio.mobile.screen.player.voice_commands

/**
 * As a data class, a copy with a new animationTrigger compares unequal to the previous state.
 */
data class VoiceCommandButtonState(
    val visible: Boolean,
    val switchedOn: Boolean,
    val animationTrigger: Int = 0,
    val promptTextRes: String,
    val isNewFeature: Boolean,
    val isDetectingSpeech: Boolean = false,
) {
    companion object {
        /** What the button's design preview shows: on, with the new-feature badge. */
        val PreviewState = VoiceCommandButtonState(visible = true, switchedOn = true, promptTextRes = "", isNewFeature = true)
    }
}
