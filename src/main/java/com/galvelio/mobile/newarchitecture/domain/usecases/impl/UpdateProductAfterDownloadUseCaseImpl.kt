/*
 * Rebuilds a downloaded product's local database rows from the JSON and mark files of an unzipped
 * snapshot. invoke runs one Rx chain: it resolves a ProductDBO, deletes its child rows, sets the
 * access-key flag, stores procedures and purchases from the DTO, re-imports steps, tools,
 * purchases, parts and marks from the snapshot files, records the download, marks update
 * notifications read, and then re-reads the product by integration id. Each stage is subscribed
 * only after the previous one completes. This order matters because parseMarkFiles reads the
 * procedure rows that exist after the earlier delete and persist steps.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import app.accesskey.AccessKeyRepository
import com.galvelio.database.dao.inner_step_parts.InnerStepPartsDao
import com.galvelio.database.dao.mark.MarkDao
import com.galvelio.database.dao.parts_list.PartsListDao
import com.galvelio.database.dao.procedure.ProcedureDao
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.purchase_list.PurchaseListDao
import com.galvelio.database.dao.step.StepDao
import com.galvelio.database.dao.tool.ToolDao
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductAfterDownloadUseCase
import app.crashreport.biltLogger
import app.download3.DisclaimerFileSource
import api.dto.ProcedurePurchaseDTO
import api.dto.PurchaseDto
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import app.mapper.ProductCacheApi
import app.mapper.toInnerStepPartsDBO
import app.mapper.toMarkDBO
import app.mapper.toPartsListDBO
import app.mapper.toProductDBO
import app.mapper.toProductDTO
import app.mapper.toPurchaseListDBO
import app.mapper.toStepDBO
import app.mapper.toToolDBO
import pd.NotificationType
import app.notifications.NotificationsManager
import app.storage.ImageCategory
import app.storage.PathSource
import app.product.MarkDto
import app.product.OldStepDTO
import app.product.PartslistDTO
import app.product.ProcedureStepDTO as ProcedureStepDto
import app.product.ProcedureToolDto
import app.product.Product
import app.result2.RequestResult
import app.result2.SuccessRequestResult
import app.util4.IntAsStringSerializer
import app.util4.StringAsIntSerializer
import app.util4.doCompletable
import java.io.File

/**
 * The DAOs receive the deletes and inserts, ProductCacheApi handles product-level reads and
 * updates, and DisclaimerFileSource supplies the snapshot file contents as strings.
 */
class UpdateProductAfterDownloadUseCaseImpl(
    private val cache: ProductCacheApi,
    private val stepDao: StepDao,
    private val partsListDao: PartsListDao,
    private val purchaseListDao: PurchaseListDao,
    private val procedureDao: ProcedureDao,
    private val toolDao: ToolDao,
    private val innerStepPartsDao: InnerStepPartsDao,
    private val markDao: MarkDao,
    private val accessKeyRepository: AccessKeyRepository,
    private val disclaimerFileSource: DisclaimerFileSource,
    private val notificationsManager: NotificationsManager,
) : UpdateProductAfterDownloadUseCase {

    companion object {

        /**
         * This suffix is removed from a mark file's path to get the numeric index from its file
         * name.
         */
        private const val MARKS_FORMAT = ".marks"

        /**
         * The steps and purchase JSON are searched for this text to choose between the
         * procedure-grouped list format and the flat list format.
         */
        private const val PROCEDURE_ID_FIELD = "procedure_id"

        /**
         * Registers StringAsIntSerializer as the contextual serializer for Int; only the purchase
         * decoders use it.
         */
        private val intSerializersModule = SerializersModule {
            contextual(Int::class, StringAsIntSerializer)
        }

        /**
         * Registers IntAsStringSerializer as the contextual serializer for String; only the mark
         * line decoder uses it.
         */
        private val stringSerializerModule = SerializersModule {
            contextual(String::class, IntAsStringSerializer.INSTANCE)
        }

        /**
         * Goes between the snapshot path and a procedure id to build that procedure's mark folder,
         * for example "/p1" and 12 give "/p1/marks/12".
         */
        const val MARKS_PATH = "/marks/"
    }

    override fun invoke(
        product: Product,
        unzippedDir: File,
        tempDirPath: String,
        downloadDate: String
    ): Single<RequestResult<*>> {
        // Every occurrence of tempDirPath is removed from the absolute path. For example,
        // "/data/tmp/p1" with tempDirPath "/data/tmp" gives "/p1", and that stored value is what
        // the file readers receive.
        val snapshotPath = unzippedDir.absolutePath.replace(tempDirPath, "")
        // If the product is already cached, its existing row is reused. Otherwise a new ProductDBO
        // is mapped from the incoming product, so the cleanup below runs in both cases.
        return cache.getLocalProductDBOByProductId(product.productId)
            .map { result ->
                when (result) {
                    is SuccessRequestResult -> {
                        // This cast assumes a successful lookup always holds a ProductDBO; a
                        // different type would fail the chain with a ClassCastException.
                        result.value as ProductDBO
                    }
                    else -> product.toProductDBO()
                }
            }
            .doCompletable { cleanBeforeUpdate(it) }
            .map { productDBO ->
                productDBO.apply {
                    // apply changes the same object and passes it on, so later stages see the
                    // flag.
                    isAccessKeySecured =
                        accessKeyRepository.checkIfProductBelongsToSecuredToken(productDBO.productId)
                }
            }
            .doCompletable { productDBO ->
                Completable.create { emitter ->
                    val productDTO = product.toProductDTO()
                    // These calls run synchronously on subscription. In RxJava 3, an exception
                    // thrown inside Completable.create becomes onError, so onComplete is reached
                    // only if both calls return.
                    cache.persistProductProcedures(productDTO, productDBO)
                    cache.updatePurchaseList(productDTO, productDBO)
                    emitter.onComplete()
                }
            }
            .flatMap { updateProductByJson(it, snapshotPath) }
            .doCompletable { requestResult ->
                if (requestResult is SuccessRequestResult) {
                    // The download metadata is written only when the re-read succeeded; a failed
                    // result skips this step and the chain still continues.
                    cache.updateProductAfterDownload(
                        requestResult.value as ProductDBO,
                        product.latestAssemblyVersion,
                        snapshotPath,
                        downloadDate
                    )
                } else {
                    Completable.complete()
                }
            }
            .flatMapCompletable { requestResult ->
                if (requestResult is SuccessRequestResult) {
                    val productId = (requestResult.value as ProductDBO).productId

                    // Clears this product's PRODUCT_UPDATE notifications, because the update they
                    // announce has now been applied.
                    notificationsManager.markAsReadByProductAndType(
                        productId = productId,
                        type = NotificationType.PRODUCT_UPDATE
                    )
                    return@flatMapCompletable Completable.complete()
                }

                // Both branches complete normally. The caller's value comes from the andThen
                // below, which re-reads the product by integration id and uses an empty string
                // when that id is null.
                Completable.complete()
            }
            .andThen(
                cache.getLocalProductDBOByProductIntegrationId(
                    product.productIntegrationId ?: ""
                ).map<RequestResult<*>> { it }
            )
    }

    /**
     * Deletes the steps, parts, purchases, procedures, tools and marks of the product before anything
     * is re-imported.
     */
    private fun cleanBeforeUpdate(productDBO: ProductDBO): Completable {
        // All deletes run synchronously on subscription. If any DAO call throws, the later deletes
        // are skipped and the chain receives an error.
        return Completable.create { emitter ->
            stepDao.deleteByProduct(productDBO)
            partsListDao.deleteByProduct(productDBO)
            purchaseListDao.deleteByProductId(productDBO.productId)
            procedureDao.deleteByProductId(productDBO.productId)
            toolDao.deleteByProductId(productDBO.productId)
            markDao.deleteByProductId(productDBO.productId)
            emitter.onComplete()
        }
    }

    private fun updateProductByJson(
        productDBO: ProductDBO,
        modelFilesPath: String
    ): Single<RequestResult<ProductDBO>> {
        // Each file read falls back to an empty string through orEmpty, so a missing file turns
        // that importer into a no-op instead of an error.
        return Completable.create { emitter ->
            updateSteps(productDBO, disclaimerFileSource.fromJson(modelFilesPath, PathSource.STEPS).orEmpty())
            parseToolsJson(
                productDBO,
                disclaimerFileSource.fromJson(modelFilesPath, PathSource.TOOLS_LIST).orEmpty(),
                modelFilesPath
            )
            updatePurchase(productDBO, disclaimerFileSource.fromJson(modelFilesPath, PathSource.PURCHASE_LIST).orEmpty())
            updateParts(productDBO, disclaimerFileSource.fromJson(modelFilesPath, PathSource.PARTS_LIST).orEmpty())
            // Marks are parsed from folders on disk rather than from one JSON file, and they are
            // keyed by the procedures currently stored for the product.
            parseMarkFiles(modelFilesPath, productDBO.productId)
            // Stores the snapshot path in the product's "snap_file_path" column.
            cache.updateLocalProduct(productDBO.productId, "snap_file_path", modelFilesPath)
            emitter.onComplete()
        }.andThen(
            cache.getLocalProductDBOByProductIntegrationId(productDBO.productIntegrationId)
        )
    }

    private fun updateSteps(
        productDBO: ProductDBO,
        stepsJson: String
    ) {
        // Empty JSON returns before the delete below, so no further step rows are removed here.
        if (stepsJson.isEmpty()) return
        stepDao.deleteByProduct(productDBO)

        // This is a plain substring check. A "procedure_id" anywhere in the text, even inside a
        // value, selects the grouped format.
        if (stepsJson.contains(PROCEDURE_ID_FIELD)) {
            val procedureSteps = if (stepsJson.isNotEmpty()) {
                val json = Json { ignoreUnknownKeys = true }
                // A decode failure is only logged and gives null, so no steps are created even
                // though the product's steps were already deleted above.
                runCatching { json.decodeFromString<List<ProcedureStepDto>>(stepsJson) }
                    .onFailure { biltLogger.e(it) }
                    .getOrNull()
            } else {
                null
            }
            procedureSteps?.let { steps ->
                for (step in steps) {
                    step.steps?.let { value ->
                        for (stepDTO in value) {
                            // create returns the stored step, which is then set as the parent of
                            // each inner part row.
                            val stepDBO = stepDao.create(stepDTO.toStepDBO(productDBO, step.procedureId))
                            stepDTO.stepParts?.let {
                                for (stepPartsDto in it) {
                                    innerStepPartsDao.create(
                                        stepPartsDto.toInnerStepPartsDBO()
                                            .apply {
                                                this.step = stepDBO
                                            }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } else {
            val oldSteps = if (stepsJson.isNotEmpty()) {
                val json = Json { ignoreUnknownKeys = true }
                runCatching { json.decodeFromString<List<OldStepDTO>>(stepsJson) }
                    .onFailure { biltLogger.e(it) }
                    .getOrNull()
            } else {
                null
            }
            oldSteps?.let { oldsteps ->
                for (step in oldsteps) {
                    // The flat format has no procedures, so every step is stored with procedure id
                    // 0.
                    val stepDBO = stepDao.create(step.toStepDBO(productDBO, 0))
                    step.stepParts?.let {
                        for (stepPartsDto in it) {
                            innerStepPartsDao.create(
                                stepPartsDto.toInnerStepPartsDBO()
                                    .apply {
                                        this.step = stepDBO
                                    }
                            )
                        }
                    }
                }
            }
        }
    }

    private fun parseToolsJson(
        productDBO: ProductDBO,
        toolsJson: String,
        modelFilesPath: String
    ) {
        // An empty string skips both the delete and the import.
        if (toolsJson.isEmpty()) return
        toolDao.deleteByProductId(productDBO.productId)
        val procedureTools = if (toolsJson.isNotEmpty()) {
            val json = Json { ignoreUnknownKeys = true }
            // A decode failure is logged, and the product is left with no tools.
            runCatching { json.decodeFromString<List<ProcedureToolDto>>(toolsJson) }
                .onFailure { biltLogger.e(it) }
                .getOrNull()
        } else {
            null
        }
        procedureTools?.let {
            for (procTool in it)
                for (tool in procTool.tools) {
                    // Each tool gets the procedure id of the group it belongs to. Its image base
                    // directory is the snapshot path followed by the TOOLS category path.
                    toolDao.create(
                        tool.toToolDBO(
                            productDBO.productId,
                            procTool.procedureId,
                            "$modelFilesPath${ImageCategory.TOOLS.path}"
                        )
                    )
                }
        }
    }

    private fun updatePurchase(productDBO: ProductDBO, purchaseJson: String) {
        // This uses isBlank, so a whitespace-only file is skipped here, while the other importers
        // would attempt to decode it.
        if (purchaseJson.isBlank()) return

        purchaseListDao.deleteByProductId(productDBO.productId)
        if (purchaseJson.contains(PROCEDURE_ID_FIELD)) {
            val procedurePurchases = if (purchaseJson.isNotEmpty()) {
                val json = Json {
                    ignoreUnknownKeys = true
                    // The contextual Int serializer is required for the Int fields in these DTOs
                    // to decode.
                    serializersModule = intSerializersModule
                }
                runCatching { json.decodeFromString<List<ProcedurePurchaseDTO>>(purchaseJson) }
                    .onFailure { biltLogger.e(it) }
                    .getOrNull()
            } else {
                null
            }
            procedurePurchases?.let {
                for (procedurePurchaseDto in it) {
                    procedurePurchaseDto.purchases?.let { purchaseList ->
                        for (purchaseDto in purchaseList)
                            purchaseListDao.create(
                                purchaseDto.toPurchaseListDBO().apply {
                                    product = productDBO
                                    // A group without a procedure id stores its purchases under
                                    // procedure 0.
                                    procedureId = procedurePurchaseDto.procedureId ?: 0
                                }
                            )
                    }
                }
            }
        } else {
            val purchases = if (purchaseJson.isNotEmpty()) {
                val json = Json {
                    ignoreUnknownKeys = true
                    serializersModule = intSerializersModule
                }
                runCatching { json.decodeFromString<List<PurchaseDto>>(purchaseJson) }
                    .onFailure { biltLogger.e(it) }
                    .getOrNull()
            } else {
                null
            }
            purchases?.let {
                for (purchaseDto in it)
                    // In the flat format, only the product link is set; procedureId keeps whatever
                    // toPurchaseListDBO produced.
                    purchaseListDao.create(purchaseDto.toPurchaseListDBO().apply {
                        product = productDBO
                    })
            }
        }
    }

    private fun updateParts(productDBO: ProductDBO, partsJson: String) {
        if (partsJson.isEmpty()) return
        // Part rows are replaced as a whole: the old ones are deleted before decoding, so a decode
        // failure leaves none.
        partsListDao.deleteByProduct(productDBO)
        val parts = if (partsJson.isNotEmpty()) {
            val json = Json { ignoreUnknownKeys = true }
            runCatching { json.decodeFromString<List<PartslistDTO>>(partsJson) }
                .onFailure { biltLogger.e(it) }
                .getOrNull()
        } else {
            null
        }
        parts?.let {
            for (part in it)
                partsListDao.create(part.toPartsListDBO(productDBO))
        }
    }

    private fun parseMarkFiles(snapPath: String, productId: Int) {
        // Null rows returned by the DAO are dropped before the folder lookup.
        val procedures = procedureDao.queryByProductId(productId).filterNotNull()
        for (procedure in procedures) {
            val folderPath = "$snapPath$MARKS_PATH${procedure.procedureId}"
            val folder = File(folderPath)

            // Procedures without a mark folder are skipped, and a null listFiles result is ignored
            // below.
            if (! folder.exists()) continue
            val array = folder.listFiles()
            array?.let { files ->
                for (file in files) {
                    // For example, "/p1/marks/12/3.marks" gives a start index just after the last
                    // slash and an end equal to the path length minus ".marks", so the result is
                    // "3". Because replace removes every ".marks", an earlier occurrence elsewhere
                    // in the path would move the end index.
                    val absolutePath = file.absolutePath
                    // file name without the marks extension
                    val markIndex = absolutePath.substring(
                                absolutePath.lastIndexOf("/") + 1 ,
                                absolutePath.replace(MARKS_FORMAT, "").length
                            )
                    // Each file is treated as newline-separated JSON, with one mark object per
                    // line.
                    val content = disclaimerFileSource.jsonFileToString(absolutePath).split("\n")

                    for (fileStr in content) {
                        // Empty lines, such as the one after a trailing newline, produce no mark
                        // and no log entry.
                        val mark = if (fileStr.isNotEmpty()) {
                            val json = Json {
                                ignoreUnknownKeys = true
                                serializersModule = stringSerializerModule
                            }
                            runCatching { json.decodeFromString<MarkDto>(fileStr) }
                                .onFailure { biltLogger.e(it) }
                                .getOrNull()
                        } else {
                            null
                        }
                        mark?.let {
                            // A file name that is not an integer is stored with index 0.
                            markDao.create(it.toMarkDBO(procedure.procedureId, markIndex.toIntOrNull() ?: 0,
                                    productId))
                        }
                    }
                }
            }
        }
    }

}
