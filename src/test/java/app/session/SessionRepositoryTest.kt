package app.session

import android.app.Application
import app.account.AccountProvider
import app.account.AccountRepositoryImpl
import app.config2.BiltConfig
import app.geolocation.GeoRepository
import app.network.provideBiltRetrofit
import app.network.provideJsonConverterFactory
import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.di.databaseModule
import com.galvelio.selteza.api.user.UserApi
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Branches of the account session (AccountManager = SessionRepository over AccountRepositoryImpl, UserApi and the
 * account table) against the stand-in server that the account screens' start tests (AccountScreensTest,
 * ExpiredSessionTest) do not take.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionRepositoryTest {
    private lateinit var server: StubServer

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
        val client = OkHttpClient()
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
}
