package app.settings

import com.galvelio.mobile.pointAtStandIn

import account.OkMessageDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.home.SPHomePageActivity
import com.galvelio.mobile.screen.home.SPSettingsFragment
import app.accessories4.BiltPreferences
import com.galvelio.mobile.utils.LabsModeModule
import org.koin.core.context.stopKoin
import com.galvelio.mobile.startManifestProviders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import app.accesskey.AccessKeyRepository
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Settings -> access keys; a key the server does not know is refused with the invalid-key message. */
@RunWith(RobolectricTestRunner::class)
class TokensFragmentTest {
    private val server = StubServer.start()

    @After
    fun tearDown() {
        server.close()
        stopKoin()
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** Settings -> access keys, [key] typed and added (against the stand-in server). */
    private fun addKey(key: String): SPHomePageActivity {
        pointAtStandIn(server)
        val intent = Intent(ApplicationProvider.getApplicationContext(), SPHomePageActivity::class.java)
            .putExtra("OPEN_FRAGMENT", SPSettingsFragment::class.java.name)
        startManifestProviders()
        val home = Robolectric.buildActivity(SPHomePageActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.tokens).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tokens = home.supportFragmentManager.findFragmentByTag(TokensFragment::class.java.canonicalName) as TokensFragment

        tokens.requireView().findViewById<android.widget.EditText>(R.id.tokenIdField).setText(key)
        tokens.requireView().findViewById<View>(R.id.addToken).performClick()
        return home
    }

    @Test
    fun aWrongKeyIsRefused() {
        val home = addKey("ak-wrong-0000")
        waitFor { home.supportFragmentManager.fragments.any { it is OkMessageDialog } }

        val dialog = home.supportFragmentManager.fragments.filterIsInstance<OkMessageDialog>().single()
        assertEquals(home.getString(R.string.screen_tokens_token_is_invalid_message), dialog.message)
        // The screen's custom widget keeps its font (OpenSansTextView in Open Sans regular).
        val addToken = home.findViewById<android.widget.TextView>(R.id.addToken)
        assertSame(com.galvelio.mobile.widget.OpenSansTextView::class.java, addToken.javaClass)
        assertSame(androidx.core.content.res.ResourcesCompat.getFont(home, R.font.open_sans_regular), addToken.typeface)
    }

    @Test
    fun aKnownKeyIsStored() {
        val home = addKey("ak-demo")
        val keys = GlobalContext.get().get<AccessKeyRepository>()
        // Typed keys are upper-cased; the server's answer is stored under the key.
        waitFor { keys.getLocalAccessKeys().blockingGet().any { it.accessKeyId == "AK-DEMO" } }

        // The added key starts UpdateAccessKeysUseCase: the stored keys go to the server again (after the validation).
        val keyCalls = { server.received.count { it.path!!.startsWith("/api/products/mobile/access-keys") } }
        waitFor { keyCalls() == 2 }
        assertEquals(2, keyCalls())
        // GetCountryCodeUseCase asked the server (GET /geo) and keeps the code; the refresh carries it.
        assertTrue(server.received.any { it.path!!.startsWith("/geo") })
        assertEquals("US", GlobalContext.get().get<app.geolocation.GeoRepository>().getCashedCountryCode())
        assertEquals("US", server.received.last { it.path!!.startsWith("/api/products/mobile/access-keys") }.getHeader("BILT-Country-Code"))
        assertTrue(keys.getLocalAccessKeys().blockingGet().any { it.accessKeyId == "AK-DEMO" })
        assertTrue(home.supportFragmentManager.fragments.none { it is OkMessageDialog })
        // The refreshed keys reach the screen: its inputs unlock.
        waitFor { home.findViewById<View>(R.id.tokenIdField).isEnabled }
        assertTrue(home.findViewById<View>(R.id.tokenIdField).isEnabled)
        assertEquals(View.GONE, home.findViewById<View>(R.id.listProgressBar).visibility)

        // The list shows the stored key; opened, the product it unlocks (name and model number).
        val list = home.findViewById<RecyclerView>(R.id.tokensList)
        fun texts(): List<String> = generateSequence(listOf<View>(list)) { level -> level.flatMap { (it as? ViewGroup)?.children?.toList().orEmpty() }.ifEmpty { null } }
            .flatten().filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }.toList()
        waitFor { "Oakline showroom" in texts() }
        assertTrue(texts().toString(), "Oakline showroom" in texts())
        list.findViewById<View>(R.id.tokenHeader).performClick()
        waitFor { "Writing Desk  OD-120" in texts() }
        assertTrue(texts().toString(), "Writing Desk  OD-120" in texts())
    }

    /** A key's product that is not in My Stuff is fetched with the keys, saved, and its details open. */
    @Test
    fun aKeysProductOpensItsDetails() {
        val home = addKey("ak-demo")
        val list = home.findViewById<RecyclerView>(R.id.tokensList)
        waitFor { list.findViewById<View>(R.id.tokenHeader) != null && home.findViewById<View>(R.id.tokenIdField).isEnabled }
        list.findViewById<View>(R.id.tokenHeader).performClick()
        waitFor { list.findViewById<TextView>(R.id.name) != null }
        (list.findViewById<TextView>(R.id.name).parent as View).performClick()
        var opened: Intent? = null
        waitFor { shadowOf(home).nextStartedActivity?.also { opened = it }?.getStringExtra("PRODUCT_INTEGRATION_ID") == "prod-oak-desk" }
        assertEquals("prod-oak-desk", opened?.getStringExtra("PRODUCT_INTEGRATION_ID"))
        assertTrue(server.received.any { it.path!!.startsWith("/api/products/mobile/products/prod-oak-desk") })
    }
}
