/*
 * Opens TermsOfUseActivity with a "tokenid" extra against a stub server, after starting the
 * manifest providers and pointing the app at the stub. The first test signs in, validates key
 * AK-OAK-PRO and stores its terms. It then taps agree and checks three things: the finished
 * screen's result, the acceptance POST the stub received, and the stored accepted flag. The second
 * test opens a key with no stored terms and checks that loading ends and agree still returns
 * RESULT_OK.
 */
package com.galvelio.mobile.features.termsofuse

import com.galvelio.mobile.pointAtStandIn

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.accessories4.BiltPreferences
import app.accesskey.AccessKeyRepository
import app.session.AccountManager
import app.support.AccessKeyStore
import app.support.TermsOfUseRepository
import com.galvelio.mobile.R
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.startManifestProviders
import com.galvelio.mobile.utils.LabsModeModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** The terms of an access key, opened as the app opens them ("tokenid"): agreeing accepts them on the server and in the app. */
@RunWith(RobolectricTestRunner::class)
// It signs Ann in (the session outlives this start in the shared objects): a sandbox of its own.
@Config(instrumentedPackages = ["com.galvelio.mobile.features.termsofuse"])
class TermsOfUseActivityTest {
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

    /**
     * Each round gives the main looper 50 ms, checks done, then sleeps 50 ms. After 150 rounds,
     * about 7.5 s of looper time, it fails with "timed out".
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
        error("timed out")
    }

    /**
     * An explicit intent for the activity, with the key under "tokenid" as the app opens it.
     */
    private fun open(key: String) = Robolectric.buildActivity(TermsOfUseActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), TermsOfUseActivity::class.java).putExtra("tokenid", key)).setup().get()

    @Test
    fun agreeingAcceptsTheKeysTermsOnTheServerAndInTheApp() {
        // Ann, signed in, added the fitters' key; the key update fetched its terms (not accepted yet).
        assertTrue(runBlocking { GlobalContext.get().get<AccountManager>().login("ann@example.com", "secret1") }.isSuccess)
        // blockingGet makes each RxJava call finish before the next step, so the country code is
        // known when the key is validated.
        val country = GlobalContext.get().get<GetCountryCodeUseCase>().invoke().blockingGet()
        GlobalContext.get().get<AccessKeyRepository>().validateToken("AK-OAK-PRO", country).blockingGet()
        // The AccessKeyStore bound in Koin is cast to TermsOfUseRepository. If it were not one, a
        // ClassCastException would fail the test here.
        val terms = GlobalContext.get().get<AccessKeyStore>() as TermsOfUseRepository
        terms.createOrUpdateAllTermsOfUse(listOf("AK-OAK-PRO"), country).blockingAwait()
        assertFalse(terms.getTermsOfUseByTokenId("AK-OAK-PRO").isAccepted)

        val screen = open("AK-OAK-PRO")
        // The private fileStore field is read by reflection. Once it is non-null, the test treats
        // the terms as shown and taps agree.
        val shown = TermsOfUseActivity::class.java.getDeclaredField("fileStore").apply { isAccessible = true }
        waitFor { shown.get(screen) != null }
        screen.findViewById<View>(R.id.agreeButton).performClick()
        waitFor { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // clone() reads a copy of the recorded body buffer, so the request's own body is not
        // consumed by the check.
        assertTrue(server.received.any { it.method == "POST" && it.path!!.endsWith("/terms-of-use/acceptance")
            && it.body.clone().readUtf8().contains("AK-OAK-PRO") })
        assertTrue(terms.getTermsOfUseByTokenId("AK-OAK-PRO").isAccepted)
    }

    @Test
    fun termsOfAKeyNotStoredStopLoadingAndAgreeGoesOn() {
        val screen = open("AK-UNKNOWN")
        val progress = screen.findViewById<View>(R.id.progressBar)
        // GONE, not just INVISIBLE, marks the end of loading for an unknown key.
        waitFor { progress.visibility == View.GONE }

        screen.findViewById<View>(R.id.agreeButton).performClick()
        // There is no wait here: the screen is expected to be finishing right after the click.
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
