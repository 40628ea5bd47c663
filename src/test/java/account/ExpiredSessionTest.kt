package account

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.accessories4.BiltPreferences
import app.session.AccountManager
import com.galvelio.database.dao.account.AccountDao
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.home.SPHomePageActivity
import com.galvelio.mobile.startManifestProviders
import com.galvelio.mobile.utils.LabsModeModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** The home shell checks the session when it resumes; a session the server has ended (401) signs the user out, also after a
 *  server change. */
@RunWith(RobolectricTestRunner::class)
class ExpiredSessionTest {
    private val server = StubServer.start()

    @After fun tearDown() {
        stopKoin()
        server.close()
    }

    @Test fun aSessionTheServerEndedSignsOutWhenHomeResumes() {
        getKoin().get<BiltPreferences>().putString("KEY_URL_HOST", server.url())
        getKoin().get<LabsModeModule>().updateServerUrl(server.url())
        getKoin().get<BiltPreferences>().putBoolean("KEY_SHOW_ONBOARDING", false)
        runBlocking { getKoin().get<AccountManager>().login("ann@example.com", "secret1") }.getOrThrow()
        server.store.sessions.clear()

        startManifestProviders()
        val home = Robolectric.buildActivity(SPHomePageActivity::class.java).setup().get()
        val signedOut = { shown: SPHomePageActivity -> getKoin().get<AccountDao>().getAccount() == null &&
            shown.findViewById<View>(R.id.menuSignIn).visibility == View.VISIBLE && getKoin().get<AccountManager>().getAccount().value == null }
        fun waitSignedOut(shown: SPHomePageActivity) {
            val end = System.currentTimeMillis() + 10_000
            while (!signedOut(shown) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
            assertTrue(signedOut(shown))
        }
        waitSignedOut(home)
        assertEquals(View.GONE, home.findViewById<TextView>(R.id.userName).visibility)
        assertTrue(server.received.any { it.method == "GET" && it.path == "/sap/fla/snap/user/session" })

        // The server changed from Labs mode (the modules reloaded; the home page starts again, as after the change), signed
        // in again, and the session ended again: the home page's check signs out too.
        getKoin().get<LabsModeModule>().updateServerUrl(server.url())
        runBlocking { getKoin().get<AccountManager>().login("ann@example.com", "secret1") }.getOrThrow()
        server.store.sessions.clear()
        waitSignedOut(Robolectric.buildActivity(SPHomePageActivity::class.java).setup().get())
    }
}
