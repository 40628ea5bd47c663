/*
 * Tests the accessory queries reached through DatabaseComponent.instance.dbQuery. Before any query
 * runs, setUp starts Koin with a single DriverFactory bound to the application context, and
 * tearDown stops Koin again. The tests insert accessories and step links, then read them back by
 * product, or by procedure, step and product. This covers ordering, the bookmark toggle,
 * replacement when the same id is saved again, and deleting step links.
 */
package app.database

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The accessories database (ExampleAccessories.db) as DatabaseComponent opens it, and the rules of its queries. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccessoriesDatabaseTest {
    /**
     * Read through a getter, so each use goes back to DatabaseComponent.instance instead of
     * keeping a first value.
     */
    private val queries get() = DatabaseComponent.instance.dbQuery

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        startKoin { modules(module { single { DriverFactory(context) } }) }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun accessoriesOfAProductAreKeptInOrderAndABookmarkToggles() {
        queries.insertAccessory("acc-b", "prod-1", "Bins", null, null, null, false, 1)
        queries.insertAccessory("acc-a", "prod-1", "Strap", "note", "thumb", "link", false, 0)
        queries.insertAccessory("acc-c", "prod-2", "Cover", null, null, null, false, 0)
        // acc-b was inserted first but acc-a has the lower last argument (0 against 1), so the
        // list follows that column, and prod-2's row is left out.
        assertEquals(listOf("acc-a", "acc-b"), queries.getAccessoriesByProductId("prod-1").executeAsList().map { it.accessoryIntegrationId })

        queries.markAccessoryById("acc-a")
        assertTrue(queries.getAccessoriesByProductId("prod-1").executeAsList()[0].isMarked)
        // A second call flips the mark back, so markAccessoryById toggles the flag instead of
        // setting it.
        queries.markAccessoryById("acc-a")
        assertFalse(queries.getAccessoriesByProductId("prod-1").executeAsList()[0].isMarked)

        // Saving the same accessory again replaces the row instead of adding one.
        queries.insertAccessory("acc-a", "prod-1", "Strap kit", null, null, null, true, 0)
        val rows = queries.getAccessoriesByProductId("prod-1").executeAsList()
        assertEquals(2, rows.size)
        // rows[0] is still acc-a because of its order value 0, now holding the new name.
        assertEquals("Strap kit", rows[0].name)
    }

    @Test
    fun stepLinksJoinTheirAccessoriesAndGoWithTheirProduct() {
        queries.insertAccessory("acc-a", "prod-9", "Strap", null, null, null, false, 0)
        queries.insertAccessoryOnStep("acc-a", "prod-9", "401", 6)
        assertEquals("Strap", queries.StepAccessoryByProcedureAndStep("401", 6, "prod-9").executeAsList().single().name)
        // Step 5 of the same procedure finds nothing: a link matches only its exact procedure,
        // step and product.
        assertTrue(queries.StepAccessoryByProcedureAndStep("401", 5, "prod-9").executeAsList().isEmpty())

        queries.deleteStepAccessoriesByProductIntegrationId("prod-9")
        assertTrue(queries.StepAccessoryByProcedureAndStep("401", 6, "prod-9").executeAsList().isEmpty())
        // Deleting the product's step links leaves the accessory row itself in place.
        assertEquals(1, queries.getAccessoriesByProductId("prod-9").executeAsList().size)
    }
}
