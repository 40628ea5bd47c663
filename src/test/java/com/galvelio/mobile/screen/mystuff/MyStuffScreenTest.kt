package com.galvelio.mobile.screen.mystuff

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.mystuff.removal.MyStuffRemovalDialog
import app.session.AccountManager
import com.galvelio.mobile.R
import com.galvelio.mobile.app.BiltApplication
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

/** Jobs 1 and 2: My Stuff from the home menu shows the account's products (roaming sync) and removes one from all devices. */
@RunWith(RobolectricTestRunner::class)
class MyStuffScreenTest {
    private val server = StubServer.start()

    @After fun tearDown() {
        stopKoin()
        server.close()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun RecyclerView.names() = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(R.id.productName)?.text?.toString() }

    @Test fun signedInMyStuffShowsTheAccountsProductAndRemovesItFromAllDevices() {
        // The labs-mode server change, then the app starts again on it.
        GlobalContext.get().get<LabsModeModule>().updateServerUrl(server.url())
        stopKoin()
        ApplicationProvider.getApplicationContext<BiltApplication>().onCreate()
        val koin = GlobalContext.get()
        assertTrue(runBlocking { koin.get<AccountManager>().login("ann@example.com", "secret1") }.isSuccess)
        // Added to My Stuff on another device.
        val myStuff = server.store.accounts["ann@example.com"]!!.myStuff
        myStuff["m-oak-shelf-w"] = JsonParser.parseString("""{"productIntegrationId":"prod-oak-shelf","productVersionIntegrationId":"pv-oak-shelf-2",
            "modelIntegrationId":"m-oak-shelf-w","modelNumbers":["OS-500W"],"addedToMyStuff":"2024-05-01T10:00:00","updated":"2024-05-01T10:00:00"}""").asJsonObject

        val home = Robolectric.buildActivity(SPHomePageActivity::class.java).setup().get()
        home.findViewById<View>(R.id.mystuffLayout).performClick()
        val list = home.findViewById<RecyclerView>(R.id.rvMyStuffItem)
        waitFor { list.names().contains("Bookshelf 5-Tier") }

        val fragment = home.supportFragmentManager.fragments.filterIsInstance<SPMyStuffFragment>().single()
        val row = list.findViewHolderForAdapterPosition(list.names().indexOf("Bookshelf 5-Tier").let { list.getChildAdapterPosition(list.getChildAt(it)) }) as MyStuffItemViewHolder
        fragment.onDeletedItemBySwipe(row.myStuffItem, row.adapterPosition)
        shadowOf(Looper.getMainLooper()).idle()
        fragment.parentFragmentManager.fragments.filterIsInstance<MyStuffRemovalDialog>().single().removeRoamingButton.performClick()
        waitFor { myStuff.isEmpty() && !list.names().contains("Bookshelf 5-Tier") }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.noStuffMessage).visibility)
    }
}
