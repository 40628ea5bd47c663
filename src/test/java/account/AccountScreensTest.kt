package account

import analytics5.AnalyticTracker
import analytics5.BehaviorAnalyticsTracker
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.account.AccountProvider
import app.account.AccountRepositoryImpl
import app.accessories4.AccessoriesPreferences
import app.dialog.MessageDialogFragment
import app.download4.ConnectorService
import app.geolocation.GeoRepository
import app.network.provideBiltRetrofit
import app.receipts.ProductUpdateSource
import app.network.provideJsonConverterFactory
import app.session.AccountManager
import app.session.SessionRepository
import brands.AndroidResourceProvider
import brands.AppSession
import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.dao.account.AccountDao
import com.galvelio.database.di.databaseModule
import com.galvelio.mobile.R
import com.galvelio.mobile.modern.customview.BILTInputField
import com.galvelio.mobile.newarchitecture.domain.usecases.SyncProductUpdatesUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateDataAfterLogoutUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateAccessKeysUseCase
import com.galvelio.mobile.utils.BehaviorEventType
import com.galvelio.mobile.utils.BehaviorTracker
import com.galvelio.mobile.utils.FacebookHelper
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.StringUtil
import com.galvelio.mobile.utils.StringUtilImpl
import com.galvelio.mobile.utils.ThreeArgFunction
import com.galvelio.selteza.api.user.UserApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import model.accesskey.AccessKeyEntity
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * Jobs 1, 3, 4 and 5 (sign out) through the account screens as the home menu opens them (SignInFragment.create over the
 * current fragment, its sign-up and forgot-password links), against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountScreensTest {
    private lateinit var server: StubServer
    private lateinit var host: Fragment
    private val screens = mutableListOf<String>()

    private object CachedCountry : GeoRepository {
        override suspend fun getGeolocation() = Result.success(null)
        override suspend fun getCachedCountryCodeSuspend() = "US"
        override fun getCashedCountryCode() = "US"
        override fun getCountryCode() = Single.just("US")
        override fun updateCurrentGeolocation() = throw UnsupportedOperationException()
    }

    @Before
    fun setUp() {
        server = StubServer.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val behavior = object : BehaviorTracker {
            override fun initTracking() {}
            override fun trackBehaviorEvent(name: String, params: Map<String, String>, type: BehaviorEventType, callBack: ThreeArgFunction?) {
                if (type == BehaviorEventType.SCREEN) screens += name
            }
            override fun saveEvents() {}
        }
        startKoin {
            androidContext(app)
            modules(databaseModule, module {
                single<AppSession> { AndroidResourceProvider(app) }
                single<StringUtil> { StringUtilImpl }
                single<ConnectorService> {
                    object : ConnectorService {
                        override fun getUrlHost() = server.url()
                        override fun isConnected() = true
                        override fun clearInstance() {}
                    }
                }
                single<UserApi> { provideBiltRetrofit(server.url(), OkHttpClient(), provideJsonConverterFactory()).create(UserApi::class.java) }
                single<AccountProvider> { AccountRepositoryImpl(accountDao = get(), userApi = get()) }
                single<AccountManager> { SessionRepository(accountProvider = get(), geoRepository = CachedCountry) }
                single { BehaviorAnalyticsTracker(behavior, FirebaseAnalyticsTrackerImpl) } bind AnalyticTracker::class
                single { ForgotPasswordPresenter(get()) }
                single<app.accessories4.BiltPreferences> { AccessoriesPreferences(app.getSharedPreferences("test", 0)) }
                single<SyncProductUpdatesUseCase> { object : SyncProductUpdatesUseCase { override suspend fun invoke() {} } }
                single<UpdateAccessKeysUseCase> { object : UpdateAccessKeysUseCase { override fun invoke() = Single.just(emptyList<AccessKeyEntity>()) } }
                single { FacebookHelper(get(), get(), get()) }
                single { AccountPresenter(get(), object : UpdateDataAfterLogoutUseCase { override fun invoke() = Completable.complete() }) }
                viewModel { ReceiptUploadViewModel(Dispatchers.IO, object : ProductUpdateSource { override fun invoke() = flowOf(Result.success(Unit)) }, get()) }
            })
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "home").commitNow()
    }

    @After
    fun tearDown() {
        getKoin().get<OrmLiteBiltDatabase>().close()
        stopKoin()
        server.close()
    }

    /** Runs the main looper until [done] holds (the requests run on Dispatchers.IO). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun Fragment.field(id: Int) = requireView().findViewById<BILTInputField>(id)

    private fun Fragment.shownMessage(): String? =
        childFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().firstOrNull()
            ?.view?.findViewById<TextView>(R.id.tv_body)?.text?.toString()

    private fun openSignIn(): SignInFragment {
        val signIn = SignInFragment.create(host) {}
        signIn.show(host.parentFragmentManager, SignInFragment::class.java.canonicalName)
        shadowOf(Looper.getMainLooper()).idle()
        return signIn
    }

    @Test
    fun signInWithAnEmptyPasswordIsBlockedAndAWrongOneIsRefused() {
        val signIn = openSignIn()
        val login = signIn.requireView().findViewById<TextView>(R.id.btn_sign_in)
        signIn.field(R.id.input_field_email).editText.setText("ann@example.com")
        assertFalse(login.isEnabled)

        signIn.field(R.id.input_field_password).editText.setText("wrong")
        assertTrue(login.isEnabled)
        login.performClick()

        waitFor { signIn.shownMessage() != null }
        assertEquals("E-mail or password is incorrect.", signIn.shownMessage())
        assertNull(getKoin().get<AccountDao>().getAccount())
        assertEquals(listOf("Sign In"), screens)
    }

    @Test
    fun signInStoresTheAccountAndCloses() {
        val signIn = openSignIn()
        signIn.field(R.id.input_field_email).editText.setText("ann@example.com")
        signIn.field(R.id.input_field_password).editText.setText("secret1")
        signIn.requireView().findViewById<TextView>(R.id.btn_sign_in).performClick()

        waitFor { !signIn.isAdded }
        assertEquals("ann@example.com", getKoin().get<AccountDao>().getAccount()!!.email)
    }

    @Test
    fun signOutInAccountSettingsClearsTheAccount() {
        val signIn = openSignIn()
        signIn.field(R.id.input_field_email).editText.setText("ann@example.com")
        signIn.field(R.id.input_field_password).editText.setText("secret1")
        signIn.requireView().findViewById<TextView>(R.id.btn_sign_in).performClick()
        waitFor { !signIn.isAdded }

        var refreshed = false
        val settings = AccountSettingsFragment.create({ refreshed = true }, false)
        settings.show(host.parentFragmentManager, "settings")
        waitFor { settings.isAdded && settings.field(R.id.input_field_first_name).text == "Ann" }
        settings.requireView().findViewById<TextView>(R.id.btn_sign_out).performClick()

        waitFor { refreshed }
        assertNull(getKoin().get<AccountDao>().getAccount())
    }

    @Test
    fun signUpChecksItsFieldsThenCreatesTheAccount() {
        val signIn = openSignIn()
        signIn.requireView().findViewById<TextView>(R.id.btn_sign_up).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val signUp = signIn.parentFragmentManager.fragments.filterIsInstance<SignUpFragment>().single()
        val button = signUp.requireView().findViewById<TextView>(R.id.btn_sign_up)

        signUp.field(R.id.input_field_first_name).editText.setText("B")
        signUp.field(R.id.input_field_first_name).onFocusChangeListener!!.invoke(false)
        assertEquals("Please enter a valid name.", signUp.field(R.id.input_field_first_name).errorText)
        signUp.field(R.id.input_field_first_name).editText.setText("Bob")
        signUp.field(R.id.input_field_last_name).editText.setText("Ray")
        signUp.field(R.id.input_field_email).editText.setText("bob@example.com")
        signUp.field(R.id.input_field_confirm_email).editText.setText("bob@example.org")
        signUp.field(R.id.input_field_password).editText.setText("secret2")
        signUp.requireView().findViewById<android.widget.CheckBox>(R.id.privacy_box).isChecked = true
        signUp.requireView().findViewById<android.widget.CheckBox>(R.id.terms_box).isChecked = true
        assertFalse(button.isEnabled)

        signUp.field(R.id.input_field_confirm_email).editText.setText("bob@example.com")
        assertTrue(button.isEnabled)
        button.performClick()
        // 8 characters at least, with a digit, a lower-case and an upper-case letter
        assertTrue(signUp.field(R.id.input_field_password).errorEnabled)
        assertNull(server.store.accounts["bob@example.com"])

        signUp.field(R.id.input_field_password).editText.setText("Secret22")
        button.performClick()

        waitFor { signUp.shownMessage() != null }
        assertEquals("We sent you an e-mail. Open the link in it to verify your account.", signUp.shownMessage())
        assertEquals("Bob", server.store.accounts["bob@example.com"]!!.firstName)
    }

    @Test
    fun forgotPasswordSendsTheResetRequest() {
        val signIn = openSignIn()
        signIn.requireView().findViewById<TextView>(R.id.text_forgot_password).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val forgot = signIn.parentFragmentManager.fragments.filterIsInstance<ForgotPasswordFragment>().single()
        val submit = forgot.requireView().findViewById<TextView>(R.id.btn_submit)

        forgot.field(R.id.input_field_email).editText.setText("ann@example")
        assertFalse(submit.isEnabled)
        forgot.field(R.id.input_field_email).editText.setText("ann@example.com")
        submit.performClick()

        waitFor { forgot.shownMessage() != null }
        assertEquals("Check your e-mail for a link to reset your password.", forgot.shownMessage())
        assertEquals(listOf("ann@example.com"), server.store.passwordResets)
    }
}
