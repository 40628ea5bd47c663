/*
 * Keeps receipts in two places: on the device as an image file plus a database row, and on a
 * remote service. Local operations go through ReceiptDao and FileManager. Each remote call first
 * resolves the country code from GeoRepository and then calls ConnectorService with it. Image
 * files are located by product id and capture time, and most DAO calls address a receipt by its
 * timeInMillis, so that value acts as the receipt's lookup key. Uploading links the two sides: it
 * sends the local image, then writes the server's id, roaming flag and name back onto the local
 * row.
 */
package com.galvelio.mobile.newarchitecture.data.repository

import app.download4.ConnectorService
import io.reactivex.Completable
import io.reactivex.Single
import android.graphics.Bitmap
import android.util.Log
import com.galvelio.database.product.ProductDBO
import com.galvelio.database.receipt.ReceiptDBO
import com.galvelio.database.receipt.ReceiptDao
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.newarchitecture.domain.repository.GeoRepository
import com.galvelio.mobile.newarchitecture.domain.repository.ReceiptsRepository
import com.galvelio.mobile.utils.FileManager
import api.receipts.serializers.ReceiptInfoDTO as RoamingReceipt
import app.storage.ImageCategory as FolderType
import app.util4.dateStringToTimeMillis
import app.util4.timeMillisToStringDate
import java.io.File

class ReceiptsRepositoryImpl(
    private val countryRepository: GeoRepository,
    private val connectorService: ConnectorService,
    private val receiptDao: ReceiptDao,
    private val fileManager: FileManager
) : ReceiptsRepository {

    companion object {
        /**
         * Holds the first instance that getInstance builds, so later calls get that same object
         * with the same Services dependencies.
         */
        private var instance: ReceiptsRepository? = null

        fun getInstance(): ReceiptsRepository {
            if (instance == null) {
                instance = ReceiptsRepositoryImpl(
                    Services.geoRepository,
                    Services.connectorService,
                    Services.receiptDao,
                    Services.fileManager,
                )
            }
            return instance as ReceiptsRepository
        }
    }

    override fun saveLocalReceipt(
        productDBO: ProductDBO,
        receiptName: String,
        timeMillis: Long,
        bitmap: Bitmap
    ): Single<ReceiptDBO> {
        // The path is built from the product id and capture time, for example productId 7 and
        // timeMillis 1000 give a file named "1000.jpg" under a folder starting with "7". Upload
        // later finds the image again by rebuilding this same path.
        val receiptPath = getReceiptLocalImageFile(productDBO.productId.toLong(), timeMillis).toURI().rawPath
        // The image is written as soon as this method is called, not when the returned Single is
        // subscribed. The file therefore exists even if the database insert never runs.
        createImageFile(receiptPath, bitmap)
        val receiptDBO = ReceiptDBO(
            receiptName = receiptName,
            timeInMillis = timeMillis,
            imageLocation = receiptPath,
            isRoaming = false,
            productId = productDBO.productId
        )
        // The product object is attached as well as its id, so later code such as the upload can
        // read the product's modelIntegrationId from the receipt.
        receiptDBO.product = productDBO
        return receiptDao.createRx(receiptDBO)
    }

    override fun saveRoamingReceipt(roamingReceipt: RoamingReceipt, productDBO: ProductDBO): Completable {
        val receiptDBO = ReceiptDBO(
            receiptName = roamingReceipt.fileName,
            timeInMillis = dateStringToTimeMillis(roamingReceipt.uploaded),
            receiptId = roamingReceipt.id,
            imageLocation = roamingReceipt.downloadUrl,
            isRoaming = true,
            productId = productDBO.productId
        )
        receiptDBO.product = productDBO
        return receiptDao.createRx(receiptDBO).ignoreElement()
    }

    private fun createImageFile(path: String, bitmap: Bitmap) {
        fileManager.createReceiptLocalImageFile(path, bitmap)
    }

    /**
     * The directory is the product id followed by the receipt folder path, and the file name is
     * the time in millis with a ".jpg" suffix.
     */
    override fun getReceiptLocalImageFile(productId: Long, timeMillis: Long): File {
        return fileManager.getFile(
            "$productId${FolderType.RECEIPT.path}",
            "$timeMillis.jpg"
        )
    }

    override fun deleteReceiptFromRoaming(receiptDBO: ReceiptDBO): Completable {
        return countryRepository.countryCode
            .flatMapCompletable { country ->
                connectorService.deleteRoamingReceipt(countryCode = country, receiptId = receiptDBO.receiptId ?: "")
            }
    }

    override fun renameReceiptRoaming(receiptId: String, newName: String): Completable {
        return countryRepository.countryCode
            .flatMapCompletable { country ->
                connectorService.updateNameOfRoamingReceipt(
                    countryCode = country,
                    receiptId = receiptId,
                    newName
                )
            }
    }

    override fun deleteReceiptFromLocal(receiptDBO: ReceiptDBO): Completable {
        return receiptDao.deleteReceiptByTimeMillisRx(receiptDBO.timeInMillis)
    }

    override fun renameReceiptLocal(timeMillis: Long, newName: String): Completable {
        return receiptDao.updateReceiptNameByTimeMillisRx(timeMillis, newName)
    }

    override fun getAllLocalReceiptsForProduct(productDBO: ProductDBO): Single<List<ReceiptDBO>> {
        return receiptDao.queryListReceiptByProductSingle(productDBO)
    }

    override fun updateReceiptFileName(oldFile: File, newFile: File) {
        fileManager.updateReceiptFileName(oldFile, newFile)
    }

    override fun getReceiptByTimeMillis(timeMillis: Long): Single<ReceiptDBO> {
        return receiptDao.queryByTimeInMillisRx(timeMillis)
    }

    override fun clearRoamingReceipts() {
        receiptDao.clearRoamingReceipts()
    }

    override fun changeSavedTime(receiptDBO: ReceiptDBO, time: Long): Completable {
        return receiptDao.changeSavedTime(receiptDBO, time)
    }

    override fun updateOldReceiptInfo(receiptDBO: ReceiptDBO, imageLocation: String): Completable {
        return receiptDao.updateOldReceiptInfo(receiptDBO, imageLocation)
    }

    override fun getAllReceiptsForProduct(productDBO: ProductDBO): Single<List<RoamingReceipt>> {
        // The product is identified to the server by modelIntegrationId, not productId. The
        // response wrapper is unwrapped to its data list.
        return countryRepository.countryCode
            .flatMap { country ->
                connectorService.getAllRoamingReceiptsByProduct(
                    countryCode = country,
                    productId = productDBO.modelIntegrationId
                ).map { it.data }
            }
    }

    override fun getAllLocalReceiptsByProductId(productId: Int): Single<List<ReceiptDBO>> {
        return receiptDao.queryListReceiptByProductIdSingle(productId)
    }

    override fun updateLocalReceipt(localReceiptDBO: ReceiptDBO, roamingReceipt: RoamingReceipt): Completable {
        // Finds the local row by its capture time and copies the server's id and file name onto
        // it.
        return receiptDao.updateInfoByTimeMillis(
            localReceiptDBO.timeInMillis,
            roamingReceipt.id,
            roamingReceipt.fileName
        )
    }

    // Any failure along the chain is swallowed so the returned Completable always completes
    override fun uploadReceiptToBackend(receiptDBO: ReceiptDBO): Completable {
        return countryRepository.countryCode
            .flatMap { country ->
                Log.w("RRI", "timeMillis: ${receiptDBO.timeInMillis}")
                // If no product is attached, the product id sent is an empty string. The image is
                // looked up by the attached product's productId, falling back to
                // receiptDBO.productId, so it matches the path saveLocalReceipt wrote.
                return@flatMap connectorService.addReceiptToRoaming(
                    countryCode = country,
                    productId = receiptDBO.product?.modelIntegrationId ?: "",
                    time = timeMillisToStringDate(receiptDBO.timeInMillis),
                    file = getReceiptLocalImageFile(receiptDBO.product?.productId?.toLong()
                        ?: receiptDBO.productId.toLong(), receiptDBO.timeInMillis)
                )
            }
            .flatMap {
                Log.w("RRI", "receiptId: ${it.id}, name: ${it.fileName}")
                // The server id is stored first and the receipt is then marked as roaming. The
                // server response is passed downstream so the next step can read its fileName.
                return@flatMap receiptDao
                    .updateReceiptIdByTimeMillis(receiptDBO.timeInMillis, it.id)
                    .andThen(receiptDao.updateIsRoaming(receiptDBO, true))
                    .toSingleDefault(it)
            }.flatMapCompletable {
                // The name assigned by the server replaces the local receipt name.
                receiptDao.updateReceiptNameByTimeMillisRx(receiptDBO.timeInMillis, it.fileName)
            }.onErrorComplete()
    }

    override fun clearLocalReceiptsIds() {
        receiptDao.clearLocalReceiptsIds()
    }
}
