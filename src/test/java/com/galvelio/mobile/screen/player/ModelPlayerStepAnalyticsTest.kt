package com.galvelio.mobile.screen.player

import android.os.Looper
import android.view.View
import android.widget.TextView
import analytics.AssemblyAnalyticsCoordinator
import analytics.data.EventPriority
import com.galvelio.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.time.Duration
import app.accessories4.BiltPreferences
import com.galvelio.mobile.startManifestProviders
import org.koin.core.context.GlobalContext
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** In the player opened as the assembly start opens it. */
@RunWith(RobolectricTestRunner::class)
// AssemblyAnalyticsCoordinator (an object) keeps the services of the first app start in its sandbox: this
// class's start must be the first one, so it has a sandbox (instrumented list) that no other test class uses.
@Config(instrumentedPackages = ["analytics", "com.galvelio.mobile.screen.player"])
class ModelPlayerStepAnalyticsTest {
    @get:Rule val host = PlayerHost(standIn = true)

    /**
     * The first opening of the downloaded product (no pause time stored: the assembly goes on) starts its analytics session:
     * entering and leaving steps stores their events; closed on the last step, the assembly is complete and its steps become
     * play_step events, which reach the server's analytics when the user leaves the app.
     */
    @Test
    fun theFirstOpeningStoresTheStepEventsThatReachTheServerWhenTheUserLeaves() {
        // The process lifecycle (lifecycle-process's startup provider) tells the app when the user leaves it.
        startManifestProviders()
        layOutDownloadedProduct()
        val player = startPlayer()
        val activity = player.get().apply { drawFrames(12, surface = true) }
        val counter = activity.findViewById<TextView>(R.id.tvStepCounter)
        val stepEvents = { AssemblyAnalyticsCoordinator.playStepLifecycleService.getPlayStepEventsByProductIntegrationId("prod-oak-shelf") }
        assertEquals("1/6", counter.text.toString())
        activity.findViewById<View>(R.id.ivNextStep).performClick()
        assertEquals("2/6", counter.text.toString())
        val finished = { stepEvents().filter { it.stepLifecycleEventType == EventPriority.FINISHED } }
        idleUntil { finished().isNotEmpty() }
        assertEquals(listOf(1L), finished().map { it.stepNumber })
        repeat(4) { activity.findViewById<View>(R.id.ivNextStep).performClick() }
        assertEquals("6/6", counter.text.toString())
        activity.findViewById<View>(R.id.ivClosePlayer).performClick()
        // The completed assembly's step events are turned into play_step events (the stored step events then go).
        idleUntil { stepEvents().isEmpty() }
        // The process lifecycle reports the app's pause 700 ms after its last screen paused.
        player.pause().stop()
        val analytics = host.server!!.store.analytics
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); "\"play_step\"" in analytics.toString() }
        assertTrue(analytics.toString(), "\"play_step\"" in analytics.toString())
    }
}
