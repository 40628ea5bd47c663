package app.registration

import com.galvelio.mobile.pointAtStandIn
import com.galvelio.mobile.ignoreCoroutineFailuresOutsideTheTest

import android.app.Activity
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.accessories4.BiltPreferences
import app.product.navigation.DetailsUpdates
import app.product.navigation.ProductDetailsNavigator
import com.galvelio.mobile.R
import com.galvelio.mobile.startManifestProviders
import com.google.gson.JsonParser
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import androidx.recyclerview.widget.RecyclerView
import com.galvelio.mobile.utils.DateTimeUtils
import com.galvelio.mobile.widget.RegisteredFieldView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import stubserver.StubServer
import java.time.Duration

/** From the product hub's registration tab (the app started by the manifest, stand-in server). */
@RunWith(RobolectricTestRunner::class)
// Its hub stays open with the form's Compose content when the test ends: a sandbox of its own, so later Compose tests can go idle.
@Config(instrumentedPackages = ["app.registration", "registration.form"])
class RegistrationTabTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val server = StubServer.start()

    init { ignoreCoroutineFailuresOutsideTheTest() }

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

    /** The bookshelf's hub as the navigator opens it from search. */
    private fun openHub(): ActivityController<AppCompatActivity> {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        GlobalContext.get().get<ProductDetailsNavigator>()
            .openProductDetails(from, Source.SEARCH, null, null, DetailsUpdates(true, false), false, "prod-oak-shelf", false, 201)
        idle()
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val details = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup()
        idle()
        return details
    }

    private fun openRegistrationTab(): AppCompatActivity {
        val details = openHub().get()
        val title = details.getString(R.string.screen_tabs_registration_title)
        // The tabs show once the product has loaded: a busy machine may take longer.
        val end = System.currentTimeMillis() + 30_000
        while (compose.onAllNodesWithText(title).fetchSemanticsNodes().isEmpty() && System.currentTimeMillis() < end) idle()
        compose.onNodeWithText(title).performClick()
        idle()
        return details
    }

    /** The form is a lazy list: scrolls to the node with [text] first. */
    private fun node(text: String): SemanticsNodeInteraction {
        val lists = compose.onAllNodes(hasScrollToIndexAction())
        lists.fetchSemanticsNodes().indices.forEach { runCatching { lists[it].performScrollToNode(hasText(text)) } }
        return compose.onNodeWithText(text).assertExists()
    }

    @Test
    fun theFormFromTheServerFlagsABadSerialThenRegistersTheFixedOne() {
        val details = openRegistrationTab()
        val form = details.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as RegistrationFragment
        compose.waitUntil(5_000) { runCatching { node("Serial number*") }.isSuccess }

        node("Serial number*").performTextInput("sn-1")
        // Moving on to the next field checks the serial against the form's pattern.
        node("First name*").performTextInput("Ann")
        node("Use capital letters, digits and dashes")
        node("Last name*").performTextInput("Lee")
        node("Email*").performTextInput("ann@example.com")
        node(details.getString(R.string.common_confirm_email_placeholder) + "*").performTextInput("ann@example.com")
        node("Register").assertIsNotEnabled()
        node("Serial number*").performTextReplacement("SN-1234")
        node("Register").assertIsEnabled().performClick()

        val path = "/api/products/mobile/products/prod-oak-shelf/registrations"
        repeat(5) { if (server.received.none { it.path == path }) idle() }
        assertTrue(server.received.map { it.method + " " + it.path }.toString(), server.received.any { it.path == path })
        val sent = JsonParser.parseString(server.received.single { it.path == path }.body.clone().readUtf8()).asJsonObject
        val values = sent.getAsJsonArray("fields").associate { it.asJsonObject["name"].asString to it.asJsonObject["value"].asString }
        assertEquals("SN-1234", values["serialNum"])
        assertEquals("Ann", values["firstName"])
        // Signed out, the server takes it (the form asked for the terms/privacy consent): the screen goes to its registered state.
        idle()
        assertTrue(form.registrationViewModel.registrationState.value.successRegistered)
    }

    /** Registered with its model (picked from the product's models) and purchase date (picked in the calendar), the tab
     *  shows the registration made, its serial and model, as the success screen fades out, without opening the hub again. */
    @Test
    fun aRegistrationShowsItsRowRightAfterRegister() {
        val details = openRegistrationTab()
        compose.waitUntil(5_000) { runCatching { node("Serial number*") }.isSuccess }
        node("Serial number*").performTextInput("SN-1234")
        node("First name*").performTextInput("Ann")
        node("Last name*").performTextInput("Lee")
        node("Email*").performTextInput("ann@example.com")
        node(details.getString(R.string.common_confirm_email_placeholder) + "*").performTextInput("ann@example.com")
        node("Model number").performClick()
        compose.onNodeWithText("OS-500W").performClick()
        node("Purchase date")
        compose.onNodeWithContentDescription("calendar icon").performClick()
        compose.onNodeWithText(details.getString(android.R.string.ok)).performClick()
        node("Register").performClick()

        // The success screen's fade runs on Compose's clock; when it ends the tab shows the registrations.
        var rows: RecyclerView? = null
        repeat(20) {
            if (rows == null) {
                compose.mainClock.advanceTimeBy(500)
                idle()
                rows = details.findViewById<RecyclerView>(R.id.rvRegistered)?.takeIf { it.childCount > 0 }
            }
        }
        val row = requireNotNull(rows) { "no registered row: " + server.received.map { it.method + " " + it.path } }
        assertEquals(1, row.childCount)
        val today = SimpleDateFormat(DateTimeUtils.getDateFormatByLocale(Locale.getDefault()), Locale.getDefault()).format(Date())
        assertEquals(today, row.getChildAt(0).findViewById<RegisteredFieldView>(R.id.rfvThirdField).getValue())
        assertEquals("SN-1234", row.getChildAt(0).findViewById<RegisteredFieldView>(R.id.rfvFirstField).getValue())
        assertEquals("OS-500W", row.getChildAt(0).findViewById<RegisteredFieldView>(R.id.rfvSecondField).getValue())
        val sent = server.received.single { it.path!!.endsWith("/registrations") }.body.clone().readUtf8()
        val values = JsonParser.parseString(sent).asJsonObject.getAsJsonArray("fields").associate { it.asJsonObject["name"].asString to it.asJsonObject["value"].asString }
        assertEquals("SN-1234" to "OS-500W", values["serialNum"] to values["MODEL_NUMBER"])
    }
}
