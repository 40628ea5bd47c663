/*
 * Tests OpenOtherProductDialog against a local StubServer. setUp points the app's Koin-held
 * preferences and labs-mode server URL at that server. show() hosts the dialog in a plain
 * AppCompatActivity and runs the main looper until the content has had time to load, and each test
 * then reads the dialog's views. The cases are an error instance, a known linked model, a download
 * click that must start DownloadService with the linked product's ids, and an unknown model.
 * tearDown stops Koin and closes the server.
 */
package app.dialog.product

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.accessories4.BiltPreferences
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.LabsModeModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.galvelio.mobile.components.DownloadButton
import com.galvelio.mobile.service.DownloadService
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** A step link to another product (the model player's jump) asks first, showing that product from the server. */
@RunWith(RobolectricTestRunner::class)
class OpenOtherProductDialogTest {
    /**
     * Started when the test instance is built, so each test gets its own server, which tearDown
     * closes.
     */
    private val server = StubServer.start()

    @Before
    fun setUp() {
        // The labs-mode object keeps the preferences of the first app made in this class loader: the host goes
        // into this test's app preferences too, where the reloaded modules read it.
        GlobalContext.get().get<BiltPreferences>().putString("KEY_URL_HOST", server.url())
        // The app's own labs-mode server change (stores KEY_URL_HOST and reloads the modules).
        GlobalContext.get().get<LabsModeModule>().updateServerUrl(server.url())
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    /** Shown as ModelPlayerJumpPresenter shows it, over the player's screen. */
    private fun show(dialog: OpenOtherProductDialog): View {
        // setup() drives the activity to the resumed state, so its fragment manager can show the
        // dialog.
        val player = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        dialog.show(player.supportFragmentManager, OpenOtherProductDialog::class.java.canonicalName)
        // Thirty rounds of 100 ms of looper time plus 20 ms of real sleep allow 3 s of looper time
        // and about 0.6 s of wall time for server work on other threads; the loop waits on no
        // condition, so a slower load makes the assertions fail.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // requireView throws if the dialog has not created its view by now.
        return dialog.requireView()
    }

    @Test
    fun aBrokenLinkShowsTheErrorWithOnlyOk() {
        val view = show(OpenOtherProductDialog.newErrorInstance("prod-oak-shelf", 2, ""))

        assertEquals(view.context.getString(R.string.common_oops_message), view.findViewById<TextView>(R.id.productTitle).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.okButton).visibility)
        // The download button is hidden in the error state, which leaves OK as the only action.
        assertEquals(View.GONE, view.findViewById<View>(R.id.downloadButton).visibility)
    }

    @Test
    fun theLinkedProductIsShownWithItsDownloadButton() {
        val view = show(OpenOtherProductDialog.newInstance("prod-oak-shelf", "m-oak-desk", 403, null, false))

        val title = view.findViewById<TextView>(R.id.productTitle).text.toString()
        // The title only has to end with the linked product's name, and the full title is passed
        // as the failure message.
        assertTrue(title, title.endsWith("Writing Desk"))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.downloadButton).visibility)
    }

    @Test
    fun itsDownloadButtonStartsTheLinkedProductsDownload() {
        // Online, notifications allowed (the button asks for that permission first).
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The active network gets the internet capability, so the button sees the device as
        // online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val view = show(OpenOtherProductDialog.newInstance("prod-oak-shelf", "m-oak-desk", 403, null, false))

        view.findViewById<DownloadButton>(R.id.downloadButton).getAssembly.performClick()
        // Runs the work the click posted, so the started service is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val service = shadowOf(app).nextStartedService
        assertEquals(DownloadService::class.java.name, service.component?.className)
        // The product id and integration id sent to the service differ from the dialog's own
        // arguments (403, prod-oak-shelf), so they belong to the linked model m-oak-desk.
        assertEquals(202, service.getIntExtra("productid", 0))
        assertEquals("prod-oak-desk", service.getStringExtra("product_integration_id"))
        assertEquals("m-oak-desk", service.getStringExtra("model_integration_id"))
    }

    @Test
    fun aLinkToAnUnknownModelShowsTheError() {
        val view = show(OpenOtherProductDialog.newInstance("prod-oak-shelf", "m-unknown", 403, null, false))

        // A model the server does not know ends in the same oops title as the error instance.
        assertEquals(view.context.getString(R.string.common_oops_message), view.findViewById<TextView>(R.id.productTitle).text.toString())
    }
}
