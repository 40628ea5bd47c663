package com.galvelio.mobile.screen.mystuff

import com.galvelio.mobile.pointAtStandIn

import account.SignInFragment
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.accessories4.BiltPreferences
import app.coroutine.ProcedureUpdater
import app.mapper.ProductCacheApi
import app.mystuff.removal.MyStuffRemovalDialog
import app.session.AccountManager
import com.galvelio.mobile.R
import com.galvelio.mobile.modern.customview.BILTInputField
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import java.io.File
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

    /** Ann signs in (unless not [signedIn]) with [models] added to her My Stuff on another device, and opens My Stuff from the home menu. */
    private fun openMyStuff(vararg models: List<String>, signedIn: Boolean = true, onDevice: () -> Unit = {}): SPHomePageActivity {
        pointAtStandIn(server)
        if (signedIn) runBlocking { GlobalContext.get().get<AccountManager>().login("ann@example.com", "secret1") }.getOrThrow()
        for ((product, version, model, number) in models) server.store.accounts["ann@example.com"]!!.myStuff[model] = JsonParser.parseString(
            """{"productIntegrationId":"$product","productVersionIntegrationId":"$version","modelIntegrationId":"$model","modelNumbers":["$number"],
            "addedToMyStuff":"2024-05-01T10:00:00","updated":"2024-05-01T10:00:00"}""").asJsonObject
        onDevice()
        startManifestProviders()
        val home = Robolectric.buildActivity(SPHomePageActivity::class.java).setup().get()
        if (signedIn) {
            // The home's second session check refreshes an open My Stuff once it returns. Let it pass first: a refresh that
            // overlaps the steps of a test could bring back a product that the test has just removed.
            waitFor({ server.received }) { server.received.count { it.path == "/sap/fla/snap/user/session" } >= 2 }
            val settled = System.currentTimeMillis() + 1_000
            waitFor { System.currentTimeMillis() > settled }
        }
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

    /** The removal dialog, open when the screen turns, is shown again by the re-created screen. */
    @Test fun theRemovalDialogComesBackAfterARotation() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        MyStuffRemovalDialog.newInstance(offlineMode = false, removeOnlyFromRoaming = false) {}.show(host.get().supportFragmentManager, "removal")
        shadowOf(Looper.getMainLooper()).idle()
        host.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.get().supportFragmentManager.findFragmentByTag("removal") is MyStuffRemovalDialog)
    }

    /**
     * The shelf is in this device's My Stuff too: fetched, and a receipt saved for it as the receipt screen saves one
     * (uploaded, which adds the shelf to the account). The account's entry then comes back without an added date: the
     * sync finds the shelf on both sides and the row shows.
     */
    @Test fun aProductOnTheDeviceAndTheAccountWithAReceiptShowsItsRow() {
        val home = openMyStuff {
            val koin = GlobalContext.get()
            koin.get<ProductCacheApi>().getProductFromApiByProductIntegrationId("US", "prod-oak-shelf", "").blockingGet()
            File(RuntimeEnvironment.getApplication().filesDir, "201").mkdirs() // the product's folder, where the receipt image goes
            runBlocking { koin.get<ProcedureUpdater>().save("prod-oak-shelf", "Shelf bill", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)) }.getOrThrow()
            server.store.accounts["ann@example.com"]!!.myStuff["m-oak-shelf-w"]!!.remove("addedToMyStuff")
            server.received.clear()
        }
        val list = { home.findViewById<RecyclerView>(R.id.rvMyStuffItem) }
        val asked = { server.received.map { "${it.method} ${it.path}" } }
        waitFor({ "${list()?.names()} after ${asked()}" }) {
            "GET /api/products/mobile/my-stuff/roaming/models" in asked() && list()?.rowOf("Bookshelf 5-Tier") != null
        }
        // On both sides: neither fetched from the account nor added to it again.
        assertTrue(asked().toString(), asked().none { it.startsWith("POST") || it.contains("roaming/models/") })
    }

    /** My Stuff is open and empty when Ann signs in from the home menu: it syncs with her account and lists both products. */
    @Test fun signingInWithMyStuffOpenListsTheAccountsProducts() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val home = openMyStuff(listOf("prod-oak-shelf", "pv-oak-shelf-2", "m-oak-shelf-w", "OS-500W"),
            listOf("prod-oak-desk", "pv-oak-desk-1", "m-oak-desk", "OD-120"), signedIn = false)
        waitFor { home.findViewById<View>(R.id.noStuffMessage)?.visibility == View.VISIBLE }
        server.received.clear()

        home.findViewById<View>(R.id.menuSignIn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val signIn = home.supportFragmentManager.fragments.filterIsInstance<SignInFragment>().single().requireView()
        signIn.findViewById<BILTInputField>(R.id.input_field_email).editText.setText("ann@example.com")
        signIn.findViewById<BILTInputField>(R.id.input_field_password).editText.setText("secret1")
        signIn.findViewById<TextView>(R.id.btn_sign_in).performClick()
        val list = { home.findViewById<RecyclerView>(R.id.rvMyStuffItem) }
        val asked = { server.received.map { "${it.method} ${it.path}" } }
        waitFor({ "${list()?.names()} after ${asked()}" }) {
            "GET /api/products/mobile/my-stuff/roaming/models" in asked() && list()?.rowOf("Bookshelf 5-Tier") != null && list().rowOf("Writing Desk") != null
        }
        assertEquals(View.GONE, home.findViewById<View>(R.id.noStuffMessage).visibility)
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
        // Clearing the search brings the whole list back.
        home.findViewById<View>(R.id.ivClear).performClick()
        waitFor(names) { list().rowOf("Bookshelf 5-Tier") != null && list().rowOf("Writing Desk") != null }
    }
}
