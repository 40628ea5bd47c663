/*
 * Tests ReceiptSyncer with fakes that override only the calls the sync reaches; each fake appends
 * one line to log, so the order of the log is the order of the repository calls. The remaining
 * constructor arguments come from unused(). The cached list is fixed, while the roaming answer is
 * passed in as a Result for each test, and invoke(7) runs the sync for product 7.
 */
package app.productdetails

import testsupport.unused
import api.receipts.serializers.ReceiptInfoDto
import app.coroutine.ProductDocumentsSource
import app.geolocation.GeoRepository
import app.mapper.ProductCacheApi
import app.receipt.ManualsRepository
import app.receipt.Receipt
import app.result2.RequestResult
import app.result2.SuccessRequestResult
import app.session.AccountManager
import app.util4.dateStringToTimeMillis
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.mobile.newarchitecture.domain.usecases.AddProductToRoamingNewUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductUpdatedDateUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateSelectedProductModelUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The documents tab's receipts: a signed-in user's cached receipts are reconciled with the roaming ones. */
class ReceiptSyncerTest {

    /**
     * Positional fields: id and saved time both come from time, the name is "r" plus the time, and
     * isSavedInRoaming is true exactly when a roaming id is given. For example, receipt("r1", 100)
     * has id 100, saved time 100 and roaming id r1.
     */
    private fun receipt(roamingId: String?, time: Long) = Receipt(time.toInt(), "r$time", time, roamingId, "", roamingId != null, 7)

    /**
     * Two receipts already in roaming (r1 at 100, r2 at 200) and one local-only receipt at 300.
     */
    private val cached = listOf(receipt("r1", 100), receipt("r2", 200), receipt(null, 300))
    /**
     * Shared by every fake. Only the upload fake locks it, inside its synchronized block.
     */
    private val log = mutableListOf<String>()

    private fun syncer(roaming: Result<List<Receipt>>) = ReceiptSyncer(
        object : ManualsRepository by unused() {
            override suspend fun getCachedProductReceiptsSuspend(productId: Int) = cached
            // The call arrives with an empty string first and "M-7" second, which gives the double
            // space in "roaming  M-7".
            override suspend fun getRoamingProductReceipts(productId: String, userId: String) =
                roaming.also { log += "roaming $productId $userId" }
            override suspend fun deleteCachedReceiptByTimeInMillis(receipt: Receipt) { log += "delete ${receipt.savedTimeInMillis}" }
            override suspend fun cacheRoamingReceipt(info: ReceiptInfoDto, dbo: ProductDBO) {
                // The roaming DTO's upload date string goes through dateStringToTimeMillis, so r3
                // is logged with 400000, the time its receipt was built with.
                log += "cache ${info.id} ${dateStringToTimeMillis(info.uploaded)}"
            }
            override suspend fun updateCachedReceipt(receipt: Receipt, info: ReceiptInfoDto) {
                log += "update ${receipt.savedTimeInMillis} ${info.id}"
            }
        },
        object : AccountManager by unused() { override fun isLoggedIn() = true },
        object : ProductCacheApi by unused() {
            // The model integration id "M-7" is the value the roaming lookup receives.
            override suspend fun getLocalProductDBOByProductIdSuspend(productId: Int): RequestResult<ProductDBO> =
                SuccessRequestResult(ProductDBO(productId = productId).apply { modelIntegrationId = "M-7" })
            override suspend fun getCachedProductByProductId(productId: Int) = null
        },
        unused<ProductModelDAO>(),
        object : GeoRepository by unused() { override suspend fun getGeolocation() = Result.success(null) },
        unused<UpdateSelectedProductModelUseCase>(),
        unused<UpdateProductUpdatedDateUseCase>(),
        unused<AddProductToRoamingNewUseCase>(),
        object : ProductDocumentsSource {
            override suspend fun invoke(receipt: Receipt): Result<Unit> {
                synchronized(log) { log += "upload ${receipt.savedTimeInMillis}" }
                return Result.success(Unit)
            }
        },
    )

    @Test
    fun signedInUserReceiptsAreReconciledWithRoaming() = runBlocking {
        // Roaming holds r1 at time 100, which is also cached, and r3 at 400000, which exists only
        // in roaming.
        val result = syncer(Result.success(listOf(receipt("r1", 100), receipt("r3", 400_000)))).invoke(7)

        // The cache fake always returns the same three receipts, so the result equals cached
        // whatever the sync wrote.
        assertEquals(cached, result)
        // The comparison is ordered, so the test fixes the sequence: fetch, delete, upload, cache,
        // then update.
        assertEquals(
            listOf(
                "roaming  M-7",          // no geolocation: an empty country code, the product's model integration id
                "delete 200",            // uploaded before, gone from roaming
                "upload 300",            // never uploaded
                "cache r3 400000",       // only in roaming, saved with its upload time
                "update 100 r1",         // in both
            ),
            log,
        )
    }

    @Test
    fun failedRoamingFetchLeavesTheCacheAlone() = runBlocking {
        val result = syncer(Result.failure(IllegalStateException("offline"))).invoke(7)

        assertEquals(cached, result)
        // After a failed fetch, nothing is deleted, uploaded, cached or updated.
        assertEquals(listOf("roaming  M-7"), log)
    }
}
