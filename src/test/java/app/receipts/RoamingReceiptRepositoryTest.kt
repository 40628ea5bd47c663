/*
 * Tests RoamingReceiptRepository with proxy fakes that answer every method of an interface with
 * one value, plus two function objects that record uploads and product updates. The product comes
 * from StubServer through the app's Retrofit ProductApi. Invoking the repository gives a Flow,
 * which the tests collect to the end with toList.
 */
package app.receipts

import android.app.Application
import app.coroutine.ProductDocumentsSource
import app.coroutine.ProductReceiptApi
import app.mapper.toProduct
import app.network.provideBiltRetrofit
import app.network.provideJsonConverterFactory
import app.receipt.ManualsRepository
import app.receipt.Receipt
import app.session.AccountManager
import com.galvelio.mobile.newarchitecture.domain.repository.MyStuffRoamingRepository
import com.galvelio.selteza.api.product.ProductApi
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** Roaming receipt sync (what the home screens start through ProductUpdateSource). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoamingReceiptRepositoryTest {
    /**
     * lateinit because each test starts its own server in setUp.
     */
    private lateinit var server: StubServer
    private val uploaded = mutableListOf<Receipt>()
    private val updatedProducts = mutableListOf<String>()

    @Before
    fun setUp() {
        server = StubServer.start()
    }

    @After
    fun tearDown() = server.close()

    /**
     * The answer sees only the method name, never the arguments, so each fake gives the same value
     * to every call. crossinline is needed because answer runs inside the proxy's handler.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private fun repository(loggedIn: Boolean): ProductUpdateSource {
        // A real HTTP round trip to the server; blockingGet waits for the product, and toProduct
        // supplies the productId the receipts carry.
        val shelf = provideBiltRetrofit(server.url(), OkHttpClient(), provideJsonConverterFactory())
            .create(ProductApi::class.java)
            .getProductByProductIntegrationIdSingle("US", "prod-oak-shelf", "").blockingGet().productDTO.toProduct()
        // Receipt 1 already has roaming id r-1; receipt 2 has none.
        val receipts = listOf(
            Receipt(1, "Store", 1000L, "r-1", "/r1.jpg", isSavedInRoaming = true, productId = shelf.productId),
            Receipt(2, "Online", 2000L, null, "/r2.jpg", isSavedInRoaming = false, productId = shelf.productId)
        )
        // The roaming list holds the shelf and a null entry. Only prod-oak-shelf is expected in
        // the recorded product updates.
        return RoamingReceiptRepository(
            fake<MyStuffRoamingRepository> { listOf(shelf, null) },
            fake<ManualsRepository> { receipts },
            fake<AccountManager> { loggedIn },
            object : ProductDocumentsSource {
                override suspend fun invoke(receipt: Receipt) = Result.success(Unit).also { uploaded += receipt }
            },
            object : ProductReceiptApi {
                override suspend fun invoke(integrationId: String) = Result.success(Unit).also { updatedProducts += integrationId }
            }
        )
    }

    @Test
    fun signedInUploadsOnlyReceiptsNotYetRoamedThenUpdatesTheProduct() = runBlocking {
        // The repository is itself invoked, and toList collects every result the flow emits.
        val results = repository(loggedIn = true)().toList()

        assertEquals(listOf(Result.success(Unit)), results)
        // Only receipt 2, the one without a roaming id, is uploaded.
        assertEquals(listOf(2), uploaded.map { it.id })
        assertEquals(listOf("prod-oak-shelf"), updatedProducts)
    }

    @Test
    fun signedOutUploadsNothing() = runBlocking {
        // A signed-out run still emits one success, but it uploads nothing and updates no product.
        assertEquals(listOf(Result.success(Unit)), repository(loggedIn = false)().toList())
        assertEquals(emptyList<Receipt>(), uploaded)
        assertEquals(emptyList<String>(), updatedProducts)
    }
}
