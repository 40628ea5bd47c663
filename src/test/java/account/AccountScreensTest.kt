/*
 * Drives the home activity's account flows through real clicks under Robolectric, against a
 * StubServer. The tests both seed and inspect its store of accounts, sessions, verification
 * e-mails and password resets. setUp sets the network, the server URL and the onboarding flag
 * before it builds the activity, so the home screen starts with that setup. Helpers open each
 * screen by clicking and idling the main looper, and waitFor polls for results that arrive from
 * background requests. tearDown stops Koin and closes the server so the next test starts from
 * nothing.
 */
package account

import android.app.Application
import android.app.KeyguardManager
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.accessories4.BiltPreferences
import app.dialog.MessageDialogFragment
import app.session.AccountManager
import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.dao.access_key.AccessKeyDao
import com.galvelio.database.dao.account.AccountDao
import com.galvelio.database.dao.registration.RegistrationDBO
import com.galvelio.mobile.R
import com.galvelio.mobile.modern.customview.BILTInputField
import com.galvelio.mobile.screen.home.SPHomePageActivity
import com.galvelio.mobile.pointAtStandIn
import com.galvelio.mobile.startManifestProviders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import stubserver.StubServer

/**
 * From the home shell's menu: "Sign in" (the sign-in screen, its sign-up and forgot-password links,
 * the fingerprint prompt) and the signed-in name (account settings: change the name, sign out, delete), from the app's
 * start (BiltApplication's Koin modules), against the stand-in server, set as the labs-mode server change sets it.
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private lateinit var server: StubServer
    private lateinit var home: SPHomePageActivity

    @Before
    fun setUp() {
        server = StubServer.start()
        // Online, as a device with a network (Robolectric's default network has no internet capability).
        val connectivity = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        // The capability is attached to the current active network, so code asking for the active
        // network's capabilities sees internet access.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        pointAtStandIn(server)
        // getKoin() already works here, so Koin was started with the application before the test
        // body. The flag is stored here so it is in place before the activity is built.
        getKoin().get<BiltPreferences>().putBoolean("KEY_SHOW_ONBOARDING", false)
        startManifestProviders()
        // setup() takes the activity through create, start, resume and visible, so its views and
        // menu can be clicked right away.
        home = Robolectric.buildActivity(SPHomePageActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // remove runs after every test, including those that never called install, so it is
        // expected to do nothing then.
        KeyStoreStandIn.remove()
        // Robolectric builds a new application for each test, and its start starts Koin again.
        // Stopping Koin here avoids a second start against a context that is still running.
        stopKoin()
        server.close()
    }

    /** Runs the main looper until [done] holds (the requests run on Dispatchers.IO). */
    private fun waitFor(done: () -> Boolean) {
        // This sets a ten-second deadline. A result that never arrives fails the assertion below
        // instead of hanging the test.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // idle runs what background work posted to the main thread, and the sleep gives the IO
            // threads time to finish between checks.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun Fragment.field(id: Int) = requireView().findViewById<BILTInputField>(id)

    /**
     * This is null while no MessageDialogFragment has been added or its view does not exist yet.
     * Waiting for a non-null value therefore waits until a message is on screen. It reads the
     * first such dialog's body text.
     */
    private fun Fragment.shownMessage(): String? =
        childFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().firstOrNull()
            ?.view?.findViewById<TextView>(R.id.tv_body)?.text?.toString()

    /** The home menu's "Sign in", as the user taps it. */
    private fun openSignIn(): SignInFragment {
        home.findViewById<View>(R.id.menuSignIn).performClick()
        // Idling runs the fragment transaction the click started. single() then fails the test
        // when sign-in did not open or opened twice.
        shadowOf(Looper.getMainLooper()).idle()
        return home.supportFragmentManager.fragments.filterIsInstance<SignInFragment>().single()
    }

    /** Sign-in's "Forgot password?", as the user taps it. */
    private fun openForgotPassword(): ForgotPasswordFragment {
        val signIn = openSignIn()
        signIn.requireView().findViewById<TextView>(R.id.text_forgot_password).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Forgot-password is added beside sign-in, in sign-in's parent manager, not among its
        // children.
        return signIn.parentFragmentManager.fragments.filterIsInstance<ForgotPasswordFragment>().single()
    }

    /**
     * The default is the password the seeded account accepts, and the other sign-in tests use it
     * too.
     */
    private fun signIn(password: String = "secret1") {
        val signIn = openSignIn()
        signIn.field(R.id.input_field_email).editText.setText("ann@example.com")
        signIn.field(R.id.input_field_password).editText.setText(password)
        signIn.requireView().findViewById<TextView>(R.id.btn_sign_in).performClick()
        // Sign-in is done when its screen has closed and the menu shows the seeded account's full
        // name.
        waitFor { !signIn.isAdded && home.findViewById<TextView>(R.id.userName).text == "Ann Lee" }
    }

    /** The signed-in name in the home menu opens account settings. */
    private fun openAccountSettings(): AccountSettingsFragment {
        home.findViewById<View>(R.id.userName).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Account settings fill the first-name field after opening, so the helper waits for that
        // before returning the fragment.
        return home.supportFragmentManager.fragments.filterIsInstance<AccountSettingsFragment>().single()
            .also { settings -> waitFor { settings.field(R.id.input_field_first_name).text == "Ann" } }
    }

    private fun signOut() {
        openAccountSettings().requireView().findViewById<TextView>(R.id.btn_sign_out).performClick()
        // Sign-out is finished when the stored account is gone and the menu offers sign-in again.
        waitFor { getKoin().get<AccountDao>().getAccount() == null && home.findViewById<View>(R.id.menuSignIn).visibility == View.VISIBLE }
    }

    private fun fingerprintReady() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // All three are set up: the fingerprint feature, detected hardware with one enrolled
        // fingerprint, and a secured keyguard.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        fingerprints().apply { setIsHardwareDetected(true); setDefaultFingerprints(1) }
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
    }

    /**
     * This is the shadow of the app's FingerprintManager, through which the tests enroll
     * fingerprints and report a successful touch.
     */
    private fun fingerprints() = Shadow.extract<ShadowFingerprintManager>(
        ApplicationProvider.getApplicationContext<Application>().getSystemService(FingerprintManager::class.java))

    @Test
    fun signInWithAnEmptyPasswordIsBlockedAndAWrongOneIsRefused() {
        val signIn = openSignIn()
        val login = signIn.requireView().findViewById<TextView>(R.id.btn_sign_in)
        signIn.field(R.id.input_field_email).editText.setText("ann@example.com")
        // With only the e-mail filled, the button stays disabled. Any non-empty password, even a
        // wrong one, enables it.
        assertFalse(login.isEnabled)

        signIn.field(R.id.input_field_password).editText.setText("wrong")
        assertTrue(login.isEnabled)
        login.performClick()

        waitFor { signIn.shownMessage() != null }
        assertEquals("E-mail or password is incorrect.", signIn.shownMessage())
        // A refused sign-in stores no account.
        assertNull(getKoin().get<AccountDao>().getAccount())
    }

    /** A tap on the empty e-mail box floats its hint over the box's border and takes the placeholder away for the typing. */
    @Test
    fun tappingTheEmptyEmailBoxFloatsItsHint() {
        val email = openSignIn().field(R.id.input_field_email)
        email.editText.requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, email.findViewById<View>(R.id.hint_text).visibility)
        assertEquals(View.INVISIBLE, email.findViewById<View>(R.id.hint_text_placeholder).visibility)
    }

    /** An account made by sign-up and not yet verified: the stand-in refuses it with "Account not verified". */
    @Test
    fun signInOfAnUnverifiedAccountAsksToCheckTheEmail() {
        // !! fails the test if the server has no seeded account under this address.
        server.store.accounts["ann@example.com"]!!.verified = false
        val signIn = openSignIn()
        signIn.field(R.id.input_field_email).editText.setText("ann@example.com")
        signIn.field(R.id.input_field_password).editText.setText("secret1")
        signIn.requireView().findViewById<TextView>(R.id.btn_sign_in).performClick()

        waitFor { signIn.shownMessage() != null }
        assertEquals("We sent you an e-mail. Open the link in it to verify your account.", signIn.shownMessage())
        assertNull(getKoin().get<AccountDao>().getAccount())
        // "Send it again"
        signIn.childFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().single()
            .requireView().findViewById<View>(R.id.button_tertiary).performClick()
        // The store records one entry per verification e-mail sent, so a list holding just this
        // address shows the resend went out once.
        waitFor { server.store.verificationEmails == listOf("ann@example.com") }
    }

    @Test
    fun signInOfflineShowsTheNoConnectionMessage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // With the default network inactive, the message is checked after a single idle, without
        // waitFor, since it does not wait on a server reply.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        val signIn = openSignIn()
        signIn.field(R.id.input_field_email).editText.setText("ann@example.com")
        signIn.field(R.id.input_field_password).editText.setText("secret1")
        signIn.requireView().findViewById<TextView>(R.id.btn_sign_in).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Check your internet connection and try again.", signIn.shownMessage())
        assertNull(getKoin().get<AccountDao>().getAccount())
    }

    @Test
    fun signInStoresTheAccountAndShowsItsNameInTheMenu() {
        // The key is added on the server before sign-in, so the refresh that follows sign-in has
        // one to bring down.
        server.store.accounts["ann@example.com"]!!.accessKeys.add("AK-DEMO")
        signIn()
        assertEquals("ann@example.com", getKoin().get<AccountDao>().getAccount()!!.email)
        assertEquals(View.GONE, home.findViewById<View>(R.id.menuSignIn).visibility)
        // Home's sign-in callback refreshes the access keys: the account's key is now kept on the device
        waitFor { getKoin().get<AccessKeyDao>().queryForAll().any { it.tokenId == "AK-DEMO" } }
    }

    @Test
    fun signOutInAccountSettingsClearsTheAccount() {
        signIn()
        val settings = openAccountSettings()
        // Logout (UpdateDataAfterLogoutUseCase) removes only the registrations made with the account.
        val registrations = getKoin().get<OrmLiteBiltDatabase>().getDao<RegistrationDBO>()
        // One registration is made with the account and one without, and only the second must
        // survive the sign-out.
        registrations.create(RegistrationDBO(serialNumber = "SN-A", registrationField = emptyList(), registerWithAccount = true))
        registrations.create(RegistrationDBO(serialNumber = "SN-L", registrationField = emptyList()))
        settings.requireView().findViewById<TextView>(R.id.btn_sign_out).performClick()

        waitFor { registrations.queryForAll().size == 1 && home.findViewById<View>(R.id.menuSignIn).visibility == View.VISIBLE && !settings.isAdded }
        assertEquals("SN-L", registrations.queryForAll().single().serialNumber)
        assertNull(getKoin().get<AccountDao>().getAccount())
        // Sign-out also ended the session on the server.
        assertTrue(server.store.sessions.isEmpty())
    }

    /** A save once the server has ended the session (401) closes account settings; the name stays as it was. */
    @Test
    fun savingAfterTheServerEndedTheSessionClosesAccountSettings() {
        signIn()
        val settings = openAccountSettings()
        // Clearing the server's sessions is what makes the save below be refused.
        server.store.sessions.clear()
        settings.field(R.id.input_field_first_name).editText.setText("Annie")
        settings.requireView().findViewById<TextView>(R.id.btn_save).performClick()
        waitFor { !settings.isAdded }
        // The refused save leaves the server's first name unchanged.
        assertEquals("Ann", server.store.accounts["ann@example.com"]!!.firstName)
    }

    /** From the home menu: the signed-in name opens account settings; a new name reaches the server, delete ends the account. */
    @Test
    fun accountSettingsFromTheMenuChangeTheNameAndDeleteTheAccount() {
        // Logs in through AccountManager without the sign-in screen. runBlocking waits for the
        // suspending call, and getOrThrow fails the test if login failed.
        runBlocking { getKoin().get<AccountManager>().login("ann@example.com", "secret1") }.getOrThrow()
        waitFor { home.findViewById<TextView>(R.id.userName).text == "Ann Lee" }
        val settings = openAccountSettings()

        settings.field(R.id.input_field_first_name).editText.setText("Annie")
        val save = settings.requireView().findViewById<TextView>(R.id.btn_save)
        assertTrue(save.isEnabled)
        save.performClick()
        // Waits for the stored account to carry the new name and for the save button to be
        // disabled again.
        waitFor { getKoin().get<AccountDao>().getAccount()?.firstName == "Annie" && !save.isEnabled }
        assertEquals("Annie", server.store.accounts["ann@example.com"]!!.firstName)

        settings.requireView().findViewById<TextView>(R.id.btn_delete_account).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Delete asks for confirmation first, and the dialog's primary button confirms it.
        settings.childFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().single()
            .requireView().findViewById<View>(R.id.button_primary).performClick()
        waitFor { !settings.isAdded && home.findViewById<View>(R.id.menuSignIn).visibility == View.VISIBLE }
        // Deleting removes the account from the server as well as from the device.
        assertNull(server.store.accounts["ann@example.com"])
        assertNull(getKoin().get<AccountDao>().getAccount())
    }

    @Test
    fun signUpChecksItsFieldsThenCreatesTheAccount() {
        val signIn = openSignIn()
        signIn.requireView().findViewById<TextView>(R.id.btn_sign_up).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val signUp = signIn.parentFragmentManager.fragments.filterIsInstance<SignUpFragment>().single()
        val button = signUp.requireView().findViewById<TextView>(R.id.btn_sign_up)

        // A one-letter name and a bad e-mail are flagged as the user moves on to the next field.
        signUp.field(R.id.input_field_first_name).editText.apply { requestFocus(); setText("B") }
        signUp.field(R.id.input_field_email).editText.apply { requestFocus(); setText("bob@") }
        // Focusing the last-name field is what leaves the e-mail field, so this step sets the
        // e-mail's error.
        signUp.field(R.id.input_field_last_name).editText.requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(signUp.field(R.id.input_field_first_name).errorEnabled)
        assertEquals("Please enter a valid name.", signUp.field(R.id.input_field_first_name).errorText)
        assertTrue(signUp.field(R.id.input_field_email).errorEnabled)
        signUp.field(R.id.input_field_first_name).editText.setText("Bob")
        signUp.field(R.id.input_field_last_name).editText.setText("Ray")
        signUp.field(R.id.input_field_email).editText.setText("bob@example.com")
        signUp.field(R.id.input_field_confirm_email).editText.setText("bob@example.org")
        signUp.field(R.id.input_field_password).editText.setText("secret2")
        signUp.requireView().findViewById<android.widget.CheckBox>(R.id.privacy_box).isChecked = true
        signUp.requireView().findViewById<android.widget.CheckBox>(R.id.terms_box).isChecked = true
        // Everything is filled and both boxes are checked, but the confirmation e-mail differs, so
        // the button stays disabled.
        assertFalse(button.isEnabled)

        signUp.field(R.id.input_field_confirm_email).editText.setText("bob@example.com")
        assertTrue(button.isEnabled)
        // The password has no upper-case letter, so the click flags the field and no account
        // reaches the server.
        button.performClick()
        // 8 characters at least, with a digit, a lower-case and an upper-case letter
        assertTrue(signUp.field(R.id.input_field_password).errorEnabled)
        assertNull(server.store.accounts["bob@example.com"])

        signUp.field(R.id.input_field_password).editText.setText("Secret22")
        button.performClick()

        waitFor { signUp.shownMessage() != null }
        assertEquals("We sent you an e-mail. Open the link in it to verify your account.", signUp.shownMessage())
        assertEquals("Bob", server.store.accounts["bob@example.com"]!!.firstName)
        // "Send it again": the verification e-mail (signup?action=sendEmailToken)
        signUp.childFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().single()
            .requireView().findViewById<View>(R.id.button_tertiary).performClick()
        waitFor { signUp.shownMessage() == "We sent you the e-mail again." }
        // Sign-up plus one resend leaves a single entry in the list.
        assertEquals(listOf("bob@example.com"), server.store.verificationEmails)
    }

    /** Password reset, with an e-mail that has no account first (the field says so, nothing is sent), then the account's. */
    @Test
    fun forgotPasswordSendsTheResetRequest() {
        val forgot = openForgotPassword()
        val submit = forgot.requireView().findViewById<TextView>(R.id.btn_submit)
        val email = forgot.field(R.id.input_field_email)

        // An incomplete address keeps submit disabled.
        email.editText.setText("ann@example")
        assertFalse(submit.isEnabled)
        email.editText.setText("nobody@example.com")
        submit.performClick()
        // The progress bar is visible right after the click, before any looper idle.
        assertEquals(View.VISIBLE, forgot.requireView().findViewById<View>(R.id.progressBar).visibility)
        // The reply for an unknown address shows as the field's own error, and the wait also
        // covers the field being enabled.
        waitFor { email.errorEnabled && email.isEnabled }
        assertEquals("There is no account with this e-mail.", email.errorText)
        // Nothing is recorded for an address without an account.
        assertTrue(server.store.passwordResets.isEmpty())

        email.editText.setText("ann@example.com")
        submit.performClick()
        waitFor { forgot.shownMessage() != null }
        assertEquals("Check your e-mail for a link to reset your password.", forgot.shownMessage())
        assertEquals(listOf("ann@example.com"), server.store.passwordResets)
    }

    /** A closed forgot-password form stops following the keyboard on the home screen's content. */
    @Test
    fun forgotPasswordClosedLeavesTheKeyboardAlone() {
        val forgot = openForgotPassword()
        // The view is held before closing because the object stays reachable after the fragment is
        // removed, so the test can still change it.
        val submitArea = forgot.requireView().findViewById<View>(R.id.bg_for_submit)
        forgot.requireView().findViewById<View>(R.id.ic_toolbar_back).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(forgot.isAdded)

        submitArea.visibility = View.GONE
        // Setting the area GONE and dispatching a global layout on the home content would let a
        // listener left by the closed form change its visibility. The assert shows that none does.
        home.findViewById<View>(android.R.id.content).viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(View.GONE, submitArea.visibility)
    }

    /** A sign in with the sensor ready keeps the credentials in the key store; after a sign out, the next sign in is a touch. */
    @Test
    fun fingerprintSignsInAgainAfterASignOut() {
        // The key store is installed before sign-in so the credentials can be kept in it.
        KeyStoreStandIn.install()
        fingerprintReady()
        signIn()
        signOut()

        // After the sign-out, opening sign-in shows the fingerprint dialog as a child of the
        // sign-in screen.
        val dialog = openSignIn().childFragmentManager.fragments.filterIsInstance<FingerprintLoginDialog>().single()
        fingerprints().authenticationSucceeds()
        assertEquals("Fingerprint recognized", dialog.requireView().findViewById<TextView>(R.id.fingerprintStatus).text.toString())
        // Advances the main looper by one second so tasks posted with a delay after the recognized
        // status also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The menu's name view keeps its text while hidden: wait for the account and the name shown again
        waitFor { getKoin().get<AccountDao>().getAccount() != null && home.findViewById<View>(R.id.userName).visibility == View.VISIBLE }
        assertEquals("ann@example.com", getKoin().get<AccountDao>().getAccount()!!.email)
    }

    /** Robolectric has no device key store: the stored credentials can't be read, so the password is asked for and they are forgotten. */
    @Test
    fun fingerprintSignInWithoutItsKeyAsksForThePassword() {
        fingerprintReady()
        signIn()
        val preferences = getKoin().get<BiltPreferences>()
        // A sign-in with the sensor ready leaves stored credentials in the preferences, and after
        // the failed read they are gone.
        assertTrue(preferences.containsKeyInMap())
        signOut()

        val dialog = openSignIn().childFragmentManager.fragments.filterIsInstance<FingerprintLoginDialog>().single()
        assertEquals("A fingerprint was added or removed. Sign in with your password.",
            dialog.requireView().findViewById<TextView>(R.id.fingerprintStatus).text.toString())
        assertFalse(preferences.containsKeyInMap())
    }
}
