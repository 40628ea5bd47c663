/*
 * Runs the real app start in Robolectric against a stub server. First it fetches a product, marks
 * it as opened and clears the welcome and onboarding flags. Then it polls the splash until it
 * starts home, builds home from that intent and polls until the accessories sheet appears. It
 * presses "No thanks", checks the stored flag and polls until the sheet is gone. Each poll idles
 * the paused main looper and also sleeps for real time, so work on other threads can move on.
 */
package com.galvelio.mobile.screen.home

import com.galvelio.mobile.ignoreCoroutineFailuresOutsideTheTest
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import app.accessories4.BiltPreferences
import app.mapper.ProductCacheApi
import com.galvelio.mobile.R
import com.galvelio.mobile.activities.splash.SplashActivity
import com.galvelio.mobile.pointAtStandIn
import com.galvelio.mobile.startManifestProviders
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/**
 * A returning user who opened a product with accessories is offered them once on home; "No thanks" ends the
 * offer. Own sandbox: the Compose rule waits for every composition of its sandbox to idle, and earlier screens of the
 * shared one may still animate.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.galvelio.mobile.screen.home"])
class HomeReturningUserTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Kotlin runs initializers in declaration order, so this runs before the server below starts.
     */
    init { ignoreCoroutineFailuresOutsideTheTest() }
    private val server = StubServer.start()
    /**
     * Stops the global Koin context the test reads its objects from, so the next test starts with
     * a new one.
     */
    @After fun tearDown() { stopKoin(); server.close() }

    /**
     * Moves the paused main looper on by ms of simulated time and runs the tasks that fall due.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test fun returningUserIsOfferedTheAccessoriesOnce() {
        // Unbinding a service then does not call onServiceDisconnected.
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false)
        startManifestProviders()
        pointAtStandIn(server)
        val preferences = GlobalContext.get().get<BiltPreferences>()
        // getOrThrow fails the test here if the fetch returns a failure, before the product is
        // marked as opened.
        runBlocking { GlobalContext.get().get<ProductCacheApi>().getProductFromApi("US", "prod-oak-shelf", null) }.getOrThrow()
        preferences.addOpenedProductToRalraBexList("prod-oak-shelf")
        preferences.putBoolean("KEY_SHOW_WELCOME", false)
        preferences.putBoolean("KEY_SHOW_ONBOARDING", false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next = shadowOf(splash).nextStartedActivity
        // At most 50 rounds of 100 ms looper time each, so about 5 s simulated, for the splash's
        // route.
        for (i in 0 until 50) { if (next != null) break; idleFor(100); Thread.sleep(10); next = shadowOf(splash).nextStartedActivity }
        assertEquals(SPHomePageActivity::class.java.name, next?.component?.className)
        // Built from the exact intent the splash started, so its extras reach home.
        val home = Robolectric.buildActivity(SPHomePageActivity::class.java, next).setup().get()
        val title = home.getString(R.string.view_returning_accessories_dialog_title)
        // At most 200 rounds of 50 ms, so 10 s of looper time, for the sheet to compose.
        for (i in 0 until 200) {
            if (compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty()) break
            idleFor(50); Thread.sleep(20)
        }
        compose.onNodeWithText(title).assertExists()
        // The sheet runs past the bottom of the test screen: its button is pressed through its click action.
        compose.onNodeWithText(home.getString(R.string.view_returning_accessories_dialog_dismiss)).performSemanticsAction(SemanticsActions.OnClick)
        // Checked with no idling after the click, so the click itself must record the flag.
        assertTrue(preferences.hasShownRalraBexDialog())
        // At most 100 rounds of 50 ms for the sheet to leave composition.
        for (i in 0 until 100) {
            if (compose.onAllNodesWithText(title).fetchSemanticsNodes().isEmpty()) break
            idleFor(50)
        }
        compose.onNodeWithText(title).assertDoesNotExist()
    }
}
