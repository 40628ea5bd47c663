/*
 * Drives NotificationDetailsFragment against a stub server and the Koin graph that the app's start
 * builds. setUp points the app at the stub, stores product 201, creates one product-update
 * notification for it and keeps that notification. showDetails hosts the fragment in a bare
 * FragmentActivity, waits for a Compose button and clicks it. Each test then checks what the click
 * started: a DownloadService, or SPProductDetailsActivity once the product is marked updated.
 * tearDown closes the database before it stops Koin and the server.
 */
package com.galvelio.mobile.features.notifications.details

import com.galvelio.mobile.ignoreCoroutineFailuresOutsideTheTest
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.FrameLayout
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.accessories4.BiltPreferences
import app.notifications.NotificationsManager
import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.mobile.R
import com.galvelio.mobile.activities.smart.SPProductDetailsActivity
import com.galvelio.mobile.service.DownloadService
import com.galvelio.mobile.utils.LabsModeModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import pd.Notification
import stubserver.StubServer
import java.time.Duration

/** The details screen of a product-update notification, on the app's start and its notification store. */
@RunWith(RobolectricTestRunner::class)
class NotificationDetailsFragmentTest {
    /**
     * The empty rule fits because the fragment's Compose content lives in an activity that
     * Robolectric builds, not one the rule launches.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Called in init, ahead of the property initializers below, so it is in place before the
     * server starts.
     */
    init { ignoreCoroutineFailuresOutsideTheTest() }

    private val server = StubServer.start()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so it resolves from whichever Koin context is current at each use.
     */
    private val manager get() = getKoin().get<NotificationsManager>()
    private lateinit var notification: Notification

    @Before
    fun setUp() {
        // Both the stored host and the labs-mode module point at the stub, so requests from either
        // path reach it.
        getKoin().get<BiltPreferences>().putString("KEY_URL_HOST", server.url())
        getKoin().get<LabsModeModule>().updateServerUrl(server.url())
        getKoin().get<ProductDAO>().create(ProductDBO(productId = 201, productName = "Bookshelf", productIntegrationId = "prod-oak-shelf"))
        // The first emission is read before anything is generated, so the store has answered once.
        // The 5-second timeout fails the test instead of letting it hang.
        runBlocking { withTimeout(5_000) { manager.getAvailableNotifications().first() } }
        manager.generateProductUpdateNotification(201, "Bookshelf", 3)
        // Waits for the list to hold exactly one entry, the product-update notification for 201,
        // and keeps it for the fragment's arguments.
        notification = runBlocking { withTimeout(5_000) { manager.getAvailableNotifications().first { it.size == 1 }.single() } }
    }

    @After
    fun tearDown() {
        // Closed while Koin is still running, because the database is fetched through Koin.
        getKoin().get<OrmLiteBiltDatabase>().close()
        stopKoin()
        server.close()
    }

    private fun showDetails(button: Int): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The content view carries the fragmentContainer id so that the add() below has a
        // container to put the fragment in.
        activity.setContentView(FrameLayout(activity).apply { id = R.id.fragmentContainer })
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, NotificationDetailsFragment.newInstance(notification.id, 201)).commitNow()
        val text = app.getString(button)
        // assertExists throws until the button's text node appears. runCatching turns that into
        // false, so waitUntil keeps polling for up to 5000 ms.
        compose.waitUntil(5_000) { runCatching { compose.onNodeWithText(text).assertExists() }.isSuccess }
        // Confirms the fragment loaded the stored notification before the button is clicked.
        compose.onNodeWithText(notification.productName).assertExists()
        compose.onNodeWithText(text).performClick()
        return activity
    }

    @Test
    fun theUpdateButtonStartsTheProductsDownload() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Gives the active network the internet capability before the screen opens.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        showDetails(R.string.screen_notifications_update_button)

        // Up to 50 rounds, each idling the main looper and sleeping 50 ms, until a service start
        // is recorded. peek leaves the start queued for nextStartedService below.
        repeat(50) {
            if (shadowOf(app).peekNextStartedService() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        }
        val service = shadowOf(app).nextStartedService
        assertEquals(DownloadService::class.java.name, service.component?.className)
        // The extras carry product 201 and the integration id from the row stored in setUp.
        assertEquals(201, service.getIntExtra("productid", 0))
        assertEquals("prod-oak-shelf", service.getStringExtra("product_integration_id"))
    }

    @Test
    fun anUpdatedProductsButtonOpensTheProduct() {
        // The wait below ends only once the single notification's type differs from the original.
        // Only then does the screen offer the go-to-instruction button.
        manager.productUpdated(notification.id)
        runBlocking { withTimeout(5_000) { manager.getAvailableNotifications().first { it.single().notificationType != notification.notificationType } } }
        val activity = showDetails(R.string.screen_notifications_go_to_instruction_button)

        repeat(50) {
            // Same polling as the download test, but with 100 ms of looper time per round.
            if (shadowOf(activity).peekNextStartedActivity() == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
            }
        }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SPProductDetailsActivity::class.java.name, intent.component?.className)
        assertEquals("prod-oak-shelf", intent.getStringExtra("PRODUCT_INTEGRATION_ID"))
    }
}
