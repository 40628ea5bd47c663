/*
 * Copies the state of a remote My Stuff product onto the matching local product. Each invoke
 * overload looks the product up by its model integration id and writes three columns through the
 * DAO. It then replaces the product's model numbers through the model interactor. Only after that
 * does it stamp the local updated date. Both overloads read the same fields from their input and
 * build the same chain, so an error in the lookup or the model update ends the chain before the
 * date is written.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors.impl

import app.mystuff.MyStuffModelDescriptionDTO as RemoteProductModel
import app.mystuff.MyStuffProductDescriptionDTO as RoamingProductRequest

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import com.galvelio.database.product.ProductDAO
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductEntity
import com.galvelio.mobile.newarchitecture.domain.interactors.UpdateLocalMyStuffProductInteractor
import com.galvelio.mobile.newarchitecture.domain.interactors.UpdateProductModelInteractor
import com.galvelio.mobile.newarchitecture.domain.interactors.UpdateProductUpdatedDateInteractor
import com.galvelio.mobile.newarchitecture.domain.repository.ProductRepository

class UpdateLocalMyStuffProductInteractorImpl(
    private val productDAO: ProductDAO,
    private val updateProductModelInteractor: UpdateProductModelInteractor,
    private val productRepository: ProductRepository,
    private val updateProductUpdatedDateInteractor: UpdateProductUpdatedDateInteractor
) : UpdateLocalMyStuffProductInteractor {

    /**
     * The three column writes run synchronously inside flatMap, on whatever thread the lookup
     * emits on, and finish before the model update is subscribed. The date interactor is called
     * while this chain is built, so its Completable exists up front. That Completable is
     * subscribed only after the model update completes.
     */
    override operator fun invoke(remoteModel: RemoteProductModel): Completable =
        productRepository.getLocalProductByModelIntegrationId(remoteModel.modelIntegrationId)
            .flatMap { localProductEntity ->
                updateLocalRegisteredField(localProductEntity, remoteModel.registered)
                updateLocalAddedToMyStuffField(localProductEntity, remoteModel.addedToMyStuff)
                updateLocalHasRoamingReceiptsField(localProductEntity, remoteModel.hasReceipts)
                // Re-emits the same entity so the next step can read its productId.
                Single.just(localProductEntity)
            }
            .flatMapCompletable { localProductEntity ->
                return@flatMapCompletable updateProductModel(
                    localProductEntity.productId, remoteModel.modelNumbers
                )
            }
            .andThen(updateProductUpdatedDateInteractor(remoteModel.modelIntegrationId))

    /**
     * Same sequence as the overload above, fed from the roaming product description's fields.
     */
    override operator fun invoke(remoteProduct: RoamingProductRequest): Completable =
        productRepository.getLocalProductByModelIntegrationId(remoteProduct.modelIntegrationId)
            .flatMap { localProductEntity ->
                updateLocalRegisteredField(localProductEntity, remoteProduct.registered)
                updateLocalAddedToMyStuffField(localProductEntity, remoteProduct.addedToMyStuff)
                updateLocalHasRoamingReceiptsField(localProductEntity, remoteProduct.hasReceipts)
                Single.just(localProductEntity)
            }
            .flatMapCompletable { localProductEntity ->
                return@flatMapCompletable updateProductModel(
                    localProductEntity.productId, remoteProduct.modelNumbers
                )
            }
            .andThen(updateProductUpdatedDateInteractor(remoteProduct.modelIntegrationId))

    private fun updateLocalRegisteredField(entity: ProductEntity, registered: Boolean) {
        productDAO.update(entity.productId, "is_registered", registered)
    }

    /**
     * The nullable date string is passed to the added_to_my_stuff_date column unchanged.
     */
    private fun updateLocalAddedToMyStuffField(entity: ProductEntity, addedToMyStuff: String?) {
        productDAO.update(entity.productId, "added_to_my_stuff_date", addedToMyStuff)
    }

    private fun updateLocalHasRoamingReceiptsField(
        entity: ProductEntity,
        hasRoamingReceipts: Boolean
    ) {
        productDAO.update(entity.productId, "has_roaming_receipts", hasRoamingReceipts)
    }

    /**
     * joinToString uses its default ", " separator, so ["A1", "B2"] becomes "A1, B2". An empty
     * list gives "", which the model interactor treats as blank, so the product's model rows are
     * cleared and none are added.
     */
    private fun updateProductModel(productId: Int, modelNumbers: List<String>): Completable =
        updateProductModelInteractor(productId, modelNumbers.joinToString())

    companion object {
        // Later getInstance calls return this first instance and ignore the arguments they are
        // given.
        private var instance: UpdateLocalMyStuffProductInteractor? = null

        @JvmStatic
        fun getInstance(
            productDAO: ProductDAO,
            updateProductModelInteractor: UpdateProductModelInteractor,
            productRepository: ProductRepository,
            updateProductUpdatedDateInteractor: UpdateProductUpdatedDateInteractor
        ) = instance ?: UpdateLocalMyStuffProductInteractorImpl(
            productDAO, updateProductModelInteractor, productRepository,
            updateProductUpdatedDateInteractor
        ).apply {
            instance = this
        }
    }
}
