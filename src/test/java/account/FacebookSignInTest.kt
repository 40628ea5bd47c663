/*
 * Drives the Facebook sign-in and sign-up paths from the home screen under Robolectric, with a
 * local stub server behind the app. signInWithFacebook prepares connectivity and the server
 * address, opens the sign-in or sign-up fragment, taps the Facebook button, then answers the SDK's
 * login activity with a token built from the request the app sent. GraphProfile replaces
 * GraphRequest.executeAsync so the profile callback runs at once with fixed data. Each test then
 * polls the main looper through waitFor until the expected screen state appears, and tearDown
 * stops Koin and closes the server so the next test starts clean.
 */
package account

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.accessories4.BiltPreferences
import app.dialog.MessageDialogFragment
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphResponse
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.galvelio.database.dao.account.AccountDao
import com.galvelio.mobile.R
import com.galvelio.mobile.activities.smart.SPDocumentActivity
import com.galvelio.mobile.pointAtStandIn
import com.galvelio.mobile.screen.home.SPHomePageActivity
import com.galvelio.mobile.startManifestProviders
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import java.time.Duration

/**
 * Through the start: home menu -> sign in -> "Sign in with Facebook". The real SDK starts its login activity;
 * the test answers it as that activity does (an access token for the request the app made). The app then asks
 * graph.facebook.com for the profile, which no test reaches: [GraphProfile] answers as Facebook would. The rest is
 * the app's: it signs in to the stand-in server in Facebook mode (`/sap/fla/snap/login`) and stores the account.
 * Own sandbox: the Graph request class is instrumented for [GraphProfile].
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.facebook.GraphRequest"], shadows = [FacebookSignInTest.GraphProfile::class])
class FacebookSignInTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own server, which
     * tearDown closes.
     */
    private val server = StubServer.start()

    /**
     * Takes effect only because the class-level Config lists it and instruments GraphRequest, so
     * executeAsync calls in this sandbox land here.
     */
    @Implements(GraphRequest::class)
    class GraphProfile {
        // Robolectric injects the GraphRequest being shadowed, which gives access to the callback
        // the app attached to it.
        @field:RealObject
        lateinit var request: GraphRequest

        // Delivers the profile synchronously on the calling thread instead of doing network work;
        // if the app set no callback, nothing is delivered.
        @Implementation
        fun executeAsync(): GraphRequestAsyncTask {
            val me = JSONObject(mapOf("id" to "fb-1001", "first_name" to "Ann", "last_name" to "Lee", "email" to "ann@example.com"))
            // The raw string and the parsed object hold the same JSON, so code reading either one
            // sees the same profile.
            request.callback?.onCompleted(GraphResponse(request, null, me.toString(), me))
            // Returned without being executed here, since the callback has already run.
            return GraphRequestAsyncTask(request)
        }
    }

    @After
    fun tearDown() {
        // Koin's global context would otherwise outlive this test in the same process.
        stopKoin()
        server.close()
    }

    @Test
    fun aFacebookLoginOfALinkedAccountSignsInWithTheServer() {
        val home = signInWithFacebook()

        // The user name changes only after the asynchronous server login, so the test polls for it
        // rather than checking once.
        waitFor { home.findViewById<TextView>(R.id.userName).text == "Ann Lee" }
        val account = getKoin().get<AccountDao>().getAccount()!!
        // fb-1001 is both the access token's user id and the id GraphProfile returns.
        assertEquals("facebook" to "fb-1001", account.authMode to account.fbToken)
        // A server-side session shows the app completed the Facebook-mode login there, not just a
        // local save.
        assertTrue(server.store.sessions.isNotEmpty())
    }

    @Test
    fun aFacebookUserWithNoAccountHereIsToldToSignUp() {
        // With the stored Facebook id cleared, this test expects the server to find no linked
        // account for the login.
        server.store.accounts["ann@example.com"]!!.facebookId = null
        val home = signInWithFacebook()

        // Rereads the first MessageDialogFragment's body on each call and yields null until that
        // dialog exists and has a view.
        val message = { home.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().firstOrNull()
            ?.view?.findViewById<TextView>(R.id.tv_body)?.text?.toString() }
        waitFor { message() != null }
        assertEquals("There is no account for this login. Please sign up first.", message())
        assertNull(getKoin().get<AccountDao>().getAccount())
    }

    /** Sign up with Facebook: the "one more thing" dialog's terms link opens the terms page at its address. */
    @Test
    fun theSignUpDialogsTermsLinkOpensTheTermsPage() {
        val home = signInWithFacebook(signUp = true)
        val body = { home.supportFragmentManager.fragments.filterIsInstance<OneMoreThingDialog>().firstOrNull()?.view?.findViewById<TextView>(R.id.tv_body) }
        waitFor { body() != null }
        // single fails if no ClickableSpan, or more than one, covers exactly the terms label.
        val text = body()!!.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java)
            .single { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == home.getString(R.string.screen_registration_terms) }.onClick(body()!!)
        // The click only records an intent on the shadow; building the next started activity from
        // it runs the document screen so its web view load can be checked.
        val page = Robolectric.buildActivity(SPDocumentActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertEquals("https://publishers.example/assets/en/terms", shadowOf(page.binding.webView).lastLoadedUrl)
    }

    /**
     * Returns the home activity once the SDK result has been delivered; the outcome of the sign-in
     * is left for the caller to poll.
     */
    private fun signInWithFacebook(signUp: Boolean = false): SPHomePageActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // A network with internet capability makes any connectivity check in the app see the
        // device as online.
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        startManifestProviders()
        pointAtStandIn(server)
        getKoin().get<BiltPreferences>().putBoolean("KEY_SHOW_ONBOARDING", false)
        val home = Robolectric.buildActivity(SPHomePageActivity::class.java).setup().get()
        home.findViewById<View>(R.id.menuSignIn).performClick()
        // Runs the posted fragment transaction so the fragment is attached before single() looks
        // it up; single fails on zero or several.
        shadowOf(Looper.getMainLooper()).idle()
        // Typed as Fragment so it can be reassigned to the SignUpFragment on the sign-up path.
        var signIn: androidx.fragment.app.Fragment = home.supportFragmentManager.fragments.filterIsInstance<SignInFragment>().single()
        if (signUp) {
            signIn.requireView().findViewById<View>(R.id.btn_sign_up).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            signIn = home.supportFragmentManager.fragments.filterIsInstance<SignUpFragment>().single()
        }
        signIn.requireView().findViewById<View>(R.id.btn_sign_with_facebook).performClick()
        // Advances the main looper 300 ms so the SDK's login step can start its activity for
        // result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        val started = shadowOf(home).nextStartedActivityForResult
        // Confirms that the SDK's own activity, not an app screen, was launched for result.
        assertEquals("com.facebook.FacebookActivity", started.intent.component?.className)
        // The app's own LoginClient.Request is read back from the intent so the token carries its
        // application id and permissions.
        val request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken("fb-token", request.applicationId, "fb-1001", request.permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        // Delivering the result through the shadow hands it back as the Facebook activity's return
        // would, which is what leads the app on to the profile request.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)))
        return home
    }

    /** Runs the main looper until [done] holds, by tries (this sandbox's clock is Robolectric's). */
    private fun waitFor(done: () -> Boolean) {
        // 600 tries, each with 50 ms of looper time and a 50 ms real sleep, bound the wait to
        // roughly 30 seconds of wall time; the sleep lets work on other threads progress.
        repeat(600) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        // Fails with an assertion error if done never held within the tries.
        assertTrue(done())
    }
}
