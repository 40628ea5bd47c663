/*
 * Stores product data in the local database, from backend product DTOs and from JSON and mark
 * files in a downloaded product folder, and tracks newer assembly versions. persistProduct creates
 * a product row with its procedures, tools, videos and purchase list. updateProductByJson replaces
 * steps, tools, purchases, parts and marks from the folder, then records the folder as
 * snap_file_path. That path, plus an existing file, is what isProductDownloaded treats as
 * downloaded, which in turn stops updateProduct and persistPurchaseList from overwriting the
 * procedures and purchases read from files. The companion holds the single instance and the time
 * of the last accepted version check.
 */
package com.galvelio.mobile.utils

import connector.ConnectorService

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.galvelio.selteza.api.product.ProcedurePurchaseDto
import com.galvelio.selteza.api.product.ProductDto
import com.galvelio.selteza.api.product.PurchaseDto
import com.galvelio.selteza.api.product.StatusFlavorDto
import com.galvelio.database.attribute.AttributeDao
import com.galvelio.database.innerstepparts.InnerStepPartsDBO
import com.galvelio.database.manufacturer.ManufactureDao
import com.galvelio.database.mark.MarkDao
import com.galvelio.database.notification.NotificationsDao
import com.galvelio.database.partslist.PartsListDao
import com.galvelio.database.procedure.ProcedureDBO
import com.galvelio.database.procedure.ProcedureDao
import com.galvelio.database.procedurepurchase.ProcedurePurchaseDBO
import com.galvelio.database.product.ProductDAO
import com.galvelio.database.product.ProductDBO
import com.galvelio.database.product.StatusFlavor
import com.galvelio.database.product.StatusFlavorList
import com.galvelio.database.purchaselist.PurchaseListDao
import com.galvelio.database.step.StepDBO
import com.galvelio.database.step.StepDao
import com.galvelio.database.tool.ToolDao
import com.galvelio.database.video.VideoDao
import com.galvelio.mobile.app.BiltApplication
import com.galvelio.mobile.model.BILTRuntimeModel
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.model.dto.file.OldStepDTO
import com.galvelio.mobile.model.dto.file.PartslistDTO
import com.galvelio.mobile.model.dto.file.ProcedureStepDTO
import com.galvelio.mobile.model.dto.file.ProcedureToolDto
import com.galvelio.mobile.model.dto.file.StepDTO
import com.galvelio.mobile.model.entities.MarkDto
import com.galvelio.mobile.newarchitecture.domain.repository.AccessKeyRepository
import com.galvelio.mobile.screen.home.HomePageCallbacks
import com.galvelio.mobile.service.DownloadService

import app.storage.ImageCategory as FolderType
import app.storage.PathSource as JsonFileType

import app.mystuff.MyStuffProductsInfoDTO as MyStuffProductsInfoResponse

import io.reactivex.rxjava3.core.Completable

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

import java.io.File

/**
 * One instance is shared through getInstance until clearInstance drops it. Every dependency is
 * fixed at construction, but several steps still write through the global Services DAOs instead of
 * the injected ones.
 */
class ProductUtilsImpl private constructor(
    private val model: BILTRuntimeModel,
    private val productDAO: ProductDAO,
    private val fileManager: FileManager,
    private val stepDao: StepDao,
    private val purchaseListDao: PurchaseListDao,
    private val partsListDao: PartsListDao,
    private val toolDao: ToolDao,
    private val modelConverter: ModelConverter,
    private val markDao: MarkDao,
    private val procedureDao: ProcedureDao,
    private val connectorService: ConnectorService,
    private val notificationsDao: NotificationsDao,
    private val manufactureDao: ManufactureDao,
    private val attributeDao: AttributeDao,
    private val serviceUtils: ServiceUtils,
    private val accessKeyRepository: AccessKeyRepository,
    private val videoDao: VideoDao
) : ProductUtils {

    override fun clearInstance() {
        // After this, the next getInstance call builds a new object from the arguments it is
        // given.
        instance =  null
    }

    /**
     * Copies the new-format step fields directly; the procedure id comes from the enclosing
     * procedure entry, not from the step itself.
     */
    private fun toStep(dto: StepDTO, dbo: ProductDBO, procedureId: Int): StepDBO {
        val step = StepDBO()
        step.setStep_id(dto.id)
        step.setIndex(dto.index)
        step.setName(dto.name)
        step.setDescription(dto.description)
        step.setProduct(dbo)
        step.setProcedureId(procedureId)
        return step
    }

    /**
     * Prefers the loaded database row; if there is none, falls back to the DTO id converted to
     * Int, and to 0 when neither model holds a product.
     */
    override fun getProductId(): Int =
        model.productDBO.let {
            it?.productId ?: model.productDto?.productId?.toInt() ?: 0
        }

    /**
     * Same fallback order as getProductId, with an empty string when neither model holds a
     * product.
     */
    override fun getProductIntegrationId(): String =
        model.productDBO.let {
            it?.productIntegrationId ?: model.productDto?.productIntegrationId ?: ""
        }

    override fun persistProduct(dto: ProductDto): ProductDBO? {
        // A product persisted this way is marked as not yet on the backend.
        return persistProduct(dto, false)
    }

    /**
     * Returns null only for a null DTO. An existing row is reused and only gets its account, model
     * numbers and status flavors refreshed. A missing row is created with its procedures, videos
     * and purchase list.
     */
    override fun persistProduct(dto: ProductDto?, isOnBackend: Boolean): ProductDBO? {
        if (dto == null) {
            return null
        }
        // May be null when no account is stored; the lookup and the ownership check below both
        // receive it as it is.
        val accountDBO = Services.accountDao.queryForFirst()
        val productDBO: ProductDBO? = try {
            productDAO.queryForProductByIdAndAccount(dto.productId, accountDBO)
        } catch (e: Exception) {
            // A failed lookup is shown to the user and then treated as "not found", so the code
            // goes on to create a new row.
            DialogUtils.showException(e)
            null
        }

        val result: ProductDBO
        if (productDBO == null) {
            val newProduct = ModelConverterImpl.convertProduct(dto, accountDBO).apply {
                // The secured flag is set only when the DTO id converts to an Int; otherwise the
                // converter's value stays.
                dto.productId?.toInt()?.let { productId ->
                    isAccessKeySecured = accessKeyRepository.checkIfProductBelongsToSecuredToken(productId)
                }
                // Records the caller's flag on the new row so later code can tell whether the
                // backend already knows the product.
                isAlreadyOnBackend = isOnBackend
            }
            // The row returned by create is the one the procedures, videos and purchases are
            // attached to, so it must exist before those steps run.
            result = productDAO.create(newProduct)
            //Save the procedures for the product
            persistProductProcedures(dto, result)
            //save all video
            result.attribute?.let {
                // Clears any videos already linked to the new row's attribute, so the DTO's video
                // list becomes the whole set instead of adding duplicates.
                videoDao.deleteByAttribute(it)
            }
            dto.attribute?.videoList?.forEach { video ->
                val videoDBO = ModelConverterImpl.convertVideo(video).apply {
                    // Each video is linked to the stored attribute of the created row, not to the
                    // DTO attribute.
                    attribute = result.attribute
                }
                videoDao.create(videoDBO)
            }
            //Save all the purchase list for the product
            persistPurchaseList(dto, result)
        } else {
            // An existing row keeps its procedures, videos and purchases; only the updates below
            // apply to it.
            result = productDBO
        }

        if (accountDBO != null && accountDBO.userId == result.owner) {
            // The account link is rewritten only when the stored account's user is the product's
            // owner.
            productDAO.update(result, "account_id", accountDBO)
        }
        dto.modelNumberList?.let {
            // The list is stored as one string using joinToString's default separator, so ["A1",
            // "B2"] becomes "A1, B2".
            productDAO.update(result, "model_mumber", it.joinToString())
        }

        // A DTO without flavors clears the stored column (see updateStatusFlavors).
        updateStatusFlavors(result, dto.statusFlavors.orEmpty())

        return result
    }

    private fun toStep(dto: OldStepDTO, dbo: ProductDBO, procedureId: Int): StepDBO {
        val step = StepDBO()
        // Old-format ids and indexes are strings. They are used only when non-empty and made of
        // digits, and fall back to 0 otherwise: "12" gives 12, "3a" gives 0 and "" gives 0.
        step.setStep_id((if (!TextUtils.isEmpty(dto.id) && TextUtils.isDigitsOnly(dto.id)) dto.id else null)?.toInt() ?: 0)
        step.setIndex((if (!TextUtils.isEmpty(dto.index) && TextUtils.isDigitsOnly(dto.index)) dto.index else null)?.toInt() ?: 0)

        step.setName(dto.name)
        step.setDescription(dto.description)
        step.setProduct(dbo)
        step.setProcedureId(procedureId)
        return step
    }

    /**
     * A product id with no stored row counts as not downloaded.
     */
    override fun isVDSFileDownloaded(productId: Int): Boolean {
        val productDBO = productDAO.queryProductById(productId)

        return isProductDownloaded(productDBO)
    }

    /**
     * Same check, with the row looked up by model integration id.
     */
    override fun isVDSFileDownloaded(modelIntegrationId: String): Boolean {
        val productDBO = productDAO.queryProductByModelIntegrationId(modelIntegrationId)

        return isProductDownloaded(productDBO)
    }

    /**
     * Downloaded means the row has a non-empty snapFilePath and the file manager finds the VDS
     * file for that product id and path. A null row or an empty path gives false.
     */
    private fun isProductDownloaded(productDBO: ProductDBO?): Boolean {
        productDBO?.run {
            return if (snapFilePath?.isNotEmpty() == true
                && fileManager.isVDSFileExist(productId, productDBO.snapFilePath ?: "")
            ) {
                true
            } else {
                false
            }
        }
        return false
    }

    /**
     * Removes the product's marks, then parses the mark files of each procedure of the product and
     * stores the marks.
     */
    private fun parseMarkFiles(path: String, context: Context, productId: Int) {
        // Deletes every mark of the product before parsing, so procedures whose folder is missing
        // end up with no marks.
        markDao.deleteByProductId(productId)
        val procedureList = procedureDao.queryByProductId(productId)
        procedureList.forEach { procedure ->
            val directory = File(path + MARKS_PATH + procedure.procedureId)
            if (directory.exists()) {
                directory.listFiles()?.forEach { file ->
                    val fullPath = file.absolutePath
                    // The mark id is the file name without ".marks". For ".../marks/0/17.marks"
                    // the start is just after the last "/", the end is the full length minus 6,
                    // and the result is "17".
                    val markId = fullPath.substring(
                        fullPath.lastIndexOf("/") + 1,
                        fullPath.replace(MARKS_FORMAT, "").length
                    )
                    // A mark file holds one JSON object per line.
                    val jsonFile = fileManager.jsonFileToString(context, fullPath)
                    jsonFile.split("\n").forEach { markJson ->
                        // Empty lines are skipped without parsing
                        val markDto: MarkDto? = if (markJson.isNotEmpty()) {
                            try {
                                // Unknown keys are ignored, and String fields use the contextual
                                // serializer from stringSerializerModule. A line that fails to
                                // decode is logged and skipped, so the other lines of the file are
                                // still stored.
                                Json { ignoreUnknownKeys = true; serializersModule = stringSerializerModule }
                                    .decodeFromString(MarkDto.serializer(), markJson)
                            } catch (t: Throwable) {
                                Services.logger.e(t)
                                null
                            }
                        } else {
                            null
                        }
                        if (markDto != null) {
                            // The file name stem has to be an integer, because markId.toInt() has
                            // no fallback here.
                            val markDbo = modelConverter.convertMarkDtoToMark(
                                markDto,
                                procedure.procedureId,
                                markId.toInt(),
                                productId
                            )
                            markDao.create(markDbo)
                        }
                    }
                }
            }
        }
    }

    private fun parseToolsJson(text: String, dbo: ProductDBO, path: String) {
        // Tools are cleared before parsing, so empty or unreadable text leaves the product with no
        // tools.
        toolDao.deleteByProductId(dbo.productId)
        val toolsArray = if (text.isNotEmpty()) {
            try {
                // The text is a list of procedure entries, each carrying its own tool list.
                Json { ignoreUnknownKeys = true }.decodeFromString(ListSerializer(ProcedureToolDto.serializer()), text)
            } catch (t: Throwable) {
                Services.logger.e(t)
                null
            }
        } else {
            null
        }

        // Each tool is stored with its procedure id, and its files are looked up under the product
        // folder's tools subfolder.
        toolsArray?.forEach { procedureTool ->
            procedureTool.tools.forEach { tool ->
                val toolDbo = modelConverter.convertTool(
                    tool,
                    dbo.productId,
                    procedureTool.procedureId,
                    path + FolderType.TOOLS.path
                )
                toolDao.create(toolDbo)
            }
        }
    }

    /**
     * Used when the DTO has no procedures, so every product has at least procedure 0, named
     * "Assembly".
     */
    private fun persistDefaultProcedure(dbo: ProductDBO) {
        val procedure = ProcedureDBO()
        procedure.procedureId = 0
        procedure.procedureName = "Assembly"
        // Stored with a selected step index of -1.
        procedure.procedureSelectedStepIndex = -1
        procedure.productDBO = dbo
        procedureDao.create(procedure)
    }

    override fun isUpdateAvailable(productDBO: ProductDBO): Boolean {
        // True only when the current version is lower than the latest known one and the product is
        // downloaded. For example, current 2, latest 3 and files present gives true; with no files
        // it gives false.
        return if (productDBO.currentAssemblyVersion < productDBO.latestAssemblyVersion && isProductDownloaded(
                productDBO
            )
        ) {
            true
        } else {
            false
        }
    }

    override fun persistProductProcedures(dto: ProductDto, productDBO: ProductDBO) {
        // Without procedures in the dto the default procedure is used
        dto.procedures?.let {
            updateProcedureWithTools(productDBO, dto)
        } ?: persistDefaultProcedure(productDBO)
    }

    private fun updateParts(context: Context, dbo: ProductDBO, path: String) {
        // A missing parts file counts as empty text, which still clears the stored parts.
        val json = fileManager.fromJson(context, path, JsonFileType.PARTS_LIST) ?: ""
        partsListDao.deleteByProduct(dbo)
        val parts = if (json.isNotEmpty()) {
            try {
                // Decoding failures are logged, and the product then keeps no parts, since the
                // delete above has already run.
                Json { ignoreUnknownKeys = true }.decodeFromString(ListSerializer(PartslistDTO.serializer()), json)
            } catch (t: Throwable) {
                Services.logger.e(t)
                null
            }
        } else {
            null
        }
        parts?.forEach { dto ->
            val partsDbo = ModelConverterImpl.convertPartsList(dto, dbo)
            // Rows are created through the global Services DAO, while the delete above uses the
            // injected one.
            Services.partslistDao.create(partsDbo)
        }
    }

    private fun updateSteps(context: Context, dbo: ProductDBO, path: String) {
        val json = fileManager.fromJson(context, path, JsonFileType.STEPS)
        //clear steps for this product
        stepDao.deleteByProduct(dbo)
        if (json == null || json.isEmpty()) {
            return
        }
        // The format is chosen by searching the raw text for "procedure_id". The newer format
        // groups steps under procedures; the older one is a flat list that all goes to procedure
        // 0.
        if (json.contains(PROCEDURE_ID_FIELD)) {
            val jsonProcedure = try {
                Json { ignoreUnknownKeys = true }.decodeFromString(ListSerializer(ProcedureStepDTO.serializer()), json)
            } catch (t: Throwable) {
                Services.logger.e(t)
                null
            }
            jsonProcedure?.forEach { jsonProcedures ->
                jsonProcedures.steps?.forEach { step ->
                    val stepDbo = stepDao.create(toStep(step, dbo, jsonProcedures.procedureId))
                    step.stepparts?.forEach { part ->
                        val innerStepPartsDBO: InnerStepPartsDBO = ModelConverterImpl.getInnerStepParts(part)
                        innerStepPartsDBO.step = stepDbo
                        Services.biltDatabase.innerStepPartsDao.create(innerStepPartsDBO)
                    }
                }
            }
        } else {
            val steps = try {
                // Old-format steps have string ids and indexes, converted by the OldStepDTO
                // overload of toStep.
                Json { ignoreUnknownKeys = true }.decodeFromString(ListSerializer(OldStepDTO.serializer()), json)
            } catch (t: Throwable) {
                Services.logger.e(t)
                null
            }
            steps?.forEach { dto ->
                val stepDbo = stepDao.create(toStep(dto, dbo, 0))
                dto.stepparts?.forEach { part ->
                    val innerStepPartsDBO: InnerStepPartsDBO = ModelConverterImpl.getInnerStepParts(part)
                    innerStepPartsDBO.step = stepDbo
                    Services.biltDatabase.innerStepPartsDao.create(innerStepPartsDBO)
                }
            }
        }
    }

    private fun updateProcedureWithTools(dbo: ProductDBO, dto: ProductDto) {
        // Every procedure and tool of the product is removed first, so the DTO's list replaces
        // them completely.
        procedureDao.deleteByProduct(dbo)
        toolDao.deleteByProduct(dbo)

        // map is used only for its side effects; the resulting lists are discarded.
        dto.procedures?.map { procedure ->
            val procedureDbo = ModelConverterImpl.convertProcedure(procedure).apply {
                productDBO = dbo
            }
            // The procedure is stored before its tools so that each tool row can refer to it.
            procedureDao.create(procedureDbo)
            procedure.getTools().map { tool ->
                val toolDbo = ModelConverterImpl.convertTool(
                    tool,
                    dbo,
                    procedureDbo
                ).apply { this.procedure = procedureDbo }
                toolDao.create(toolDbo)
            }
        }
    }

    private fun updatePurchase(context: Context, dbo: ProductDBO, path: String) {
        val json = fileManager.fromJson(context, path, JsonFileType.PURCHASE_LIST)
        // Purchases are cleared before the file check, so a missing file leaves none.
        purchaseListDao.deleteByProduct(dbo)
        if (json.isNullOrEmpty()) {
            return
        }
        // Same format detection as in updateSteps. In the grouped format, a missing procedure id
        // maps purchases to procedure 0.
        if (json.contains(PROCEDURE_ID_FIELD)) {
            val jsonPurchaseProcedure = try {
                // Int fields use the contextual serializer registered in intSerializersModule.
                Json { ignoreUnknownKeys = true; serializersModule = intSerializersModule }.decodeFromString(
                    ListSerializer(ProcedurePurchaseDto.serializer()), json
                )
            } catch (t: Throwable) {
                Services.logger.e(t)
                null
            }
            jsonPurchaseProcedure?.forEach { jsonProcedures ->
                jsonProcedures.purchases?.forEach { purchase ->
                    purchaseListDao.create(
                        ModelConverterImpl.convertPurchaseList(
                            purchase,
                            dbo,
                            jsonProcedures.procedureId ?: 0
                        )
                    )
                }
            }
        } else {
            // Flat-format purchases go to the converter without a procedure id.
            val purchaseJson = try {
                Json { ignoreUnknownKeys = true;
                    serializersModule = intSerializersModule }.decodeFromString(
                    ListSerializer(
                        PurchaseDto.serializer()
                    ), json
                )
            } catch (t: Throwable) {
                Services.logger.e(t)
                null
            }
            purchaseJson?.forEach { purchase ->
                purchaseListDao.create(
                    ModelConverterImpl.convertPurchaseList(
                        purchase,
                        dbo
                    )
                )
            }
        }
    }

    override fun stopUpdating() {
        //Stop the download service if it's running
        if (serviceUtils.isDownloadingServiceRunning()) {
            // b is the result of stopService, or null when there is no application instance; it is
            // only logged.
            val b = BiltApplication.instance?.stopService(Intent(BiltApplication.instance, DownloadService::class.java))
            Services.logger.d("notification center stopped downloading, is DownloadService stopped:$b")
        }
    }

    /**
     * Deletes the product's manufacturers, videos, PDFs and attribute, then writes the DTO's
     * fields and recreates those related rows. Each productDAO.update returns the row passed to
     * the next one. Procedures, tools and the purchase list are replaced only while the product is
     * not downloaded.
     */
    override fun updateProduct(productDBO: ProductDBO, dto: ProductDto): ProductDBO {
        //Delete all the related objects before updating the product
        manufactureDao.deleteByProduct(productDBO)
        productDBO.attribute?.let { attribute ->
            //Delete the related objects for the product to update with new attribute
            videoDao.deleteByAttribute(attribute)
            // PDFs are keyed by attribute.asCurrentRow() rather than by the attribute itself, both
            // here and when they are created below.
            Services.biltDatabase.pdfDao.deleteByAttribute(attribute.asCurrentRow())
            attributeDao.delete(attribute)
        }

        var productDBOBFinal = productDAO.update(productDBO, "product_name", dto.productName)
        // Stores the model numbers joined with ", "; a null list gives an empty join.
        productDBOBFinal = productDAO.update(productDBOBFinal, "model_mumber", textUtilsJoin(", ", dto.modelNumberList.orEmpty()))
        productDBOBFinal = productDAO.update(productDBOBFinal, "field_search_keywords", dto.getAllKeywords())
        productDBOBFinal = productDAO.update(productDBOBFinal, "FIELD_PRODUCT_INTEGRATION_ID", dto.productIntegrationId)
        productDBOBFinal = productDAO.update(productDBOBFinal, "product_version_integration_id", dto.productVersionIntegrationId)
        // A DTO without this flag stores true.
        productDBOBFinal = productDAO.update(
            productDBOBFinal,
            "registration_form_enabled",
            dto.registrationFormEnabled ?: true
        )
        //manufacturer
        dto.manufacturer?.let { manufacturerDto ->
            val manufacturerDBO = ModelConverterImpl.convertManufacturer(manufacturerDto)
            // A fresh manufacturer row is created on each update; the old ones were deleted at the
            // top.
            val newManufacturerDBO = manufactureDao.create(manufacturerDBO)
            productDBOBFinal = productDAO.update(productDBOBFinal, "manufacture_id", newManufacturerDBO.id)
        }
        //parent manufacturer
        dto.parentManufacturer?.let { parentManufacturerDto ->
            val parentManufacturerDBO = ModelConverterImpl.convertManufacturer(parentManufacturerDto)
            val newParentManufacturerDBO = manufactureDao.create(parentManufacturerDBO)
            productDBOBFinal = productDAO.update(productDBOBFinal, "parent_manufacture_id", newParentManufacturerDBO.id)
        }
        //attribute
        dto.attribute?.let { attributeDto ->
            val attributeDBO = ModelConverterImpl.convertAttribute(attributeDto)
            // The new attribute has to be created before its videos and PDFs, because they are
            // linked to it.
            val newAttributeDBO = attributeDao.create(attributeDBO)

            //video
            attributeDto.videoList?.map { videoDto ->
                ModelConverterImpl.convertVideo(videoDto).apply {
                    attribute = newAttributeDBO
                }.let {
                    videoDao.create(it)
                }
            }
            //pdf
            attributeDto.pdfList?.map { pdfDto ->
                ModelConverterImpl.convertPdf(pdfDto).apply {
                    attribute = newAttributeDBO.asCurrentRow()
                }.let {
                    Services.biltDatabase.pdfDao.create(it)
                }
            }

            productDBOBFinal = productDAO.update(productDBOBFinal, "attribute_id", newAttributeDBO)
            attributeDto.marketImageUrlList?.let { marketingUrlList ->
                if (marketingUrlList.isNotEmpty()) {
                    // Only the first marketing image URL is stored, and an empty list leaves the
                    // column unchanged.
                    productDBOBFinal = productDAO.update(productDBOBFinal, "field_marketing_image_url", marketingUrlList[0])
                }
            }
        }
        val account = Services.accountDao.queryForFirst()
        if (account != null) {
            // The first stored account is linked by its id. With no account, the link is left as
            // it was.
            productDAO.update(productDBOBFinal, "account_id", account.id)
        }
        // A downloaded product keeps the procedures parsed from its files. persistPurchaseList
        // below makes the same check itself.
        if (!isVDSFileDownloaded(productDBO.productId)) {
            updateProcedureWithTools(productDBO, dto)
        }
        persistPurchaseList(dto, productDBO)
        // Runs for downloaded products as well, since flavors do not come from files.
        updateStatusFlavors(productDBO, dto.statusFlavors.orEmpty())
        return productDBO
    }

    private fun updateStatusFlavors(
        productDBO: ProductDBO,
        flavorsList: List<StatusFlavorDto>
    ) {
        // Keeps only the date and type of each flavor.
        val statusFlavorsList = flavorsList.map {
            StatusFlavor(it.date, it.type)
        }
        // An empty list writes null, not an empty StatusFlavorList.
        productDAO.update(productDBO, "status_flavors", StatusFlavorList(statusFlavorsList).takeIf { statusFlavorsList.isNotEmpty() })
    }

    /**
     * Each step deletes before inserting, so re-running on the same folder does not duplicate
     * rows. snap_file_path is written only after all the contents are stored, and it is what
     * isProductDownloaded later checks.
     */
    override fun updateProductByJson(context: Context, productDBO: ProductDBO, path: String): ProductDBO {
        //Update all the objects
        updateSteps(context, productDBO, path)
        // Tools are replaced only when a tools file is present; otherwise the existing tool rows
        // stay.
        fileManager.fromJson(context, path, JsonFileType.TOOLS_LIST)?.let {
            parseToolsJson(it, productDBO, path)
        }
        updatePurchase(context, productDBO, path)
        updateParts(context, productDBO, path)

        parseMarkFiles(path, context, productDBO.productId)
        val productDBOFinal = productDAO.update(productDBO, "snap_file_path", path)

        val accountDBO = Services.accountDao.queryForFirst()
        return if (accountDBO != null) {
            // The owner becomes the first stored account's user; with no account, the owner is
            // left unchanged.
            productDAO.update(productDBOFinal, "owner", accountDBO.userId)
        } else {
            productDBOFinal
        }
    }

    /**
     * Calls accepted within 3000 ms of the previous accepted call are ignored, using the shared
     * companion timestamp. For example, after a run accepted at 10000, a call at 12500 returns and
     * a call at 13000 runs. The lock covers only the check and the timestamp, not the background
     * work.
     */
    @Synchronized
    override fun updateProductVersions(homePageCallbacks: HomePageCallbacks?) {
        val newTimestamp = System.currentTimeMillis()
        if (newTimestamp - VERSION_UPDATE_TIMESTAMP < VERSION_TIME_INTERVAL) {
            return
        }
        VERSION_UPDATE_TIMESTAMP = newTimestamp
        // The network and database work runs on a new plain thread, so this method returns at
        // once.
        object : Thread() {
            override fun run() {
                updateProductVersionsMainThread(homePageCallbacks)
            }
        }.start()
    }

    /**
     * No throttle or callbacks here; the work runs on whatever thread subscribes.
     */
    override fun updateProductVersionsRx(): Completable = Completable.create { emmiter ->
        updateProductVersionsMainThread(null)
        emmiter.onComplete()
    }

    /**
     * Runs on the calling thread, despite its name. Callers either start a background thread or
     * subscribe through Rx.
     */
    private fun updateProductVersionsMainThread(callbacks: HomePageCallbacks?) {
        val productList: List<ProductDBO> = productDAO.queryForAll()
        // No stored products means nothing can be outdated, so the counter is reset without a
        // network call.
        if (productList.isEmpty()) {
            model.outdatedProducts = 0
            return
        }

        val productsIntegrations = productList.map { product ->
            product.productIntegrationId
        }

        val productsInfoResponseBody: MyStuffProductsInfoResponse? = try {
            // On a network failure the error is logged and outdatedProducts keeps its previous
            // value.
            connectorService.getMyStuffProductsInfo(productsIntegrations)
        } catch (exception: Exception) {
            Services.logger.e(exception)
            return
        }
        // A missing or empty product list in the response resets the counter to 0.
        if (productsInfoResponseBody?.products == null || productsInfoResponseBody.products.isNullOrEmpty()) {
            model.outdatedProducts = 0
            return
        }
        // Every stored product is compared with every response entry by integration id. Status
        // flavors are refreshed for any match, and versions are compared only for downloaded
        // products.
        productList.forEach { dbo ->
            productsInfoResponseBody.products?.forEach { product ->
                if (product.productIntegrationId != null && product.productIntegrationId == dbo.productIntegrationId) {
                    updateStatusFlavors(dbo, product.statusFlavors.orEmpty())
                }
                if (dbo.productIntegrationId == product.productIntegrationId && dbo.let(::isProductDownloaded)) {
                    // If the stored latest version is higher, any existing notification is
                    // removed; if it is lower, a notification is created. In both cases the
                    // response's version is then stored. For example, stored 5 and response 7
                    // creates a notification for 7 and stores 7; stored 7 and response 5 removes
                    // the notification and stores 5.
                    if (dbo.latestAssemblyVersion != product.assemblyVersion) {
                        if (dbo.latestAssemblyVersion > product.assemblyVersion) {
                            //If the stored version is newer, delete the notification if it has already been created
                            NotificationsHelper.deleteNotification(dbo.productId)
                        } else {
                            //If a newer version is available, create a notification
                            NotificationsHelper.generateNotification(
                                dbo.productId,
                                "${dbo.manufacturer?.manufactureName.orEmpty()} ${dbo.productName} ${dbo.modelNumber}",
                                product.assemblyVersion
                            )
                        }
                        dbo.latestAssemblyVersion = product.assemblyVersion
                        productDAO.update(dbo, "latest_aversion", product.assemblyVersion)
                    }
                    // Called for every matching downloaded product, even when its version did not
                    // change.
                    callbacks?.onUpdateNotificationBell()
                }
            }
        }

        // The published count is the number of active notifications, not just the ones changed in
        // this pass.
        val notificationsCount = notificationsDao.queryForAllActive().size

        //Short delay before updating the model
        try {
            // An interrupt cuts the wait short; the trace is printed and the model is updated
            // anyway.
            Thread.sleep(3000)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        //Updating model
        model.outdatedProducts = notificationsCount
    }

    /**
     * Does nothing for downloaded products, whose purchases come from the purchase file. It also
     * needs the row to have an attribute; without one, nothing is deleted or created.
     */
    override fun persistPurchaseList(dto: ProductDto, productDBO: ProductDBO) {
        if (isVDSFileDownloaded(productDBO.productId)) {
            return
        }

        productDBO.attribute?.let { attributeDbo ->
            Services.biltDatabase.procedurePurchaseDao.deleteByAttribute(attributeDbo)
            purchaseListDao.deleteByProduct(productDBO)

            dto.attribute?.purchaseList?.forEach { procedurePurchase ->
                val newProcedurePurchase = ProcedurePurchaseDBO().apply {
                    attribute = attributeDbo
                    // The DTO's procedure id is converted to Int, with 0 when it is missing; each
                    // purchase below gets the same value.
                    procedureId = procedurePurchase.procedureId?.toInt() ?: 0
                }
                //Create the purchase
                procedurePurchase.purchases.orEmpty().forEach { itDto ->
                    (ModelConverterImpl.convertPurchaseList(itDto, productDBO)).apply {
                        // Each purchase row is linked to its group object and carries the same
                        // procedure id.
                        this.procedurePurchase = newProcedurePurchase
                        procedureId = procedurePurchase.procedureId?.toInt() ?: 0
                    }.let {
                        purchaseListDao.create(it)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Holds the shared instance; cleared by clearInstance.
         */
        private var instance: ProductUtilsImpl? = null
        /**
         * In milliseconds, compared with the difference between System.currentTimeMillis() values.
         */
        private const val VERSION_TIME_INTERVAL = 3000
        /**
         * Used as a plain substring test on raw JSON to tell grouped files from flat ones.
         */
        private const val PROCEDURE_ID_FIELD = "procedure_id"
        /**
         * Mark files are read from path + this + procedureId.
         */
        const val MARKS_PATH = "/marks/"
        private const val MARKS_FORMAT = ".marks"
        const val AUDIO_PATH = "/audio/"
        /**
         * Time of the last accepted updateProductVersions call. It starts at 0, so the first call
         * always runs.
         */
        private var VERSION_UPDATE_TIMESTAMP = 0L

        /**
         * The arguments are used only when no instance exists; otherwise the existing object is
         * returned unchanged.
         */
        @JvmStatic
        fun getInstance(
            model: BILTRuntimeModel,
            productDAO: ProductDAO,
            fileManager: FileManager,
            stepDao: StepDao,
            purchaseListDao: PurchaseListDao,
            partsListDao: PartsListDao,
            toolDao: ToolDao,
            modelConverter: ModelConverter,
            markDao: MarkDao,
            procedureDao: ProcedureDao,
            connectorService: ConnectorService,
            notificationsDao: NotificationsDao,
            manufactureDao: ManufactureDao,
            attributeDao: AttributeDao,
            serviceUtils: ServiceUtils,
            accessKeyRepository: AccessKeyRepository,
            videoDao: VideoDao
        ): ProductUtils = instance ?: ProductUtilsImpl(model, productDAO, fileManager, stepDao, purchaseListDao, partsListDao, toolDao, modelConverter, markDao, procedureDao, connectorService, notificationsDao, manufactureDao, attributeDao, serviceUtils, accessKeyRepository, videoDao).also {
            instance = it
        }
    }

    /**
     * Used when decoding purchase files, so Int fields go through IntSerializer.
     */
    private val intSerializersModule = SerializersModule {
        contextual(Int::class, IntSerializer)
    }

    /**
     * Used when decoding mark lines, so String fields go through StringSerializer.
     */
    private val stringSerializerModule = SerializersModule {
        contextual(String::class, StringSerializer)
    }
}
