/*
 * Reads the cached product for the view model's integration id, then subscribes to the
 * model-number lookup for the product id and hands each emitted value to a
 * ModelNumberSubmitHandler built from the cached model numbers and the product's
 * isAlreadyOnBackend flag. The subscription is added to the view model's disposables, so it ends
 * when those are disposed.
 */
package app.product3

import anim.core.ErrorWrapper
import app.mapper.ProductCacheRepository
import app.util4.disposedBy
import app.util4.subscribeByDefault
import screen.TaggedListener

class LoadModelNumbersSuspend(
    private val viewModel: ProductDetailViewModel,
    private val onResult: (Boolean) -> Unit,
    private val onComplete: (String) -> Unit,
    private val onError: (Throwable) -> Unit,
) {
    suspend fun invoke() {
        // The cast throws a ClassCastException if productRepository is not a
        // ProductCacheRepository.
        val result = (viewModel.productRepository as ProductCacheRepository).getLocalProductByProductIntegrationIdSuspend(viewModel.getProductIntegrationId())
        val product = result.getOrNull()
        // A failed or empty lookup gives an empty list and false, so the handler then treats every
        // submitted number as new and skips the MultiLambda step.
        val list = product?.modelNumberList ?: emptyList()
        val isPreProvision = product?.let {
            it.isAlreadyOnBackend
        } ?: false
        viewModel.modelNumberRepository.findModelNumberByProductId(viewModel.productId)
            .subscribeByDefault()
            .subscribe(
                TaggedListener(
                    ModelNumberSubmitHandler(
                        onResult,
                        list,
                        viewModel,
                        isPreProvision,
                        onComplete
                    ),
                    11
                ),
                TaggedListener(ErrorWrapper(onError, 5), 12)
            )
            .disposedBy(viewModel.disposables)
    }
}
