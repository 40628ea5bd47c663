/*
 * Runs the home screen under Robolectric, taps a product row in My Stuff and catches the intent
 * that opens SPProductDetailsActivity. The signed-out test seeds a local product under an older
 * name and checks that the tap stores the server's newer name after exactly one product fetch. The
 * signed-in test seeds the account's My Stuff on the StubServer and counts roaming-model requests
 * made after the row appears. tapInMyStuff holds the shared navigation, and idleUntil handles the
 * waiting.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors.impl

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.download3.ProductFileStore
import app.session.AccountManager
import app.storage.ImageCategory
import com.galvelio.database.dao.manufacturer.ManufacturerDBO
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.mobile.R
import com.galvelio.mobile.activities.smart.SPProductDetailsActivity
import com.galvelio.mobile.pointAtStandIn
import com.galvelio.mobile.screen.home.SPHomePageActivity
import com.galvelio.mobile.startManifestProviders
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** A tap on a My Stuff product fetches it from the stand-in server and stores the update before its details open. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsStartTest {
    /**
     * A new StubServer for each test instance, closed in tearDown.
     */
    private val server = StubServer.start()

    @After fun tearDown() {
        stopKoin()
        server.close()
    }

    /**
     * Evaluates once before waiting, then polls up to 250 rounds (50 ms looper time, 20 ms real
     * sleep). Returns the first non-null value, or null if none appears.
     */
    private fun <T> idleUntil(value: () -> T?): T? {
        var tries = 250
        var result = value()
        while (tries-- > 0 && result == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            result = value()
        }
        return result
    }

    /** Home → My Stuff → a tap on the row of [name] ([beforeTap] runs once the row shows); returns the product details screen it opens. */
    private fun tapInMyStuff(name: String, beforeTap: () -> Unit = {}): Intent {
        // The manifest providers must be started before the activity is built.
        startManifestProviders()
        val home = Robolectric.buildActivity(SPHomePageActivity::class.java).setup().get()
        home.findViewById<View>(R.id.mystuffLayout).performClick()
        // Looks for an attached row whose product name contains the given text; the double bang
        // fails the test if none shows in time.
        val row = idleUntil {
            home.findViewById<RecyclerView>(R.id.rvMyStuffItem)?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }
                ?.firstOrNull { it.findViewById<TextView>(R.id.productName)?.text?.contains(name) == true }
        }!!
        // Runs after the row is visible but before the click, so a request count taken here leaves
        // out only requests caused by the tap.
        beforeTap()
        row.findViewById<View>(R.id.container).performClick()
        return idleUntil {
            // Drains every started intent until the queue is empty and keeps the first one aimed
            // at SPProductDetailsActivity; intents for other screens are skipped.
            generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == SPProductDetailsActivity::class.java.name }
        }!!
    }

    @Test fun tappingAMyStuffProductStoresTheServersProductAndOpensItsDetails() {
        pointAtStandIn(server)
        val koin = GlobalContext.get()
        // Signed out: kept in My Stuff because its guide (VDS file) is downloaded; stored under an older name.
        koin.get<ProductFileStore>().getFileDir(201, "snap.zip", ImageCategory.ZIP_VDS).resolve("guide.vds").writeText("vds")
        // The stored name "Oak Shelf" differs from the server's "Bookshelf 5-Tier", so a changed
        // name shows the fetched product was stored.
        koin.get<ProductDAO>().create(ProductDBO(productId = 201, productIntegrationId = "prod-oak-shelf", modelIntegrationId = "m-oak-shelf-w",
            productName = "Oak Shelf", snapFilePath = "snap.zip", manufacturer = ManufacturerDBO(manufactureId = 7, manufactureName = "Acme")))

        val opened = tapInMyStuff("Oak Shelf")

        // The details screen receives the tapped product's integration id as an extra.
        assertEquals("prod-oak-shelf", opened.getStringExtra("PRODUCT_INTEGRATION_ID"))
        assertEquals("Bookshelf 5-Tier", koin.get<ProductDAO>().queryProductById(201)!!.productName)
        // Counts requests for this product's path. Exactly one is expected, and the message lists
        // every path received.
        val fetches = server.received.map { it.path.orEmpty() }.filter { it.startsWith("/api/products/mobile/products/prod-oak-shelf") }
        assertEquals(server.received.map { it.path }.toString(), 1, fetches.size)
    }

    /** Signed in, the tap asks for the account's My Stuff copy of the model (the roaming sync before it may ask too). */
    @Test fun signedInTheTapFetchesTheAccountsMyStuffCopy() {
        pointAtStandIn(server)
        // getOrThrow fails the test here if sign-in does not succeed.
        runBlocking { GlobalContext.get().get<AccountManager>().login("ann@example.com", "secret1") }.getOrThrow()
        // The account's My Stuff entry is keyed by model id and carries the product and version
        // ids the app reads.
        server.store.accounts["ann@example.com"]!!.myStuff["m-oak-shelf-w"] = JsonParser.parseString(
            """{"productIntegrationId":"prod-oak-shelf","productVersionIntegrationId":"pv-oak-shelf-2","modelIntegrationId":"m-oak-shelf-w",
            "modelNumbers":["OS-500W"],"addedToMyStuff":"2024-05-01T10:00:00","updated":"2024-05-01T10:00:00"}""").asJsonObject
        // Counts requests for this model's roaming copy, whatever their query string.
        val fetches = { server.received.count { it.path.orEmpty().startsWith("/api/products/mobile/my-stuff/roaming/models/m-oak-shelf-w") } }
        var before = 0

        // The roaming sync may already have fetched the model, so the count is taken just before
        // the tap.
        val opened = tapInMyStuff("Bookshelf 5-Tier") { before = fetches() }

        assertEquals("prod-oak-shelf", opened.getStringExtra("PRODUCT_INTEGRATION_ID"))
        // The tap itself adds exactly one roaming-model request.
        assertEquals(server.received.map { it.path }.toString(), before + 1, fetches())
    }
}
