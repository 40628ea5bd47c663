/*
 * Runs ProductRegistrar on the plain JVM with proxies for the repository, the product cache and
 * the account manager. The repository proxy records the first three arguments of each
 * registerProduct call and answers with serverResult in the unboxed form that a suspend function
 * returning Result hands back; it also records every saveRegistration. Any other method throws, so
 * the tests prove the registrar posts first and saves only after a successful post. The country
 * code is global state, set only around the call.
 */
package app.registration5

import app.config2.BiltConfig
import app.entity.CountryCode
import app.mapper.ProductCacheApi
import app.registration3.RegistrationRepository
import app.registration4.RegisterProduct
import app.registration4.Registration
import app.registration4.RegistrationField
import app.result2.SuccessRequestResult
import app.session.AccountManager
import com.galvelio.database.dao.product.models.ProductDBO
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The registration submit as the form screen's Koin definition (case 8) builds it: post, then keep it locally. */
class ProductRegistrarTest {
    private val saved = mutableListOf<Registration>()
    /**
     * Each entry holds the first three arguments of one post; the test reads the first two,
     * country and product id.
     */
    private val posted = mutableListOf<List<Any?>>()
    /**
     * JsonNull stands for an empty successful body.
     */
    private var serverResult: Result<JsonElement> = Result.success(JsonNull)

    private inline fun <reified T> fake(crossinline answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name.substringBefore('-'), args?.toList().orEmpty()) // Result-returning names are mangled
        } as T

    /** A suspend function hands a Result back in its inline (unboxed) form. */
    private fun unboxed(result: Result<*>): Any? =
        Result::class.java.getDeclaredField("value").apply { isAccessible = true }.get(result)

    /**
     * Any repository method other than the two handled throws via error(name), failing the test if
     * the registrar calls it.
     */
    private val registrar = ProductRegistrar(
        roamingNetworkSource = fake<RegistrationRepository> { name, args ->
            when (name) {
                "registerProduct" -> { posted += args.take(3); unboxed(serverResult) }
                "saveRegistration" -> { saved += args[0] as Registration; 1 }
                else -> error(name)
            }
        },
        cache = fake<ProductCacheApi> { name, _ ->
            check(name == "getLocalProductDBOByProductIntegrationIdSuspend") { name }
            // The check fails unless the registrar asks the cache for exactly this method; only
            // the model id is set on the returned row.
            SuccessRequestResult(ProductDBO().apply { modelIntegrationId = "m-nf-grill" })
        },
        accountManager = fake<AccountManager> { name, _ -> check(name == "isLoggedIn") { name }; true },
    )

    /**
     * Only the purchase date varies, so one test can pass both a readable and an unreadable date.
     */
    private fun request(date: String) = RegisterProduct(null, listOf(
        RegistrationField("serialNum", "SN-1234", "TEXT", "Serial number"),
        RegistrationField("purchaseDate", date, "DATE", "Purchase date"),
    ))

    @Test
    fun submitPostsToTheProductThenKeepsTheRegistrationLocally() = runBlocking {
        BiltConfig.countryCode = CountryCode.US
        val result = registrar.registerProduct("prod-nf-grill", request("2026-03-14"))
        BiltConfig.countryCode = null

        assertTrue(result.isSuccess)
        assertEquals(listOf("US", "prod-nf-grill"), posted.single().take(2)) // country header, then the product's path
        val registration = saved.single()
        assertEquals("SN-1234", registration.serialNumber)
        // The saved purchase date is the request's string parsed as yyyy-MM-dd in the default
        // locale.
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse("2026-03-14"), registration.purchaseDate)
        assertEquals(true, registration.inRoaming)
    }

    @Test
    fun aRefusedSubmitIsNotKeptAndAnUnreadableDateFails() = runBlocking {
        // A failed post comes back through the registrar unchanged, and saveRegistration is never
        // reached.
        serverResult = Result.failure(IllegalStateException("HTTP 400"))
        assertEquals("HTTP 400", registrar.registerProduct("prod-nf-grill", request("2026-03-14")).exceptionOrNull()?.message)
        assertTrue(saved.isEmpty())

        // A day/month/year string does not fit the yyyy-MM-dd pattern, so conversion fails with
        // this message and nothing is saved.
        val local = registrar.invoke("prod-nf-grill", request("14/03/2026"))
        assertEquals("Error converting date from server format", local.exceptionOrNull()?.message)
        assertTrue(saved.isEmpty())
    }
}
