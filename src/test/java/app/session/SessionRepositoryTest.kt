package app.session

import android.app.Application
import app.account.AccountProvider
import app.account.AccountRepositoryImpl
import app.config2.BiltConfig
import app.geolocation.GeoRepository
import app.model.ResetPasswordSuccess
import app.network.provideBiltRetrofit
import app.network.provideJsonConverterFactory
import app.session2.UnauthorizedResponseInterceptor
import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.dao.account.AccountDao
import com.galvelio.database.di.databaseModule
import com.galvelio.selteza.api.user.UserApi
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The account session as the screens reach it (AccountManager = SessionRepository over
 * AccountRepositoryImpl, UserApi and the account table) against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: UnauthorizedResponseInterceptor (an object) keeps the first AccountManager Koin gives it,
// so no other test class may have reached it first.
@Config(application = Application::class, instrumentedPackages = ["app.session2"])
class SessionRepositoryTest {
    private lateinit var server: StubServer
    private var watch401 = false

    /** The country code the app has cached (GeolocationRepository does not compile yet). */
    private object CachedCountry : GeoRepository {
        override suspend fun getGeolocation() = Result.success(null)
        override suspend fun getCachedCountryCodeSuspend() = "US"
        override fun getCashedCountryCode() = "US"
        override fun getCountryCode() = io.reactivex.rxjava3.core.Single.just("US")
        override fun updateCurrentGeolocation() = throw UnsupportedOperationException()
    }

    @Before
    fun setUp() {
        server = StubServer.start()
        // The session goes back as the app's header interceptor sends it (cookie and CSRF header).
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                BiltConfig.cookie?.let { request.header("Cookie", it) }
                BiltConfig.csrfToken?.let { request.header("BILT-CSRF-Token", it) }
                chain.proceed(request.build())
            }
            // Only where a test watches it: the interceptor keeps the first AccountManager it is given
            .addInterceptor { chain -> if (watch401) UnauthorizedResponseInterceptor.intercept(chain) else chain.proceed(chain.request()) }
            .build()
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(databaseModule, module {
                single<UserApi> { provideBiltRetrofit(server.url(), client, provideJsonConverterFactory()).create(UserApi::class.java) }
                single<AccountProvider> { AccountRepositoryImpl(accountDao = get(), userApi = get()) }
                single<AccountManager> { SessionRepository(accountProvider = get(), geoRepository = CachedCountry) }
            })
        }
    }

    @After
    fun tearDown() {
        getKoin().get<OrmLiteBiltDatabase>().close()
        stopKoin()
        server.close()
        BiltConfig.cookie = null
        BiltConfig.csrfToken = null
    }

    private val accountManager get() = getKoin().get<AccountManager>()
    private val storedAccount get() = getKoin().get<AccountDao>().getAccount()

    @Test
    fun signInWithGoodPasswordStoresTheAccount() = runBlocking {
        val result = accountManager.login("ann@example.com", "secret1")

        assertTrue(result.isSuccess)
        assertTrue(accountManager.isLoggedIn())
        assertEquals("Ann Lee", accountManager.getAccount().value?.fullName)
        assertEquals(1001, storedAccount?.userId)
        assertEquals("bilt", storedAccount?.authMode)
        assertTrue(BiltConfig.cookie!!.startsWith("biltSessionId="))
        assertTrue(accountManager.checkUserSession().isSuccess)
    }

    @Test
    fun wrongPasswordIsRefusedAndNothingStored() = runBlocking {
        val result = accountManager.login("ann@example.com", "wrong")

        assertTrue(result.isFailure)
        assertFalse(accountManager.isLoggedIn())
        assertNull(storedAccount)
    }

    @Test
    fun signUpCreatesTheAccountOnTheServer() = runBlocking {
        val result = accountManager.signUp("bob@example.com", "secret2", "Bob", "Ray")

        assertEquals("SUCCESS", result.getOrThrow().status)
        assertEquals("Bob", server.store.accounts["bob@example.com"]!!.firstName)
        assertTrue(accountManager.login("bob@example.com", "secret2").isSuccess)
    }

    @Test
    fun logoutClearsTheLocalAccountAndEndsTheSession() = runBlocking {
        accountManager.login("ann@example.com", "secret1")

        assertTrue(accountManager.logout().isSuccess)

        assertFalse(accountManager.isLoggedIn())
        assertNull(storedAccount)
    }

    @Test
    fun passwordResetForKnownAndUnknownEmail() = runBlocking {
        assertTrue(accountManager.resetPassword("ann@example.com") is ResetPasswordSuccess)
        assertEquals(listOf("ann@example.com"), server.store.passwordResets)
        assertFalse(accountManager.resetPassword("nobody@example.com") is ResetPasswordSuccess)
    }

    @Test
    fun verificationEmailGoesToTheNewAccount() = runBlocking {
        accountManager.signUp("bob@example.com", "secret2", "Bob", "Ray")

        // The server's answer reaches the caller (the screens read its status and message).
        assertEquals("bob@example.com", accountManager.sendVerificationEmail("bob@example.com").getOrThrow().email)
        assertEquals(listOf("bob@example.com"), server.store.verificationEmails)
    }

    @Test
    fun signUpWithAnEmptyEmailCreatesNoAccount() = runBlocking {
        val result = accountManager.signUp("", "secret2", "Bob", "Ray")

        assertFalse(result.getOrNull()?.status == "SUCCESS")
        assertFalse(server.store.accounts.containsKey(""))
    }

    @Test
    fun changedNameReachesTheServer() = runBlocking {
        accountManager.login("ann@example.com", "secret1")

        assertTrue(accountManager.changeUserData("Annie", "Lee", "ann@example.com").isSuccess)
        assertEquals("Annie", server.store.accounts["ann@example.com"]!!.firstName)
    }

    @Test
    fun deleteAccountRemovesItOnTheServerAndHere() = runBlocking {
        accountManager.login("ann@example.com", "secret1")

        assertTrue(accountManager.deleteAccount().isSuccess)
        assertNull(server.store.accounts["ann@example.com"])
        assertNull(storedAccount)
    }

    @Test
    fun aSessionTheServerNoLongerKnowsClearsTheAccount() = runBlocking {
        accountManager.login("ann@example.com", "secret1")
        watch401 = true
        // The server forgets the session (the app's own cookie may be set again by its start-up load at any time).
        server.store.sessions.clear()

        assertTrue(accountManager.checkUserSession().isFailure)
        withTimeout(5000) { while (storedAccount != null) delay(50) }
    }
}
