/*
 * Robolectric tests that start the app's Koin graph, point it at a fresh StubServer and seed
 * exactly one product-update notification through NotificationsManager before each test. Each test
 * then reaches NotificationsListFragment in one of three ways: SPHomePageActivity started with an
 * intent extra, the home screen's drawer entry, or a bare FragmentActivity that hosts the
 * fragment. Compose checks wait for the row text to appear. Store state is checked by collecting
 * getAvailableNotifications until a predicate holds, with a 5 s cap. setUp has to finish before
 * any activity is built, because every test expects the seeded row on its first render.
 */
package app.notifications2

import com.galvelio.mobile.ignoreCoroutineFailuresOutsideTheTest
import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.accessories4.BiltPreferences
import app.mapper.ProductCacheApi
import app.notifications.NotificationsManager
import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.mobile.R
import com.galvelio.mobile.startManifestProviders
import com.galvelio.mobile.features.notifications.details.NotificationDetailsFragment
import com.galvelio.mobile.screen.home.SPHomePageActivity
import com.galvelio.mobile.service.DownloadService
import com.galvelio.mobile.utils.LabsModeModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The phone list screen and the details opened from it: the phone list screen (opened from the drawer or a system notification; swipe-remove, update), the app started as the manifest starts it, over its notification store. */
@RunWith(RobolectricTestRunner::class)
class NotificationsListFragmentTest {
    /**
     * An empty compose rule launches no activity of its own; it finds the compose content of
     * whatever activity the test builds with Robolectric.
     */
    @get:Rule val compose = createEmptyComposeRule()

    init { ignoreCoroutineFailuresOutsideTheTest() }

    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, and
     * tearDown closes it.
     */
    private val server = StubServer.start()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // Points the app at this test's server: the host preference is written directly, then
        // LabsModeModule.updateServerUrl is called with the same URL.
        getKoin().get<BiltPreferences>().putString("KEY_URL_HOST", server.url())
        getKoin().get<LabsModeModule>().updateServerUrl(server.url())
        val manager = getKoin().get<NotificationsManager>()
        // Blocks until the flow has emitted once before a notification is generated. If nothing
        // arrives within 5 s, withTimeout throws and setUp fails.
        runBlocking { withTimeout(5_000) { manager.getAvailableNotifications().first() } }
        // Product id 203 is the id the tests later check in the details arguments and in the
        // product DAO.
        manager.generateProductUpdateNotification(203, "Gas Grill 3-Burner", 2)
        // Waits for a size of exactly 1. Any other notification left in the store keeps this from
        // matching, and setUp times out.
        runBlocking { withTimeout(5_000) { manager.getAvailableNotifications().first { it.size == 1 } } }
    }

    @After
    fun tearDown() {
        // The database comes from Koin, so it has to be closed before stopKoin; after stopKoin,
        // getKoin lookups fail.
        getKoin().get<OrmLiteBiltDatabase>().close()
        stopKoin()
        server.close()
    }

    /**
     * Polls for up to 5 s. runCatching turns the failed assertExists into false, and waitUntil
     * throws when time runs out.
     */
    private fun showsRow() = compose.waitUntil(5_000) { runCatching { compose.onNodeWithText("Gas Grill 3-Burner").assertExists() }.isSuccess }

    /** The system notification's tap: the home screen opened with KEY_SHOW_NOTIFICATION_SCREEN shows the list. */
    @Test
    fun theHomeScreenOpenedFromASystemNotificationShowsTheList() {
        // Written before buildActivity, because setup() runs the activity through create, start
        // and resume at once.
        getKoin().get<BiltPreferences>().putBoolean("KEY_SHOW_ONBOARDING", false)
        val intent = Intent(app, SPHomePageActivity::class.java)
            .putExtra("KEY_SHOW_NOTIFICATION_SCREEN", true)
        startManifestProviders()
        val home = Robolectric.buildActivity(SPHomePageActivity::class.java, intent).setup().get()
        // Runs the work posted to the main looper, such as fragment transactions, before the
        // compose tree is searched.
        shadowOf(Looper.getMainLooper()).idle()
        showsRow()
        // The header counts the single notification seeded in setUp.
        compose.onNodeWithText("1 NOTIFICATIONS").assertExists()
        // single() fails if the home screen holds no list fragment or holds more than one.
        home.supportFragmentManager.fragments.filterIsInstance<NotificationsListFragment>().single()
    }

    /** The home shell's drawer entry, as a user opens the list. */
    private fun openFromTheDrawer() {
        getKoin().get<BiltPreferences>().putBoolean("KEY_SHOW_ONBOARDING", false)
        startManifestProviders()
        val home = Robolectric.buildActivity(SPHomePageActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // A view click on the drawer entry; the idle after it lets the resulting fragment
        // transaction run before showsRow waits.
        home.findViewById<View>(R.id.notificationsLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        showsRow()
    }

    /**
     * Resolves string resources, so the assertions follow the resource text rather than hard-coded
     * English.
     */
    private fun text(id: Int) = app.getString(id)

    /**
     * Titles of every notification the shadow NotificationManager holds as posted.
     */
    private fun tray() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .map { it.extras.getString(android.app.Notification.EXTRA_TITLE) }

    /** Swiped left, the row offers Remove: the notification leaves the store, the list shows it is empty and the tray drops it. */
    @Test
    fun aRowSwipedAwayFromTheDrawersListIsDeleted() {
        // Granted before the home screen opens, because the next assertion expects the title to be
        // in the tray already.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        openFromTheDrawer()
        assertEquals(listOf("Gas Grill 3-Burner"), tray())
        // Drags from the row's right edge 600 px to the left, which reveals the Remove action.
        compose.onNodeWithText("Gas Grill 3-Burner").performTouchInput { swipeLeft(right, right - 600f) }
        shadowOf(Looper.getMainLooper()).idle()
        // Remove is found by its string resource. The store, the empty-state title and the tray
        // are then checked in turn, each with a 5 s cap.
        compose.onNodeWithText(text(R.string.screen_mystuff_remove_button)).performClick()
        val manager = getKoin().get<NotificationsManager>()
        runBlocking { withTimeout(5_000) { manager.getAvailableNotifications().first { it.isEmpty() } } }
        compose.waitUntil(5_000) {
            runCatching { compose.onNodeWithText(text(R.string.screen_empty_screen_notification_title)).assertExists() }.isSuccess
        }
        compose.waitUntil(5_000) { tray().isEmpty() }
    }

    /** A product downloaded in an older version: the row's Update runs its download (DownloadService), which stores the
     *  new version where the app finds it, and marks the notification read. */
    @Test
    fun updateFromTheDrawersListDownloadsAndStoresTheNewVersion() {
        // Fetches prod-nf-grill from the server through the app's own cache API, so the local
        // product exists before its update is offered.
        val products = getKoin().get<ProductCacheApi>()
        products.getProductFromApiByProductIntegrationId("", "prod-nf-grill", null).blockingGet()
        // Sets product 203's stored current_aversion to 1; the check further down expects
        // currentAssemblyVersion 2 after the download.
        products.updateLocalProduct(203, "current_aversion", 1)
        openFromTheDrawer()
        compose.onNodeWithText(text(R.string.screen_notifications_update_button)).performClick()
        // Up to 50 rounds of 50 ms: while no service start is pending, it idles the main looper
        // and sleeps. Once one is pending, the remaining rounds do nothing.
        repeat(50) { if (shadowOf(app).peekNextStartedService() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        // nextStartedService removes the intent from the queue; the same intent is used below to
        // build the service.
        val service = shadowOf(app).nextStartedService
        assertEquals(DownloadService::class.java.name, service.component?.className)
        // The system lists the started service as running (the download step checks it).
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setServices(listOf(ActivityManager.RunningServiceInfo().apply { this.service = service.component }))
        // Robolectric does not run started services by itself, so the test creates DownloadService
        // with the captured intent and delivers one start command (flags 0, startId 1).
        Robolectric.buildService(DownloadService::class.java, service).create().startCommand(0, 1)
        // Both conditions must hold: the file is reported downloaded and the DAO row shows version
        // 2. The !! throws if row 203 is missing.
        fun stored() = products.isVDSFileDownloaded(203) && getKoin().get<ProductDAO>().queryProductById(203)!!.currentAssemblyVersion == 2
        // Up to 200 rounds of 50 ms, so about 10 s of sleeping at most, while the download runs
        // off the main thread.
        repeat(200) { if (!stored()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        // Confirms the download really requested the zip path from the server.
        assertTrue(server.received.any { it.path == "/api/file_management/mobile/files/zip-nf-grill" })
        assertTrue(stored())
        val manager = getKoin().get<NotificationsManager>()
        // single() throws if the store no longer holds exactly one notification. isActive false
        // marks the notification as read.
        runBlocking { withTimeout(5_000) { manager.getAvailableNotifications().first { !it.single().isActive } } }
    }

    /** From the list: a tap opens the details screen of that notification, and the store marks it read. */
    @Test
    fun aTapOnTheRowOpensItsDetailsAndMarksItRead() {
        // Hosts the fragment without the home shell: a FrameLayout with id fragmentContainer is
        // the container for the fragment and, below, for the details screen.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.fragmentContainer })
        // commitNow runs the transaction synchronously, so the fragment exists before showsRow
        // waits.
        activity.supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, NotificationsListFragment()).commitNow()
        showsRow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.supportFragmentManager.fragments.single() as NotificationsListFragment
        // The fragment's own count view shows 1 for the single seeded notification.
        assertEquals("1", list.requireView().findViewById<TextView>(R.id.count).text.toString())

        compose.onNodeWithText("Gas Grill 3-Burner").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val details = activity.supportFragmentManager.fragments.filterIsInstance<NotificationDetailsFragment>().single()
        // 203 is the product id of the notification generated in setUp.
        assertEquals(203, details.requireArguments().getInt("PRODUCT_ID"))
        val manager = getKoin().get<NotificationsManager>()
        runBlocking { withTimeout(5_000) { manager.getAvailableNotifications().first { !it.single().isActive } } }
    }
}
