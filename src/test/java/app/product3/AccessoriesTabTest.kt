package app.product3

import com.galvelio.mobile.ignoreCoroutineFailuresOutsideTheTest
import com.galvelio.mobile.pointAtStandIn

import android.app.Activity
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import app.accessory4.AccessoryManager
import app.accessories4.BiltPreferences
import app.product.navigation.DetailsUpdates
import app.product.navigation.ProductDetailsNavigator
import com.galvelio.mobile.R
import com.galvelio.mobile.startManifestProviders
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl.Source
import com.galvelio.mobile.utils.LabsModeModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/** The product hub opened on its accessories tab lists the accessories that the product refresh fetched, and keeps a bookmark. */
@RunWith(RobolectricTestRunner::class)
// AccessoryManager is an object that keeps the first repository Koin gives it: a sandbox of its own.
@Config(instrumentedPackages = ["app.accessory4", "app.product3"])
class AccessoriesTabTest {
    @get:Rule val compose = createEmptyComposeRule()

    init { ignoreCoroutineFailuresOutsideTheTest() }
    private val server = StubServer.start()

    @Before
    fun setUp() {
        startManifestProviders()
        pointAtStandIn(server)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    private fun idle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    @Test
    fun theAccessoriesTabListsTheModelsAccessories() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        GlobalContext.get().get<ProductDetailsNavigator>().openProductDetails(
            from, Source.SEARCH, null, null, DetailsUpdates(true, false), true, "prod-oak-shelf", true, 201)
        // (the navigator fetches the product from the stand-in first: wait for the start it makes, bounded by tries)
        com.galvelio.mobile.idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val details = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup().get()
        idle()
        assertTrue(details.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is AccessoriesFragment)
        // Sorted by name: the bins come first.
        // The accessories arrive on background threads after the product refresh: the list fills from the cache.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline && compose.onAllNodesWithText("Storage bins (set of 3)").fetchSemanticsNodes().isEmpty()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        compose.onAllNodesWithText("Storage bins (set of 3)").fetchSemanticsNodes().single()
        assertEquals(2, AccessoryManager.getCachedIxveNo("prod-oak-shelf").size)

        // A bookmark is kept in the accessories cache.
        compose.onAllNodesWithContentDescription("Bookmark")[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(5_000) { AccessoryManager.getCachedIxveNo("prod-oak-shelf").any { it.isMarked } }
        assertEquals("acc-shelf-bins", AccessoryManager.getCachedIxveNo("prod-oak-shelf").single { it.isMarked }.accessoryIntegrationId)
    }
}
