package app.resources

import com.galvelio.mobile.ignoreCoroutineFailuresOutsideTheTest
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.galvelio.mobile.idleUntil
import com.galvelio.mobile.openHub
import com.galvelio.mobile.pointAtStandIn
import com.galvelio.mobile.startManifestProviders
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The product hub's tabs show their titles from the Compose resource tables (values/strings.commonMain.cvr). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.resources"])
class ComposeResourceTablesTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = StubServer.start()

    init { ignoreCoroutineFailuresOutsideTheTest() }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    /** Opens the hub as a search result does, until [text] shows. */
    private fun openHubUntil(text: String) {
        startManifestProviders()
        pointAtStandIn(server)
        openHub()
        idleUntil { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        // The hub's accessories checks (database, then the server) end before the test's app is stopped: the server
        // hears nothing new for a second.
        idleUntil { server.received.any { it.path!!.endsWith("/accessories") } }
        var heard = -1
        var quiet = 0
        idleUntil { Thread.sleep(100); if (server.received.size == heard) quiet++ else { heard = server.received.size; quiet = 0 }; quiet >= 8 }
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
