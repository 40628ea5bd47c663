/*
 * Reconciles each remote MyStuff product with the local product sharing its model integration ID,
 * then pushes local data to roaming, overwrites the local record, or leaves both alone. invoke
 * walks the remote list in order and looks up the local match. isDataSynchronized decides whether
 * anything differs, and shouldUpdateLocal and the updated-date comparison pick the direction. A
 * single instance is cached in the companion object.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors.impl

import app.mystuff.MyStuffModelDescriptionDTO as RemoteProduct

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

import com.galvelio.database.productmodel.ProductModelDAO
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductEntity
import com.galvelio.mobile.newarchitecture.domain.interactors.AddProductToRoamingInteractor
import com.galvelio.mobile.newarchitecture.domain.interactors.SynchronizeMyStuffProductsInteractor
import com.galvelio.mobile.newarchitecture.domain.interactors.UpdateLocalMyStuffProductInteractor
import com.galvelio.mobile.utils.DateTimeUtils

class SynchronizeMyStuffProductsInteractorImpl(
    private val addProductToRoamingInteractor: AddProductToRoamingInteractor,
    private val updateLocalMyStuffProductInteractor: UpdateLocalMyStuffProductInteractor,
    private val productModelDAO: ProductModelDAO
) : SynchronizeMyStuffProductsInteractor {

    companion object {
        /**
         * Holds the first instance built; it is shared by every caller of getInstance.
         */
        private var instance: com.galvelio.mobile.newarchitecture.domain.interactors.SynchronizeMyStuffProductsInteractor? = null

        @JvmStatic
        fun getInstance(
            addProductToRoamingInteractor: AddProductToRoamingInteractor,
            updateLocalMyStuffProductInteractor: UpdateLocalMyStuffProductInteractor,
            productModelDAO: ProductModelDAO
        ): com.galvelio.mobile.newarchitecture.domain.interactors.SynchronizeMyStuffProductsInteractor {
            // Once an instance exists, later calls return it and ignore the arguments they pass.
            return instance ?: SynchronizeMyStuffProductsInteractorImpl(
                addProductToRoamingInteractor,
                updateLocalMyStuffProductInteractor,
                productModelDAO
            ).also { instance = it }
        }
    }

    // Falls back to the entity's own model numbers when the stored list contains blank entries.
    private fun getModelNumbers(productEntity: ProductEntity): List<String> {
        return productModelDAO.getModelNumberByProductId(productEntity.productId).split(",")
            .map { it.trim() }
            .let { modelNumbers ->
                if (modelNumbers.any { it.isEmpty() }) {
                    // When both the stored list and the entity's list contain blanks, the result
                    // is empty, so a remote product with model numbers will not match.
                    if (productEntity.modelNumberList.any { it.isEmpty() }) {
                        emptyList<String>()
                    } else {
                        productEntity.modelNumberList
                    }
                } else {
                    modelNumbers
                }
            }
    }

    /**
     * Returns true only when the registered flag, the model numbers, the added date and the
     * receipts flag all agree, so a difference in any one field triggers a sync.
     */
    private fun isDataSynchronized(localProduct: ProductEntity, mystuffProduct: RemoteProduct): Boolean {
        // Both added dates are parsed with the same day pattern, so they are compared as parsed
        // values rather than as raw strings; a null on both sides compares equal.
        val localAddedDate = localProduct.addedToMyStuffDate?.let { dateString ->
            DateTimeUtils.parseToDate(dateString, "yyyy-MM-dd")
        }

        val remoteAddedDate = mystuffProduct.addedToMyStuff?.let { remoteDateString ->
            DateTimeUtils.parseToDate(remoteDateString, "yyyy-MM-dd")
        }

        return mystuffProduct.registered == localProduct.isHasRegisteredProduct
                && mystuffProduct.modelNumbers == getModelNumbers(localProduct)
                && remoteAddedDate == localAddedDate
                && mystuffProduct.hasReceipts == localProduct.isHasReceipt
    }

    /**
     * True whenever the local updated date is null or empty, whatever the remote value is. For
     * example, remote null and local null gives true, so the local record is refreshed from
     * remote.
     */
    private fun shouldUpdateLocal(remoteUpdatedDate: String?, localUpdatedDate: String?) : Boolean {
        return (remoteUpdatedDate.isNullOrEmpty() && localUpdatedDate.isNullOrEmpty())
                || (!remoteUpdatedDate.isNullOrEmpty() && localUpdatedDate.isNullOrEmpty())
    }

    private fun updateLocalMyStuffProduct(mystuffProduct: RemoteProduct): Completable {
        return updateLocalMyStuffProductInteractor(mystuffProduct)
    }

    private fun updateRemoteMyStuffProduct(productEntity: ProductEntity): Completable {
        return addProductToRoamingInteractor(productEntity.productIntegrationId)
    }

    override operator fun invoke(
        localProducts: List<ProductEntity>,
        remoteProducts: List<RemoteProduct>): Completable {
        // concatMapCompletable runs one product's sync at a time, in list order, and an error from
        // any update ends the whole Completable. Local products with no remote counterpart are
        // never visited.
        return Flowable.fromIterable(/* source = */ remoteProducts)
            .concatMapCompletable { mystuffProduct ->
                val localProduct =
                    localProducts.firstOrNull { localProduct -> localProduct.modelIntegrationId == mystuffProduct.modelIntegrationId }

                if (localProduct == null) {
                    return@concatMapCompletable Completable.complete()
                }

                val mystuffProductUpdatedDate = mystuffProduct.updated
                val localProductUpdatedDate = localProduct.updated

                if (isDataSynchronized(localProduct , mystuffProduct)) {
                    Completable.complete()

                } else if (shouldUpdateLocal(mystuffProductUpdatedDate, localProductUpdatedDate)) {
                    updateLocalMyStuffProduct(mystuffProduct)
                } else if (mystuffProductUpdatedDate.isNullOrEmpty() &&
                    !localProductUpdatedDate.isNullOrEmpty()) {

                    updateRemoteMyStuffProduct(localProduct)

                } else if (!mystuffProductUpdatedDate.isNullOrEmpty() &&
                    !localProductUpdatedDate.isNullOrEmpty()
                ) {
                    // If either timestamp fails to parse, this product is skipped without error
                    // and the loop moves on.
                    val mystuffProductUpdatedDateLong = DateTimeUtils.parseToDate(mystuffProductUpdatedDate)
                        ?: return@concatMapCompletable  Completable.complete()

                    val localProductUpdatedDateLong  = DateTimeUtils.parseToDate(localProductUpdatedDate)
                        ?: return@concatMapCompletable  Completable.complete()

                    // An older remote timestamp means local wins and is sent to roaming. An equal
                    // or newer one means remote wins, so a tie overwrites the local record.
                    if (mystuffProductUpdatedDateLong < localProductUpdatedDateLong) {
                        updateRemoteMyStuffProduct(localProduct)

                    } else if (mystuffProductUpdatedDateLong >= localProductUpdatedDateLong) {
                        updateLocalMyStuffProduct(mystuffProduct)
                    } else {
                        Completable.complete()
                    }
                } else {
                     Completable.complete()
                }
            }
    }
}
