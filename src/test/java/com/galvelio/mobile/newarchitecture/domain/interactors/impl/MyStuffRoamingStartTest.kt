/*
 * Signs in, then seeds a product that exists only on the device: a guide file on disk and a
 * product row without the backend flag set. It opens My Stuff on the home screen and polls until
 * the product row's isAlreadyOnBackend flag turns true. It then checks that the StubServer's
 * account store holds exactly that product's model id in My Stuff.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors.impl

import android.os.Looper
import android.view.View
import app.download3.ProductFileStore
import app.session.AccountManager
import app.storage.ImageCategory
import com.galvelio.database.dao.manufacturer.ManufacturerDBO
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.mobile.R
import com.galvelio.mobile.pointAtStandIn
import com.galvelio.mobile.screen.home.SPHomePageActivity
import com.galvelio.mobile.startManifestProviders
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

/** My Stuff's roaming sync adds a product kept only on this device to the account's My Stuff (AddProductToRoamingUseCase). */
@RunWith(RobolectricTestRunner::class)
class MyStuffRoamingStartTest {
    private val server = StubServer.start()

    @After fun tearDown() {
        stopKoin()
        server.close()
    }

    @Test fun aDownloadedProductMissingFromTheAccountIsAddedToItsMyStuff() {
        pointAtStandIn(server)
        val koin = GlobalContext.get()
        // Login runs inside runBlocking, and getOrThrow fails the test at this point if sign-in
        // fails.
        runBlocking { koin.get<AccountManager>().login("ann@example.com", "secret1") }.getOrThrow()
        // Downloaded on this device (its VDS file is on disk), not yet in the account's My Stuff.
        koin.get<ProductFileStore>().getFileDir(202, "snap.zip", ImageCategory.ZIP_VDS).resolve("guide.vds").writeText("vds")
        koin.get<ProductDAO>().create(ProductDBO(productId = 202, productIntegrationId = "prod-oak-desk", modelIntegrationId = "m-oak-desk",
            productVersionIntegrationId = "pv-oak-desk-1", productName = "Writing Desk", snapFilePath = "snap.zip",
            manufacturer = ManufacturerDBO(manufactureId = 7, manufactureName = "Acme")))
        // This is the server's own map, so reading its keys after the sync shows what was added;
        // its keys are model integration ids.
        val myStuff = server.store.accounts["ann@example.com"]!!.myStuff
        // Yields null while the product row is missing; the loop below only stops on true.
        val onBackend = { koin.get<ProductDAO>().queryProductById(202)?.isAlreadyOnBackend }

        startManifestProviders()
        val home = Robolectric.buildActivity(SPHomePageActivity::class.java).setup().get()
        home.findViewById<View>(R.id.mystuffLayout).performClick()
        // Polls up to 250 rounds of 50 ms looper time plus 20 ms real sleep, stopping as soon as
        // the flag is true.
        var tries = 250
        while (tries-- > 0 && onBackend() != true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }

        // Exactly one key: only the local model was added, and nothing else reached the account.
        assertEquals(setOf("m-oak-desk"), myStuff.keys)
        assertEquals(true, onBackend())
    }
}
