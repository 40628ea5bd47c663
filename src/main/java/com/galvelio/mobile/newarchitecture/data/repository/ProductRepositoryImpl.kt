/*
 * Loads products for the app, reading the local database first and going to the server when no
 * usable row is found. Remote answers come from ConnectorService calls or from the ProductByIdApi
 * Retrofit client, and flow in one order: persist the product, save or remove its social sharing,
 * refresh any stored row, then map to a ProductEntity. The class also syncs registrations, sums
 * snap-file sizes per product, removes a product with all its dependent rows and files, and
 * rewrites a product row after its archive is unpacked. The analyticsAssemblyTracker field is
 * shared state: saveStepDurationReport sets it, and deleteProduct reads it on the next line. Both
 * paths build one shared instance through the companion object, which clearInstance resets.
 */
package com.galvelio.mobile.newarchitecture.data.repository

import app.registration2.RegistrationDTO as RegistrationDto

import app.crashreport.BiltLogger2 as Logger

import app.download4.ConnectorService

import com.galvelio.selteza.api.product.FullModelResponse
import com.galvelio.selteza.api.product.ProductDto
import com.galvelio.database.product.ProductDAO
import com.galvelio.database.product.ProductDBO
import com.galvelio.database.registration.RegistrationDBO
import com.galvelio.database.registration.RegistrationDao
import com.galvelio.database.stepduration.StepDurationDBO
import com.galvelio.database.stepdurationreport.StepDurationReportDBO
import com.galvelio.database.stepdurationreport.StepDurationReportDao
import com.galvelio.database.utils.DBOResponse
import com.galvelio.database.utils.Success
import com.galvelio.database.utils.Empty
import com.galvelio.database.utils.Error
import com.galvelio.mobile.newarchitecture.data.mapper.product.ProductDtoToEntityMapper
import com.galvelio.mobile.newarchitecture.data.mapper.product.ProductFlatDBObjectToEntityMapper
import app.registration4.RegistrationField
import com.galvelio.database.video.VideoDao
import com.galvelio.mobile.app.BiltApplication
import com.galvelio.mobile.model.BILTRuntimeModel
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.newarchitecture.data.mapper.product.ProductEntityToDBObjectMapper
import com.galvelio.mobile.newarchitecture.data.mapper.product.ProductEntityToFlatDBObjectMapper
import com.galvelio.mobile.newarchitecture.data.mapper.product.ProductEntityToDtoMapper
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductEntity
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductIdAndFileLength
import com.galvelio.mobile.newarchitecture.domain.entities.product.RegistrationEntity
import com.galvelio.mobile.newarchitecture.domain.entities.product.RegistrationFieldEntity
import com.galvelio.mobile.newarchitecture.domain.repository.AccessKeyRepository
import com.galvelio.mobile.newarchitecture.domain.repository.GeoRepository
import com.galvelio.mobile.newarchitecture.domain.repository.ProductRepository
import com.galvelio.mobile.newarchitecture.domain.repository.SocialSharingRepository
import com.galvelio.mobile.service.DownloadService
import com.galvelio.mobile.utils.Analytics
import com.galvelio.mobile.utils.AnalyticsAssemblyTracker
import com.galvelio.mobile.utils.FileManager
import com.galvelio.mobile.utils.ProductUtils

import app.util4.doCompletable
import app.util4.doCompletableIf
import app.util4.runCompletableIf

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import android.text.TextUtils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import java.io.File
import java.sql.SQLException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/** The product by its numeric id: the app's older product path (the G1 service API's `getProductSingle`). */
internal interface ProductByIdApi {
    /**
     * The country code goes in a header and the id in the path. access_keys is the comma-joined
     * key list for secured requests, and the empty string otherwise.
     */
    @GET("/api/products/{productId}")
    fun getProductSingle(
        @Header("BILT-Country-Code") country: String,
        @Path("productId") productId: Int,
        @Query("access_keys") accessKeys: String
    ): Single<FullModelResponse>
}

/**
 * Repository over the product, registration, video and step-duration tables, the network connector
 * and the runtime model. Some steps use the injected collaborators and others go through the
 * global Services object.
 */
class ProductRepositoryImpl(
    internal val connectorService: ConnectorService,
    private val countryRepository: GeoRepository,
    private val productDAO: ProductDAO,
    private val productUtils: ProductUtils,
    private val fileManager: FileManager,
    private val model: BILTRuntimeModel,
    private val socialSharingRepository: SocialSharingRepository,
    private val accessKeyRepository: AccessKeyRepository,
    private val registrationDao: RegistrationDao,
    private val videoDao: VideoDao,
    private val stepDurationReportDao: StepDurationReportDao,
    private val logger: Logger
) : ProductRepository {

    /**
     * Holds the tracker from the most recent saveStepDurationReport that found step durations. If
     * no call has found any, it is null and deleteProduct's submitStats call is skipped.
     */
    private var analyticsAssemblyTracker: AnalyticsAssemblyTracker? = null

    /**
     * Tries the local row first. Only a Success is returned as it is. Empty and Error both lead to
     * a network fetch, which persists the result.
     */
    override fun getProductByProductIntegrationId(productIntegrationId: String): Single<ProductEntity> {
        return getLocalProduct(productIntegrationId).flatMap {
            if (it is Success)
                Single.just(it.value)
            else fetchRemoteProduct(productIntegrationId)
        }
    }

    /**
     * Same local-first rule by numeric id. The remote call leaves isSecured at its default value.
     */
    override fun getProductByProductIdNew(productId: Int): Single<ProductEntity> {
        return getLocalProduct(productId).flatMap {
            if (it is Success)
                Single.just(it.value)
            else fetchRemoteProduct(productId)
        }
    }

    /**
     * Drops the companion singleton. The next getInstance builds a fresh repository from the
     * current Services values.
     */
    override fun clearInstance() {
        instance = null
    }

    /**
     * The country code is resolved before the request. Persistence and social sharing always run
     * here, before the stored row is refreshed, so the returned entity comes from a response that
     * has already been written locally.
     */
    override fun fetchRemoteProduct(modelId: String): Single<ProductEntity> {
        return countryRepository.countryCode.toV3()
            .flatMap { countryCode ->
                connectorService.getProductByIntegrationId(countryCode, modelId)
                    .doCompletable { product ->
                        persistProduct(product.productDTO).andThen(saveSocialSharing(product.productDTO))
                    }
                    .flatMap { product -> updateProductInDataBaseIfPresent(product) }
                    .map { updatedProduct ->
                        updatedProduct.toProductEntity()
                    }
            }
    }

    /**
     * Same pipeline as the string variant. The difference is that isSecured decides whether the
     * stored access keys go with the request.
     */
    override fun fetchRemoteProduct(productId: Int, isSecured: Boolean): Single<ProductEntity> {
        return countryRepository.countryCode.toV3()
            .flatMap { countryCode ->
                connectorService.getProductByProductId(countryCode, productId, isSecured)
                    .doCompletable { product ->
                        persistProduct(product.productDTO).andThen(saveSocialSharing(product.productDTO))
                    }
                    .flatMap { product -> updateProductInDataBaseIfPresent(product) }
                    .map { updatedProduct ->
                        updatedProduct.toProductEntity()
                    }
            }
    }

    /**
     * Wraps the DAO result and converts only the value. Empty and Error keep their kind, so
     * callers can tell "not stored" apart from a read failure.
     */
    override fun getLocalProduct(productId: Int): Single<DBOResponse<ProductEntity>> {
        return productDAO.queryProductByIdSingleNew(productId).toV3().map {
            it.toDboResponse()
        }
    }

    /**
     * Lookup by product integration id. It uses the same Success/Empty/Error conversion as the
     * numeric variant.
     */
    private fun getLocalProduct(productIntegrationId: String): Single<DBOResponse<ProductEntity>> {
        return productDAO.queryProductByProductIntegrationIdSingle(productIntegrationId).toV3().map {
            it.toDboResponse()
        }
    }

    /**
     * Unlike fetchRemoteProduct, persisting the product and its social sharing is optional here.
     * The stored row is still refreshed on every call when one exists.
     */
    private fun fetchProductFromApi(
        productId: Int,
        shouldPersist: Boolean = false,
        isSecured: Boolean = false
    ): Single<ProductEntity> {
        // For example, with shouldPersist false, a product already in the database gets its status
        // and related data updated, but productUtils.persistProduct is not called.
        return countryRepository.countryCode.toV3()
            .flatMap { countryCode ->
                connectorService.getProductByProductId(countryCode, productId, isSecured)
                    .doCompletableIf(shouldPersist) { product ->
                        persistProduct(product.productDTO).andThen(saveSocialSharing(product.productDTO))
                    }
                    .flatMap { product -> updateProductInDataBaseIfPresent(product) }
                    .map { updatedProduct ->
                        updatedProduct.toProductEntity()
                    }
            }
    }

    /**
     * Integration-id version of the optional-persist fetch. It has no secured option.
     */
    private fun fetchProductFromApi(
        productIntegrationId: String,
        shouldPersist: Boolean
    ): Single<ProductEntity> {
        return countryRepository.countryCode.toV3().flatMap {
            connectorService.getProductByIntegrationId(it, productIntegrationId)
                .doCompletableIf(shouldPersist) { product ->
                    persistProduct(product.productDTO).andThen(saveSocialSharing(product.productDTO))
                }
                .flatMap { product -> updateProductInDataBaseIfPresent(product) }
                .map { updatedProduct ->
                    updatedProduct.toProductEntity()
                }
        }
    }

    /**
     * The DAO is read at subscription time inside Single.create. A thrown exception reaches
     * subscribers as an error, as RxJava's create does.
     */
    override fun getAllLocalRegistrationsByProduct(modelIntegrationId: String): Single<List<RegistrationEntity>> {
        return Single.create { emitter ->
            emitter.onSuccess(
                registrationDao.getAllByProduct(modelIntegrationId).map {
                    it.mapRegistrationToEntity()
                }
            )
        }
    }

    /**
     * The server is queried only when the connector reports a connection and an account row
     * exists. In every case the caller receives the local list, so server registrations count only
     * after they are stored.
     */
    override fun getMyRegistrationsByModelIntegrationId(modelIntegrationId: String): Single<List<RegistrationEntity>> {
        return if (connectorService.isConnected && Services.accountDao.queryForFirst() != null) {
            connectorService.getMyRegistrationsByModelIntegrationId(modelIntegrationId)
                .doCompletable {
                    // Each server registration is stored only if it does not already exist, so
                    // repeated calls do not duplicate rows.
                    it.data.map { registration ->
                        registrationDao.createIfNotExist(
                            mapRegistrationDtoToRegistration(
                                registration,
                                modelIntegrationId
                            )
                        )
                    }
                    // The flag is written for the runtime model's current product, not looked up
                    // from modelIntegrationId. It becomes true when the server returns at least
                    // one registration and false for an empty list.
                    productDAO.update(model.productId, "is_registered", !it.data.isEmpty())
                    Completable.complete()
                }.flatMap {
                    // Runs after the Completable above, so the list read here includes what was
                    // just stored.
                    getAllLocalRegistrationsByProduct(modelIntegrationId)
                }
        } else {
            getAllLocalRegistrationsByProduct(modelIntegrationId)
        }
    }

    override fun updateLocalUpdatedDate(
        modelIntegrationId: String,
        updatedDate: String
    ): Completable {
        return productDAO.updateUpdatedDate(modelIntegrationId, updatedDate).toV3()
    }

    override fun getAllLocalProducts(): Single<List<ProductEntity>> {
        return productDAO.queryForAllSingle().toV3().map { products ->
            products.toProductEntities()
        }
    }

    override fun getProductByIntegrationId(
        productIntegrationId: String,
        isFromApi: Boolean,
        shouldPersist: Boolean
    ): Single<ProductEntity> {
        // With isFromApi set, the database is skipped entirely.
        return if (isFromApi) {
            fetchProductFromApi(productIntegrationId = productIntegrationId, shouldPersist)
        } else {
            // Local path. Any error upstream of onErrorResumeNext, such as a missing row, falls
            // back to the network with the same shouldPersist.
            productDAO.queryProductByModelIntegrationIdSingle(productIntegrationId).toV3()
                // Refresh the product versions only for products kept in My Stuff
                .runCompletableIf(::shouldCheckForUpdates) {
                    // Version refresh runs only when shouldCheckForUpdates accepts the loaded row,
                    // meaning the product counts as in My Stuff.
                    productUtils.updateProductVersionsRx()
                }
                .map { mappedProduct ->
                    mappedProduct.toProductEntity()
                }
                .onErrorResumeNext {
                    // Only the error text is logged here, at debug level, before the fallback.
                    logger.d(it.toString())
                    fetchProductFromApi(
                        productIntegrationId = productIntegrationId,
                        shouldPersist=shouldPersist
                    )
                }
        }
    }

    override fun getProductById(
        productId: Int,
        isFromApi: Boolean,
        shouldPersist: Boolean,
        isSecured: Boolean
    ): Single<ProductEntity> {
        // Numeric-id counterpart. It has no version refresh on the local path, and the full
        // throwable is logged at error level before falling back.
        return if (isFromApi) {
            fetchProductFromApi(productId, shouldPersist, isSecured)
        } else {
            productDAO.queryProductByIdSingle(productId).toV3()
                .map { mappedProduct ->
                    mappedProduct.toProductEntity()
                }
                .onErrorResumeNext {
                    logger.e(it)
                    fetchProductFromApi(
                        productId,
                        shouldPersist,
                        isSecured
                    )
                }
        }
    }

    /**
     * One unsecured product request. A missing attribute or zipFileLength gives 0.0. The Long id
     * is narrowed with toInt, so only its low 32 bits are sent.
     */
    override fun getSnapFileLength(productId: Long): Single<Double> {
        return countryRepository.countryCode.toV3().flatMap { countryCode ->
            connectorService.getProductByProductId(countryCode, productId.toInt())
                .map {
                    it.productDTO.attribute?.zipFileLength?.toDouble() ?: 0.0
                }
        }
    }

    /**
     * Delegates to the private extension, which issues one product request per id and reduces the
     * answers to a single Long.
     */
    override fun getCombinedSnapFilesLength(productIdList: List<Long>): Single<Long> {
        return countryRepository.countryCode.toV3().flatMap { countryCode ->
            connectorService.getCombinedSnapFilesLength(countryCode, productIdList)
        }
    }

    /**
     * Same per-id requests as the combined length, but kept as one ProductIdAndFileLength entry
     * per answer.
     */
    override fun getSnapFilesLength(productIdList: List<Int>): Single<List<ProductIdAndFileLength>> {
        return countryRepository.countryCode.toV3().flatMap { countryCode ->
            connectorService.getSnapFilesLength(countryCode, productIdList)
        }
    }

    /**
     * Scans all stored products in reverse of queryForAll order and emits the first one that is in
     * My Stuff and has a non-empty download date. Example: for rows A, B, C where C is not in My
     * Stuff and B qualifies, B is emitted. An empty table and a table with no match both end in
     * the same IllegalArgumentException.
     */
    override fun getLastMyDownloadedStuffProduct(): Single<ProductDBO> {
        return Single.create { emitter ->
            val products = productDAO.queryForAll().reversed()
            if (products.isEmpty()) {
                emitter.onError(IllegalArgumentException("Not found products"))
            } else {
                var productFound = false
                for (productDBO in products) {
                    // isInMyStuff is given whether the product's VDS file is on disk, so the same
                    // row can pass or fail depending on the files present.
                    if (productDBO.isInMyStuff(productUtils.isVDSFileDownloaded(productDBO.productId)) &&
                        !productDBO.downloadDate.isNullOrEmpty()
                    ) {
                        emitter.onSuccess(productDBO)
                        productFound = true
                        // Stops at the first match so that onSuccess is called once.
                        break
                    }
                }
                if (productFound.not()) emitter.onError(IllegalArgumentException("Not found products"))
            }
        }
    }

    override fun getLocalProductByModelIntegrationId(modelIntegrationId: String): Single<ProductEntity> {
        return productDAO.queryProductByModelIntegrationIdSingle(modelIntegrationId).toV3().map {
            it.toProductEntity()
        }
    }

    /**
     * Runs productUtils.persistProduct synchronously on subscription. A thrown exception becomes
     * the Completable's error.
     */
    internal fun persistProduct(product: ProductDto): Completable = Completable.create {
        productUtils.persistProduct(product)
        it.onComplete()
    }

    /**
     * When the DTO carries social sharing data, it is saved locally first. The QR code download is
     * chained after that save only when productId is present. When no sharing data is present, any
     * stored sharing data for the product is removed.
     */
    internal fun saveSocialSharing(product: ProductDto): Completable {
        val socialSharing = product.socialSharing
        return if (socialSharing != null)
            socialSharingRepository.saveSocialSharingLocal(
                socialSharing,
                product.productIntegrationId ?: ""
            ).andThen(
                product.productId?.let {
                    socialSharingRepository.downloadQrCode(
                        it,
                        product.productIntegrationId ?: ""
                    )
                } ?: Completable.complete()
            )
        else {
            socialSharingRepository.removeSocialSharingRx(product.productIntegrationId ?: "")
        }
    }

    // Stores the recorded step durations of the product as an analytics report
    private fun saveStepDurationReport(productId: Int) {
        // Reads through the global step-duration DAO. deleteProduct depends on this read happening
        // before those rows are deleted.
        val stepDurationList: List<StepDurationDBO> =
            Services.stepDurationDao.getByProductId(productId)
        // An empty list stores nothing and leaves analyticsAssemblyTracker unchanged.
        if (stepDurationList.isNotEmpty()) {
            val eventsJSONArray = JSONArray()
            // Each report gets a new session UUID and a new tracker, which replaces the field.
            val sessionId: UUID = UUID.randomUUID()
            analyticsAssemblyTracker = AnalyticsAssemblyTracker(sessionID = sessionId)
            // Ends up as the last row's assemblySession. For sessions 2, 2, 3 the report is saved
            // under 3. The -1 start is never kept, because the list is not empty here.
            var assemblySession = -1
            for (stepDuration in stepDurationList) {
                assemblySession = stepDuration.assemblySession
                var eventJson: JSONObject? = null
                try {
                    // A JSONException for one step drops only that event. The remaining steps are
                    // still added.
                    eventJson = analyticsAssemblyTracker?.createStepFinishedEventJson(stepDuration)
                } catch (e: JSONException) {
                    logger.e("Analytics. Incorrect json")
                    e.printStackTrace()
                }
                if (eventJson != null) {
                    eventsJSONArray.put(eventJson)
                }
            }

            // If every event failed, no report row is written.
            if (eventsJSONArray.length() > 0) {
                try {
                    // The common analytics body gets the events array. The whole JSON is stored as
                    // text together with the session number.
                    val requestBody = Analytics.generateCommonBodyJSON()
                    requestBody.put("events", eventsJSONArray)
                    val analyticsJson: String = requestBody.toString()
                    val stepDurationReportDBO =
                        StepDurationReportDBO(assemblySession, analyticsJson)
                    stepDurationReportDao.save(stepDurationReportDBO)
                } catch (e: JSONException) {
                    logger.e("Analytics. Incorrect Analytics.generateCommonBodyJSON")
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Stops a running download of this same product first, then saves the step report and submits
     * stats. After that it deletes rows that reference the product or its attribute, then the VDS
     * file and receipts, and finally the product row. Only SQLException is caught, and it is just
     * logged: deletes already done stay done, and the later ones do not run.
     */
    override fun deleteProduct(productDBO: ProductDBO) {
        try {
            if (Services.serviceUtils.isDownloadingServiceRunning()
                && Services.serviceProduct.serviceProduct?.productId == productDBO.productId
            ) {
                DownloadService.stopService()
            }
            val productId = productDBO.productId
            // Must come before the stepDurationDao deletes below, or no durations would be left to
            // report.
            saveStepDurationReport(productId)
            // Uses the tracker just built by saveStepDurationReport. When this product had no
            // durations, it is whatever an earlier call left, or null.
            analyticsAssemblyTracker?.submitStats(false, emptyList())
            Services.manufactureDao.deleteByProduct(productDBO)
            // Videos and pdfs that point at the attribute are removed before the attribute row
            // itself.
            productDBO.attribute?.let { attr ->
                videoDao.deleteByAttribute(attr)
                // The pdf DAO takes the other class family's attribute row (same "attribute" table):
                // the delete matches on its id.
                Services.biltDatabase.pdfDao.deleteByAttribute(
                    com.galvelio.database.dao.attribute.AttributeDBO().also { it.id = attr.id }
                )
                Services.attributeDao.delete(attr)
            }
            Services.toolDao.deleteByProduct(productDBO)
            Services.stepDao.deleteByProduct(productDBO)
            Services.registrationDao.deleteByProduct(productDBO)
            Services.partslistDao.deleteByProduct(productDBO)
            Services.purchaseListDao.deleteByProduct(productDBO)
            Services.productModelDao.deleteByProductId(productId)
            Services.stepDurationDao.deleteByProductId(productDBO.productId)
            Services.procedureDao.deleteByProduct(productDBO)
            Services.stepDurationDao.deleteByProductId(productId)
            Services.socialSharingRepository
                .removeSocialSharing(productDBO.productIntegrationId)
            // Removes the downloaded VDS content using the product id and the stored snap path.
            Services.fileManager.deleteVdsFile(productId, productDBO.snapFilePath)
            Services.receiptDao.removeByProductId(productId)
            // The product row goes last, after everything that references it.
            productDAO.delete(productDBO)
        } catch (se: SQLException) {
            logger.e(se)
        }
    }

    /**
     * Removes steps, parts lists, purchase lists, procedures and tools, but keeps registrations,
     * the attribute and the product row. updateProductInfo calls it before storing new procedures,
     * so old and new content do not mix.
     */
    override fun cleanBeforeUpdate(productDBO: ProductDBO) {
        Services.stepDao.deleteByProduct(productDBO)
        Services.partslistDao.deleteByProduct(productDBO)
        Services.purchaseListDao.deleteByProduct(productDBO)
        Services.procedureDao.deleteByProduct(productDBO)
        Services.toolDao.deleteByProduct(productDBO)
    }

    private fun shouldCheckForUpdates(dbo: ProductDBO): Boolean {
        // The "in My Stuff" check, fed with whether the VDS file is downloaded.
        return dbo.isInMyStuff(Services.productUtils.isVDSFileDownloaded(dbo.productId))
    }

    /**
     * Looks up the stored row by id with a null account. If the row exists, it updates the status
     * column and the product data from the DTO. If the VDS file is not on disk, it also fetches
     * tool and part images. With or without a stored row, the response is emitted unchanged for
     * the next step.
     */
    private fun updateProductInDataBaseIfPresent(fullModel: FullModelResponse): Single<FullModelResponse> =
        Single.create {
            val product = fullModel.productDTO
            val productId = product.productId

            productDAO.queryForProductByIdAndAccount(productId, null)
                ?.let { productDBO:ProductDBO ->
                    productDAO.update(
                        productDBO,
                        "status",
                        product.status
                    )
                    productUtils.updateProduct(productDBO, product)
                    if (productId != null) {
                        // Images are fetched separately only when the VDS file is not already
                        // downloaded.
                        if (!productUtils.isVDSFileDownloaded(productId)) {
                            fileManager.downloadToolImages(product.procedures, productId)
                            fileManager.downloadPartImages(
                                product.attribute?.purchaseList,
                                productId,
                                product.attribute?.zipFileUrl
                            )
                        }
                    }
                }

            it.onSuccess(fullModel)
        }

    /**
     * Rewrites the product after its archive is unpacked into unzippedDir. Old content is cleared,
     * procedures are stored again, the runtime model is synced, and the stored row's versions,
     * paths and flags are reset. The Completable completes after all writes run synchronously.
     */
    override fun updateProductInfo(unzippedDir: File, productEntity: ProductEntity, tempDirPath: String): Completable {
        return Completable.create { emitter ->
            val productId = productEntity.productId
            val assemblyVersion = productEntity.latestAssemblyVersion

            val productFromDB: ProductDBO? =
                Services.productDao.queryForProductByIdAndAccount(
                    productEntity.productId,
                    null
                )
            // With no stored row, a flat DBO built from the entity is used. The column updates
            // below then act on that object.
            var currentProductFromDb = productFromDB ?: ProductEntityToFlatDBObjectMapper.map(
                productEntity)
            val productDto = ProductEntityToDtoMapper.map(productEntity)
            val fullPath = unzippedDir.absolutePath
            // The snap path stored is the absolute path with every occurrence of tempDirPath
            // removed. For example, "/base/tmp/42" with tempDirPath "/base/tmp" becomes "/42".
            val snapFilePath = fullPath.replace(tempDirPath, "")
            // Clearing has to happen before persistProductProcedures, or the old steps and tools
            // would stay next to the new ones.
            cleanBeforeUpdate(currentProductFromDb)
            // The secured flag is recomputed from the current token set on every update.
            currentProductFromDb.isAccessKeySecured = accessKeyRepository
                .checkIfProductBelongsToSecuredToken(currentProductFromDb.productId)

            productUtils.persistProductProcedures(productDto, currentProductFromDb)

            // Without an application instance, the JSON-based update is skipped and
            // currentProductFromDb is kept as it was.
            val biltAPP = BiltApplication.instance
            biltAPP?.let {
                currentProductFromDb = productUtils.updateProductByJson(it, currentProductFromDb, snapFilePath)
            }
            // This keeps the runtime model in step with the stored row. If the model holds this
            // product, its DBO is replaced and productDto dropped. If it has only a dto for the
            // same product id, the new DBO is attached and the dto is kept. (The model holds the
            // other table family's row: the stored row goes over through the entity.)
            if (model.productDBO?.productId == productId) {
                model.productDBO = ProductEntityToDBObjectMapper.map(currentProductFromDb.toProductEntity())
                model.productDto = null
            } else if (model.productDBO == null) {
                model.productDto?.let {
                    if (it.productId?.toInt() == productId) {
                        model.productDBO = ProductEntityToDBObjectMapper.map(currentProductFromDb.toProductEntity())
                    }
                }
            }

            // Both the current and latest versions are set to the entity's latest version, so the
            // product reads as up to date.
            currentProductFromDb.currentAssemblyVersion = assemblyVersion
            currentProductFromDb.latestAssemblyVersion = assemblyVersion
            // Each column is written with its own update call, keyed by column name.
            productDAO.update(
                currentProductFromDb,
                "current_aversion",
                currentProductFromDb.currentAssemblyVersion
            )
            productDAO.update(
                currentProductFromDb,
                "latest_aversion",
                currentProductFromDb.latestAssemblyVersion
            )
            productDAO.update(currentProductFromDb, "snap_file_path", snapFilePath)
            // The built, disclaimer and satisfaction flags and the selected step (-1) are reset,
            // so the new version starts fresh.
            productDAO.update(currentProductFromDb, "is_build", false)
            productDAO.update(currentProductFromDb, "is_disclaimer_accepted", false)
            productDAO.update(
                currentProductFromDb,
                "is_satisfaction_submitted",
                false
            )
            productDAO.update(currentProductFromDb, "selected_step_index", -1)

            // The download date is written only the first time, in MM.dd.yy format. The model's
            // in-memory row gets the same value.
            if (TextUtils.isEmpty(currentProductFromDb.downloadDate)) {
                val currentDate = SimpleDateFormat("MM.dd.yy", Locale.getDefault()).format(Date())
                productDAO.update(currentProductFromDb, "download_date", currentDate)
                model.productDBO?.downloadDate = currentDate
            }
            // A product with stored registrations is marked registered, in memory and in the
            // column.
            if (!currentProductFromDb.isRegistered && !currentProductFromDb.registrationDBOS().isEmpty()) {
                currentProductFromDb.isRegistered = true
                productDAO.update(
                    currentProductFromDb,
                    "is_registered",
                    true
                )
            }
            // Notifications for this product are marked not active once the update is stored.
            Services.notificationsDao.markAsNotActive(currentProductFromDb.productId)

            emitter.onComplete()
        }
    }

    /**
     * Links the new registration to the product found by modelIntegrationId. A missing field list
     * becomes empty. The flag records whether an account row exists at mapping time.
     */
    private fun mapRegistrationDtoToRegistration(registrationDto: RegistrationDto, productIntegrationId: String) =
        RegistrationDBO(
            productDAO.queryProductByModelIntegrationId(productIntegrationId),
            registrationDto.serialNumber,
            registrationDto.registrationFields?.map { RegistrationField(it.name, it.value, it.type, it.label) } ?: listOf(),
            registrationDto.formatRegistrationDate,
            Services.accountDao.queryForFirst() != null,
            registrationDto.formatPurchaseDate
        )

    /**
     * The entity's first two arguments are always null, and the rest are copied from the stored
     * registration.
     */
    private fun RegistrationDBO.mapRegistrationToEntity() =
        RegistrationEntity(
            null,
            null,
            this.serialNumber,
            this.registrationProductDate,
            this.getRegistrationFields().map {
                RegistrationFieldEntity(
                    it.name,
                    it.value,
                    it.type,
                    it.label
                )
            },
            this.purchaseDate
        )

    /**
     * A product by its numeric id. A secured product is asked for with the stored active keys (their
     * SHA-256, comma-separated), as the server's access_keys query takes them.
     */
    private fun ConnectorService.getProductByProductId(
        countryCode: String,
        productId: Int,
        isSecured: Boolean = false
    ): Single<FullModelResponse> =
        (if (isSecured) accessKeyRepository.allActiveTokensSHA.toV3().map { it.joinToString(",") } else Single.just(""))
            .flatMap { accessKeys ->
                KoinJavaComponent.get<Retrofit>(Retrofit::class.java, named("BiltRetrofit"))
                    .create(ProductByIdApi::class.java)
                    .getProductSingle(countryCode, productId, accessKeys)
            }

    // The zip lengths come from one product request per id, in list order (SnapFilesLengthMapper /
    // SnapFileLengthSum read each answer's attribute).
    private fun ConnectorService.getSnapFilesLength(countryCode: String, productIdList: List<Int>): Single<List<ProductIdAndFileLength>> =
        Single.zip(productIdList.map { getProductByProductId(countryCode, it) }) { SnapFilesLengthMapper(it) }

    /**
     * One unsecured request per id, with each Long narrowed by toInt. Any failed request fails the
     * sum. An empty id list makes Single.zip signal NoSuchElementException instead of a sum.
     */
    private fun ConnectorService.getCombinedSnapFilesLength(countryCode: String, productIdList: List<Long>): Single<Long> =
        Single.zip(productIdList.map { getProductByProductId(countryCode, it.toInt()) }) { SnapFileLengthSum(it) }

    private fun ProductDBO.toProductEntity(): ProductEntity = ProductFlatDBObjectToEntityMapper.map(this)

    private fun List<ProductDBO>.toProductEntities(): List<ProductEntity> = map { it.toProductEntity() }

    private fun FullModelResponse.toProductEntity(): ProductEntity = ProductDtoToEntityMapper.map(productDTO)

    /**
     * Converts only a Success value. Empty stays Empty, and Error keeps its original exception.
     */
    private fun DBOResponse<ProductDBO>.toDboResponse(): DBOResponse<ProductEntity> =
        when (this) {
            is Success -> Success(value.toProductEntity())
            is Empty -> Empty
            is Error -> Error(exception)
        }

    /**
     * Lazily built singleton wired from Services. It is created on the first getInstance call and
     * again after clearInstance.
     */
    companion object {
        private var instance: ProductRepositoryImpl? = null
        fun getInstance(): ProductRepositoryImpl {
            return if (instance == null) {
                instance = ProductRepositoryImpl(
                    connectorService = Services.connectorService,
                    countryRepository = Services.geoRepository,
                    productDAO = Services.productDao,
                    productUtils = Services.productUtils,
                    fileManager = Services.fileManager,
                    model = Services.model,
                    socialSharingRepository = Services.socialSharingRepository,
                    accessKeyRepository = Services.accessKeyRepository,
                    registrationDao = Services.registrationDao,
                    videoDao = Services.biltDatabase.videoDao,
                    stepDurationReportDao = Services.biltDatabase.stepDurationReportDao,
                    logger = Services.logger
                )
                instance!!
            } else {
                instance!!
            }
        }
    }
}
