/*
 * Starts Koin with databaseModule before each test, gets DAOs and the OrmLiteBiltDatabase from it,
 * and after each test closes that database and then stops Koin. The tests cover product,
 * grouped-model, account and access-key round trips. They show three ways a missing row is
 * reported: the Empty object, a NoSuchElementException error and a failed Result. They also check
 * that the tables exist on first open, that the schema version is 127, and that a value with an
 * apostrophe can be queried.
 */
package com.galvelio.database

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.galvelio.database.dao.access_key.AccessKeyDBO
import com.galvelio.database.dao.access_key.AccessKeyDao
import com.galvelio.database.dao.account.AccountDBO
import com.galvelio.database.dao.account.AccountDao
import com.galvelio.database.dao.group_product_model.GroupProductModelDBO
import com.galvelio.database.dao.group_product_model.GroupProductModelDao
import com.galvelio.database.dao.manufacturer.ManufacturerDBO
import com.galvelio.database.dao.player_ui_config.PlayerUiConfigDao
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.receipt.ReceiptDao
import com.galvelio.database.di.databaseModule
import com.galvelio.database.utils.Empty
import com.galvelio.database.utils.Success
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's database as databaseModule provides it: bilt.db opens, its tables exist, DAOs store and read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseModuleTest {

    @Before
    fun setUp() {
        // Koin has to be running before any getKoin() call; androidContext gives the module the
        // Robolectric application to open the database with.
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(databaseModule)
        }
    }

    @After
    fun tearDown() {
        // The database is fetched and closed while Koin still runs; after stopKoin the global
        // container no longer provides it.
        getKoin().get<OrmLiteBiltDatabase>().close()
        stopKoin()
    }

    @Test
    fun productStoredWithItsManufacturerReadsBack() {
        val products = getKoin().get<ProductDAO>()
        val product = ProductDBO(productId = 42, productName = "Desk", modelIntegrationId = "m-42",
            manufacturer = ManufacturerDBO(manufactureId = 7, manufactureName = "Acme"))

        products.create(product)

        val read = products.queryProductById(42)
        // The test goes on only if a row came back, so the !! on the next line cannot throw.
        assertNotNull(read)
        assertEquals("Desk", read!!.productName)
        // The manufacturer's name, not only its id, comes back with the product, so the nested row
        // is stored and read along with it.
        assertEquals("Acme", read.manufacturer?.manufactureName)
        // The lookup by modelIntegrationId "m-42" must give exactly product 42.
        assertEquals(listOf(42), products.getAllByModelIntegrationId("m-42").map { it.productId })
        assertTrue(products.queryProductByIdSingle(42).blockingGet() is Success)
    }

    @Test
    fun unknownProductIdGivesEmptyNotFailure() {
        // The identity check (===) requires the Empty object itself: an unknown id neither fails
        // nor emits Success.
        assertTrue(getKoin().get<ProductDAO>().queryProductByIdSingle(404).blockingGet() === Empty)
    }

    @Test
    fun playerUiConfigOfAnUnstoredModelEndsWithAnError() {
        // Unlike the product Single, this query reports absence by ending with an error.
        getKoin().get<PlayerUiConfigDao>().getPlayerUiConfigByModelIntegrationId("m-1").test()
            .assertError(NoSuchElementException::class.java)
    }

    @Test
    fun receiptOfAnUnknownIdIsAFailure() {
        // get is a suspend call, so runBlocking runs it; an unknown id gives a failed Result
        // rather than throwing out of the test.
        assertTrue(runBlocking { getKoin().get<ReceiptDao>().get(404) }.isFailure)
    }

    @Test
    fun schemaHasTheTablesOnFirstOpen() {
        val db = getKoin().get<OrmLiteBiltDatabase>().readableDatabase
        // sqlite_master has one row per schema object; use closes the cursor, and the sequence
        // stops at the first null, which comes once moveToNext returns false.
        val tables = db.rawQuery("select name from sqlite_master where type = 'table'", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
        }
        // containsAll allows further tables beyond the six listed.
        assertTrue(tables.containsAll(listOf("product", "manufacture", "account", "tokens", "notifications", "attribute")))
        // The version on a fresh open is 127, the same number the upgrade test expects after
        // upgrading.
        assertEquals(127, db.version)
    }

    @Test
    fun groupedModelOfAManufacturerWithAnApostropheIsFound() {
        val groups = getKoin().get<GroupProductModelDao>()
        // The DBO is built with no arguments and its fields are set in apply.
        groups.create(GroupProductModelDBO().apply { groupName = "Desk"; manufactureName = "O'Neil"; recentProduct = 3 })

        // The manufacturer name contains an apostrophe; finding recentProduct 3 shows the value is
        // matched as given, without breaking the query.
        assertEquals(listOf(3), groups.getGroupedProductModelBy("Desk", "O'Neil").map { it.recentProduct })
    }

    @Test
    fun accountAndAccessKeysRoundTrip() {
        val accounts = getKoin().get<AccountDao>()
        accounts.create(AccountDBO(userId = 5, firstName = "Ann", email = "ann@example.com", isLoggedIn = true))
        // updateName takes no user id; with a single account stored, the check below reads that
        // row's first name.
        accounts.updateName("Anna", "Lee")
        assertEquals("Anna", accounts.getAccount()?.firstName)
        accounts.deleteAccountsAll()
        // After deleteAccountsAll, getAccount returns null, whereas getAccountSingle ends with an
        // error on an empty table.
        assertEquals(null, accounts.getAccount())

        val keys = getKoin().get<AccessKeyDao>()
        // createOrUpdate takes the whole list and returns a Completable, which is awaited; T1 is
        // only active and T2 is only secure.
        keys.createOrUpdate(listOf(AccessKeyDBO(tokenId = "T1", active = true), AccessKeyDBO(tokenId = "T2", secure = true))).blockingAwait()
        assertEquals(setOf("T1", "T2"), keys.queryForAll().map { it.tokenId }.toSet())
        assertTrue(keys.checkIfTokenExists("T2").blockingGet())
        // Only the secure-flagged token is deleted, so T1 is all that remains.
        keys.deleteAllAccessKeySecuredTokens().blockingAwait()
        assertEquals(listOf("T1"), keys.queryForAll().map { it.tokenId })
    }
}
