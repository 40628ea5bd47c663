/*
 * Renders the accessories panel composable against a local HTTP test server and checks the
 * callbacks it fires. Before each test the server starts, the environment holder gets its URL, and
 * Koin starts with the accessories module plus an error handler. After each test Koin is stopped,
 * then the server is closed. The test first fills AccessoryManager's cache for one product and
 * model. It then sets the composable, waits for a card, and clicks a card, a bookmark icon and
 * close in turn, checking each callback and that the bookmark reached the cache.
 */
package ixveno

import accessories.accessoriesComponentModule
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.accessory.Accessory
import app.accessory4.AccessoryManager
import app.crashreport.CrashlyticsNonFatalHandler
import app.entity.BiltEnv
import app.env.BiltEnvHolder
import app.theme.BILTTheme
import errorhandling.ComponentErrorHandler
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The player's accessories panel (IxveNoListScreen, as the compiled panel calls it): the product's accessories from the
 * cache the server filled; a card tap, a bookmark (kept in the cache, reported with its new mark) and close reach the panel.
 */
@RunWith(RobolectricTestRunner::class)
// AccessoryManager is an object that keeps the first repository Koin gives it: a sandbox of its own.
@Config(application = Application::class, instrumentedPackages = ["app.accessory4", "app.accessory3", "ixveno"])
class IxveNoListScreenTest {
    /**
     * An empty ComponentActivity hosts whatever the test passes to setContent.
     */
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start()
        BiltEnvHolder.biltEnv = BiltEnv(server.url().trimEnd('/'))
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            // The error handler binding is declared in a one-line module next to the accessories
            // module.
            modules(accessoriesComponentModule, module { single<ComponentErrorHandler> { CrashlyticsNonFatalHandler() } })
        }
    }

    @After
    fun tearDown() {
        // Koin keeps one global context, so it is stopped here, or the next test's startKoin would
        // fail on an already started application.
        stopKoin()
        server.close()
    }

    @Test
    fun thePanelListsTheAccessoriesAndReportsCardBookmarkAndClose() {
        // Fills the cache for this product and model before the panel is shown; runBlocking waits
        // until the suspend call returns.
        runBlocking { AccessoryManager.checkIfHasAccessoriesAndUpdateCache("prod-oak-shelf", "m-oak-shelf-w") }
        var opened: Accessory? = null
        var bookmarked: Accessory? = null
        var closed = false
        rule.setContent {
            BILTTheme {
                // The positional callbacks are, in order: close, which sets closed; bookmark,
                // which records the accessory; and a two-value callback that is ignored. The named
                // onDismiss receives the tapped card.
                IxveNoListScreen("prod-oak-shelf", { closed = true }, { bookmarked = it }, { _, _ -> }, onDismiss = { opened = it })
            }
        }
        // The list arrives asynchronously, so the test polls for up to 5 seconds until the wall
        // strap card is in the semantics tree.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Wall strap kit").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("ACCESSORIES").assertExists()

        rule.onNodeWithText("Storage bins (set of 3)").performClick()
        // Tapping a card's title reports that accessory through onDismiss.
        assertEquals("acc-shelf-bins", opened?.accessoryIntegrationId)

        // Sorted by name: the wall strap is the second card.
        rule.onAllNodesWithContentDescription("Bookmark")[1].performClick()
        assertEquals("acc-shelf-wallstrap", bookmarked?.accessoryIntegrationId)
        // The accessory handed to the bookmark callback already carries the mark set by the tap.
        assertEquals(true, bookmarked?.isMarked)
        // The cache is written asynchronously, so this polls the cached list until the wall strap
        // entry is marked. single fails if that name is missing or appears twice.
        rule.waitUntil(5_000) { AccessoryManager.getCachedIxveNo("prod-oak-shelf").single { it.name == "Wall strap kit" }.isMarked }

        rule.onNodeWithContentDescription("close").performClick()
        assertTrue(closed)
    }
}
