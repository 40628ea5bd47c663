/*
 * Opens the home screen signed in, with a downloaded product stored at assembly version 2 while
 * the StubServer data holds version 3. It polls the notifications manager until a notice appears.
 * It then checks that exactly one product update notice names product 201 and version 3, and that
 * the stored product now has version 3.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import android.os.Looper
import app.config2.BiltConfig
import app.download3.DisclaimerFileSource
import app.notifications.NotificationsManager
import app.session.AccountManager
import app.storage.ImageCategory
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.mobile.pointAtStandIn
import com.galvelio.mobile.screen.home.SPHomePageActivity
import com.galvelio.mobile.startManifestProviders
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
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
import pd.NotificationType
import stubserver.StubServer

/** The home screen's resume runs the product-updates sync; a newer version on the stand-in server raises an update notice. */
@RunWith(RobolectricTestRunner::class)
class SyncProductUpdatesStartTest {
    /**
     * A new StubServer for each test instance, closed in tearDown.
     */
    private val server = StubServer.start()

    @After fun tearDown() {
        stopKoin()
        server.close()
        // The cookie and CSRF token are static fields on BiltConfig, so they are cleared here to
        // keep the sign-in from leaking into later tests.
        BiltConfig.cookie = null
        BiltConfig.csrfToken = null
    }

    @Test fun openingHomeSignedInStoresTheServersNewerVersionAndRaisesAnUpdateNotice() {
        pointAtStandIn(server)
        val koin = GlobalContext.get()
        // Fails the test at once if sign-in does not succeed.
        runBlocking { assertTrue(koin.get<AccountManager>().login("ann@example.com", "secret1").isSuccess) }
        // A downloaded product (its VDS file is on disk) at version 2; the server has version 3 (stubs/server/data.json).
        File(koin.get<DisclaimerFileSource>().getFileDir(201, "snap", ImageCategory.ZIP_VDS), "part.vds").writeText("")
        // The snap path "snap" matches the guide file's directory, so the product counts as
        // downloaded.
        koin.get<ProductDAO>().create(ProductDBO(productId = 201, productName = "Bookshelf", productIntegrationId = "prod-oak-shelf",
            snapFilePath = "snap", latestAssemblyVersion = 2))
        // Takes the current list from the notifications flow each time it is called.
        val notices = { runBlocking { koin.get<NotificationsManager>().getAvailableNotifications().first() } }

        // The home checks at most once in 3 s; an earlier screen of this sandbox may just have checked.
        Thread.sleep(3_000)
        // The manifest providers must be started before the activity is built.
        startManifestProviders()
        Robolectric.buildActivity(SPHomePageActivity::class.java).setup()
        // Polls up to 250 rounds of 50 ms looper time plus 20 ms real sleep until at least one
        // notice exists.
        var tries = 250
        while (tries-- > 0 && notices().isEmpty()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }

        // single() fails if more than one notice was raised.
        val notice = notices().single()
        // The notice type, the product id and the server's version 3 are compared together.
        assertEquals(listOf(NotificationType.PRODUCT_UPDATE, 201, 3), listOf(notice.notificationType, notice.relatedProductId, notice.relatedProductVersion))
        // The product's stored version is raised from 2 to 3.
        assertEquals(3, koin.get<ProductDAO>().queryProductById(201)!!.latestAssemblyVersion)
    }
}
