/*
 * Tests the product mapping by fetching products and search results from a StubServer through the
 * app's Retrofit APIs and mapping them with toProduct and toProductDBO. The server starts in
 * setUp, while retrofit and products are lazy, so they are built inside a test once the server URL
 * exists. The cases cover the mapped fields and a round trip through the database form, the
 * my-stuff rule, a 404 for an unknown product, and the search DTO's flags.
 */
package app.mapper

import android.app.Application
import app.network.provideBiltRetrofit
import app.network.provideJsonConverterFactory
import app.product.UnknownStatusFlavor
import app.product2.ProductShortInfoDto
import com.galvelio.selteza.api.product.ProductApi
import com.galvelio.selteza.api.search.SearchApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import stubserver.StubServer

/** Product data as the app fetches it from the stand-in server and maps it (app/mapper/ProductMapperKt). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDataTest {
    private lateinit var server: StubServer
    /**
     * Lazy because server is only assigned in setUp; building this at construction would read the
     * lateinit before it is set and throw.
     */
    private val retrofit by lazy { provideBiltRetrofit(server.url(), OkHttpClient(), provideJsonConverterFactory()) }
    private val products by lazy { retrofit.create(ProductApi::class.java) }

    @Before
    fun setUp() {
        server = StubServer.start()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun productFromTheServerMapsToTheAppsProductAndThroughTheDatabaseForm() {
        // blockingGet runs the request on this thread and returns the response, whose productDTO
        // is then mapped.
        val dto = products.getProductByProductIntegrationIdSingle("US", "prod-oak-shelf", "").blockingGet().productDTO
        val product = dto.toProduct()
        assertEquals("Bookshelf 5-Tier" to "prod-oak-shelf", product.productName to product.productIntegrationId)
        assertEquals(listOf("Frame", "Shelves"), product.procedures.map { it.procedureName })
        assertEquals(listOf("PH2"), product.procedures[0].tools!![0].attributes?.sizes)
        // A flavor the app does not know ("UPDATED") is kept as unknown: the product is neither unlisted nor deactivated.
        assertEquals(listOf(UnknownStatusFlavor), product.statusFlavors.map { it.type })
        assertFalse(product.isUnlisted || product.isDeactivated)

        // A round trip through the database form must keep both integration ids and the joined
        // model numbers.
        val cached = product.toProductDBO().toProduct()
        assertEquals(product.productIntegrationId to product.modelIntegrationId, cached.productIntegrationId to cached.modelIntegrationId)
        assertEquals(product.modelNumbersInOneString, cached.modelNumbersInOneString)
    }

    @Test
    fun aProductIsInMyStuffOnceItHasAReceiptOrARegistration() {
        val product = products.getProductByProductIntegrationIdSingle("US", "prod-oak-desk", "").blockingGet().productDTO.toProduct()
        assertFalse(product.isInMyStuff)
        product.isHasReceipt = true
        // A receipt alone is enough to put the product in my stuff.
        assertTrue(product.isInMyStuff)
    }

    @Test
    fun anUnknownProductIsRefused() {
        val error = runCatching { products.getProductByProductIntegrationIdSingle("US", "prod-none", "").blockingGet() }.exceptionOrNull()
        // runCatching keeps the thrown error, so its HTTP status can be checked.
        assertEquals(404, (error as HttpException).code())
    }

    @Test
    fun searchResultsReadTheProFlagAndAMissingModelNumberAsEmpty() {
        val found = retrofit.create(SearchApi::class.java).searchProducts("US", "heater", 10, 0, "", "", false).blockingGet()
        assertEquals(1, found.getCount())
        val hit = found.getProducts()!!.single()
        assertTrue(hit.isPro())
        assertEquals("prod-nf-heater", hit.productIntegrationId)
        // A DTO built with only an id has no model number, and the getter returns an empty string
        // instead of null.
        assertEquals("", ProductShortInfoDto(id = 1).getModelNumber())
    }
}
