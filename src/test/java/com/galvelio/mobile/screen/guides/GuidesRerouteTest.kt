/*
 * Unit-tests GuidesViewModel.checkRerouteConfig with every collaborator faked in-process, with no
 * server or Koin. viewModel builds the model for product p-7, whose cached row has model m-old.
 * The routing store returns the given rules only when asked for that same model. The product cache
 * resolves targets from catalogue and fails for any other id. UnconfinedTestDispatcher starts
 * coroutines eagerly, so rerouteState and openTargetProduct can be read as soon as
 * checkRerouteConfig returns.
 */
package com.galvelio.mobile.screen.guides

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.accesskey.AccessKeyRepository
import app.download4.ConnectorService
import app.geolocation.GeoRepository
import app.mapper.ProductCacheApi
import app.product.Product
import app.products.routing.ProductsRoutingRules
import app.result2.SuccessRequestResult
import app.routing.ProcedureFileStore
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.mobile.newarchitecture.domain.usecases.ClearDataAfterStopDownloadUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Reroute rules (the chooser itself: GuidesTabTest): one target without the popup flag opens directly; an unknown one opens nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvelio.mobile.screen.guides"])
class GuidesRerouteTest {

    /** An interface whose members answer from [answers] by name; anything else is not used by these tests. */
    private inline fun <reified T> fake(answers: Map<String, Any?> = emptyMap()): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name in answers) answers[method.name] else error("not used: ${method.name}")
        } as T

    /**
     * Sets only the id, model integration id, name and model list. Every other positional
     * constructor argument is a fixed null, empty, false or 1.
     */
    private fun product(id: Int, modelIntegrationId: String, name: String, models: List<String>) = Product(
        null, "active", null, emptyList(), null, null, false, null, modelIntegrationId, models, false, id,
        "p-$id", name, null, null, null, emptyList(), 1, 1, null, null, 1, 1, false, null, null, "", null, null,
    )

    /**
     * The products the fake server knows, keyed by model integration id: one with a single model
     * number and one with two.
     */
    private val catalogue = mapOf(
        "m-bench" to product(21, "m-bench", "Garden bench", listOf("GB-1")),
        "m-arbor" to product(22, "m-arbor", "Arbor", listOf("AR-1", "AR-2")),
    )

    private fun viewModel(rules: ProductsRoutingRules): GuidesViewModel {
        // The cached local row the reroute starts from. Its modelIntegrationId, m-old, matches the
        // rules' source model in both tests.
        val original = ProductDBO(productId = 7, productName = "Old bench", modelNumber = "OB-1", modelIntegrationId = "m-old", productIntegrationId = "p-7")
        // The local row comes from the rest of the cache, a fake answering by name.
        val rest = fake<ProductCacheApi>(mapOf("getLocalProductDBOByProductIntegrationIdSuspend" to SuccessRequestResult(original)))
        // Delegation keeps the name-answering fake for every other member. Only the lookup by
        // model id is written out, because its answer depends on its argument.
        val products = object : ProductCacheApi by rest {
            override suspend fun getProductByModelIntegrationId(accessToken: String, modelIntegrationId: String, countryCode: String?): Result<Product> =
                catalogue[modelIntegrationId]?.let { Result.success(it) } ?: Result.failure(IllegalStateException("404 $modelIntegrationId"))
        }
        // Returns the rules only for their own source model; for any other model the result is a
        // success holding null.
        val routing = object : ProcedureFileStore {
            override suspend fun getProductsRoutingRules(modelIntegrationId: String, routingKey: String) =
                Result.success(rules.takeIf { modelIntegrationId == it.modelIntegrationId })
        }
        // One dispatcher fills both dispatcher parameters, so every launched coroutine starts on
        // the test's thread.
        val dispatcher = UnconfinedTestDispatcher()
        return GuidesViewModel(
            SavedStateHandle(mapOf("KEY_PRODUCT_INTEGRATION_ID" to "p-7")), dispatcher, dispatcher, products, routing,
            fake<ConnectorService>(mapOf("getUrlHost" to "https://publishers.example")),
            fake<GeoRepository>(mapOf("getCashedCountryCode" to "US")),
            fake<AccessKeyRepository>(mapOf("getAllTokenSHA" to "")),
            fake<ClearDataAfterStopDownloadUseCase>(),
        )
    }

    @Test
    fun oneTargetWithoutPopupOpensItDirectly() {
        // A single target, m-arbor, with the second constructor argument false.
        val vm = viewModel(ProductsRoutingRules("m-old", false, listOf("m-arbor")))
        vm.checkRerouteConfig()

        assertFalse(vm.rerouteState.value.showPopup)
        // 22 is the id of the catalogue's m-arbor product.
        assertEquals(22, vm.openTargetProduct.value?.productId)
    }

    @Test
    fun aTargetTheServerDoesNotKnowOpensNothing() {
        // m-gone is not in the catalogue, so its lookup returns the "404 m-gone" failure.
        val vm = viewModel(ProductsRoutingRules("m-old", false, listOf("m-gone")))
        vm.checkRerouteConfig()

        assertFalse(vm.rerouteState.value.showPopup)
        // The failed lookup leaves openTargetProduct null and no popup is requested.
        assertNull(vm.openTargetProduct.value)
    }
}
