/*
 * Drives the home activity's support screen under Robolectric against a StubServer. One test opens
 * the FAQ; the other walks the Compose feedback form from subject to send and checks what the
 * server received. Setup order matters: manifest providers start and the app is pointed at the
 * server before the activity is built. tearDown stops Koin and closes the server after every test.
 */
package app.support.di

import com.galvelio.mobile.ignoreCoroutineFailuresOutsideTheTest
import com.galvelio.mobile.pointAtStandIn

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.accessories4.BiltPreferences
import app.support2.FaqFragment
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.home.SPHomePageActivity
import com.galvelio.mobile.startManifestProviders
import com.galvelio.mobile.utils.LabsModeModule
import feedback2.FeedbackFragment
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import java.time.Duration

/** The home menu's support entry: FAQ opens the questions; a support page's "Contact us" sends feedback to the server. */
@RunWith(RobolectricTestRunner::class)
// It sends feedback in the background: a sandbox of its own.
@Config(instrumentedPackages = ["app.support.di"])
class BiltSupportFragmentTest {
    /**
     * createEmptyComposeRule launches no activity of its own; it finds the Compose hierarchies
     * hosted by the activity built in openSupport.
     */
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * Runs in the constructor, after the rule field is set up and before the server field and
     * openSupport.
     */
    init { ignoreCoroutineFailuresOutsideTheTest() }
    private val server = StubServer.start()
    private lateinit var home: SPHomePageActivity

    @Before
    fun openSupport() {
        startManifestProviders()
        pointAtStandIn(server)
        // setup() drives the activity through create, start and resume, so its fragment manager is
        // ready before the support screen is opened.
        home = Robolectric.buildActivity(SPHomePageActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), SPHomePageActivity::class.java)).setup().get()
        home.openBiltSupportScreen()
        // Drains the main looper so that the work posted by openBiltSupportScreen has run before
        // any test looks for nodes.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        // Koin's context is global, so it is stopped after each test so the next test's setup can
        // start it again.
        stopKoin()
        server.close()
    }

    @Test
    fun supportListOpensTheFaq() {
        rule.onNodeWithText(home.getString(R.string.support_faq)).performClick()
        // The click's fragment change is posted to the main looper; idling the looper puts
        // FaqFragment into the manager before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.fragments.any { it is FaqFragment })
    }

    // Native graphics: the thank-you pane draws its vector picture.
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun contactUsSendsTheFeedbackToTheServer() {
        val connectivity = home.getSystemService(ConnectivityManager::class.java)
        // Gives the active network the Wi-Fi transport in the shadow connectivity manager before
        // anything is sent.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        rule.onNodeWithText(home.getString(R.string.support_missing_broken_parts)).performClick()
        // useUnmergedTree lets the matcher see the clickable child apart from the ancestor text
        // that contains the FAQ-link string, and the click is sent as a semantics action.
        rule.onNode(hasClickAction() and hasAnyAncestor(hasText(home.getString(R.string.screen_suggestion_faq_link), substring = true)),
            useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        // Compose settles first; then the looper runs the resulting fragment transaction, so
        // FeedbackFragment is present by the time of the assertion.
        rule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.fragments.any { it is FeedbackFragment })

        // The subject first (the fields open once one is chosen), then the form.
        rule.onNodeWithText(home.getString(R.string.feedback_default_option)).performClick()
        rule.onNodeWithText(home.getString(R.string.landing_bilt_support_feedback_reasons_something_else))
            .performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText(home.getString(R.string.dialog_rate_us_feedback_screen_name_placeholder)).performTextInput("Ann Lee")
        rule.onNodeWithText(home.getString(R.string.dialog_rate_us_feedback_screen_email_placeholder)).performTextInput("ann@example.com")
        rule.onNodeWithText(home.getString(R.string.common_confirm_email_placeholder)).performTextInput("ann@example.com")
        // The feedback field (the form's last) drops its placeholder once focused.
        rule.onAllNodes(hasSetTextAction()).onLast().performTextInput("A shelf pin is missing")
        // The send label is the upper-cased string. The node is scrolled into view and must be
        // enabled, which holds only once the form is filled, before it is fetched so its action
        // can be invoked directly.
        val send = rule.onNodeWithText(home.getString(R.string.send_button_text).uppercase()).performScrollTo().assertIsEnabled().fetchSemanticsNode()
        // From here the clock is held: the thank-you pane (its picture and title) closes the page after its fade-in, so it
        // is read frame by frame, its semantics as they stand.
        rule.mainClock.autoAdvance = false
        // The click is invoked straight from the node's semantics configuration while the clock is
        // held.
        send.config[SemanticsActions.OnClick].action!!.invoke()
        val page = home.supportFragmentManager.fragments.filterIsInstance<FeedbackFragment>().single()
        // Reads the live semantics owner of the page's Compose host, its first child, so that
        // texts reflects the current frame.
        val root = ((page.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner
        // Walks the unmerged tree level by level, stopping when a level has no children, and joins
        // each node's Text values into one string.
        fun texts() = generateSequence(listOf(root.unmergedRootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }
            .flatten().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }.toList()
        val thanks = home.getString(R.string.dialog_rate_us_thank_screen_title)
        // Each step lets 20 ms of looper time pass, advances one Compose frame and sleeps 20 ms.
        // After 200 steps it gives up, which is about 4 s of posted time, and leaves the failure
        // to the caller's assertion.
        fun frames(until: () -> Boolean) {
            for (i in 0 until 200) {
                if (until()) return
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); rule.mainClock.advanceTimeByFrame(); Thread.sleep(20)
            }
        }
        // Waits until both hold at once: the server has stored feedback, and the thank-you title
        // is on screen.
        frames { server.store.feedback.isNotEmpty() && thanks in texts() }
        // single() also fails if more than one feedback entry reached the server.
        assertEquals("A shelf pin is missing", server.store.feedback.single().get("reviewText").asString)
        assertTrue(texts().toString(), thanks in texts())
        // The pane closes the page by itself after its fade-in, so frames keep advancing until the
        // fragment has left the manager.
        frames { home.supportFragmentManager.fragments.none { it is FeedbackFragment } }
        assertTrue(home.supportFragmentManager.fragments.none { it is FeedbackFragment })
    }
}
