/*
 * Keeps a local database cache of products in step with the product API, for both RxJava and
 * coroutine callers. Network reads save the returned product DTO to the cache, download its images
 * and map it to a Product. Local reads turn DAO results into RequestResult or Result values. A
 * save either inserts a new row with its videos, PDFs, procedures, tools and purchase lists, or
 * rewrites an existing row field by field. Once a product's VDS file is on disk, its procedures,
 * purchase lists and images are no longer replaced or downloaded, so data tied to the downloaded
 * file stays as it is.
 */
package app.mapper

import com.galvelio.selteza.api.product.ProductApi
import com.galvelio.database.dao.attribute.AttributeDao
import com.galvelio.database.dao.manufacturer.ManufactureDao
import com.galvelio.database.dao.pdf.PdfDao
import com.galvelio.database.dao.procedure.ProcedureDBO
import com.galvelio.database.dao.procedure.ProcedureDao
import com.galvelio.database.dao.procedure_purchase.ProcedurePurchaseDao
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.purchase_list.PurchaseListDao
import com.galvelio.database.dao.tool.ToolDao
import com.galvelio.database.dao.video.VideoDao

import app.accesskey.AccessKeyRepository
import app.accessory4.AccessoryManager
import app.download3.DisclaimerFileSource
import product.ProductNotFoundException
import app.product.Product
import app.sharing.AnalyticsConsent
import app.mystuff.MyStuffProductDescriptionDTO
import api.dto.ProductDTO
import api.dto.ProductRootDTO
import app.result2.ApiResult
import app.result2.RequestResult
import app.result2.SuccessRequestResult
import app.result2.EmptyRequestResult
import app.result2.SuccessResult
import app.result2.safeApiCall
import app.result2.toCatchingResult
import app.result2.toRequestResult
import app.util4.doCompletable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Implements ProductCacheApi over the product API, the DAOs, the disclaimer file source, the
 * analytics consent store and the access key repository; productDao is also exposed to other JVM
 * code as a field.
 */
class ProductCacheRepository(
    private val api: ProductApi,
    @JvmField internal val productDao: ProductDAO,
    private val fileManager: DisclaimerFileSource,
    private val socialSharingRepository: AnalyticsConsent,
    private val securityTokenManager: AccessKeyRepository,
    private val videoDao: VideoDao,
    private val procedureDao: ProcedureDao,
    private val toolDao: ToolDao,
    private val purchaseListDao: PurchaseListDao,
    private val manufactureDao: ManufactureDao,
    private val attributeDao: AttributeDao,
    private val pdfDao: PdfDao,
    private val procedurePurchaseDao: ProcedurePurchaseDao,
) : ProductCacheApi {

    /**
     * Accessory checks started from handleAndReturnProductResult run in this scope on the IO
     * dispatcher, and the caller does not wait for them.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * blockingAwait holds the success callback until the cache write ends, so the row exists
     * before the mapped Product is emitted; an error from the save is raised inside doOnSuccess
     * and so reaches the Single as an error. A null token is sent as an empty string.
     */
    override fun getProductFromApiByModelIntegrationId(
        countryCode: String,
        modelIntegrationId: String,
        token: String?,
    ): Single<Product> =
        api.getProductByModelIntegrationIdSingle(countryCode, modelIntegrationId, token.orEmpty())
            .doOnSuccess { reference -> saveProductToCache(reference.productDTO, false).blockingAwait() }
            .doCompletable { reference -> downloadImagesRx(reference.productDTO) }
            .map { reference -> reference.productDTO.toProduct() }

    /**
     * A DTO without a productId completes at once and writes nothing. The DAO lookup runs when
     * this method is called, but the update or insert runs only when the returned Completable is
     * subscribed.
     */
    override fun saveProductToCache(product: ProductDTO, alreadyOnBackend: Boolean): Completable {
        return product.productId?.let {
            val productDBO = productDao.queryProductById(it)
            if (productDBO != null) {
                updateCachedProductRx(productDBO, product)
            } else {
                // Completable.create routes an exception from the insert to onError instead of
                // completing.
                Completable.create { emitter ->
                    insertProductWithAttributes(product, alreadyOnBackend)
                    emitter.onComplete()
                }
            }
        } ?: Completable.complete()
    }

    override fun deleteLocalProduct(productDBO: ProductDBO) {
        productDao.delete(productDBO)
    }

    /**
     * Downloading is deferred until subscription; see downloadImages for when it is skipped.
     */
    override fun downloadImagesRx(product: ProductDTO): Completable {
        return Completable.create { emitter ->
            downloadImages(product)
            emitter.onComplete()
        }
    }

    override fun updateCachedProductRx(productDBO: ProductDBO, product: ProductDTO): Completable {
        return Completable.create { emitter ->
            updateCachedProduct(productDBO, product)
            emitter.onComplete()
        }
    }

    /**
     * Same flow as the model variant: save to cache, download images, then map, but the product is
     * looked up by product integration id.
     */
    override fun getProductFromApiByProductIntegrationId(
        countryCode: String,
        productIntegrationId: String,
        token: String?,
    ): Single<Product> =
        api.getProductByProductIntegrationIdSingle(countryCode, productIntegrationId, token.orEmpty())
            .doOnSuccess { reference -> saveProductToCache(reference.productDTO, false).blockingAwait() }
            .doCompletable { reference -> downloadImagesRx(reference.productDTO) }
            .map { reference -> reference.productDTO.toProduct() }

    override fun getLocalProductByModelIntegrationId(modelIntegrationId: String): Single<RequestResult<Product>> =
        productDao
            .queryProductByModelIntegrationIdSingle(modelIntegrationId)
            .map { dboResult -> dboResult.toRequestResult { productDBO -> productDBO.toProduct() } }

    /**
     * Cache first: a SuccessRequestResult from the local row is returned as is, and any other
     * result triggers the network fetch, which also saves the product to the cache.
     */
    override fun getProductByProductIntegrationId(
        countryCode: String,
        productIntegrationId: String,
        token: String?,
    ): Single<Product> =
        productDao
            .queryProductByProductIntegrationIdSingle(productIntegrationId)
            .map { dboResult -> dboResult.toRequestResult { productDBO -> productDBO.toProduct() } }
            .flatMap { requestResult ->
                if (requestResult is SuccessRequestResult) {
                    Single.just(requestResult.value as Product)
                } else {
                    getProductFromApiByProductIntegrationId(countryCode, productIntegrationId, token)
                }
            }

    override fun getLocalProductDBOByProductIntegrationId(productIntegrationId: String): Single<RequestResult<ProductDBO>> =
        productDao
            .queryProductByProductIntegrationIdSingle(productIntegrationId)
            .map { dboResult -> dboResult.toRequestResult { productDBO -> productDBO } }

    override fun getLocalProductDBOByModelIntegrationId(modelIntegrationId: String): Single<RequestResult<ProductDBO>> =
        productDao
            .queryProductByModelIntegrationIdSingle(modelIntegrationId)
            .map { dboResult -> dboResult.toRequestResult { productDBO -> productDBO } }

    override fun getLocalProductByProductId(id: Int): Single<RequestResult<Product>> =
        productDao
            .queryProductByIdSingle(id)
            .map { dboResult -> dboResult.toRequestResult { productDBO -> productDBO.toProduct() } }

    override fun getLocalProductDBOByProductId(productId: Int): Single<RequestResult<ProductDBO>> =
        productDao
            .queryProductByIdSingle(productId)
            .map { dboResult -> dboResult.toRequestResult { productDBO -> productDBO } }

    /**
     * The loop runs while this method is called, not when the returned Completable is subscribed.
     * all() is true for an empty registration list, so a product with no registrations also gets
     * is_registered set to false.
     */
    override fun markProductsUnregistered() = Completable.complete().apply {
        productDao.getAll()
            .forEach { productDBO ->
                val productRegistered =
                    productDBO.registrationDBOS().all { registrationDBO -> registrationDBO.registerWithAccount }
                if (productRegistered) {
                    productDao.update(
                        productDBO.productId,
                        "is_registered",
                        false,
                    )
                }
            }
    }

    /**
     * field is passed through to the DAO unchanged as a column name, and value is written without
     * any checks.
     */
    override fun updateLocalProduct(
        productId: Int,
        field: String,
        value: Any?,
    ) {
        productDao.update(
            productId,
            field,
            value,
        )
    }

    /**
     * A null date is written as an empty string.
     */
    override fun updateLocalUpdatedDate(
        productIntegrationId: String,
        updatedDate: String?,
    ): Completable = productDao.updateUpdatedDate(
        productIntegrationId,
        updatedDate.orEmpty(),
    )

    /**
     * Subscribing runs ProductUpdateCompletable with this repository and the download details.
     */
    override fun updateProductAfterDownload(
        productDBO: ProductDBO,
        fileLength: Int,
        fileUrl: String,
        updatedDate: String,
    ): Completable {
        return Completable.create(
            ProductUpdateCompletable(
                productDBO,
                fileLength,
                this,
                updatedDate,
                fileUrl,
            ),
        )
    }

    /**
     * Does nothing unless the cached row has an attribute. Old procedure purchases for that
     * attribute and old purchase list rows for the product are always deleted, so a DTO with no
     * purchaseList leaves the product with none.
     */
    override fun updatePurchaseList(
        product: ProductDTO,
        productDBO: ProductDBO,
    ) {
        productDBO.attribute?.let { attribute ->
            procedurePurchaseDao.deleteByAttribute(attribute)

            purchaseListDao.deleteByProductId(productDBO.productId)
            // Each purchase item is linked to the product and to its group's procedure purchase; a
            // missing procedureId is stored as 0.
            product.attribute?.purchaseList?.forEach { procedurePurchaseDTO ->
                val procedurePurchaseDBO = procedurePurchaseDTO.toProcedurePurchaseDBO()
                procedurePurchaseDBO.attribute = attribute

                procedurePurchaseDTO.purchases?.forEach { purchaseItem ->
                    val purchaseListDBO = purchaseItem.toPurchaseListDBO()

                    purchaseListDBO.product = productDBO
                    purchaseListDBO.procedurePurchase = procedurePurchaseDBO
                    purchaseListDBO.procedureId = procedurePurchaseDTO.procedureId ?: 0

                    purchaseListDao.create(purchaseListDBO)
                }
            }
        }
    }

    /**
     * Deletes every procedure and tool for the product and then rebuilds them from the DTO; a null
     * or empty procedure list leaves none behind.
     */
    private fun replaceProcedures(
        productDBO: ProductDBO,
        product: ProductDTO,
    ) {
        procedureDao.deleteByProductId(productDBO.productId)
        toolDao.deleteByProductId(productDBO.productId)
        product.procedures?.forEach { procedureDTO ->
            val procedureDBO = procedureDTO.toProcedureDBO()
            procedureDBO.productDBO = productDBO

            // The procedure row is created before its tools, which are then linked to it and to
            // the product.
            procedureDao.create(procedureDBO)

            procedureDTO.getTools().forEach { toolDTO ->
                val toolDBO = toolDTO.toToolDBO()
                toolDBO.productId = productDBO.productId
                toolDBO.procedure = procedureDBO
                toolDBO.product = productDBO
                toolDao.create(toolDBO)
            }
        }
    }

    override fun getAllLocalProducts(): Single<RequestResult<List<Product>>> =
        productDao.getAllSingle()
            .map { dboResult -> dboResult.toRequestResult { products -> products.map(ProductDBO::toProduct) } }

    /**
     * False when no row has this product integration id.
     */
    override fun isVDSFileDownloadedByProductIntegrationId(productIntegrationId: String): Boolean {
        return productDao.queryProductByProductIntegrationId(productIntegrationId)?.let { product ->
            isVDSFileDownloaded(product.productId)
        } ?: false
    }

    /**
     * False when no row has this model integration id.
     */
    override fun isVDSFileDownloaded(modelIntegrationId: String): Boolean {
        return productDao.queryProductByModelIntegrationId(modelIntegrationId)?.let { product ->
            isVDSFileDownloaded(product.productId)
        } ?: false
    }

    /**
     * True only when the row exists, has a non-empty snapFilePath and the file source reports the
     * file for that id and path. Example: a row with snapFilePath "" returns false and the file
     * source is not asked.
     */
    override fun isVDSFileDownloaded(productId: Int): Boolean {
        val product = productDao.queryProductById(productId)
        val snapFilePath = product?.snapFilePath.orEmpty()
        return product != null && snapFilePath.isNotEmpty() && fileManager.isVDSFileExist(product.productId, snapFilePath)
    }

    /**
     * safeApiCall wraps the request in an ApiResult, and handleAndReturnProductResult caches a
     * successful response before converting it to a Result.
     */
    override suspend fun getProductFromApi(
        countryCode: String,
        productIntegrationId: String,
        token: String?,
    ): Result<Product> {
        val productResult = safeApiCall {
            api.getProductByProductIntegrationIdSuspend(countryCode, productIntegrationId, token.orEmpty())
        }
        return handleAndReturnProductResult(productResult, token.orEmpty())
    }

    override suspend fun getProductByModelIntegrationId(
        countryCode: String,
        modelIntegrationId: String,
        token: String?,
    ): Result<Product> {
        val productResult = safeApiCall {
            api.getProductByModelIntegrationIdSuspend(countryCode, modelIntegrationId, token.orEmpty())
        }
        return handleAndReturnProductResult(productResult, token.orEmpty())
    }

    /**
     * Cache first: any local failure, including a missing row, falls back to the network call.
     */
    override suspend fun getProductByProductIntegrationIdSuspend(
        countryCode: String,
        productIntegrationId: String,
        token: String?,
    ): Result<Product> {
        val localProductResult = getLocalProductByProductIntegrationIdSuspend(productIntegrationId)
        val productResult = if (localProductResult.isSuccess) {
            localProductResult
        } else {
            getProductFromApi(countryCode, productIntegrationId, token)
        }
        return productResult
    }

    /**
     * A missing row gives a failure that holds ProductNotFoundException with the integration id.
     */
    override suspend fun getLocalProductByProductIntegrationIdSuspend(productIntegrationId: String): Result<Product> {
        return productDao.getProductByProductIntegrationId(productIntegrationId)?.let { dbo ->
            Result.success(dbo.toProduct())
        } ?: Result.failure(ProductNotFoundException(productIntegrationId = productIntegrationId))
    }

    override suspend fun getLocalProductByModelIntegrationIdSuspend(modelIntegrationId: String): Result<Product> {
        return productDao.getByModelIntegrationIdSuspend(modelIntegrationId)?.let { dbo ->
            Result.success(dbo.toProduct())
        } ?: Result.failure(ProductNotFoundException(modelIntegrationId = modelIntegrationId))
    }

    /**
     * Gives an empty string when the row or its status is missing.
     */
    override suspend fun getProductStatus(modelIntegrationId: String): String =
        productDao.getByModelIntegrationIdSuspend(modelIntegrationId)?.status.orEmpty()

    override suspend fun updateLocalProductSuspend(
        productIntegrationId: String,
        field: String,
        value: Any?,
    ) {
        productDao.update(productIntegrationId, field, value)
    }

    override suspend fun updateLocalUpdatedDateSuspend(
        productIntegrationId: String,
        updatedDate: String,
    ) {
        productDao.updateUpdatedDateSuspend(productIntegrationId, updatedDate)
    }

    override suspend fun getLocalProductDBOByProductIntegrationIdSuspend(productIntegrationId: String): RequestResult<ProductDBO> =
        productDao.getProductByProductIntegrationId(productIntegrationId)
            ?.let { productDBO -> SuccessRequestResult(productDBO) }
            ?: EmptyRequestResult

    override suspend fun getLocalProductDBOByProductIdSuspend(productId: Int): RequestResult<ProductDBO> =
        productDao.queryProductById(productId)
            ?.let { productDBO -> SuccessRequestResult(productDBO) }
            ?: EmptyRequestResult

    /**
     * Scans cached products from the end of the list. a || b && c is read as a || (b && c), so a
     * product matches if its VDS file is downloaded, or if it is in My Stuff and has a non-empty
     * download date. Example: list [A, B], where only A has a VDS file and B is not in My Stuff,
     * gives A after B fails.
     */
    override suspend fun getLastMyStuffDownloadedProductSuspend(): RequestResult<Product> {
        val cachedList = getAllCachedProducts().reversed()
        val product = cachedList.find { product ->
            isVDSFileDownloaded(product.productId) ||
                product.isInMyStuff && product.downloadDate.isNotEmpty()
        }
        return product
            ?.let(Product::toRequestResult)
            ?: EmptyRequestResult
    }

    /**
     * Writes four columns one after another, not as one batch; if one update fails, the earlier
     * columns stay written.
     */
    override suspend fun updateLocalMyStuffProduct(product: Product, stuffDTO: MyStuffProductDescriptionDTO, alreadyOnBackend: Boolean) {
        val id = product.productId
        productDao.updateSuspend(id, "is_registered", stuffDTO.registered)
        productDao.updateSuspend(id, "added_to_my_stuff_date", stuffDTO.addedToMyStuff)
        productDao.updateSuspend(id, "has_roaming_receipts", stuffDTO.hasReceipts)
        productDao.updateSuspend(id, "is_already_on_backend", alreadyOnBackend)
    }

    override suspend fun updateHasRoamingReceipts(productId: Int, hasRoamingReceipts: Boolean) =
        productDao.updateSuspend(productId, "has_roaming_receipts", hasRoamingReceipts)

    /**
     * Suspend form of saveProductToCache: a DTO without a productId is ignored, an existing row is
     * rewritten, and otherwise a new row is inserted.
     */
    override suspend fun saveProductToCacheSuspend(product: ProductDTO, alreadyOnBackend: Boolean) {
        val productId = product.productId ?: return

        val productDBO = productDao.getByProductId(productId)
        if (productDBO != null) {
            updateCachedProductSuspend(productDBO, product)
        } else {
            insertProductWithAttributes(product, alreadyOnBackend)
        }
    }

    override suspend fun getAllCachedProducts(): List<Product> =
        productDao.getAllSuspend().map(ProductDBO::toProduct)

    override suspend fun getCachedProductByProductId(productId: Int): Product? =
        productDao.getByProductId(productId)?.toProduct()

    override suspend fun updateCachedProductSuspend(productDBO: ProductDBO, product: ProductDTO) {
        updateCachedProduct(productDBO, product)
    }

    /**
     * The secured-token flag is checked only when the DTO has a productId and is false otherwise.
     * The videos and PDFs link to the attribute of the row returned by create.
     */
    private fun insertProductWithAttributes(product: ProductDTO, alreadyOnBackend: Boolean) {
        val productId = product.productId
        val securedTokenBelongs = if (productId != null) {
            securityTokenManager.checkIfProductBelongsToSecuredToken(productId)
        } else {
            false
        }
        val productDBO = product.toProductDBO(securedTokenBelongs, alreadyOnBackend)
        val dbo = productDao.create(productDBO)

        product.attribute?.videoList?.map { video ->
            val videoDBO = video.toVideoDBO()
            videoDBO.attribute = dbo.attribute
            videoDao.create(videoDBO)
        }

        product.attribute?.pdfList?.map { pdf ->
            val pdfDBO = pdf.toPdfDBO()
            pdfDBO.attribute = dbo.attribute
            pdfDao.create(pdfDBO)
        }

        // Procedures are always saved, but the purchase list is skipped if a VDS file already
        // exists for the new row's id.
        persistProductProcedures(product, dbo)
        if (!isVDSFileDownloaded(dbo.productId)) {
            updatePurchaseList(product, dbo)
        }
    }

    /**
     * Order is cache write, then image download, then social sharing and QR code; each step
     * finishes before the next starts.
     */
    private suspend fun saveProductWithImages(product: ProductRootDTO, accessToken: String) {
        val productDto = product.productDTO
        saveProductToCacheSuspend(productDto)
        downloadImagesSuspend(productDto)
        saveSocialSharingAndQrCode(productDto, accessToken)
    }

    /**
     * When sharing data is present it is saved, and a QR code is fetched only if the DTO has a
     * productId; without sharing data, any stored sharing data for the integration id is removed.
     */
    private suspend fun saveSocialSharingAndQrCode(productDTO: ProductDTO, accessToken: String) {
        val socialSharing = productDTO.socialSharing

        if (socialSharing != null) {
            socialSharingRepository.saveSocialSharing(socialSharing, productDTO.productIntegrationId.orEmpty())
            val productId = productDTO.productId ?: return
            socialSharingRepository.downloadQrCodeSuspend(productId, productDTO.productIntegrationId.orEmpty(), accessToken)
        } else {
            socialSharingRepository.removeSocialSharingSuspend(productDTO.productIntegrationId.orEmpty())
        }
    }

    /**
     * A null procedure list creates ProcedureDBO.defaultProcedureDBO linked to this product. An
     * empty but non-null list goes through replaceProcedures, which removes all procedures and
     * adds none.
     */
    override fun persistProductProcedures(product: ProductDTO, productDBO: ProductDBO) {
        if (product.procedures != null) {
            replaceProcedures(productDBO, product)
        } else {
            val dbo = ProcedureDBO.defaultProcedureDBO
            dbo.productDBO = productDBO
            procedureDao.create(dbo)
        }
    }

    override suspend fun downloadImagesSuspend(productDTO: ProductDTO) {
        downloadImages(productDTO)
    }

    /**
     * Nothing is downloaded without a productId or once the VDS file exists. Null tool image URLs
     * and empty part image names are dropped before the file source is called, and the attribute's
     * zip URL, which may be null, is passed with the part images.
     */
    private fun downloadImages(productDTO: ProductDTO) {
        val productId = productDTO.productId ?: return

        if (isVDSFileDownloaded(productId)) return

        val toolImages = arrayListOf<String?>()
        productDTO.procedures?.forEach { procedure ->
            val imageFiles = procedure.getTools().map { it.imageUrl }
            toolImages.addAll(imageFiles)
        }

        fileManager.downloadToolImages(toolImages.filterNotNull(), productId)

        val partImages = arrayListOf<String>()
        productDTO.attribute?.purchaseList?.forEach { purchaseList ->
            val images = purchaseList.purchases?.map {
                it.imageFileName.orEmpty()
            }.orEmpty()
            partImages.addAll(images)
        }
        val filteredPartImages = partImages.filter { it.isNotEmpty() }

        fileManager.downloadPartImages(filteredPartImages, productId, productDTO.attribute?.zipFileUrl)
    }

    /**
     * Only on SuccessResult: the accessory cache check starts in the background, then the product
     * is saved with images before the result is converted. The success payload is cast to
     * ProductRootDTO, and a payload of another type throws.
     */
    private suspend fun handleAndReturnProductResult(productResult: ApiResult, accessToken: String): Result<Product> {
        (productResult as? SuccessResult)?.result?.let { result ->
            val product = result as ProductRootDTO
            scope.launch {
                AccessoryManager.checkIfHasAccessoriesAndUpdateCache(
                    product.productDTO.productIntegrationId.orEmpty(),
                    product.productDTO.modelIntegrationId.orEmpty(),
                )
            }
            saveProductWithImages(
                product = product,
                accessToken = accessToken,
            )
        }
        return productResult.toCatchingResult { reference: ProductRootDTO -> reference.productDTO.toProduct() }
    }

    /**
     * Each productDao.update returns a ProductDBO, which is passed to the next update so later
     * writes build on earlier ones. Old manufacturers and the old attribute with its videos and
     * PDFs are deleted first and then created again from the DTO.
     */
    private fun updateCachedProduct(productDBO: ProductDBO, product: ProductDTO) {
        productDao.update(
            productDBO,
            "status",
            product.status,
        )
        manufactureDao.deleteByProduct(productDBO)

        productDBO.attribute?.let {
            videoDao.deleteByAttribute(it)
            pdfDao.deleteByAttribute(it)
            attributeDao.delete(it)
        }
        val update =
            productDao.update(
                productDBO,
                "product_name",
                product.productName,
            )
        // joinToString uses ", " by default, so a model number list ["A1", "B2"] is stored as "A1,
        // B2", and a null list is stored as "".
        val updateWithModel =
            productDao.update(
                update,
                "model_mumber",
                product.modelNumberList.orEmpty().joinToString(),
            )
        val updateWithKeyWords =
            productDao.update(
                updateWithModel,
                "field_search_keywords",
                product.getAllKeywords(),
            )
        val updateWithIntegrationId =
            productDao.update(
                updateWithKeyWords,
                "FIELD_PRODUCT_INTEGRATION_ID",
                product.productIntegrationId,
            )
        val updateWithVersionIntegrationId =
            productDao.update(
                updateWithIntegrationId,
                "product_version_integration_id",
                product.productVersionIntegrationId,
            )
        // A null registrationFormEnabled is stored as true.
        val updateWithRegistrationForm =
            productDao.update(
                updateWithVersionIntegrationId,
                "registration_form_enabled",
                product.registrationFormEnabled ?: true,
            )
        // The manufacturer and parent manufacturer are updated only if the DTO has them; otherwise
        // the previous update result is carried forward.
        val updateWithManufacturer = product.manufacturer?.let { manufacturerDTO ->
            val manufacturerDBO = manufactureDao.create(manufacturerDTO.toManufacturerDBO())
            productDao.update(
                updateWithRegistrationForm,
                "manufacture_id",
                manufacturerDBO.id,
            )
        } ?: updateWithRegistrationForm
        val updateWithParentManufacturer = product.parentManufacturer?.let { manufacturerDTO ->
            val manufacturerDBO = manufactureDao.create(manufacturerDTO.toManufacturerDBO())
            productDao.update(
                updateWithManufacturer,
                "parent_manufacture_id",
                manufacturerDBO.id,
            )
        } ?: updateWithManufacturer
        // A new attribute row is created and its videos and PDFs are linked to it before the
        // product's attribute_id is set.
        val updateWithAttribute = product.attribute?.let { attributeDTO ->
            val attribute = attributeDao.create(attributeDTO.toAttributeDBO())

            attributeDTO.videoList?.map { video ->
                val videoDBO = video.toVideoDBO()
                videoDBO.attribute = attribute
                videoDao.create(videoDBO)
            }

            attributeDTO.pdfList?.map { pdf ->
                val pdfDBO = pdf.toPdfDBO()
                pdfDBO.attribute = attribute
                pdfDao.create(pdfDBO)
            }

            val updateWithAttribute = productDao.update(
                updateWithParentManufacturer,
                "attribute_id",
                attribute,
            )
            // The marketing image is set to the first URL only for a non-empty list; a null or
            // empty list leaves the column as it was.
            attributeDTO.marketImageUrlList?.let { marketImageUrlList ->
                if (marketImageUrlList.isNotEmpty()) {
                    val firstImageUrl = marketImageUrlList.firstOrNull()
                    productDao.update(
                        updateWithAttribute,
                        "field_marketing_image_url",
                        firstImageUrl ?: "",
                    )
                } else {
                    updateWithAttribute
                }
            } ?: updateWithAttribute
        } ?: updateWithParentManufacturer

        // Procedures and purchase lists are kept unchanged once the VDS file is downloaded; each
        // block checks this on its own.
        if (!isVDSFileDownloaded(updateWithAttribute.productId)) {
            replaceProcedures(updateWithAttribute, product)
        }

        if (!isVDSFileDownloaded(updateWithAttribute.productId)) {
            updatePurchaseList(product, updateWithAttribute)
        }

        // Status flavors are written last on the fully updated row; a null list is mapped from an
        // empty list.
        productDao.update(
            updateWithAttribute,
            "status_flavors",
            (product.statusFlavors.orEmpty()).toStatusFlavorDBOList(),
        )
    }
}
