/*
 * Builds a VoiceAssistRibbonTracker over preferences held in a map and feeds it actions via
 * getRibbonHintIfNeeded, with resetSession ending a session. The tests check which hint string
 * resource comes back, or null, and what the tracker wrote.
 */
package com.galvelio.mobile.screen.player.voice_commands

import android.app.Application
import app.accessories4.BiltPreferences
import com.galvelio.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The voice-assist hint ribbon: two sessions at most, two different hints a session, each hint once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoiceAssistRibbonTrackerTest {

    /**
     * JUnit makes a fresh instance for each test, so each test starts with an empty map and a
     * session count of 0.
     */
    private val stored = mutableMapOf<String, Int>()

    /** Preferences kept in a map: only the int members the tracker reads and writes. */
    private val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BiltPreferences::class.java)) { _, m, args ->
        when (m.name) {
            "getInt" -> stored[args[0] as String] ?: 0
            "putInt" -> { stored[args[0] as String] = args[1] as Int; null }
            else -> error("unexpected ${m.name}")
        }
    } as BiltPreferences

    private val tracker = VoiceAssistRibbonTracker(preferences)

    @Test
    fun aSessionShowsTwoDifferentHintsOnceEachAndCountsItselfOnce() {
        // The first NEXT of a session gets its hint.
        assertEquals(R.string.voice_assist_hint_next, tracker.getRibbonHintIfNeeded(VoiceAssistAction.NEXT))
        // The same hint is not given twice in a session.
        assertNull(tracker.getRibbonHintIfNeeded(VoiceAssistAction.NEXT))
        assertEquals(R.string.voice_assist_hint_pause, tracker.getRibbonHintIfNeeded(VoiceAssistAction.PAUSE))
        // After two hints in this session, BACK gets none.
        assertNull(tracker.getRibbonHintIfNeeded(VoiceAssistAction.BACK))
        // The map holds only the session count, written once as 1, however many hints were asked
        // for.
        assertEquals(mapOf("KEY_VOICE_ASSIST_RIBBON_SESSIONS_COUNT" to 1), stored)
    }

    @Test
    fun noHintsAfterTwoSessions() {
        tracker.getRibbonHintIfNeeded(VoiceAssistAction.NEXT)
        // Ends the first session. The second then gets two hints again, including NEXT, which was
        // already shown.
        tracker.resetSession()
        assertEquals(R.string.voice_assist_hint_next, tracker.getRibbonHintIfNeeded(VoiceAssistAction.NEXT))
        assertEquals(R.string.voice_assist_hint_back, tracker.getRibbonHintIfNeeded(VoiceAssistAction.BACK))
        tracker.resetSession()
        // After two ended sessions the stored count is 2, and REPLAY gets no hint.
        assertNull(tracker.getRibbonHintIfNeeded(VoiceAssistAction.REPLAY))
        assertEquals(2, stored["KEY_VOICE_ASSIST_RIBBON_SESSIONS_COUNT"])
    }
}
