package com.galvelio.mobile.screen.player

import android.os.Looper
import android.view.View
import android.widget.TextView
import analytics.AssemblyAnalyticsCoordinator
import analytics.data.EventPriority
import com.galvelio.mobile.R
import org.junit.Assert.assertEquals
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
    @get:Rule val host = PlayerHost()

    @Test
    fun steppingNextStoresTheFinishedStepForTheAnalytics() {
        val activity = openPlayerWithSteps()
        assertEquals("1/6", activity.findViewById<TextView>(R.id.tvStepCounter).text.toString())
        activity.findViewById<View>(R.id.ivNextStep).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2/6", activity.findViewById<TextView>(R.id.tvStepCounter).text.toString())
        val finished = { AssemblyAnalyticsCoordinator.playStepLifecycleService.getPlayStepEventsByProductIntegrationId("prod-oak-shelf")
            .filter { it.stepLifecycleEventType == EventPriority.FINISHED } }
        idleUntil { finished().isNotEmpty() }
        assertEquals(listOf(1L), finished().map { it.stepNumber })
    }
}
