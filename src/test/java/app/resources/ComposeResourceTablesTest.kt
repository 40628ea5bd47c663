package app.resources

import android.app.Activity
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.product.navigation.DetailsUpdates
import app.product.navigation.ProductDetailsNavigator
import com.galvelio.mobile.pointAtStandIn
import com.galvelio.mobile.startManifestProviders
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl.Source
import org.junit.After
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

/** Job 4: the product hub's tabs show their titles from the Compose resource tables (values/strings.commonMain.cvr). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.resources"])
class ComposeResourceTablesTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = StubServer.start()

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(80) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(25)
        }
    }

    /** Opens the hub as a search result does (the app's navigator, then the details screen it starts). */
    private fun openHubUntil(text: String) {
        startManifestProviders()
        pointAtStandIn(server)
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        GlobalContext.get().get<ProductDetailsNavigator>()
            .openProductDetails(from, Source.SEARCH, null, null, DetailsUpdates(true, false), true, "prod-oak-shelf", false, 201)
        idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup()
        idleUntil { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theHubsTabsShowTheirTitlesFromTheTables() {
        openHubUntil("ASSEMBLY GUIDES")

        compose.onNodeWithText("ASSEMBLY GUIDES").assertExists()
        compose.onNodeWithText("DOCUMENTATION").assertExists()
    }

    /** A German device reads the tables' de entries (values-de/strings.commonMain.cvr), not the default file. */
    @Test
    @Config(qualifiers = "de")
    fun aGermanDeviceReadsTheGermanFile() {
        openHubUntil("DOKUMENTATION")

        compose.onNodeWithText("DOKUMENTATION").assertExists()
        compose.onNodeWithText("REGISTRIERUNG").assertExists()
    }
}
