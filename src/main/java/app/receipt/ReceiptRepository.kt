/*
 * Keeps receipts both in a local database through ReceiptDao and on the server through MyStuffApi,
 * and moves them between the two. Local receipts are created with isRoaming false. Uploading one
 * sends its file as multipart form data and, only on success, writes the server id and file name
 * back to the local row and marks that row roaming. Server calls come back as Result values,
 * except rename, whose failures are only logged.
 */
package app.receipt

import com.galvelio.selteza.api.my_stuff.MyStuffApi
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.receipt.ReceiptDBO
import com.galvelio.database.dao.receipt.ReceiptDao
import api.receipts.serializers.ReceiptInfoDto
import api.receipts.serializers.SuccessfulReceiptUploadDto
import app.crashreport.BiltLogger
import app.crashreport.getBiltLogger
import app.result2.ErrorResult
import app.result2.SuccessResult
import app.result2.safeApiCall
import app.result2.toCatchingResult
import app.result2.toResult
import app.util4.dateStringToTimeMillis
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ReceiptRepository(internal val api: MyStuffApi, private val receiptDao: ReceiptDao) :
    ManualsRepository {
    /**
     * Matches the row by saved time, the same value that a successful upload uses to find the row
     * it updates.
     */
    override suspend fun deleteCachedReceiptByTimeInMillis(receipt: Receipt) =
        receiptDao.deleteByTimeMillis(receipt.savedTimeInMillis)

    override fun clearRoamingReceipts() = receiptDao.clearRoamingReceipts()
    override fun clearLocalReceiptsIds() = receiptDao.clearLocalReceiptsIds()
    override fun removeLocalByProductId(productId: Int) = receiptDao.removeByProductId(productId)

    /**
     * The created row is not returned, so the caller cannot see whether the insert succeeded.
     */
    override suspend fun cacheRoamingReceipt(info: ReceiptInfoDto, dbo: ProductDBO) {
        ReceiptMapper.toReceiptDBO(info, dbo).also { receiptDao.create(it) }
    }

    override suspend fun cacheLocalReceipt(
        dbo: ProductDBO,
        fileName: String,
        savedTimeInMillis: Long,
        imageLocation: String
    ): Result<Receipt> =
        receiptDao.create(
            ReceiptDBO(
                fileName,
                savedTimeInMillis,
                imageLocation = imageLocation,
                isRoaming = false,
                productId = dbo.productId
            )
                .apply {
                    // Ties the new row to its product. Because the mapping runs on the create
                    // result, a failed insert reaches the caller as a failure.
                    product = dbo
                }).map { ReceiptMapper.toReceipt(it) }

    override suspend fun deleteCachedReceiptById(receipt: Receipt) = receiptDao.delete(receipt.id)

    override suspend fun renameCachedReceipt(id: Int, newName: String) =
        receiptDao.rename(id, newName)

    override suspend fun renameRoamingReceipt(productId: String, receiptId: String, newName: String) {
        val call = safeApiCall {
            renameReceiptCall(this, productId, receiptId, newName)
        }
        // Only failures are reported; a successful rename needs no further work
        (call as? ErrorResult)?.error?.let { error ->
            (getBiltLogger() as BiltLogger).e(error)
        }
    }

    /**
     * Copies the server file name and id onto the local row chosen by receipt.id.
     */
    override suspend fun updateCachedReceipt(
        receipt: Receipt,
        info: ReceiptInfoDto
    ) = receiptDao.updateInfoById(
        receipt.id,
        info.fileName,
        info.id
    )

    override suspend fun deleteRoamingReceipt(
        productId: String,
        receiptId: String
    ): Result<Unit> =
        safeApiCall {
            // Any success payload is reduced to Unit, so callers only learn whether the delete
            // succeeded or failed.
            deleteReceiptCall(this, productId, receiptId)
        }.toResult<Unit>()

    override fun getCachedProductReceipts(productId: Int) =
        receiptDao.getAllProductReceipts(productId).map {
            ReceiptMapper.toReceipt(it)
        }

    /**
     * Runs the same blocking DAO read as the non-suspend version and adds no dispatching of its
     * own.
     */
    override suspend fun getCachedProductReceiptsSuspend(productId: Int): List<Receipt> {
        return getCachedProductReceipts(productId)
    }

    override suspend fun getCachedReceiptById(id: Int): Result<Receipt> =
        receiptDao.get(id).map { ReceiptMapper.toReceipt(it) }

    override suspend fun getRoamingProductReceipts(
        productId: String,
        userId: String
    ): Result<List<Receipt>> {
        return safeApiCall {
            // Entries whose id is empty are dropped by toRoamingReceipt, so the list can be
            // shorter than the server's.
            getProductReceiptsCall(this, productId, userId).mapNotNull { it.toRoamingReceipt() }
        }.toResult<List<Receipt>>()
    }

    override suspend fun uploadReceiptToRoaming(
        productId: String,
        userId: String,
        receipt: Receipt,
        file: File
    ): Result<Unit> {
        // The whole file becomes the body. It is sent in a part named "file" under the receipt's
        // name, not the file's name.
        val requestFile =
            file.asRequestBody(
                "multipart/form-data".toMediaTypeOrNull()
            )
        val multiPartFile =
            MultipartBody.Part.createFormData("file", receipt.receiptName, requestFile)
        val upload = safeApiCall {
            uploadReceiptCall(this, productId, userId, multiPartFile, receipt)
        }
        // The local row changes only if the call succeeds and its payload is a
        // SuccessfulReceiptUploadDto; in every other case the database is left as it was.
        val newReceipt = (upload as? SuccessResult)?.result as? SuccessfulReceiptUploadDto
        if (newReceipt != null) {
            // The id and name are matched by saved time, but the roaming flag is matched by
            // receipt.id and productId.
            receiptDao.updateReceiptIdByTimeMillis(receipt.savedTimeInMillis, newReceipt.id)
            receiptDao.updateIsRoaming(receipt.id, receipt.productId, true)
            receiptDao.updateNameByTimeMillis(receipt.savedTimeInMillis, newReceipt.fileName)
        }
        // The upload payload is dropped, so success carries only Unit.
        return upload.toCatchingResult<SuccessfulReceiptUploadDto, Unit> { }
    }
}

/** A server receipt as the app keeps it; one without a server id is dropped. */
private fun ReceiptInfoDto.toRoamingReceipt(): Receipt? =
    if (id.isEmpty()) null
    else Receipt(0, fileName, dateStringToTimeMillis(uploaded), id, downloadUrl, true, 0)
