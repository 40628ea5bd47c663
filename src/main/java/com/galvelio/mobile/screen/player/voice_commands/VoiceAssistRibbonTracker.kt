package com.galvelio.mobile.screen.player.voice_commands

import app.accessories4.BiltPreferences

/**
 * Tracks the number of sessions in which the voice assist ribbon has been shown, for up to
 * [MAX_SESSIONS] sessions, and the actions whose hints were shown in the current session.
 *
 * [getRibbonHintIfNeeded] increments the session count on the first successful call in a session
 * and returns the action-specific hint. [resetSession] starts a new session.
 */
class VoiceAssistRibbonTracker(private val biltPreferences: BiltPreferences) {

    /** True once this session's slot has been claimed on the first ribbon call. */
    private var sessionCounted = false

    /**
     * Returns the hint string resource for [action], or null when no hint should be shown.
     *
     * Increments "KEY_VOICE_ASSIST_RIBBON_SESSIONS_COUNT" on the first shown hint in a session so
     * that later calls in the same session don't trigger a new count. Returns null when:
     *  - this session hasn't been counted yet and the count is already at [MAX_SESSIONS]
     *  - [MAX_ACTIONS_PER_SESSION] different actions have already shown this session
     *  - the requested action was already shown this session
     */
    fun getRibbonHintIfNeeded(action: VoiceAssistAction): Int? {
        val currentCount = biltPreferences.getInt(KEY_VOICE_ASSIST_RIBBON_SESSIONS_COUNT)

        // If this session hasn't counted yet and the limit is reached, block.
        if (!sessionCounted && currentCount >= MAX_SESSIONS) return null

        // Block if two different action hints have already been shown this session.
        if (shownActionsThisSession.size >= MAX_ACTIONS_PER_SESSION) return null

        // Block if this specific action was already shown this session.
        if (action in shownActionsThisSession) return null

        shownActionsThisSession.add(action)

        // Only increment the preference on the very first call of this session.
        if (!sessionCounted) {
            // Set together with the write, so later hints this session pass the limit check even
            // once the stored count reaches MAX_SESSIONS.
            sessionCounted = true
            biltPreferences.putInt(
                KEY_VOICE_ASSIST_RIBBON_SESSIONS_COUNT,
                currentCount + 1,
            )
        }

        return action.hintTextRes
    }

    /**
     * Resets the per-session action tracking.
     */
    fun resetSession() {
        // The stored session count is left untouched; only the next session's first shown hint
        // raises it.
        shownActionsThisSession.clear()
        sessionCounted = false
    }

    /**
     * Initialized during construction, before any method can run, so declaring it after the
     * methods is harmless.
     */
    private val shownActionsThisSession = mutableSetOf<VoiceAssistAction>()

    companion object {
        private const val KEY_VOICE_ASSIST_RIBBON_SESSIONS_COUNT = "KEY_VOICE_ASSIST_RIBBON_SESSIONS_COUNT"
        // Stored count goes 0, 1, 2 over two sessions; a third session's first call returns null.
        private const val MAX_SESSIONS = 2
        private const val MAX_ACTIONS_PER_SESSION = 2
    }
}
