/*
 * Tests GeolocationRepository, built on a Retrofit GeoApi aimed at a StubServer, the geolocation
 * DAO from Koin's databaseModule and a private SharedPreferences file, and also tests
 * GeoServerRepository. setUp starts Koin and clears BiltConfig.countryCode, because the repository
 * writes that global value. tearDown closes the database, stops Koin and closes the server.
 * Several tests close the server part-way to show that later reads come from the database or the
 * preferences instead of the network.
 */
package app.geolocation

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.CommonMobileHeaders
import app.accessories4.AccessoriesPreferences
import app.config2.BiltConfig
import app.entity.BiltEnv
import app.entity.CountryCode
import app.env.BiltEnvHolder
import app.geo.GeoRepository as GeoServerRepository
import app.network.provideBiltRetrofit
import app.network.provideJsonConverterFactory
import app.result.GeoFailure
import app.result.GeoSuccess
import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.dao.geolocation.GeolocationDao
import com.galvelio.database.di.databaseModule
import com.galvelio.selteza.api.geo.GeoApi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The country code from the server's GET /geo (stand-in server), cached in bilt.db and the preferences. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeolocationRepositoryTest {
    private lateinit var server: StubServer
    private lateinit var dao: GeolocationDao
    private lateinit var prefs: AccessoriesPreferences

    @Before
    fun setUp() {
        server = StubServer.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        startKoin {
            androidContext(context)
            modules(databaseModule)
        }
        dao = getKoin().get()
        prefs = AccessoriesPreferences(context.getSharedPreferences("test_prefs", Context.MODE_PRIVATE))
        // countryCode is global, so a value left by an earlier test is cleared before each test.
        BiltConfig.countryCode = null
    }

    @After
    fun tearDown() {
        getKoin().get<OrmLiteBiltDatabase>().close()
        stopKoin()
        server.close()
    }

    /**
     * Each call builds a new repository on the same DAO and preferences, so cached data outlives
     * any one instance.
     */
    private fun repository(baseUrl: String = server.url()) = GeolocationRepository(
        provideBiltRetrofit(baseUrl, OkHttpClient(), provideJsonConverterFactory()).create(GeoApi::class.java), dao, prefs)

    @Test
    fun geolocationComesFromTheServerOnceAndThenFromTheDatabase() = runBlocking {
        val geo = repository().getGeolocation().getOrThrow()!!
        assertEquals("Denver", geo.city)
        assertEquals("US", geo.countryCode)
        assertEquals(CountryCode.US, BiltConfig.countryCode)
        assertEquals("Denver", dao.getCachedGeo()?.city)

        server.close()  // a cached row wins: no call reaches the (closed) server
        assertEquals("Denver", repository().getGeolocation().getOrThrow()!!.city)
    }

    @Test
    fun countryCodeIsSavedAndThenReadFromThePreferences() {
        // With nothing saved yet, the cached code reads as an empty string.
        assertEquals("", repository().getCashedCountryCode())
        assertEquals("US", repository().getCountryCode().blockingGet())
        assertEquals("US", prefs.getString("COUNTRY_CODE", ""))

        server.close()
        // The server is closed, so this US comes from the COUNTRY_CODE preference.
        assertEquals("US", repository().getCountryCode().blockingGet())
    }

    @Test
    fun unknownCountryCodeIsKeptButMatchesNoCountry() {
        repository().saveCountryCode("ZZ")
        assertEquals("ZZ", repository().getCashedCountryCode())
        // ZZ is stored as given but matches no CountryCode, so countryCode stays null.
        assertNull(BiltConfig.countryCode)
    }

    @Test
    fun failedCallIsReturnedAndCachesNothing() = runBlocking {
        val repository = repository()
        server.close()  // the call fails: no server
        val result = repository.refreshGeolocation()
        assertTrue(result.isFailure)
        // A failed call leaves both the database and the global country code untouched.
        assertNull(dao.getCachedGeo())
        assertNull(BiltConfig.countryCode)
    }

    @Test
    fun updateCurrentGeolocationReplacesTheStoredRow() {
        runBlocking { repository().getGeolocation() }
        // blockingGet waits on this thread for the Single to emit the replaced row.
        val geo = repository().updateCurrentGeolocation().blockingGet()
        assertEquals("US", geo.countryCode)
        assertEquals("Denver", dao.getCurrentGeolocation()?.city)
    }

    @Test
    fun ktorGeoRepositoryAnswersForTheCountryInTheHeadersAndFailsOnAMissingEndpoint() = runBlocking {
        // GeoServerRepository takes its base address from the global BiltEnvHolder rather than a
        // constructor argument; the trailing slash of the server URL is trimmed first.
        BiltEnvHolder.biltEnv = BiltEnv(server.url().trimEnd('/'))
        val ok = GeoServerRepository().getGeo(CommonMobileHeaders(countryCode = CountryCode.CA))
        // The answer follows the country sent in the headers, CA here.
        assertEquals("Toronto", (ok as GeoSuccess).result.city)

        BiltEnvHolder.biltEnv = BiltEnv(server.url() + "nothing")
        val failed = GeoServerRepository().getGeo(CommonMobileHeaders())
        // The unknown path gives a 404, which comes back as a GeoFailure whose first error code is
        // that status as a string.
        assertEquals("404", (failed as GeoFailure).error.errors.first().errorCode)
    }
}
