package app.productdetails

import api.receipts.serializers.ReceiptInfoDto
import app.coroutine.ProductDocumentsSource
import app.geolocation.GeoRepository
import app.mapper.ProductCacheApi
import app.product.Product
import app.receipt.ManualsRepository
import app.receipt.Receipt
import app.result2.valueOrNull
import app.session.AccountManager
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.mobile.newarchitecture.domain.usecases.AddProductToRoamingNewUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductUpdatedDateUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateSelectedProductModelUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ReceiptSyncer(
    private val receiptRepository: ManualsRepository,
    private val sessionManager: AccountManager,
    private val productRepository: ProductCacheApi,
    private val productModelDao: ProductModelDAO,
    private val geolocationRepository: GeoRepository,
    private val updateSelectedProductModelUseCase: UpdateSelectedProductModelUseCase,
    private val updateProductUpdatedDateUseCase: UpdateProductUpdatedDateUseCase,
    private val addProductToRoamingUseCase: AddProductToRoamingNewUseCase,
    private val dispatcherProvider: ProductDocumentsSource,
) : CoroutineScopeOwner {

    /**
     * SupervisorJob keeps one failed upload from cancelling the other uploads or this scope, but
     * awaitAll still rethrows the first failure to the caller.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override suspend operator fun invoke(productId: Int): List<Receipt> {
        if (sessionManager.isLoggedIn()) {
            syncReceiptsForProduct(productId)
        }
        // Receipts are read from the cache after syncing, so the result reflects any changes. When
        // logged out, it is just the existing cache.
        return receiptRepository.getCachedProductReceiptsSuspend(productId)
    }

    // Reconciles the locally cached receipts of a product with its roaming receipts.
    private suspend fun syncReceiptsForProduct(productId: Int) {
        val cachedProductReceipts = receiptRepository.getCachedProductReceiptsSuspend(productId)
        val product = productRepository.getLocalProductDBOByProductIdSuspend(productId).valueOrNull()
        // Without a locally stored product, there is no integration id to query roaming with, so
        // syncing is skipped.
        if (product == null) return
        val countryCode = getCountryCode()

        val roamingProductReceipts = receiptRepository.getRoamingProductReceipts(
            countryCode,
            product.modelIntegrationId,
        )
        // If the roaming fetch fails, the local cache is left untouched, and invoke still returns
        // the cached receipts.
        if (roamingProductReceipts.isFailure) return
        val compareReceiptsResult = ReceiptsComparator.compare(
            cachedProductReceipts,
            roamingProductReceipts.getOrThrow(),
        )
        deleteCachedReceipts(compareReceiptsResult.shouldDeleteFromLocal)
        syncProducts(compareReceiptsResult.shouldAddToRoaming)
        cacheRoamingReceipts(compareReceiptsResult.shouldBeSavedToLocal, product)
        updateCachedReceipts(compareReceiptsResult.shouldUpdateLocal)
    }

    private suspend fun deleteCachedReceipts(receipts: List<Receipt>) {
        receipts.forEach { receipt ->
            receiptRepository.deleteCachedReceiptByTimeInMillis(receipt)
        }
    }

    private suspend fun updateCachedReceipts(receipts: Map<Receipt, ReceiptInfoDto>) {
        receipts.forEach { (receipt, receiptDto) ->
            receiptRepository.updateCachedReceipt(receipt, receiptDto)
        }
    }

    private suspend fun syncProducts(receipts: List<Receipt>) {
        // Uploads run concurrently, and all must finish before the product's model and roaming
        // state are updated.
        receipts.map {
            scope.async { receiptRepository.addReceiptToRoaming(it) }
        }.awaitAll()

        // The product is looked up from the first receipt only. An empty list returns here, so the
        // model and roaming product are updated only when something was uploaded.
        val productId = receipts.firstOrNull()?.productId ?: return
        val product = productRepository.getCachedProductByProductId(productId) ?: return
        updateModelAndRoaming(product)
    }

    private suspend fun cacheRoamingReceipts(receipts: List<ReceiptInfoDto>, product: ProductDBO) {
        receipts.forEach { receiptRepository.cacheRoamingReceipt(it, product) }
    }

    private suspend fun getCountryCode(): String {
        return geolocationRepository.getGeolocation().getOrNull()?.countryCode ?: ""
    }

    private suspend fun updateModelAndRoaming(product: Product) {
        val modelNumber = productModelDao.getModelNumberByProductIdSuspend(
            productId = product.productId
        )
        // If the DAO has no model number stored, the product's combined model-number string is
        // used instead.
        val modelNumberFinal = if (modelNumber.isEmpty()) {
            product.modelNumbersInOneString
        } else {
            modelNumber
        }
        updateSelectedProductModelUseCase(
            productId = product.productId,
            modelNumber = modelNumberFinal,
        )
        updateProductUpdatedDateUseCase.invokeSuspend(
            modelIntegrationId = product.modelIntegrationId,
        )
        addProductToRoamingUseCase(product.productIntegrationId)
    }
}
