/*
 * Declares the product cache contract in two parallel styles: RxJava members returning Single or
 * Completable, and suspend members returning Result, RequestResult or plain values. Many
 * operations appear in both forms, so an implementation has to keep each pair consistent. Lookups
 * are keyed by model integration ID, product integration ID or numeric product ID. Local reads
 * wrap their rows in RequestResult.
 */
package app.mapper

import api.dto.ProductDTO
import app.mystuff.MyStuffProductDescriptionDTO
import app.product.Product
import app.result2.RequestResult
import com.galvelio.database.dao.product.models.ProductDBO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface ProductCacheApi {
    /**
     * isModelsList defaults to false here and in the suspend form below, so callers can leave it
     * out of either.
     */
    fun saveProductToCache(product: ProductDTO, isModelsList: Boolean = false): Completable
    suspend fun saveProductToCacheSuspend(product: ProductDTO, isModelsList: Boolean = false): Unit

    /**
     * The token is nullable, so these network lookups can be called without one.
     */
    fun getProductFromApiByModelIntegrationId(countryCode: String, modelIntegrationId: String, token: String?): Single<Product>
    fun getProductFromApiByProductIntegrationId(countryCode: String, productIntegrationId: String, token: String?): Single<Product>
    fun getProductByProductIntegrationId(countryCode: String, productIntegrationId: String, token: String?): Single<Product>
    fun deleteLocalProduct(productDBO: ProductDBO)
    fun downloadImagesRx(product: ProductDTO): Completable
    fun updateCachedProductRx(productDBO: ProductDBO, product: ProductDTO): Completable
    /**
     * The lookup outcome is carried inside the Single as a RequestResult value, which the caller
     * must inspect, not only as a stream error.
     */
    fun getLocalProductByModelIntegrationId(modelIntegrationId: String): Single<RequestResult<Product>>
    fun getLocalProductDBOByProductIntegrationId(productIntegrationId: String): Single<RequestResult<ProductDBO>>
    fun getLocalProductDBOByModelIntegrationId(modelIntegrationId: String): Single<RequestResult<ProductDBO>>
    fun getLocalProductByProductId(id: Int): Single<RequestResult<Product>>
    fun getLocalProductDBOByProductId(productId: Int): Single<RequestResult<ProductDBO>>
    fun markProductsUnregistered(): Completable
    /**
     * The field is named by a string and the value is Any?, so the compiler checks neither; the
     * caller must pass a value that suits the named field.
     */
    fun updateLocalProduct(productId: Int, field: String, value: Any?)
    fun updateLocalUpdatedDate(productIntegrationId: String, updatedDate: String?): Completable
    fun updateProductAfterDownload(productDBO: ProductDBO, fileLength: Int, fileUrl: String, updatedDate: String): Completable
    fun updatePurchaseList(product: ProductDTO, productDBO: ProductDBO)
    fun getAllLocalProducts(): Single<RequestResult<List<Product>>>
    /**
     * This takes a separate name because a second String overload would clash with the model
     * integration ID version below.
     */
    fun isVDSFileDownloadedByProductIntegrationId(productIntegrationId: String): Boolean
    fun isVDSFileDownloaded(modelIntegrationId: String): Boolean
    /**
     * These three return a plain Boolean, unlike the Rx and suspend members, so they run on the
     * caller's thread.
     */
    fun isVDSFileDownloaded(productId: Int): Boolean
    fun persistProductProcedures(product: ProductDTO, productDBO: ProductDBO)

    /**
     * Suspend network lookups report failure through Kotlin's Result instead of a Single error.
     */
    suspend fun getProductFromApi(countryCode: String, productIntegrationId: String, token: String?): Result<Product>
    suspend fun getProductByModelIntegrationId(countryCode: String, modelIntegrationId: String, token: String?): Result<Product>
    suspend fun getProductByProductIntegrationIdSuspend(countryCode: String, productIntegrationId: String, token: String?): Result<Product>
    suspend fun getLocalProductByProductIntegrationIdSuspend(productIntegrationId: String): Result<Product>
    suspend fun getLocalProductByModelIntegrationIdSuspend(modelIntegrationId: String): Result<Product>
    suspend fun getProductStatus(modelIntegrationId: String): String
    suspend fun updateLocalProductSuspend(productIntegrationId: String, field: String, value: Any?)
    suspend fun updateLocalUpdatedDateSuspend(productIntegrationId: String, updatedDate: String)
    /**
     * These suspend local reads keep RequestResult, matching the Rx local reads above rather than
     * the Result used by the other suspend lookups.
     */
    suspend fun getLocalProductDBOByProductIntegrationIdSuspend(productIntegrationId: String): RequestResult<ProductDBO>
    suspend fun getLocalProductDBOByProductIdSuspend(productId: Int): RequestResult<ProductDBO>
    suspend fun getLastMyStuffDownloadedProductSuspend(): RequestResult<Product>
    suspend fun updateLocalMyStuffProduct(product: Product, stuffDTO: MyStuffProductDescriptionDTO, alreadyOnBackend: Boolean)
    suspend fun updateHasRoamingReceipts(productId: Int, hasRoamingReceipts: Boolean): Result<Int>
    suspend fun getAllCachedProducts(): List<Product>
    /**
     * The nullable return lets a product that is not cached come back as null.
     */
    suspend fun getCachedProductByProductId(productId: Int): Product?
    suspend fun updateCachedProductSuspend(productDBO: ProductDBO, product: ProductDTO)
    suspend fun downloadImagesSuspend(productDTO: ProductDTO)
}
