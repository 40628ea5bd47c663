package accessories.ui

import accessories.accessoriesComponentModule
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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

/** Job 2: a step's related accessories view shows only that step's accessories under its title; a tap reaches the caller. */
@RunWith(RobolectricTestRunner::class)
// AccessoryManager is an object that keeps the first repository Koin gives it: a sandbox of its own.
@Config(application = Application::class, instrumentedPackages = ["app.accessory4", "app.accessories2", "accessories.ui"])
class RelatedAccessoriesViewTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start()
        BiltEnvHolder.biltEnv = BiltEnv(server.url().trimEnd('/'))
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(accessoriesComponentModule, module { single<ComponentErrorHandler> { CrashlyticsNonFatalHandler() } })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    @Test
    fun theStepsAccessoriesShowAndATapReachesTheCaller() {
        runBlocking { AccessoryManager.checkIfHasAccessoriesAndUpdateCache("prod-oak-shelf", "m-oak-shelf-w") }
        var tapped: Accessory? = null
        rule.setContent {
            BILTTheme {
                // Procedure 401, step 6.
                RelatedAccessoriesView(
                    productName = "prod-oak-shelf", manufacturerId = 401, productId = 6,
                    onClose = {}, onItemClick = { tapped = it }, onBookmarkChange = { _, _ -> }, onItemRemove = {}
                )
            }
        }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Wall strap kit").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Related accessories").assertExists()
        // The storage bins belong to no step.
        rule.onNodeWithText("Storage bins (set of 3)").assertDoesNotExist()

        rule.onNodeWithText("Wall strap kit").performClick()
        assertEquals("acc-shelf-wallstrap", tapped?.accessoryIntegrationId)
    }
}
