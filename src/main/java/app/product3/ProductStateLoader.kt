/*
 * Maps the cached product's deactivated, unsupported and unlisted flags to a StatusFlavorsState
 * value and stores it in the view model's statusFlavorsState; ProductStateRenderer handles these
 * same state values.
 */
package app.product3

import app.mapper.ProductCacheRepository

class ProductStateLoader(private val viewModel: ProductDetailViewModel) {

    suspend fun invoke() {
        // Inside with(viewModel), statusFlavorsState resolves on the view model.
        with(viewModel) {
            val result =
                (viewModel.productRepository as ProductCacheRepository).getLocalProductByProductIntegrationIdSuspend(
                    viewModel.getProductIntegrationId()
                )

            with(result.getOrNull()) {
                // A missing product maps to Loading.
                when (this) {

                    null ->
                        statusFlavorsState.value = Loading

                    else ->
                        when {
                            isDeactivated && isUnlisted ->
                                statusFlavorsState.value = ProductSelected(this)

                            isDeactivated ->
                                statusFlavorsState.value = ProductLoaded(this)

                            isUnsupported && isUnlisted ->
                                statusFlavorsState.value = ProductPending(this)

                            isUnsupported ->
                                statusFlavorsState.value = ProductRefreshed(this)


                            // A product with none of the three flags matches no branch and leaves
                            // statusFlavorsState unchanged.
                            isUnlisted ->
                                statusFlavorsState.value = Idle

                        }
                }

            }
        }
    }
}
