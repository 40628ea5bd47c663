/*
 * Copies My Stuff state from a remote model or product description onto the cached local product
 * with the same model integration id. Both invoke overloads look the product up through the cache
 * and then run one shared chain: four column writes through the DAO, a replacement of the
 * product's model row, and a refresh of its updated date. If the lookup result is not a success,
 * nothing is written and the Completable just completes.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateLocalMyStuffProductUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductModelUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductUpdatedDateUseCase
import io.reactivex.rxjava3.core.Completable
import app.mapper.ProductCacheApi
import app.mystuff.MyStuffModelDescriptionDTO
import app.mystuff.MyStuffProductDescriptionDTO
import app.product.Product
import app.result2.SuccessRequestResult

class UpdateLocalMyStuffProductUseCaseImpl(
    private val productDAO: ProductDAO,
    private val updateProductModelUseCase: UpdateProductModelUseCase,
    private val productRepository: ProductCacheApi,
    private val updateProductUpdatedDateUseCase: UpdateProductUpdatedDateUseCase
) : UpdateLocalMyStuffProductUseCase {
    /**
     * The returned Completable is cold, so the lookup and every write happen only when it is
     * subscribed.
     */
    override fun invoke(remoteModel: MyStuffModelDescriptionDTO): Completable =
        productRepository.getLocalProductByModelIntegrationId(remoteModel.modelIntegrationId)
            .flatMapCompletable { result ->
                if (result is SuccessRequestResult<*>) {
                    // The success value is cast to Product, and a null addedToMyStuff is written
                    // as an empty string.
                    updateLocalMyStuffProduct(
                        result.value as Product,
                        remoteModel.registered,
                        remoteModel.addedToMyStuff.orEmpty(),
                        remoteModel.hasReceipts,
                        remoteModel.modelNumbers
                    )
                } else {
                    Completable.complete()
                }
            }

    /**
     * Same flow as the model overload, reading the identical fields from a product description.
     */
    override fun invoke(remoteProduct: MyStuffProductDescriptionDTO): Completable {
        return productRepository.getLocalProductByModelIntegrationId(remoteProduct.modelIntegrationId)
            .flatMapCompletable { result ->
                if (result is SuccessRequestResult<*>) {
                    updateLocalMyStuffProduct(
                        result.value as Product,
                        remoteProduct.registered,
                        remoteProduct.addedToMyStuff.orEmpty(),
                        remoteProduct.hasReceipts,
                        remoteProduct.modelNumbers
                    )
                } else {
                    Completable.complete()
                }
            }
    }

    // Writes the local product fields first, then the model numbers, then the updated date.
    private fun updateLocalMyStuffProduct(
        product: Product,
        registered: Boolean,
        addedToMyStuff: String,
        hasReceipts: Boolean,
        modelNumbers: List<String>
    ): Completable =
        Completable.create {
            // These four DAO writes run synchronously inside create, in this order, each keyed by
            // productId. A throw here ends the chain with an error before the model and date steps
            // run.
            updateLocalRegisteredField(product, registered)
            updateLocalAddedToMyStuffField(product, addedToMyStuff)
            updateLocalHasRoamingReceiptsField(product, hasReceipts)
            // This flag is set to true whatever the remote data holds.
            updateLocalIsAlreadyOnBackendField(product)
            it.onComplete()
        }
            .andThen(updateProductModel(product.productId, modelNumbers))
            .andThen(updateProductUpdatedDateUseCase(product.productIntegrationId))

    private fun updateLocalAddedToMyStuffField(product: Product, addedToMyStuff: String) {
        productDAO.update(product.productId, "added_to_my_stuff_date", addedToMyStuff)
    }

    private fun updateLocalHasRoamingReceiptsField(product: Product, hasRoamingReceipts: Boolean) {
        productDAO.update(product.productId, "has_roaming_receipts", hasRoamingReceipts)
    }

    private fun updateLocalIsAlreadyOnBackendField(product: Product) {
        productDAO.update(product.productId, "is_already_on_backend", true)
    }

    private fun updateLocalRegisteredField(product: Product, registered: Boolean) {
        productDAO.update(product.productId, "is_registered", registered)
    }

    /**
     * The model numbers are joined with the default ", " separator, so ["A1", "B2"] becomes "A1,
     * B2". An empty list gives an empty string, and the model use case then deletes the product's
     * model rows without creating one.
     */
    private fun updateProductModel(
        productId: Int,
        modelNumbers: List<String>
    ): Completable =
        updateProductModelUseCase.invoke(productId, modelNumbers.joinToString())
}
