/*
 * Checks the BiltDatabase facade under Robolectric; each test gets one DAO from getInstance and
 * drives it directly. Product lookups tell found and missing apart in two ways: the plain query
 * returns the row or null, and the Single query emits Success or the Empty object. For a missing
 * row, the player UI config Single and the account Single end with NoSuchElementException instead.
 * Receipts are keyed by timeInMillis for both the info update and the read.
 */
package com.galvelio.database

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.galvelio.database.dao.manufacturer.ManufacturerDBO
import com.galvelio.database.product.ProductDBO
import com.galvelio.database.receipt.ReceiptDBO
import com.galvelio.database.utils.Empty
import com.galvelio.database.utils.Success
import logging.getBiltLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The older database facade (what Services hands out): its product DAO stores, finds and deletes rows of bilt.db. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BiltDatabaseTest {

    @Test
    fun productRoundTripThroughTheFacade() {
        // The DAO is fetched from getInstance inside each test, so no field carries a database
        // object from one test to the next.
        val products = BiltDatabase.getInstance(ApplicationProvider.getApplicationContext(), getBiltLogger()).productDao
        // The object create returns is kept and later passed to delete, so the deletion works on
        // what the DAO handed back.
        val product = products.create(ProductDBO(productId = 42, productName = "Desk",
            manufacturer = ManufacturerDBO(manufactureId = 7, manufactureName = "Acme")))

        assertEquals("Desk", products.queryProductById(42)?.productName)
        // The manufacturer id is read back through the nested manufacturer, so a one-element list
        // of 7 shows exactly one joined row for manufacturer 7.
        assertEquals(listOf(7), products.productsByManufactureId(7).map { it.manufacturer?.manufactureId })
        // Only the result type is checked: a stored row comes back wrapped in Success.
        assertTrue(products.queryProductByIdSingleNew(42).blockingGet() is Success)

        products.delete(product)

        assertNull(products.queryProductById(42))
        // After the delete, the same Single emits the Empty object rather than an error, unlike
        // the config and account Singles below.
        assertEquals(Empty, products.queryProductByIdSingleNew(42).blockingGet())
    }

    @Test
    fun playerUiConfigOfAnUnstoredModelEndsWithAnError() {
        // No config is stored for "m-1", so the Single ends with NoSuchElementException instead of
        // emitting an empty value; test() subscribes and records the outcome.
        BiltDatabase.getInstance(ApplicationProvider.getApplicationContext(), getBiltLogger()).playerUiConfigDao
            .getPlayerUiConfigByModelIntegrationId("m-1").test().assertError(NoSuchElementException::class.java)
    }

    @Test
    fun accountOfAnEmptyTableEndsWithAnError() {
        val accounts = BiltDatabase.getInstance(ApplicationProvider.getApplicationContext(), getBiltLogger()).accountDao
        // The table is emptied first, so the outcome does not depend on rows left in the database
        // by another test.
        accounts.deleteAccountsAll()

        accounts.getAccountSingle().test().assertError(NoSuchElementException::class.java)
    }

    @Test
    fun receiptInfoStoresTheIdAndTheNameInTheirColumns() {
        val receipts = BiltDatabase.getInstance(ApplicationProvider.getApplicationContext(), getBiltLogger()).receiptDao
        // blockingGet waits for the insert so the update below finds the row; 1500 is the key
        // shared by the update and the read.
        receipts.createRx(ReceiptDBO(receiptName = "photo", timeInMillis = 1500)).blockingGet()

        // Arguments go id, then name; the pair assertion below fails if either value lands in the
        // other column.
        receipts.updateInfoByTimeMillis(1500, "R-1", "bill.jpg").blockingAwait()

        val read = receipts.queryByTimeInMillis(1500)
        assertEquals("R-1" to "bill.jpg", read?.receiptId to read?.receiptName)
    }
}
