/*
 * Opens the product hub through the app's own start path against a local test server. It switches
 * to the documents tab, taps the owner's manual, and checks which screen follows. openDocumentsTab
 * starts the manifest's providers, gives the active network an internet capability when online,
 * points the app at the server, opens the hub, and waits on each step with idleUntil. Online, the
 * manual opens in PdfWebViewFragment and finishes loading without a toast. Offline, no PDF
 * fragment is added and NoConnectionDialogFragment is shown instead. Koin is stopped and the
 * server closed after each test.
 */
package productinfo

import com.galvelio.mobile.ignoreCoroutineFailuresOutsideTheTest
import com.galvelio.mobile.idleUntil
import com.galvelio.mobile.openHub
import com.galvelio.mobile.pointAtStandIn

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import account.NoConnectionDialogFragment
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.docs.PdfWebViewFragment
import com.galvelio.mobile.startManifestProviders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The product hub's documents tab lists the product's manuals; a manual opens in the PDF view. */
@RunWith(RobolectricTestRunner::class)
// The start's background coroutines of earlier tests outlive their Koin: a sandbox of its own.
@Config(instrumentedPackages = ["productinfo"])
class DocumentsTabTest {
    /**
     * An empty compose rule hosts no content itself; its finders search the hub activity that
     * openHub launches.
     */
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Started when the test instance is created, and closed in tearDown.
     */
    private val server = StubServer.start()

    init { ignoreCoroutineFailuresOutsideTheTest() }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    /** The documents tab of the product as search opens it (the app's navigator, then its hub), the device [online] or not. */
    private fun openDocumentsTab(online: Boolean): AppCompatActivity {
        startManifestProviders()
        // When online is false the network capabilities are left as they are, which the offline
        // test relies on to reach the no-connection dialog.
        if (online) {
            val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
            // Builds capabilities holding the internet capability and attaches them to the current
            // active network, so checks against the active network see internet access.
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        }
        // Runs after the connectivity setup and before openHub, so the hub is opened with the app
        // aimed at the server.
        pointAtStandIn(server)
        val details = openHub().get()
        // Waits until the tab title, taken from the app's string resources, is in the compose tree
        // before clicking it.
        idleUntil { compose.onAllNodes(hasText(details.getString(R.string.screen_tabs_docs_title))).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText(details.getString(R.string.screen_tabs_docs_title)).performClick()
        idleUntil { compose.onAllNodes(hasText("Owner's manual")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Owner's manual").performClick()
        // Waits for either outcome, so one helper serves both tests; the caller checks which
        // fragment appeared.
        idleUntil { details.supportFragmentManager.fragments.any { it is PdfWebViewFragment || it is NoConnectionDialogFragment } }
        return details
    }

    @Test
    fun aManualOpensInThePdfView() {
        val details = openDocumentsTab(online = true)

        // The PDF fragment is found by a tag equal to its class's canonical name; the cast fails
        // the test if it is missing.
        val pdf = details.supportFragmentManager.findFragmentByTag(PdfWebViewFragment::class.java.canonicalName) as PdfWebViewFragment
        // orEmpty turns a missing URL into an empty string, so the endsWith check fails instead of
        // throwing.
        assertTrue(pdf.requireArguments().getString("ARGS_URL").orEmpty().endsWith("/files/doc-oak-shelf-manual"))
        // The manual is downloaded from the server and rendered: the spinner goes, the PDF view stays open.
        val spinner = pdf.requireView().findViewById<View>(R.id.progressBar)
        // Loading counts as finished once the progress bar is no longer visible, whether it is
        // gone or invisible.
        idleUntil { spinner.visibility != View.VISIBLE }
        assertEquals(View.VISIBLE, pdf.requireView().findViewById<View>(R.id.pdfView).visibility)
        assertTrue(pdf.isAdded)
        // No toast has been shown at all during the load.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun offlineAManualShowsTheNoConnectionMessage() {
        val details = openDocumentsTab(online = false)

        assertNull(details.supportFragmentManager.findFragmentByTag(PdfWebViewFragment::class.java.canonicalName))
        assertTrue(details.supportFragmentManager.fragments.any { it is NoConnectionDialogFragment })
    }
}
