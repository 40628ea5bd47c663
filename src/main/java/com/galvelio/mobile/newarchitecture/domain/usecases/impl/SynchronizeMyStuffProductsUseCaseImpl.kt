/*
 * Reconciles local products with remote MyStuff descriptions one remote item at a time. Each
 * remote entry is paired with the local product that has the same model integration id. If the
 * registration, model numbers, added date and receipt flag already agree, nothing happens.
 * Otherwise the updated timestamps decide whether the remote data overwrites the local product or
 * the local product is pushed to roaming. Work is built as Completables, so nothing runs until the
 * result is subscribed.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import app.mystuff.MyStuffModelDescriptionDTO
import app.product.Product
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.mobile.newarchitecture.domain.usecases.AddProductToRoamingUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.SynchronizeMyStuffProductsUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateLocalMyStuffProductUseCase
import com.galvelio.mobile.utils.DateTimeUtils
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class SynchronizeMyStuffProductsUseCaseImpl(
    private val addProductToRoamingUseCase: AddProductToRoamingUseCase,
    private val updateLocalMyStuffProductUseCase: UpdateLocalMyStuffProductUseCase,
    private val productModelDAO: ProductModelDAO
) : SynchronizeMyStuffProductsUseCase {

    /**
     * concatMapCompletable runs each remote product's work only after the previous one completes,
     * in list order; an error from any update ends the whole Completable and skips the remaining
     * products.
     */
    override fun invoke(
        localProducts: List<Product>,
        remoteProducts: List<MyStuffModelDescriptionDTO>
    ): Completable =
        Observable.fromIterable(remoteProducts)
            .concatMapCompletable { remoteProduct ->
                // find corresponding local product (by model integration id)
                val localProduct =
                    localProducts.firstOrNull { it.modelIntegrationId == remoteProduct.modelIntegrationId }
                // if product was not found locally, do nothing
                localProduct ?: return@concatMapCompletable Completable.complete()

                // Null and empty timestamps are treated alike throughout, since every check uses
                // isNullOrEmpty.
                val remoteUpdatedDate = remoteProduct.updated
                val localUpdatedDate = localProduct.updated

                // Cases, in order: data already equal; local timestamp missing, so pull from
                // remote; only the remote timestamp missing, so push local; both present, so
                // compare parsed dates.
                when {
                    // both products are synchronized properly
                    isDataSynchronized(localProduct, remoteProduct) -> Completable.complete()
                    // we need to synchronize local metadata from the remote
                    shouldUpdateLocal(remoteUpdatedDate, localUpdatedDate) -> updateLocalMyStuffProduct(
                        remoteProduct
                    )
                    // we need to synchronize remote metadata with the local one
                    remoteUpdatedDate.isNullOrEmpty() && !localUpdatedDate.isNullOrEmpty() -> updateRemoteMyStuffProduct(
                        localProduct
                    )
                    // both remote and local are not empty, compare dates
                    !remoteUpdatedDate.isNullOrEmpty() && !localUpdatedDate.isNullOrEmpty() -> {
                        // unable to parse dates
                        val remoteDate = DateTimeUtils.parseToDate(remoteUpdatedDate) ?: return@concatMapCompletable Completable.complete()
                        // If either timestamp fails to parse, this product is skipped without
                        // error and the next remote product is processed.
                        val localDate = DateTimeUtils.parseToDate(localUpdatedDate) ?: return@concatMapCompletable Completable.complete()
                        // Remote wins ties: equal dates fall into the >= branch and overwrite the
                        // local product.
                        when {
                            // remote is older than local
                            remoteDate < localDate -> updateRemoteMyStuffProduct(localProduct)
                            // local is not newer than remote
                            remoteDate >= localDate -> updateLocalMyStuffProduct(remoteProduct)
                            else -> Completable.complete()
                        }
                    }
                    else -> Completable.complete()
                }
            }

    // this needs to happen locally
    private fun updateLocalMyStuffProduct(remoteProduct: MyStuffModelDescriptionDTO): Completable =
        updateLocalMyStuffProductUseCase(remoteProduct)

    // this needs to happen remotely
    private fun updateRemoteMyStuffProduct(localProduct: Product): Completable =
        addProductToRoamingUseCase(localProduct.productIntegrationId)

    // both remote and local products hold the same data
    private fun isDataSynchronized(
        local: Product,
        remote: MyStuffModelDescriptionDTO
    ): Boolean {
        // Dates are compared at day precision. A missing or unparseable value on either side gives
        // null, and two nulls count as equal.
        val localAddedToMyStuffDate = local.addedToMyStuffDate?.let { DateTimeUtils.parseToDate(it, "yyyy-MM-dd") }
        val remoteAddedToMyStuffDate = remote.addedToMyStuff?.let { DateTimeUtils.parseToDate(it, "yyyy-MM-dd") }
        return remote.registered == local.isHasRegisteredProduct &&
                remote.modelNumbers == local.getModelNumbers() &&
                remoteAddedToMyStuffDate == localAddedToMyStuffDate &&
                remote.hasReceipts == local.isHasReceipt
    }

    private fun shouldUpdateLocal(
        remoteUpdated: String?,
        localUpdated: String?
    ) : Boolean {
        // True exactly when the local timestamp is null or empty, whatever the remote one holds.
        return (remoteUpdated.isNullOrEmpty() && localUpdated.isNullOrEmpty()) ||
                (!remoteUpdated.isNullOrEmpty() && localUpdated.isNullOrEmpty())
    }

    private fun Product.getModelNumbers(): List<String> {
        // The DAO returns a comma-separated string. For example, "A1, B2" becomes [A1, B2], ""
        // becomes one empty entry, and "A1," becomes [A1, ""].
        val numbers = productModelDAO.getModelNumberByProductId(productId).split(",").map { it.trim() }
        if (numbers.isEmpty()) return numbers
        // True when any stored entry is empty, as in the "" or "A1," examples.
        val noBaseModelNumbers = numbers.any { it.isEmpty() }
        // we're fine if there are base model numbers in either one
        return when {
            // Empty entries in both sources give an empty list. If only the stored numbers contain
            // one, the product's own modelNumberList is used; otherwise the stored numbers are
            // returned.
            noBaseModelNumbers && modelNumberList.any { it.isEmpty()} -> listOf()
            noBaseModelNumbers -> modelNumberList
            else -> numbers
        }
    }
}
