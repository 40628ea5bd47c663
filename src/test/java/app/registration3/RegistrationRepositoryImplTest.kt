/*
 * Wires the real RegistrationRepositoryImpl to a Retrofit client aimed at a local StubServer and
 * to the app database from Koin's databaseModule, then drives it through ProductRegistrar and
 * directly. setUp runs in a fixed order: the server starts, Koin starts so the DAO and database
 * can be resolved, the product row is created, the repository is built, the country code is set,
 * and a login call captures the session cookie. The OkHttp client is shared, so its interceptor
 * adds that cookie to every later call, Retrofit's included. tearDown undoes these steps.
 */
package app.registration3

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config2.BiltConfig
import app.entity.CountryCode
import app.mapper.ProductCacheApi
import app.network.provideBiltRetrofit
import app.network.provideJsonConverterFactory
import app.registration4.RegisterProduct
import app.registration4.RegistrationField
import app.registration5.ProductRegistrar
import app.result2.SuccessRequestResult
import app.session.AccountManager
import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.di.databaseModule
import com.galvelio.selteza.api.registration.RegistrationApi
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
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
import retrofit2.HttpException
import stubserver.StubServer

/** Through the form screen's registrar and the real repository: stand-in server, app database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationRepositoryImplTest {
    private lateinit var server: StubServer
    /**
     * Null until login, and the interceptor adds a Cookie header only when it is set, so the login
     * call itself goes out without one.
     */
    private var cookie: String? = null
    /**
     * The interceptor rebuilds each request; the Retrofit API below uses this same client, so its
     * calls carry the session.
     */
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { cookie?.let { header("Cookie", it) } }.build())
    }.build()
    private lateinit var repository: RegistrationRepositoryImpl
    private lateinit var product: ProductDBO

    /**
     * The name is not cut at '-' here, since each fake in this file returns the same value for
     * every method.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Before
    fun setUp() {
        server = StubServer.start()
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(databaseModule)
        }
        // This row ties model "m-nf-grill" to product "prod-nf-grill"; the repository's local
        // lookups by model find it, and the cache fake hands back this same object.
        product = ProductDBO(productId = 7, productName = "Grill", modelIntegrationId = "m-nf-grill", productIntegrationId = "prod-nf-grill")
        getKoin().get<ProductDAO>().create(product)
        val api = provideBiltRetrofit(server.url(), client, provideJsonConverterFactory()).create(RegistrationApi::class.java)
        // The second constructor argument is resolved by its type from the Koin graph started
        // above.
        repository = RegistrationRepositoryImpl(api, getKoin().get())
        BiltConfig.countryCode = CountryCode.US
        // the session cookie is taken with a plain call
        val response = client.newCall(Request.Builder().url(server.url() + "sap/fla/snap/login")
            .post("""{"email":"ann@example.com","password":"secret1"}""".toRequestBody()).build()).execute()
        // Each Set-Cookie header is cut at its first ';' to drop attributes, and the name=value
        // pairs are joined with "; ": "a=1; Path=/" and "b=2; HttpOnly" give "a=1; b=2".
        cookie = response.headers("Set-Cookie").joinToString("; ") { it.substringBefore(';') }
        // Closing the response releases its connection before the tests reuse the client.
        response.close()
    }

    @After
    fun tearDown() {
        // The country code is global state, so it is cleared for tests that follow.
        BiltConfig.countryCode = null
        // The database is closed while Koin can still resolve it, before stopKoin.
        getKoin().get<OrmLiteBiltDatabase>().close()
        stopKoin()
        server.close()
    }

    /**
     * Five fields; only the serial varies, and an empty serial is what the server refuses.
     */
    private fun request(serial: String) = RegisterProduct(0, listOf(
        RegistrationField("firstName", "Ann", "TEXT", "First name"),
        RegistrationField("lastName", "Lee", "TEXT", "Last name"),
        RegistrationField("email", "ann@example.com", "EMAIL", "Email"),
        RegistrationField("serialNum", serial, "TEXT", "Serial number"),
        RegistrationField("purchaseDate", "2026-03-14", "DATE", "Purchase date"),
    ))

    @Test
    fun formThenSubmitReachTheServerAndTheRegistrationIsKeptLocally() = runBlocking {
        // Both fakes answer every call the same way: the cache with the product row, the account
        // manager with true.
        val registrar = ProductRegistrar(
            repository,
            fake<ProductCacheApi> { SuccessRequestResult(product) },
            fake<AccountManager> { true },
        )
        val form = registrar.getRegistrationForm("m-nf-grill")
        assertEquals("serialNum", form.groups[1].lines[0].fields[0].name)
        // The form comes from the server through Retrofit and the repository, not from a fake.
        assertTrue(form.groups[1].lines[0].fields[0].isRequired)

        // an empty required field is refused by the server and nothing is kept
        val refused = registrar.registerProduct("prod-nf-grill", request(""))
        // The server's 400 comes back as an HttpException inside the Result's failure, not as a
        // thrown exception.
        assertEquals(400, (refused.exceptionOrNull() as HttpException).code())
        assertTrue(repository.getCachedRegistrationsByModelIntegrationId("m-nf-grill").isEmpty())

        assertTrue(registrar.registerProduct("prod-nf-grill", request("SN-1234")).isSuccess)
        // The server keeps the registration under the signed-in account, so the session cookie is
        // what tied the post to that account.
        assertEquals("SN-1234", server.store.accounts["ann@example.com"]!!.registrations.single()["serialNumber"].asString)
        val kept = repository.getCachedRegistrationsByModelIntegrationId("m-nf-grill").single()
        // The locally kept registration also stores the submitted field list, found here by name.
        assertEquals("SN-1234", kept.registrationFields!!.single { it.name == "serialNum" }.value)
    }

    @Test
    fun myRegistrationsAreStoredAndReadBackFromTheDatabase() {
        // Called on the repository directly, with the country given as an argument instead of read
        // from global config.
        runBlocking { repository.registerProduct("US", "prod-nf-grill", request("SN-1234")) }

        // blockingGet waits for the result on this thread.
        val result = repository.getRegistrationsByProduct(product, true, "US").blockingGet()

        assertEquals("SN-1234", (result as SuccessRequestResult).value.single().serialNumber)
        // A registration stored through this path is marked inRoaming.
        assertEquals(true, repository.getCachedRegistrationsByModelIntegrationId("m-nf-grill").single().inRoaming)
    }
}
