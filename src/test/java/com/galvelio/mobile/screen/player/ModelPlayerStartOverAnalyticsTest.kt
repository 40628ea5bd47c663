package com.galvelio.mobile.screen.player

import android.widget.TextView
import analytics.data.EventPriority
import app.analytics.db.AnalyticsQueries
import com.galvelio.database.dao.procedure.ProcedureDao
import com.galvelio.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap

/** The player opened again past the remote config's thresholds starts the assembly over. */
@RunWith(RobolectricTestRunner::class)
// As ModelPlayerStepAnalyticsTest: AssemblyAnalyticsCoordinator (an object) keeps the services of the first app start in its
// sandbox, so this class's start has a sandbox (instrumented list) of its own.
@Config(instrumentedPackages = ["analytics", "app.analytics7", "com.galvelio.mobile.screen.player"])
class ModelPlayerStartOverAnalyticsTest {
    @get:Rule val host = PlayerHost(standIn = true)

    /**
     * A link in Frame's first step to its step 2 closes the player (its pause stored) and opens it there; paused 8 days ago,
     * past both threshold periods (the app's defaults: 60 minutes, a week), the assembly starts over, and the step it was
     * opened at is stored finished by its number (2). The step events are read as each is stored: the assembly's completion
     * processes them soon after.
     */
    @Test
    fun openedAgainPastTheThresholdsTheStepItOpensAtIsStoredFinishedByItsNumber() {
        layOutDownloadedProduct(steps = listOf("""<a href="procedure://401?step=2">Step 2</a> comes next.""") + List(5) { "Step ${it + 2}" })
        val queries = GlobalContext.get().get<AnalyticsQueries>()
        val finished = ConcurrentHashMap<String, Long>()
        val rows = queries.getPlayStepLifecycleEventsByProductAndProcedureId("prod-oak-shelf", 401)
        rows.addListener { rows.executeAsList().filter { it.stepLifecycleEventType == EventPriority.FINISHED }.forEach { finished[it.id] = it.stepNumber } }
        val first = startPlayer().apply { get().drawFrames(12, surface = true) }
        // The first opening's assembly session is stored.
        idleUntil { queries.getAssemblySessionByProductAndProcedureId("prod-oak-shelf", 401).executeAsList().isNotEmpty() }
        first.get().findViewById<TextView>(R.id.tvStepDescription).tapLink()
        idleUntil { first.get().isFinishing }
        first.pause().stop().destroy()
        GlobalContext.get().get<ProcedureDao>().update(201, 401, "assembly_paused_time", Calendar.getInstance().timeInMillis - 8 * 86_400_000L)
        Robolectric.buildActivity(ModelPlayerActivity::class.java, shadowOf(first.get()).nextStartedActivity).setup().get().drawFrames(12, surface = true)
        idleUntil { finished.isNotEmpty() }
        assertEquals(listOf(2L), finished.values.toList())
    }
}
