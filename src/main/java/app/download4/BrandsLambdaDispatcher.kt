package app.download4

import api.dto.ProductRootDTO
import app.accessory4.AccessoryManager
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Runs one of the view model's actions, chosen by [selector]:
 * 0 loads featured brands, 1 loads all brands, anything else refreshes the accessory cache of a product.
 */
internal class BrandsLambdaDispatcher(
    private val viewModel: ConnectorServiceImpl,
    private val selector: Int,
) : Function1<Any?, Any?> {
    /**
     * The argument type depends on the selector. A mismatch throws ClassCastException at the cast.
     */
    override fun invoke(argument: Any?): Any? = when (selector) {
        0 -> viewModel.brandsApi.value.featuredBrands(argument as String, true)
        1 -> viewModel.brandsApi.value.allBrandsSingle(argument as String)
        else -> {
            val productRoot = argument as ProductRootDTO
            // Missing integration ids become empty strings, so the refresh still runs instead of
            // failing.
            val productIntegrationId = productRoot.productDTO.productIntegrationId ?: ""
            val modelIntegrationId = productRoot.productDTO.modelIntegrationId ?: ""

            // Fire-and-forget: the result is Unit right away, and the flow is collected only for
            // its side effects.
            viewModel.coroutineScope.launch {
                AccessoryManager.checkIfHasAccessoriesAndUpdateCacheFlow(
                    productIntegrationId,
                    modelIntegrationId
                )
                    .collect()
            }
            Unit
        }
    }
}
