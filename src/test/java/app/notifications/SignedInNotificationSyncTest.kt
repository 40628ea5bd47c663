/*
 * Runs the same sync as the signed-out case, but after AccountManager.login, so the server answers
 * with product 201's versions. Each run stores product 201 with a local version, invokes
 * SyncProductUpdatesUseCase and checks that the stored version becomes 3. It then waits for a
 * notification list that meets the test's condition. tearDown resets BiltConfig's cookie and
 * csrfToken, which are static and outlive stopKoin, so no session carries into later tests.
 */
package app.notifications

import app.accessories4.BiltPreferences
import app.config2.BiltConfig
import app.download3.DisclaimerFileSource
import app.session.AccountManager
import app.storage.ImageCategory
import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.mobile.newarchitecture.domain.usecases.SyncProductUpdatesUseCase
import com.galvelio.mobile.utils.LabsModeModule
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import pd.Notification
import stubserver.StubServer

/** On a product sync, signed in: the app's sync (start's Koin) asks the stand-in server for the downloaded products' versions. */
@RunWith(RobolectricTestRunner::class)
class SignedInNotificationSyncTest {
    private val server = StubServer.start()
    private val manager get() = getKoin().get<NotificationsManager>()
    private val products get() = getKoin().get<ProductDAO>()

    @Before
    fun setUp() {
        getKoin().get<BiltPreferences>().putString("KEY_URL_HOST", server.url())
        getKoin().get<LabsModeModule>().updateServerUrl(server.url())
        // login is a suspend call; a failed login would make every later sync look like the
        // refused case.
        runBlocking { assertTrue(getKoin().get<AccountManager>().login("ann@example.com", "secret1").isSuccess) }
        // A downloaded product: its VDS file is on disk.
        File(getKoin().get<DisclaimerFileSource>().getFileDir(201, "snap", ImageCategory.ZIP_VDS), "part.vds").writeText("")
        // The first list is in before the test writes a notification, so the load cannot overwrite
        // it.
        runBlocking { withTimeout(5_000) { manager.getAvailableNotifications().first() } }
    }

    @After
    fun tearDown() {
        getKoin().get<OrmLiteBiltDatabase>().close()
        stopKoin()
        server.close()
        BiltConfig.cookie = null
        BiltConfig.csrfToken = null
    }

    /** The server has version 3 of product 201 (stubs/server/data.json). */
    private fun syncWithLocalVersion(version: Int, until: (List<Notification>) -> Boolean): List<Notification> {
        products.create(ProductDBO(productId = 201, productName = "Bookshelf", productIntegrationId = "prod-oak-shelf",
            snapFilePath = "snap", latestAssemblyVersion = version))
        runBlocking { getKoin().get<SyncProductUpdatesUseCase>().invoke() }
        assertEquals(3, products.queryProductById(201)!!.latestAssemblyVersion)
        return runBlocking { withTimeout(5_000) { manager.getAvailableNotifications().first(until) } }
    }

    @Test
    fun anOlderVersionOnTheServerClearsTheProductsNotifications() {
        // The version 4 notification is written directly; waiting for a non-empty list ensures it
        // is stored before the sync runs.
        manager.generateProductUpdateNotification(201, "Bookshelf", 4)
        runBlocking { withTimeout(5_000) { manager.getAvailableNotifications().first { it.isNotEmpty() } } }
        // The local version 4 is above the server's 3, so the sync rewrites the version to 3 and
        // the list becomes empty.
        assertEquals(emptyList<Notification>(), syncWithLocalVersion(4) { it.isEmpty() })
    }
}
