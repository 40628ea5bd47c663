/*
 * Tests the SQLDelight analytics event queries against a fresh Android SQLite database that each
 * test opens under Robolectric. setUp builds the driver and then the database with enum column
 * adapters, so EventState values are written and read back through those adapters, and tearDown
 * closes the driver. The insert helper fixes every column except id, state and the traceable flag.
 * The tests then move events between states with updateEventsState and read them back by state,
 * with and without a row limit.
 */
package app.analytics6

import android.app.Application
import analytics.data.EventState
import androidx.test.core.app.ApplicationProvider
import app.analytics.api.AnalyticsDatabase
import app.analytics.db.AdapterHolder
import app.analytics.db.EventStateHolder
import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The queue: events kept in the analytics database by state until they are sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsDatabaseTest {
    private lateinit var driver: AndroidSqliteDriver
    private lateinit var database: AnalyticsDatabase
    /**
     * A getter rather than a stored value, so each use asks whichever database the latest setUp
     * built.
     */
    private val queries get() = database.getBILTAnalyticsQueries()

    @Before
    fun setUp() {
        // A null database name gives SQLite an in-memory database, so no rows survive from one
        // test to the next.
        driver = AndroidSqliteDriver(AnalyticsDatabaseSchema, ApplicationProvider.getApplicationContext(), null)
        database = AnalyticsDatabaseKt.newInstance(AnalyticsDatabase::class, driver,
            EventStateHolder(EnumColumnAdapter()), AdapterHolder(EnumColumnAdapter()))
    }

    @After
    fun tearDown() = driver.close()

    private fun insert(id: String, state: EventState?, traceable: Boolean = false) =
        queries.insertAnalyticsEvent(id, "device-1", "play_step", "session-1", 100, "{}", "p-1", null, state, traceable)

    @Test
    fun readyEventsAreReadUntilMarkedSentAndAFailedSendKeepsThem() {
        insert("e1", EventState.READY, traceable = true)
        insert("e2", EventState.READY)
        insert("e3", EventState.NOT_READY)

        val ready = queries.getAllEventsByState(EventState.READY).executeAsList()
        assertEquals(listOf("e1", "e2"), ready.map { it.id }.sorted())
        assertTrue(ready.first { it.id == "e1" }.isTraceable)
        // With a limit of 1 only one of the two READY rows comes back; which one is not checked.
        assertEquals(1, queries.getAllEventsByStateWithLimit(EventState.READY, 1).executeAsList().size)

        queries.updateEventsState(EventState.SENT, listOf("e1"))
        // e2 leaves READY but stays in the table under SEND_ATTEMPTED, so an unsent event is not
        // lost.
        queries.updateEventsState(EventState.SEND_ATTEMPTED, listOf("e2"))

        assertTrue(queries.getAllEventsByState(EventState.READY).executeAsList().isEmpty())
        assertEquals(listOf("e2"), queries.getAllEventsByState(EventState.SEND_ATTEMPTED).executeAsList().map { it.id })
        // e1 was the only SENT row, so deleting it by id leaves that state empty.
        queries.deleteEventsById(listOf("e1"))
        assertTrue(queries.getAllEventsByState(EventState.SENT).executeAsList().isEmpty())
    }

    @Test
    fun aNullStateMatchesOnlyEventsWithoutState() {
        insert("e1", null)
        insert("e2", EventState.READY)

        // Only e1 may come back: a null state must neither select the READY row nor return every
        // row.
        assertEquals(listOf("e1"), queries.getAllEventsByState(null).executeAsList().map { it.id })
    }
}
