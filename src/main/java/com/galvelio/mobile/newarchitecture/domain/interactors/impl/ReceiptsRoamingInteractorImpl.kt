/*
 * Keeps a product's receipts in step between the local database and the roaming backend, and
 * mirrors local receipt edits (save, rename, delete) remotely when an account is logged in. Sync
 * starts in getSynchronizedLocalReceipts. Old receipts whose productId is 0 are first migrated to
 * a normalized saved time and file name. Local and remote lists are then fetched together and
 * sorted by ReceiptsComparator into four buckets, which are applied in a fixed chain. Each upload
 * path that runs ends by refreshing the product's model number, updated date and roaming entry,
 * and login state is read from Services.accountDao on each call.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors.impl

import api.receipts.serializers.ReceiptInfoDTO as RoamingReceipt

import app.crashreport.BiltLogger2 as Logger

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import brands.AppSession as ResourceInteractor

import android.graphics.Bitmap

import com.galvelio.database.product.ProductDAO
import com.galvelio.database.product.ProductDBO
import com.galvelio.database.productmodel.ProductModelDAO
import com.galvelio.database.receipt.ReceiptDBO
import com.galvelio.mobile.model.BILTRuntimeModel
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.newarchitecture.data.repository.toV2
import app.mapper.toProduct
import com.galvelio.mobile.newarchitecture.domain.interactors.AddProductToRoamingInteractor
import com.galvelio.mobile.newarchitecture.domain.interactors.ReceiptsRoamingInteractor
import com.galvelio.mobile.newarchitecture.domain.interactors.UpdateProductModelInteractor
import com.galvelio.mobile.newarchitecture.domain.interactors.UpdateProductUpdatedDateInteractor
import com.galvelio.mobile.newarchitecture.domain.repository.MyStuffRoamingRepository
import com.galvelio.mobile.newarchitecture.domain.repository.ReceiptsRepository
import com.galvelio.mobile.newarchitecture.domain.utils.ReceiptUtils

import io.reactivex.schedulers.Schedulers
import java.io.File

import app.util4.andThenIf
import extensions.containsByPredicate
import app.util4.dateStringToTimeMillis
import app.util4.doCompletableIf
import app.util4.timeMillisToStringDate

class ReceiptsRoamingInteractorImpl(
    private val model: BILTRuntimeModel,
    private val receiptsRepository: ReceiptsRepository,
    private val resourceInteractor: ResourceInteractor,
    private val updateProductModelInteractor: UpdateProductModelInteractor,
    private val productModelDAO: ProductModelDAO,
    private val updateProductUpdatedDateInteractor: UpdateProductUpdatedDateInteractor,
    private val addProductToRoamingInteractor: AddProductToRoamingInteractor,
    private val myStuffRoamingRepository: MyStuffRoamingRepository,
    private val productDAO: ProductDAO,
    private val logger: Logger,
) : ReceiptsRoamingInteractor {

    /**
     * The name is built by ReceiptUtils from a localized base string and the capture time, so its
     * format is decided there.
     */
    private fun createReceiptName(timeInMillis: Long): String = ReceiptUtils.createReceiptName(
        // string resource id of the default receipt name
        resourceInteractor.getString(2131952204),
        timeInMillis
    )

    /**
     * Only non-roaming receipts have their image removed here. The file is found by productId and
     * timeInMillis, the same key getReceiptLocalImageFile uses everywhere, so both fields must
     * still hold their saved values. The Boolean from File.delete is ignored, so a missing file is
     * not an error.
     */
    private fun deleteLocalReceiptImage(receiptDBO: ReceiptDBO) {
        if (!receiptDBO.isRoaming) getReceiptLocalImageFile(
            receiptDBO.productId.toLong(),
            receiptDBO.timeInMillis
        ).delete()
    }

    /**
     * Deletes run one after another through concat. An empty list completes at once, and a failing
     * delete stops the ones after it.
     */
    private fun deleteUnnecessaryReceipts(receiptDBOS: List<ReceiptDBO>): Completable =
        Completable.concat(
            receiptDBOS.map { receiptsRepository.deleteReceiptFromLocal(it) }
        )

    /**
     * Passes the time through the string date format and back. Any precision that format does not
     * keep is dropped, and the result is the saved time used for migrated receipts and their file
     * names.
     */
    private fun getNewSavedTime(timeInMillis: Long): Long = dateStringToTimeMillis(
        timeMillisToStringDate(timeInMillis)
    )

    /**
     * These non-roaming receipts are the upload candidates for uploadReceiptsThatAreNotInRoaming.
     */
    private fun getNotRoamingReceiptsForProduct(product: ProductDBO): Single<List<ReceiptDBO>> =
        receiptsRepository.getAllLocalReceiptsByProductId(product.productId)
            .map { receipts -> receipts.filterNot { it.isRoaming } }

    /**
     * Having no account row counts as logged out.
     */
    private fun isLoggedIn(): Boolean = Services.accountDao.queryForFirst()?.isLoggedIn ?: false

    /**
     * Each remote receipt is written locally against the given product, in sequence. An empty list
     * completes at once.
     */
    private fun saveRoamingReceipts(
        roamingReceipts: List<RoamingReceipt>,
        product: ProductDBO
    ): Completable = Completable.concat(
        roamingReceipts.map { receiptsRepository.saveRoamingReceipt(it, product) }
    )

    /**
     * Both lists are loaded through zip and compared once. The buckets are then applied in order:
     * local deletions, uploads, saving remote receipts locally, then updating matched local rows.
     * A failure in any step skips the later ones, and the error reaches
     * getSynchronizedLocalReceipts.
     */
    private fun synchronize(product: ProductDBO): Completable = Single.zip(
        receiptsRepository.getAllLocalReceiptsByProductId(product.productId),
        receiptsRepository.getAllReceiptsForProduct(product)
    ) { local, roaming -> ReceiptsComparator.compare(local, roaming) }
        .flatMapCompletable { compareResultList ->
            deleteUnnecessaryReceipts(compareResultList.shouldDeleteFromLocal)
                .andThen(uploadLocalReceipts(compareResultList.shouldAddToRoaming))
                .andThen(saveRoamingReceipts(compareResultList.shouldBeSavedToLocal, product))
                .andThen(updateLocalReceiptsWitNewInfo(compareResultList.shouldUpdateLocal))
        }

    /**
     * When logged out this completes without reading or changing any receipts.
     */
    private fun synchronizeReceiptsForProduct(product: ProductDBO): Completable = if (isLoggedIn()) {
        updateOldReceiptsIfNeeded(product)
            .andThen(synchronize(product))
    } else Completable.complete()

    /**
     * Each matched local row is updated from its paired remote receipt, one pair at a time.
     */
    private fun updateLocalReceiptsWitNewInfo(receipts: Map<ReceiptDBO, RoamingReceipt>): Completable =
        Completable.concat(
            receipts.map { (localReceipt, roamingReceipt) ->
                receiptsRepository.updateLocalReceipt(localReceipt, roamingReceipt)
            }
        )

    /**
     * Migrates receipts whose productId column is still 0. Each one gets its image file renamed
     * and its saved time normalized. When its linked product gives a non-zero id, its stored image
     * path is rewritten as well. Example: a receipt linked to product 42 gets the path
     * getReceiptLocalImageFile(42, normalizedTime), while one with no linked product only has its
     * time changed.
     */
    private fun updateOldReceiptsIfNeeded(product: ProductDBO): Completable =
        receiptsRepository.getAllLocalReceiptsForProduct(product)
            .flatMapCompletable { receipts ->
                receipts
                    .filter { it.productId == 0 }
                    .let { filtered ->
                        Observable.fromIterable(filtered)
                            .flatMapCompletable { receipt ->
                                val id = receipt.product?.productId?.toLong() ?: 0L
                                val timeInMillis = getNewSavedTime(receipt.timeInMillis)
                                // The rename runs while the chain is being built, not on
                                // subscription. Both old and new names come from
                                // receipt.timeInMillis as it is at that moment.
                                updateReceiptFileName(receipt)
                                receiptsRepository.changeSavedTime(receipt, timeInMillis)
                                    .andThenIf(id != 0L) {
                                        receiptsRepository.updateOldReceiptInfo(
                                            receipt,
                                            getReceiptLocalImageFile(id, timeInMillis).absolutePath,
                                        )
                                    }
                            }
                    }
            }

    /**
     * After a remote delete, the product's has_roaming_receipts flag is set to false when none of
     * its remaining local receipts is roaming, and an empty list counts as none. The returned
     * Completable always completes; the DAO call itself is made inside the lambda.
     */
    private fun updateProductAfterDeletionReceipt(productId: Int): Completable =
        receiptsRepository.getAllLocalReceiptsByProductId(productId)
            .flatMapCompletable {
                if ((it.none { receiptDBO -> receiptDBO.isRoaming })) {
                    productDAO.update(productId, "has_roaming_receipts", false)
                }
                Completable.complete()
            }

    /**
     * Prefers the model number stored in the product-model table and falls back to the product's
     * own modelNumber when that is empty. It then updates the product's date and adds the product
     * to roaming, in that order. toV2 turns the chain into the io.reactivex Completable this
     * method returns.
     */
    private fun updateProductAfterUploadingReceipts(productDBO: ProductDBO): Completable {
        val localCodeName = productModelDAO.getModelNumberByProductId(productDBO.productId)
        return updateProductModelInteractor(
            productDBO.productId,
            if (localCodeName.isNotEmpty()) {
                localCodeName
            } else {
                productDBO.modelNumber
            }
        )
            .andThen(updateProductUpdatedDateInteractor(productDBO.modelIntegrationId))
            .andThen(addProductToRoamingInteractor(productDBO.productIntegrationId))
            .toV2()
    }

    /**
     * Returns without renaming when the receipt has no linked product. Otherwise the image moves
     * from the path keyed by the raw time to the path keyed by the normalized time, matching what
     * updateOldReceiptsIfNeeded stores.
     */
    private fun updateReceiptFileName(receipt: ReceiptDBO) {
        val productId = receipt.product?.productId?.toLong() ?: return
        val oldFileName = getReceiptLocalImageFile(productId, receipt.timeInMillis)
        val newFileName = getReceiptLocalImageFile(productId, getNewSavedTime(receipt.timeInMillis))
        receiptsRepository.updateReceiptFileName(oldFileName, newFileName)
    }

    /**
     * Uploads run in parallel on the io scheduler. mergeDelayError waits for all of them before
     * reporting a failure, and that failure is logged and turned into completion, so the caller's
     * product refresh still runs.
     */
    private fun uploadIsNotRoamingReceiptsForProduct(localRoamingReceipts: List<ReceiptDBO>): Completable =
        Completable.mergeDelayError(
            localRoamingReceipts.map { uploadReceipt(it).subscribeOn(Schedulers.io()) }
        )
            .doOnError { logger.e(it) }
            .onErrorComplete()

    /**
     * Uploads run in parallel as above, but a failure is not swallowed and so ends the sync chain.
     * When the list is empty or the first receipt has no product, Completable.complete() is
     * returned in place of the upload chain, and nothing is uploaded. The product refresh uses the
     * first receipt's product for the whole batch.
     */
    private fun uploadLocalReceipts(localReceipts: List<ReceiptDBO>): Completable =
        Completable.mergeDelayError(
            localReceipts.map { uploadReceipt(it).subscribeOn(Schedulers.io()) }
        ).let { uploadCompletable ->
            localReceipts.firstOrNull()?.let { firstReceipt ->
                firstReceipt.product?.let { product ->
                    uploadCompletable.andThen(updateProductAfterUploadingReceipts(product))
                }
            } ?: Completable.complete()
        }

    /**
     * When logged out the upload is skipped and this completes, so callers see the same result as
     * a successful upload.
     */
    private fun uploadReceipt(receipt: ReceiptDBO): Completable = if (isLoggedIn()) {
        receiptsRepository.uploadReceiptToBackend(receipt)
    } else Completable.complete()

    override fun clearLocalReceiptsIds() {
        receiptsRepository.clearLocalReceiptsIds()
    }

    override fun clearRoamingReceipts() {
        receiptsRepository.clearRoamingReceipts()
    }

    /**
     * The local image is removed at once, before the returned Completable is subscribed. Roaming
     * deletion and the flag refresh follow only for receipts that carry a receiptId, and only
     * while logged in.
     */
    override fun deleteReceipt(receiptDBO: ReceiptDBO): Completable {
        deleteLocalReceiptImage(receiptDBO)
        return receiptsRepository.deleteReceiptFromLocal(receiptDBO)
            .andThen(
                when {
                    receiptDBO.receiptId != null
                        && Services.accountDao.queryForFirst()?.isLoggedIn == true ->
                        receiptsRepository.deleteReceiptFromRoaming(receiptDBO)
                            .andThen(updateProductAfterDeletionReceipt(receiptDBO.productId))
                    else -> Completable.complete()
                }
            )
    }

    override fun getReceiptByTimeMillis(timeInMillis: Long): Single<ReceiptDBO> =
        receiptsRepository.getReceiptByTimeMillis(timeInMillis)

    override fun getReceiptLocalImageFile(productId: Long, timeInMillis: Long): File =
        receiptsRepository.getReceiptLocalImageFile(productId, timeInMillis)

    /**
     * A failure in migration or sync is logged, and the local list is then read again, so the
     * caller still gets whatever is stored locally.
     */
    override fun getSynchronizedLocalReceipts(productDBO: ProductDBO): Single<List<ReceiptDBO>> =
        updateOldReceiptsIfNeeded(productDBO)
            .andThen(synchronizeReceiptsForProduct(productDBO))
            .andThen(receiptsRepository.getAllLocalReceiptsByProductId(productDBO.productId))
            .onErrorResumeNext {
                logger.e(it)
                receiptsRepository.getAllLocalReceiptsByProductId(productDBO.productId)
            }
            .doOnSuccess { println(it.toString()) }

    /**
     * The local rename always runs. The roaming rename follows only when a receiptId exists and
     * the user is logged in, which is the check the !! relies on.
     */
    override fun renameReceipt(receiptDBO: ReceiptDBO, newName: String): Completable =
        receiptsRepository.renameReceiptLocal(receiptDBO.timeInMillis, newName)
            .andThenIf(receiptDBO.receiptId != null && Services.accountDao.queryForFirst()?.isLoggedIn == true) {
                receiptsRepository.renameReceiptRoaming(receiptDBO.receiptId!!, newName)
            }

    /**
     * Saves the bitmap and its record locally, then uploads the receipt and refreshes the product.
     * If the saved receipt has no linked product, this completes without uploading.
     */
    override fun saveLocalReceipt(productDBO: ProductDBO, timeInMillis: Long, bitmap: Bitmap): Completable =
        receiptsRepository.saveLocalReceipt(
            productDBO,
            createReceiptName(timeInMillis),
            timeInMillis,
            bitmap
        )
            .flatMapCompletable { receipt ->
                uploadReceipt(receipt).let {
                    val product: ProductDBO = receipt.product ?: return@flatMapCompletable Completable.complete()
                    it.andThen(updateProductAfterUploadingReceipts(product))
                }
            }

    /**
     * Goes through each local MyStuff project and looks up its product, skipping projects whose
     * product is not in the database. For products with non-roaming receipts it uploads them, then
     * refreshes the product. Products are handled in parallel on the io scheduler, and errors from
     * that per-product work are logged and swallowed.
     */
    override fun uploadReceiptsThatAreNotInRoaming(): Completable =
        myStuffRoamingRepository.getAllLocalMyStuffProjects().toV2()
            .flatMapCompletable { projects ->
                Completable.mergeDelayError(
                    projects
                        .map { project ->
                            productDAO.queryProductById(project.productId)
                                ?.let { product ->
                                    getNotRoamingReceiptsForProduct(product)
                                        .doCompletableIf(
                                            { it.isNotEmpty() },
                                            {
                                                uploadIsNotRoamingReceiptsForProduct(it)
                                                    .andThen(updateProductAfterUploadingReceipts(product))
                                            }
                                        ).ignoreElement()
                                        .subscribeOn(Schedulers.io())
                                } ?: Completable.complete()
                        }
                )
                    .doOnError { logger.e(it) }
                    .onErrorComplete()
            }

    companion object {
        /**
         * getInstance stores the first instance it builds from the Services registry, and later
         * calls return that same object.
         */
        private var instance: ReceiptsRoamingInteractorImpl? = null
        fun getInstance(): ReceiptsRoamingInteractor = instance
            ?: ReceiptsRoamingInteractorImpl(
                Services.model,
                Services.receiptsRepository,
                Services.resourceInteractor,
                Services.updateProductModelInteractor,
                Services.productModelDao,
                Services.updateProductUpdatedDateInteractor,
                Services.addProductToRoamingInteractor,
                Services.myStuffRoamingRepository,
                Services.productDao,
                Services.logger,
            ).also {
                instance = it
            }
    }

    private object ReceiptsComparator {

        /**
         * Remote receipts are matched to local ones by turning the uploaded date string into
         * milliseconds, so a time match needs both sides to agree at the precision of that format.
         */
        private fun RoamingReceipt.convertStringDateToMillis(): Long =
            dateStringToTimeMillis(uploaded)

        /**
         * A local receipt that has a remote id matches by id or by time. One without an id can
         * only match by time.
         */
        fun isSameReceipt(localReceirpt: ReceiptDBO, roamingReceipt: RoamingReceipt): Boolean =
            if (localReceirpt.receiptId != null) {
                localReceirpt.receiptId == roamingReceipt.id
                    || localReceirpt.timeInMillis == roamingReceipt.convertStringDateToMillis()
            } else {
                localReceirpt.timeInMillis == roamingReceipt.convertStringDateToMillis()
            }

        /**
         * True when no local receipt matches, so the remote receipt is new to this device.
         */
        private fun isShouldBeSavedToLocal(
            roamingReceipt: RoamingReceipt,
            localReceiptDBOS: List<ReceiptDBO>
        ): Boolean = !localReceiptDBOS.containsByPredicate { localReceipt ->
            isSameReceipt(localReceipt, roamingReceipt)
        }

        /**
         * Local receipts with a receiptId either pair with a remote receipt by id or time, or are
         * marked for local deletion. Local receipts without a receiptId pair by time, or else are
         * queued for upload while the remote count plus the queue size is below 5. For example,
         * with 3 remote receipts the first two unmatched ones are queued (3+0 and 3+1 are below
         * 5), and a third is not (3+2). Remote receipts that no local receipt matches are saved
         * locally.
         */
        fun compare(
            localReceiptDBOS: List<ReceiptDBO>,
            roamingReceipts: List<RoamingReceipt>
        ): ReceiptComparisonResult {
            val shouldDeleteFromLocal = mutableListOf<ReceiptDBO>()
            val shouldAddToRoaming = mutableListOf<ReceiptDBO>()
            val shouldUpdateLocal = mutableMapOf<ReceiptDBO, RoamingReceipt>()
            val shouldBeSavedToLocal = mutableListOf<RoamingReceipt>()

            localReceiptDBOS.filter { it.receiptId != null }
                .forEach { localReceipt ->
                    val roamingReceipt = roamingReceipts
                        .firstOrNull {
                            // This is the same test isSameReceipt applies to a receipt that has an
                            // id.
                            it.id == localReceipt.receiptId
                                || it.convertStringDateToMillis() == localReceipt.timeInMillis
                        }
                    if (roamingReceipt != null) {
                        shouldUpdateLocal.put(localReceipt, roamingReceipt)
                    } else {
                        shouldDeleteFromLocal.add(localReceipt)
                    }
                }
            localReceiptDBOS.filter { it.receiptId == null }
                .forEach { localReceipt ->
                    val roamingReceipt = roamingReceipts
                        .firstOrNull { isSameReceipt(localReceipt, it) }
                    if (roamingReceipt != null) {
                        shouldUpdateLocal.put(localReceipt, roamingReceipt)
                    } else if ((roamingReceipts + shouldAddToRoaming).size < 5) {
                        shouldAddToRoaming.add(localReceipt)
                    }
                }

            roamingReceipts.forEach { roamingReceipt ->
                if (isShouldBeSavedToLocal(roamingReceipt, localReceiptDBOS)) {
                    shouldBeSavedToLocal.add(roamingReceipt)
                }
            }

            return ReceiptComparisonResult(
                shouldDeleteFromLocal,
                shouldAddToRoaming,
                shouldUpdateLocal,
                shouldBeSavedToLocal
            )
        }

        /**
         * Any bucket may be empty. shouldUpdateLocal is keyed by the local receipt, and each key
         * is paired with the first remote receipt that matched it.
         */
        data class ReceiptComparisonResult(
            val shouldDeleteFromLocal: List<ReceiptDBO>,
            val shouldAddToRoaming: List<ReceiptDBO>,
            val shouldUpdateLocal: Map<ReceiptDBO, RoamingReceipt>,
            val shouldBeSavedToLocal: List<RoamingReceipt>
        )
    }
}
