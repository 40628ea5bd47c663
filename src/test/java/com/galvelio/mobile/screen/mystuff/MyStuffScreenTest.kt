package com.galvelio.mobile.screen.mystuff

import com.galvelio.mobile.pointAtStandIn

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.accessories4.BiltPreferences
import app.mystuff.removal.MyStuffRemovalDialog
import app.session.AccountManager
import com.galvelio.database.dao.manufacturer.ManufacturerDBO
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import stubserver.StubStore
import com.galvelio.mobile.R
import com.galvelio.mobile.startManifestProviders
import com.galvelio.mobile.screen.home.SPHomePageActivity
import com.galvelio.mobile.utils.LabsModeModule
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** My Stuff from the home menu shows the account's products (roaming sync) and removes one from all devices. */
@RunWith(RobolectricTestRunner::class)
class MyStuffScreenTest {
    private val server = StubServer.start()

    @After fun tearDown() {
        stopKoin()
        server.close()
    }

    private fun waitFor(what: () -> Any? = { null }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(what().toString(), done())
    }

    private fun RecyclerView.names() = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(R.id.productName)?.text?.toString() }
    private fun RecyclerView.rowOf(name: String) = (0 until childCount).map { getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.productName)?.text?.contains(name) == true }

    /** Ann signs in with [models] added to her My Stuff on another device, and opens My Stuff from the home menu. */
    private fun openMyStuff(vararg models: List<String>, onDevice: () -> Unit = {}): SPHomePageActivity {
        pointAtStandIn(server)
        runBlocking { GlobalContext.get().get<AccountManager>().login("ann@example.com", "secret1") }.getOrThrow()
        for ((product, version, model, number) in models) server.store.accounts["ann@example.com"]!!.myStuff[model] = JsonParser.parseString(
            """{"productIntegrationId":"$product","productVersionIntegrationId":"$version","modelIntegrationId":"$model","modelNumbers":["$number"],
            "addedToMyStuff":"2024-05-01T10:00:00","updated":"2024-05-01T10:00:00"}""").asJsonObject
        onDevice()
        startManifestProviders()
        val home = Robolectric.buildActivity(SPHomePageActivity::class.java).setup().get()
        home.findViewById<View>(R.id.mystuffLayout).performClick()
        return home
    }

    @Test fun signedInMyStuffShowsTheAccountsProductAndRemovesItFromAllDevices() {
        val home = openMyStuff(listOf("prod-oak-shelf", "pv-oak-shelf-2", "m-oak-shelf-w", "OS-500W"))
        val myStuff = server.store.accounts["ann@example.com"]!!.myStuff
        val list = { home.findViewById<RecyclerView>(R.id.rvMyStuffItem) }
        val rows = { list()?.let { "${it.adapter?.itemCount} rows: ${it.names()}" } }
        // The row shows brand, name and model number.
        waitFor(rows) { list()?.rowOf("Bookshelf 5-Tier") != null }

        val fragment = home.supportFragmentManager.fragments.filterIsInstance<SPMyStuffFragment>().single()
        val row = list().getChildViewHolder(list().rowOf("Bookshelf 5-Tier")!!) as MyStuffItemViewHolder
        fragment.onDeletedItemBySwipe(row.myStuffItem, row.adapterPosition)
        shadowOf(Looper.getMainLooper()).idle()
        fragment.parentFragmentManager.fragments.filterIsInstance<MyStuffRemovalDialog>().single().removeRoamingButton.performClick()
        waitFor(rows) { myStuff.isEmpty() && list().rowOf("Bookshelf 5-Tier") == null }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.noStuffMessage).visibility)
    }

    /** The shelf is on this device too, with a receipt saved: the sync takes the account's data and the row shows. */
    @Test fun aProductOnTheDeviceAndTheAccountWithAReceiptShowsItsRow() {
        val home = openMyStuff(listOf("prod-oak-shelf", "pv-oak-shelf-2", "m-oak-shelf-w", "OS-500W")) {
            GlobalContext.get().get<ProductDAO>().create(ProductDBO(productId = 201, productIntegrationId = "prod-oak-shelf", modelIntegrationId = "m-oak-shelf-w",
                productVersionIntegrationId = "pv-oak-shelf-2", productName = "Bookshelf 5-Tier", hasRoamingReceipts = true,
                manufacturer = ManufacturerDBO(manufactureId = 7, manufactureName = "Acme")))
            server.store.uploads["receipt-1"] = StubStore.StoredFile().apply { id = "receipt-1"; owner = "ann@example.com"; modelIntegrationId = "m-oak-shelf-w" }
            server.store.accounts["ann@example.com"]!!.myStuff["m-oak-shelf-w"]!!.remove("addedToMyStuff")
        }
        val list = { home.findViewById<RecyclerView>(R.id.rvMyStuffItem) }
        waitFor({ list()?.let { "${it.adapter?.itemCount} rows: ${it.names()}" } }) { list()?.rowOf("Bookshelf 5-Tier") != null }
    }

    @Test fun theSearchFilterKeepsTheMatchingProductsOrSaysNoneMatch() {
        val home = openMyStuff(listOf("prod-oak-shelf", "pv-oak-shelf-2", "m-oak-shelf-w", "OS-500W"),
            listOf("prod-oak-desk", "pv-oak-desk-1", "m-oak-desk", "OD-120"))
        val list = { home.findViewById<RecyclerView>(R.id.rvMyStuffItem) }
        val names = { list()?.names() }
        waitFor(names) { list()?.rowOf("Bookshelf 5-Tier") != null && list().rowOf("Writing Desk") != null }

        home.findViewById<View>(R.id.ivSearch).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = home.findViewById<TextView>(R.id.etSearch)
        search.text = "desk"
        waitFor(names) { list().rowOf("Bookshelf 5-Tier") == null && list().rowOf("Writing Desk") != null }
        search.text = "grill"
        waitFor { home.findViewById<View>(R.id.rlEmptySearchContainer).visibility == View.VISIBLE }
    }
}
