/*
 * Tests NotificationsManager as resolved from a Koin context that already exists when each test
 * starts, so the application's own start supplies it over the real database. setUp turns
 * getAvailableNotifications into a channel collected in a Default-dispatcher scope and takes the
 * first list, which is empty. Every change then goes through after(), which applies it and
 * receives exactly one more list. The tests therefore rely on each manager call emitting one
 * reloaded list and no more: an extra emission shifts every later read, and a missing one times
 * out after five seconds. tearDown stops collecting before it closes the database and stops Koin.
 */
package app.notifications

import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.dao.manufacturer.ManufacturerDBO
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.database.dao.product_model.ProductModelDBO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import pd.Notification
import pd.NotificationType

/** The notification store over the app's database, as the app's start binds it. */
@RunWith(RobolectricTestRunner::class)
class NotificationRepositoryTest {

    /**
     * Collection runs on Default threads while next() blocks the test thread in runBlocking.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    private lateinit var manager: NotificationsManager
    private lateinit var updates: ReceiveChannel<List<Notification>>

    @Before
    fun setUp() {
        manager = getKoin().get()
        updates = manager.getAvailableNotifications().produceIn(scope)
        // Each test starts from an empty store; this first receive also consumes the initial load.
        assertEquals(emptyList<Notification>(), next())
    }

    @After
    fun tearDown() {
        // Stops the collector first, so it no longer reads from the database that is closed next.
        scope.cancel()
        getKoin().get<OrmLiteBiltDatabase>().close()
        stopKoin()
    }

    /** Each change writes, then emits the reloaded list: one change at a time, one list each. */
    private fun next(): List<Notification> = runBlocking { withTimeout(5_000) { updates.receive() } }

    /**
     * The lambda has the manager as receiver, so tests call its methods bare; the list returned is
     * the one emitted after that call.
     */
    private fun after(change: NotificationsManager.() -> Unit): List<Notification> {
        manager.change()
        return next()
    }

    @Test
    fun productUpdateIsCreatedOnSyncThenMarkedReadThenDeleted() {
        // Arguments are product id 42, name "Desk" and product version 2; a new update entry
        // starts active.
        val created = after { generateProductUpdateNotification(42, "Desk", 2) }.single()
        assertEquals(NotificationType.PRODUCT_UPDATE, created.notificationType)
        assertEquals("Desk", created.productName)
        assertTrue(created.isActive)

        // Marking as read keeps the entry and only turns isActive off; deleting by product then
        // leaves nothing.
        assertFalse(after { markAsRead(created.id) }.single().isActive)
        assertEquals(emptyList<Notification>(), after { deleteAllByProduct(42) })
    }

    @Test
    fun onlyANewerProductVersionReplacesTheUpdateEntry() {
        val first = after { generateProductUpdateNotification(42, "Desk", 2) }.single()

        val newer = after { generateProductUpdateNotification(42, "Desk", 3) }.single()
        // The same id shows the existing row was updated, not a second one added.
        assertEquals(first.id, newer.id)
        assertEquals(3, newer.relatedProductVersion)

        // Version 1 after 3 still emits a list, but the entry keeps version 3: an older version
        // does not replace it.
        assertEquals(3, after { generateProductUpdateNotification(42, "Desk", 1) }.single().relatedProductVersion)
    }

    @Test
    fun accessoriesHaveTheirOwnEntryAndAreMarkedReadByType() {
        after { generateProductUpdateNotification(42, "Desk", 2) }
        // The accessories entry is stored beside the update entry, giving two rows for product 42.
        assertEquals(2, after { generateAccessoriesAvailableNotification(42, "Desk", 2) }.size)

        val read = after { markAsReadByProductAndType(42, NotificationType.ACCESSORIES_AVAILABLE) }
        // Marking read by type touches only ACCESSORIES_AVAILABLE; the PRODUCT_UPDATE row stays
        // active.
        assertEquals(listOf(true), read.filter { it.notificationType == NotificationType.PRODUCT_UPDATE }.map { it.isActive })
        runBlocking {
            // hasActiveNotificationForProduct is a suspend call, hence the runBlocking.
            assertFalse(manager.hasActiveNotificationForProduct(42, NotificationType.ACCESSORIES_AVAILABLE))
            assertTrue(manager.hasActiveNotificationForProduct(42, NotificationType.PRODUCT_UPDATE))
        }
    }

    @Test
    fun deletingAnUnknownIdLeavesTheListAsItWas() {
        val before = after { generateProductUpdateNotification(42, "Desk", 2) }
        // Deleting id 999 still emits a reloaded list, equal to the one before.
        assertEquals(before, after { deleteNotification(999) })
    }

    @Test
    fun readingRenamesTheNotificationAfterTheStoredProductAndModel() {
        // The stored product carries a manufacturer and a model integration id, and
        // ProductModelDAO holds model "A1" for product 42.
        getKoin().get<ProductDAO>().create(ProductDBO(productId = 42, productName = "Saw", modelIntegrationId = "m-42",
            manufacturer = ManufacturerDBO(manufactureId = 7, manufactureName = "Acme")))
        getKoin().get<ProductModelDAO>().create(ProductModelDBO(42, "A1"))

        // The listed name is built from the stored manufacturer, product and model names joined by
        // spaces, replacing the "Desk" passed at creation.
        assertEquals("Acme Saw A1", after { generateProductUpdateNotification(42, "Desk", 2) }.single().productName)
    }

    @Test
    fun anUpdatedProductGoesToItsInstructionUntilANewerVersionArrives() {
        val created = after { generateProductUpdateNotification(42, "Desk", 2) }.single()
        // The details and list screens pass the notification's id.
        assertEquals(NotificationType.GO_TO_INSTRUCTION, after { productUpdated(created.id) }.single().notificationType)
        // A newer version turns the same single entry back into PRODUCT_UPDATE.
        assertEquals(NotificationType.PRODUCT_UPDATE, after { generateProductUpdateNotification(42, "Desk", 3) }.single().notificationType)
    }
}
