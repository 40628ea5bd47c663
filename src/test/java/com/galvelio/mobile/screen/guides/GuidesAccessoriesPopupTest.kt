package com.galvelio.mobile.screen.guides

import com.galvelio.mobile.ignoreCoroutineFailuresOutsideTheTest
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import app.accessories4.BiltPreferences
import app.notifications.NotificationsManager
import app.product3.AccessoriesFragment
import com.galvelio.database.dao.procedure.ProcedureDao
import com.galvelio.mobile.R
import app.product.navigation.DetailsUpdates
import com.galvelio.mobile.openHub
import com.galvelio.mobile.pointAtStandIn
import com.galvelio.mobile.startManifestProviders
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pd.NotificationType
import stubserver.StubServer
import java.time.Duration

/** Back from the player's last step, a product with accessories news shows the "view accessories" pop-up
 *  over the guides tab; "view accessories" opens the hub's accessories tab. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: after GuidesTabTest's hubs, Compose's test idling never settles for the pop-up.
@Config(instrumentedPackages = ["com.galvelio.mobile.screen.guides", "accessories.dialog"])
class GuidesAccessoriesPopupTest {
    private val server = StubServer.start()
    @get:Rule val compose = createEmptyComposeRule()

    init { ignoreCoroutineFailuresOutsideTheTest() }

    @After fun tearDown() {
        stopKoin()
        server.close()
    }

    private fun <T> waitFor(done: () -> T?): T {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out")
    }

    @Test fun backFromTheLastStepTheAccessoriesPopupOpensTheAccessoriesTab() {
        startManifestProviders()
        pointAtStandIn(server)
        // Search's way in to the product's guides tab.
        val hub = openHub(updates = DetailsUpdates())
        waitFor { (hub.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? GuidesFragment)?.cardAdapter
            ?.takeIf { a -> (0 until a.itemCount).any { a.getCardByPosition(it)?.viewType == CardViewType.PROCEDURE } } }
        // An accessories notification of the product (what "later" on an earlier visit schedules).
        val notifications = GlobalContext.get().get<NotificationsManager>()
        notifications.generateAccessoriesAvailableNotification(201, "Oak shelf", 1)
        waitFor { runBlocking { notifications.hasActiveNotificationForProduct(201, NotificationType.ACCESSORIES_AVAILABLE) }.takeIf { it } }
        // What the player stores when it closes on the last of Frame's six steps.
        GlobalContext.get().get<ProcedureDao>().update(201, 401, "procedure_selected_step_index", 5)
        GlobalContext.get().get<BiltPreferences>().apply { putInt("LAUNCHED_PRODUCT_ID", 201); putInt("LAUNCHED_PROCEDURE_ID", 401) }
        hub.pause().resume()
        val view = hub.get().getString(R.string.view_accessories_button)
        // The pop-up names the product.
        val named = hasText("Bookshelf 5-Tier " + hub.get().getString(R.string.view_accessories_dialog_message))
        compose.waitUntil(10_000) { compose.onAllNodes(named).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasClickAction() and hasText(view)).performSemanticsAction(SemanticsActions.OnClick)
        waitFor { hub.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? AccessoriesFragment }
        compose.onAllNodes(hasText(view)).assertCountEquals(0)
    }
}
