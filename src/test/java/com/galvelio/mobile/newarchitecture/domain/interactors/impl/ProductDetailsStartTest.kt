package com.galvelio.mobile.newarchitecture.domain.interactors.impl

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.download3.ProductFileStore
import app.storage.ImageCategory
import com.galvelio.database.dao.manufacturer.ManufacturerDBO
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.mobile.R
import com.galvelio.mobile.activities.smart.SPProductDetailsActivity
import com.galvelio.mobile.pointAtStandIn
import com.galvelio.mobile.screen.home.SPHomePageActivity
import com.galvelio.mobile.startManifestProviders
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

/** Issue 18 job 1: a tap on a My Stuff product fetches it from the stand-in server and stores the update before its details open. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsStartTest {
    private val server = StubServer.start()

    @After fun tearDown() {
        stopKoin()
        server.close()
    }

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

    @Test fun tappingAMyStuffProductStoresTheServersProductAndOpensItsDetails() {
        pointAtStandIn(server)
        val koin = GlobalContext.get()
        // Signed out: kept in My Stuff because its guide (VDS file) is downloaded; stored under an older name.
        koin.get<ProductFileStore>().getFileDir(201, "snap.zip", ImageCategory.ZIP_VDS).resolve("guide.vds").writeText("vds")
        koin.get<ProductDAO>().create(ProductDBO(productId = 201, productIntegrationId = "prod-oak-shelf", modelIntegrationId = "m-oak-shelf-w",
            productName = "Oak Shelf", snapFilePath = "snap.zip", manufacturer = ManufacturerDBO(manufactureId = 7, manufactureName = "Acme")))

        startManifestProviders()
        val home = Robolectric.buildActivity(SPHomePageActivity::class.java).setup().get()
        home.findViewById<View>(R.id.mystuffLayout).performClick()
        val row = idleUntil {
            home.findViewById<RecyclerView>(R.id.rvMyStuffItem)?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }
                ?.firstOrNull { it.findViewById<TextView>(R.id.productName)?.text?.contains("Oak Shelf") == true }
        }!!
        row.findViewById<View>(R.id.container).performClick()
        val opened = idleUntil { shadowOf(home).nextStartedActivity }!!

        assertEquals(SPProductDetailsActivity::class.java.name, opened.component?.className)
        assertEquals("prod-oak-shelf", opened.getStringExtra("PRODUCT_INTEGRATION_ID"))
        assertEquals("Bookshelf 5-Tier", koin.get<ProductDAO>().queryProductById(201)!!.productName)
        val fetches = server.received.map { it.path.orEmpty() }.filter { it.startsWith("/api/products/mobile/products/prod-oak-shelf") }
        assertEquals(server.received.map { it.path }.toString(), 1, fetches.size)
    }
}
