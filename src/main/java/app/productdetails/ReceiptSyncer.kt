/*
 * Brings a product's locally cached receipts in line with its roaming receipts, then returns the
 * cached list. invoke checks the session and, holding syncLock, runs syncReceiptsForProduct. That
 * method loads the cached receipts, the product and the roaming receipts for the current country
 * and the product's model integration id. ReceiptsComparator sorts them into four groups: local
 * receipts to delete, local receipts to upload, pairs to update, and roaming receipts to cache.
 * Uploads run concurrently on the class's own IO scope and, when any happen, are followed by
 * model, updated-date and roaming updates for the product.
 */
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ReceiptSyncer(
    private val receiptRepository: ManualsRepository,
    private val sessionManager: AccountManager,
    private val productRepository: ProductCacheApi,
    private val productModelDao: ProductModelDAO,
    private val geolocationRepository: GeoRepository,
    private val updateSelectedProductModelUseCase: UpdateSelectedProductModelUseCase,
    private val updateProductUpdatedDateUseCase: UpdateProductUpdatedDateUseCase,
    private val addProductToRoamingUseCase: AddProductToRoamingNewUseCase,
    internal val dispatcherProvider: ProductDocumentsSource,
) : DocsFetcher {

    /**
     * SupervisorJob keeps one failed upload from cancelling the scope for later syncs, though
     * awaitAll in syncProducts still rethrows the failure to its caller.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // The documents tab loads its list up to three times at once: one sync at a time, so a later
    // one finds the roaming receipts an earlier one cached.
    private val syncLock = Mutex()

    /**
     * When the user is logged out, no sync runs and the cache is returned as it stands; the cache
     * is read after the lock is released.
     */
    override suspend operator fun invoke(productId: Int): List<Receipt> {
        if (sessionManager.isLoggedIn()) {
            syncLock.withLock { syncReceiptsForProduct(productId) }
        }
        return receiptRepository.getCachedProductReceiptsSuspend(productId)
    }

    // Reconciles the locally cached receipts of a product with its roaming receipts.
    suspend fun syncReceiptsForProduct(productId: Int) {
        val cachedProductReceipts = receiptRepository.getCachedProductReceiptsSuspend(productId)
        val product = productRepository.getLocalProductDBOByProductIdSuspend(productId).valueOrNull<ProductDBO>()
        // A product missing from the local store ends the sync before anything is fetched or
        // changed.
        if (product == null) return
        val countryCode = getCountryCode()

        val roamingProductReceipts = receiptRepository.getRoamingProductReceipts(
            countryCode,
            product.modelIntegrationId,
        )
        // A failed roaming fetch also returns before any step below, so the cache is left
        // untouched.
        if (roamingProductReceipts.isFailure) return
        val compareReceiptsResult = ReceiptsComparator.compare(
            cachedProductReceipts,
            roamingProductReceipts.getOrThrow(),
        )
        // All four steps act on the single comparison above, so receipts one step changes are not
        // compared again within this sync.
        deleteCachedReceipts(compareReceiptsResult.shouldDeleteFromLocal)
        syncProducts(compareReceiptsResult.shouldAddToRoaming)
        cacheRoamingReceipts(compareReceiptsResult.shouldBeSavedToLocal.map { it.toReceiptInfoDto() }, product)
        updateCachedReceipts(compareReceiptsResult.shouldUpdateLocal.mapValues { it.value.toReceiptInfoDto() })
    }

    suspend fun deleteCachedReceipts(receipts: List<Receipt>) {
        receipts.forEach { receipt ->
            receiptRepository.deleteCachedReceiptByTimeInMillis(receipt)
        }
    }

    suspend fun updateCachedReceipts(receipts: Map<Receipt, ReceiptInfoDto>) {
        receipts.forEach { (receipt, receiptDto) ->
            receiptRepository.updateCachedReceipt(receipt, receiptDto)
        }
    }

    suspend fun syncProducts(receipts: List<Receipt>) {
        // Each receipt is passed to dispatcherProvider in its own coroutine, and awaitAll waits
        // for all of them.
        receipts.map {
            scope.async { dispatcherProvider(it) }
        }.awaitAll()

        // The product id is taken from the first receipt only, since all receipts here come from
        // one product's cache; an empty list returns, so the product updates run only after an
        // upload.
        val productId = receipts.firstOrNull()?.productId ?: return
        val product = productRepository.getCachedProductByProductId(productId) ?: return
        updateModelAndRoaming(product)
    }

    suspend fun cacheRoamingReceipts(receipts: List<ReceiptInfoDto>, product: ProductDBO) {
        receipts.forEach { receiptRepository.cacheRoamingReceipt(it, product) }
    }

    suspend fun getCountryCode(): String {
        return geolocationRepository.getGeolocation().getOrNull()?.countryCode ?: ""
    }

    /**
     * The model number from the DAO wins; an empty one falls back to the product's
     * modelNumbersInOneString before the selected model is stored.
     */
    suspend fun updateModelAndRoaming(product: Product) {
        val modelNumber = productModelDao.getModelNumberByProductIdSuspend(
            productId = product.productId
        )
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

/**
 * A roaming receipt back in the server's form that the receipt cache takes (ManualsRepository hands
 * roaming receipts over as [Receipt]s, their upload time parsed as dateStringToTimeMillis parses it).
 */
private fun Receipt.toReceiptInfoDto(): ReceiptInfoDto =
    ReceiptInfoDto(
        id = receiptRoamingId.orEmpty(),
        fileName = receiptName,
        downloadUrl = imageLocation,
        uploaded = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").run {
            // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe;
            // the pattern has no milliseconds, so any part of savedTimeInMillis below a whole
            // second is dropped.
            timeZone = TimeZone.getTimeZone("UTC")
            format(Date(savedTimeInMillis))
        },
    )

/** Pairs the cached receipts of a product with its roaming receipts, by roaming id or upload time. */
private object ReceiptsComparator {

    // Either an equal non-null roaming id or an equal saved time is enough, so a local receipt
    // with no id still matches a roaming receipt uploaded at the same millisecond.
    private fun isSameReceipt(local: Receipt, roaming: Receipt): Boolean =
        (local.receiptRoamingId != null && local.receiptRoamingId == roaming.receiptRoamingId) ||
            local.savedTimeInMillis == roaming.savedTimeInMillis

    // With 3 roaming receipts and 3 unmatched id-less local ones, the first two are queued (3+0
    // and 3+1 are below 5) and the third is skipped (3+2 is 5).
    fun compare(localReceipts: List<Receipt>, roamingReceipts: List<Receipt>): ReceiptComparisonResult {
        val shouldDeleteFromLocal = mutableListOf<Receipt>()
        val shouldAddToRoaming = mutableListOf<Receipt>()
        val shouldUpdateLocal = mutableMapOf<Receipt, Receipt>()
        // A receipt with a roaming id was uploaded before: gone from roaming, it is deleted locally.
        // One without has never reached roaming: it is uploaded while roaming holds fewer than 5.
        localReceipts.forEach { local ->
            val roaming = roamingReceipts.firstOrNull { isSameReceipt(local, it) }
            when {
                // Only the first matching roaming receipt is paired, and one roaming receipt may
                // be paired with several local ones.
                roaming != null -> shouldUpdateLocal[local] = roaming
                local.receiptRoamingId != null -> shouldDeleteFromLocal.add(local)
                (roamingReceipts + shouldAddToRoaming).size < 5 -> shouldAddToRoaming.add(local)
            }
        }
        // Roaming receipts that match no local receipt are new to this device and are cached.
        val shouldBeSavedToLocal = roamingReceipts.filter { roaming -> localReceipts.none { isSameReceipt(it, roaming) } }
        return ReceiptComparisonResult(shouldDeleteFromLocal, shouldAddToRoaming, shouldUpdateLocal, shouldBeSavedToLocal)
    }

    class ReceiptComparisonResult(
        val shouldDeleteFromLocal: List<Receipt>,
        val shouldAddToRoaming: List<Receipt>,
        val shouldUpdateLocal: Map<Receipt, Receipt>,
        val shouldBeSavedToLocal: List<Receipt>,
    )
}
