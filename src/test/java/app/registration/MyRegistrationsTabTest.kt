package app.registration

import com.galvelio.mobile.ignoreCoroutineFailuresOutsideTheTest
import com.galvelio.mobile.openHub
import com.galvelio.mobile.pointAtStandIn

import android.os.Looper
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.config2.BiltConfig
import app.session.AccountManager
import com.galvelio.mobile.screen.registration.RegisteredFragment
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.shadows.ShadowNetworkCapabilities
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.galvelio.mobile.R
import com.galvelio.mobile.widget.RegisteredFieldView
import com.galvelio.mobile.startManifestProviders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** From the product hub's registration tab (the app started by the manifest, stand-in server). */
@RunWith(RobolectricTestRunner::class)
// The start's background coroutines of earlier tests outlive their Koin: a sandbox of its own.
@Config(instrumentedPackages = ["app.registration"])
class MyRegistrationsTabTest {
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

    /** The bookshelf's hub as the navigator opens it from search (no refresh) shows its registration tab. */
    private fun openRegistrationTab(): AppCompatActivity {
        val details = openHub(refresh = false).get()
        idle()
        val title = details.getString(R.string.screen_tabs_registration_title)
        repeat(20) { if (compose.onAllNodesWithText(title).fetchSemanticsNodes().isEmpty()) idle() }
        compose.onNodeWithText(title).performClick()
        idle()
        return details
    }

    /** Ann signs in with the app's own sign-in; the device is online (the registrations are asked of the server only then). */
    private fun signInOnline() {
        assertTrue(runBlocking { GlobalContext.get().get<AccountManager>().login("ann@example.com", "secret1") }.isSuccess)
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    @Test
    fun aSignedInUsersRegistrationsFromTheServerAreListedOnTheTab() {
        signInOnline()
        // She registered the bookshelf earlier (on the stand-in, with her session).
        val form = """{"isTest":0,"fields":[{"name":"firstName","value":"Ann"},{"name":"lastName","value":"Lee"},
            {"name":"email","value":"ann@example.com"},{"name":"serialNum","value":"SN-1234"}]}"""
        OkHttpClient().newCall(Request.Builder().url(server.url() + "api/products/mobile/products/prod-oak-shelf/registrations")
            .header("Cookie", BiltConfig.cookie!!).post(form.toRequestBody()).build()).execute().use { assertEquals(201, it.code) }
        val details = openRegistrationTab()

        val registered = details.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as RegisteredFragment
        val list = registered.requireView().findViewById<RecyclerView>(R.id.rvRegistered)
        assertEquals(1, list.adapter?.itemCount)
        // The form had no model number: the row says it is unknown.
        assertEquals("Unknown", list.getChildAt(0).findViewById<RegisteredFieldView>(R.id.rfvSecondField).getValue())
    }

    @Test
    fun withoutRegistrationsTheTabShowsTheForm() {
        signInOnline()
        val details = openRegistrationTab()

        assertTrue(details.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is RegistrationFragment)
    }
}
