/*
 * Refreshes a product's stored model data from its integration id. It looks up the cached product,
 * picks the model numbers to keep, then runs three use cases in a fixed order: set the selected
 * model, update the date for the product's model integration id, and add the product to roaming.
 * Each failure comes back as a Result.failure rather than being thrown to the caller.
 */
package app.coroutine

import app.mapper.ProductCacheApi
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.mobile.newarchitecture.domain.usecases.AddProductToRoamingNewUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductUpdatedDateUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateSelectedProductModelUseCase

/**
 * Updates the selected model, the updated date and the roaming state of a product
 */
internal class ProductModelUpdater(
    private val productSource: ProductCacheApi,
    private val productModelDao: ProductModelDAO,
    private val updateSelectedProductModel: UpdateSelectedProductModelUseCase,
    private val updateProductUpdatedDate: UpdateProductUpdatedDateUseCase,
    private val addProductToRoamingNew: AddProductToRoamingNewUseCase
) : ProductReceiptApi {
    /**
     * Delegates to updateProductModel, so calling the instance and calling the method behave the
     * same.
     */
    override suspend fun invoke(integrationId: String): Result<Unit> = updateProductModel(integrationId)

    suspend fun updateProductModel(integrationId: String): Result<Unit> {
        try {
            val product = productSource
                .getLocalProductByProductIntegrationIdSuspend(integrationId)
                .getOrElse { return Result.failure(it) }

            val productId = product.productId
            val productModelNumber = productModelDao.getModelNumberByProductIdSuspend(productId)
            // Model numbers from the DAO win; only when the DAO's value is empty does the
            // product's own combined model string get used.
            val modelNumbers = productModelNumber.ifEmpty { product.modelNumbersInOneString }
            updateSelectedProductModel(productId, modelNumbers)
            updateProductUpdatedDate.invokeSuspend(product.modelIntegrationId)
            // A null productIntegrationId on the product falls back to the id passed in.
            addProductToRoamingNew(product.productIntegrationId ?: integrationId)
            return Result.success(Unit)
        } catch (ex: Exception) {
            return Result.failure(ex)
        }
    }
}
