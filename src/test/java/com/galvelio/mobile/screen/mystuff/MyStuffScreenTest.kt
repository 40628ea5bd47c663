package com.galvelio.mobile.screen.mystuff

import com.galvelio.mobile.pointAtStandIn

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.accessories4.BiltPreferences
import app.mystuff.removal.MyStuffRemovalDialog
import app.session.AccountManager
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

/** Jobs 1 and 2: My Stuff from the home menu shows the account's products (roaming sync) and removes one from all devices. */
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

    @Test fun signedInMyStuffShowsTheAccountsProductAndRemovesItFromAllDevices() {
        pointAtStandIn(server)
        val koin = GlobalContext.get()
        runBlocking { koin.get<AccountManager>().login("ann@example.com", "secret1") }.getOrThrow()
        // Added to My Stuff on another device.
        val myStuff = server.store.accounts["ann@example.com"]!!.myStuff
        myStuff["m-oak-shelf-w"] = JsonParser.parseString("""{"productIntegrationId":"prod-oak-shelf","productVersionIntegrationId":"pv-oak-shelf-2",
            "modelIntegrationId":"m-oak-shelf-w","modelNumbers":["OS-500W"],"addedToMyStuff":"2024-05-01T10:00:00","updated":"2024-05-01T10:00:00"}""").asJsonObject

        startManifestProviders()
        val home = Robolectric.buildActivity(SPHomePageActivity::class.java).setup().get()
        home.findViewById<View>(R.id.mystuffLayout).performClick()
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
}
