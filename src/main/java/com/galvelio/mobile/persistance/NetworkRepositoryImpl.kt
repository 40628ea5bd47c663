/*
 * Serves product, search and feedback calls to the server, resolving the country code first and
 * sending it with each request. getProductRoot uses local state to decide whether to fetch at all.
 * Products in My Stuff, and any product when the caller asks, go through getRegularProductRoot,
 * which fetches by id, refreshes a matching stored product and may start image downloads.
 * Otherwise an empty FullModelResponse is returned with no request. Retrofit services come from
 * Koin, RxJava 2 streams are bridged to RxJava 3 through toV3, and one instance is kept in the
 * companion until clearInstance drops it.
 */
package com.galvelio.mobile.persistance

import feedback.Feedback as AppReviewRequest
import feedback.DeviceInfo
import feedback.FeedbackProductInfo as ProductReviewInfo

import app.product2.SearchDto

import connector.ConnectorService

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import android.os.Build
import app.accesskey.AccessKeyRepository
import app.feedback.FeedbackMapper
import com.galvelio.selteza.api.rating.FeedbackApi
import com.galvelio.selteza.api.search.SearchApi
import kotlinx.coroutines.rx3.rxCompletable
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

import com.galvelio.selteza.api.product.FullModelResponse
import com.galvelio.selteza.api.product.ProductDto
import com.galvelio.database.product.ProductDAO
import com.galvelio.database.product.ProductDBO
import com.galvelio.database.productmodel.ProductModelDAO
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.newarchitecture.domain.repository.GeoRepository
import com.galvelio.mobile.utils.AppUtils
import com.galvelio.mobile.utils.FileManager
import com.galvelio.mobile.utils.ProductUtils

/**
 * The private constructor leaves getInstance as the only way to get an instance, with every
 * collaborator taken from Services.
 */
class NetworkRepositoryImpl private constructor(private val appUtils: AppUtils,
                                                private val connectorService: ConnectorService,
                                                private val productDAO: ProductDAO,
                                                private val productUtils: ProductUtils,
                                                private val fileManager: FileManager,
                                                private val productModelDAO: ProductModelDAO,
                                                private val countryRepository: GeoRepository
                                   ) : NetworkRepository {

    override fun isConnectionEnabled() : Boolean{
        return connectorService.isConnected()
    }

    /**
     * Only the cached reference is cleared, so the next getInstance call builds a fresh repository
     * from the current Services values.
     */
    override fun clearInstance() {
        instance = null
    }

    /**
     * The cases are checked in order. A stored product that is in My Stuff (judged together with
     * whether its VDS file is downloaded) is fetched with its stored id and access-key flag.
     * Otherwise isUseLocalForLocalProducts fetches the requested id unsecured. If neither holds,
     * no request is made.
     */
    override fun getProductRoot(productId: Int, isUseLocalForLocalProducts: Boolean): Single<FullModelResponse> {
        val product = productDAO.queryProductById(productId)
        val vDsFileDownloaded = productUtils.isVDSFileDownloaded(productId)
        val isMyStuff =  product != null && product.isInMyStuff(vDsFileDownloaded)
        return when {
            (isMyStuff) -> getRegularProductRoot(product.productId, product.isAccessKeySecured)
            isUseLocalForLocalProducts -> getRegularProductRoot(productId, false)
            else -> {
                // This branch covers, for example, an id with no stored row while the flag is
                // false: the caller at once gets a FullModelResponse wrapping a default
                // ProductDto.
                val product = ProductDto()
                val fullModelResponse = FullModelResponse(product)
                return Single.just(fullModelResponse)
            }
        }
    }

    /**
     * The steps run in order (country code, fetch by id, then saveProductInDataBase), so a failure
     * at any step reaches the subscriber and the later steps are skipped.
     */
    private fun getRegularProductRoot(productId: Int, isSecured: Boolean): Single<FullModelResponse> {
        return countryRepository.getCountryCode().toV3().flatMap { country: String ->
            connectorService.getProductByProductId(country, productId, isSecured)
        }.flatMap { productRootDTO: FullModelResponse -> saveProductInDataBase(productRootDTO) }
    }

    /**
     * The work runs inside Single.create, so the DAO and file-manager calls happen at subscribe
     * time on the subscribing thread. The fetched response is emitted unchanged whether or not a
     * stored product was found, and a missing product is not inserted.
     */
    private fun saveProductInDataBase(productRootDTO: FullModelResponse): Single<FullModelResponse> {
        return Single.create { it: SingleEmitter<FullModelResponse> ->
            val productRoot = productRootDTO.productDTO
            val productId = productRoot.productId
            val product = productDAO.queryForProductByIdAndAccount(productId, null)
            if (product != null) {
                // The status is written through the DAO before the remaining product fields are
                // updated from the response.
                productDAO.update(product, "status", productRoot.status)
                productUtils.updateProduct(product, productRoot)
                // Tool and part images are downloaded only when the response has an id and that
                // product's VDS file is not downloaded yet.
                if (productId != null && !productUtils.isVDSFileDownloaded(productId)) {
                    fileManager.downloadToolImages(productRoot.procedures, productId)
                    fileManager.downloadPartImages(productRoot.attribute?.purchaseList, productId, productRoot.attribute?.zipFileUrl)
                }
            }
            it.onSuccess(productRootDTO)
        }
    }

    override fun getProductsBrandByQuery(manufacturerId: Int,
                                         page: Int,
                                         searchId: String?,
                                         searchQuery: String,
                                         isGroupByName: Boolean): Single<SearchDto> {
        // Pages hold a fixed 24 results, so page 2 asks for limit 24 at offset 48. A null searchId
        // is sent as an empty string.
        return countryRepository.getCountryCode().toV3().flatMap { country: String ->
            connectorService.getProductsByBrandQuery(manufacturerId,
                                                    24,
                                                    page * 24,
                                                    searchId ?: "",
                                                    country,
                                                    searchQuery,
                                                    isGroupByName)
        }.flatMap { searchDto: SearchDto ->
            Single.create { it: SingleEmitter<SearchDto> -> it.onSuccess(searchDto) }
        }
    }

    /**
     * Builds the feedback request from the caller's text, the product's details and device details
     * read from AppUtils and Build, then sends it through sendAppReviewRating.
     */
    override fun sendFeedbackRating(fullName: String, email: String, feedback: String, product: ProductDBO?, origin: String): Completable {
        var manufactureName: String? = null
        var productName: String? = null
        var modelNumber: String? = null

        if (product != null) {
            manufactureName = product.manufacturer?.manufactureName
            productName = product.productName
            // Prefer the product model's number, fall back to the product's own one
            modelNumber = productModelDAO.getModelNumberByProductId(product.productId)
            if (modelNumber.isNullOrBlank()) modelNumber = product.modelNumber
        }
        // A model number made only of whitespace is sent as null. For example, if the model DAO
        // returns "" and the product holds "  ", the field ends up null.
        if (modelNumber != null && modelNumber.trim().isEmpty()) {
            modelNumber = null
        }

        val appVersion = appUtils.appVersion
        val platform = "Android"
        val osVersion = Build.VERSION.RELEASE
        val deviceType = if (appUtils.isTablet) DEVICE_TYPE_TABLET else DEVICE_TYPE_SMARTPHONE
        val uiid = appUtils.uiid
        val deviceModel = Build.MODEL

        val deviceInfo = DeviceInfo(appVersion, platform, osVersion, deviceType, uiid, deviceModel)
        var productInfo: ProductReviewInfo? = null
        // Product info is attached only when a manufacturer name or a product name is known.
        // Whichever of the two is missing becomes an empty string, while the model number stays
        // nullable.
        if ((manufactureName != null) || (productName != null)) {
            productInfo = ProductReviewInfo(manufactureName.orEmpty(), productName.orEmpty(), modelNumber)
        }

        val appReviewRating = AppReviewRequest(fullName,
                                                email,
                                                feedback,
                                                origin,
                                                deviceInfo,
                                                productInfo)

        return connectorService.sendAppReviewRating(appReviewRating)
    }

    // The server calls this repository makes: ConnectorService keeps only the host and the connectivity check, so
    // each goes to the Retrofit interface bound in Koin, with the active access keys (their SHA-256) where the call takes them.
    private fun ConnectorService.getProductByProductId(country: String, productId: Int, isSecured: Boolean): Single<FullModelResponse> =
        KoinJavaComponent.get<Retrofit>(Retrofit::class.java, named("BiltRetrofit")).create(ProductByIdApi::class.java)
            .getProductSingle(country, productId, if (isSecured) accessKeys() else "")

    /**
     * Unlike the by-id call, this call always sends the access keys, and its RxJava 2 result is
     * bridged with toV3.
     */
    private fun ConnectorService.getProductsByBrandQuery(manufacturerId: Int, limit: Int, offset: Int, searchId: String,
                                                         country: String, query: String, isGroupByName: Boolean): Single<SearchDto> =
        KoinJavaComponent.get<SearchApi>(SearchApi::class.java)
            .getProductsByBrandQuery(country, manufacturerId, limit, offset, searchId, accessKeys(), query, isGroupByName).toV3()

    /**
     * Once the country code arrives, the request is mapped to the API's DTO and the suspending
     * upload runs through rxCompletable.
     */
    private fun ConnectorService.sendAppReviewRating(appReview: AppReviewRequest): Completable =
        countryRepository.getCountryCode().toV3().flatMapCompletable { country: String ->
            rxCompletable { KoinJavaComponent.get<FeedbackApi>(FeedbackApi::class.java).sendAppReviewSuspend(country, FeedbackMapper.toFeedbackDTO(appReview)) }
        }

    /**
     * If there are no tokens (allTokenSHA is null), an empty string is sent.
     */
    private fun accessKeys(): String = KoinJavaComponent.get<AccessKeyRepository>(AccessKeyRepository::class.java).allTokenSHA.orEmpty()

    /** The product by its numeric id (the same path as ProductRepositoryImpl's ProductByIdApi, in RxJava 2 here). */
    private interface ProductByIdApi {
        // The country goes in a header, the id in the path and the access keys as a query
        // parameter. The by-id caller leaves the access keys empty for unsecured products.
        @GET("/api/products/{productId}")
        fun getProductSingle(@Header("BILT-Country-Code") country: String,
                             @Path("productId") productId: Int,
                             @Query("access_keys") accessKeys: String): Single<FullModelResponse>
    }

    /** The country code and search answers come as RxJava 2; this repository's callers chain RxJava 3. */
    private fun <T : Any> io.reactivex.Single<T>.toV3(): Single<T> = Single.create { emitter: SingleEmitter<T> ->
        val disposable = subscribe({ emitter.onSuccess(it) }, { emitter.onError(it) })
        // Disposing the RxJava 3 subscriber also disposes the inner RxJava 2 subscription, so a
        // cancelled request is cancelled upstream too.
        emitter.setCancellable { disposable.dispose() }
    }

    companion object {
        const val DEVICE_TYPE_TABLET = "tablet"
        const val DEVICE_TYPE_SMARTPHONE = "smartphone"
        private var instance: NetworkRepositoryImpl? = null
        /**
         * The instance is built on the first call from the Services values of that moment, and the
         * same object is returned afterwards until clearInstance.
         */
        fun getInstance(): NetworkRepositoryImpl {
            if (instance == null) {
                instance = NetworkRepositoryImpl(appUtils = Services.appUtils,
                                        connectorService = Services.connectorService,
                                        productDAO = Services.productDao,
                                        productUtils = Services.productUtils,
                                        fileManager = Services.fileManager,
                                        productModelDAO = Services.productModelDao,
                                        countryRepository = Services.geoRepository)
            }
            return instance!!
        }
    }
}
