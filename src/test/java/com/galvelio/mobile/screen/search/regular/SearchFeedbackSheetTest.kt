/*
 * Runs the real app under Robolectric against a StubServer. It starts the manifest providers,
 * points the app at the server and gives the active network internet. It then goes from the home
 * screen's search box to the search screen. After typing a query the server has no products for,
 * it polls until the empty-state container is visible. It then clicks the suggest-product button
 * and, through the Compose rule, checks that the request sheet's subheader is shown. Koin and the
 * server are shut down after each test.
 */
package com.galvelio.mobile.screen.search.regular

import com.galvelio.mobile.ignoreCoroutineFailuresOutsideTheTest
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.accessories4.BiltPreferences
import com.galvelio.mobile.R
import com.galvelio.mobile.pointAtStandIn
import com.galvelio.mobile.screen.home.SPHomePageActivity
import com.galvelio.mobile.startManifestProviders
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import java.time.Duration

/** A search the server has no products for shows the empty state; its button opens the feedback sheet for requesting the product. */
@RunWith(RobolectricTestRunner::class)
// A Compose rule: a sandbox of its own.
@Config(instrumentedPackages = ["com.galvelio.mobile.screen.search.regular.feedbacksheet"])
class SearchFeedbackSheetTest {
    /**
     * An empty Compose rule launches nothing itself; the test builds its activities with
     * Robolectric, and the rule only finds the Compose content they show.
     */
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * Runs at construction, before the server starts and before the test method.
     */
    init { ignoreCoroutineFailuresOutsideTheTest() }
    private val server = StubServer.start()

    @After fun tearDown() {
        // Stops the global Koin context the app started, so the next test can start its own.
        stopKoin()
        server.close()
    }

    @Test fun searchWithoutResultsOffersTheProductRequestSheet() {
        val app = RuntimeEnvironment.getApplication()
        startManifestProviders()
        pointAtStandIn(server)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The active network is given the INTERNET capability. Then the sticky CONNECTIVITY_ACTION
        // broadcast is sent, so a receiver registered later still gets it at registration.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Stored before the home activity is built, so it reads false during setup.
        GlobalContext.get().get<BiltPreferences>().putBoolean("KEY_SHOW_ONBOARDING", false)
        val home = Robolectric.buildActivity(SPHomePageActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.pattern).performClick()
        // The click only queued a start-for-result; the search activity is built from that queued
        // intent.
        val search = Robolectric.buildActivity(SearchRegularActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        search.findViewById<EditText>(R.id.searchPattern).setText("zzzqqq")
        val empty = search.findViewById<View>(R.id.containerEmptyState)
        // This sandbox's clock is Robolectric's: the wait is bounded by tries.
        for (i in 0 until 250) { if (empty.visibility == View.VISIBLE) break; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertEquals(View.VISIBLE, empty.visibility)

        search.findViewById<View>(R.id.searchSuggestProductButton).performClick()
        // Runs the click's posted work before the Compose lookup.
        shadowOf(Looper.getMainLooper()).idle()
        rule.onNodeWithText(search.getString(R.string.sub_header_screen_request_product)).assertExists()
    }
}
