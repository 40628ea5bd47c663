/*
 * Pairs each voice assist action with the string resource for its hint text.
 */
package com.galvelio.mobile.screen.player.voice_commands

import com.galvelio.mobile.R

/**
 * VoiceAssistRibbonTracker returns hintTextRes as the hint for a shown action.
 */
enum class VoiceAssistAction(val hintTextRes: Int) {
    NEXT(R.string.voice_assist_hint_next),
    BACK(R.string.voice_assist_hint_back),
    RESUME(R.string.voice_assist_hint_resume),
    PAUSE(R.string.voice_assist_hint_pause),
    REPLAY(R.string.voice_assist_hint_replay)
}
