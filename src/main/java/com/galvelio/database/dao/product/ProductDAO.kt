/*
 * Declares product storage operations in three calling styles: blocking calls, RxJava Single or
 * Completable wrappers, and suspend functions. Rows can be looked up by row id, model integration
 * id or product integration id. Single lookups wrap their result in DBOResult. The update
 * overloads that take a field name and value change one column, addressed by the column-name
 * constants in ProductDBO's companion.
 */
package com.galvelio.database.dao.product

import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.registration.RegistrationDBO
import com.galvelio.database.utils.DBOResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

interface ProductDAO {
    fun create(productDBO: ProductDBO) : ProductDBO
    fun update(productDBO: ProductDBO) : ProductDBO
    /**
     * The field argument is a column name such as ProductDBO.FIELD_IS_REGISTERED, not a Kotlin
     * property name; the two differ for several columns.
     */
    fun update(modelIntegrationId: String, field : String, value : Any?) : Int
    fun update(productId: Int, field : String, value : Any?) : Int
    fun update(productDBO: ProductDBO, field: String, value: Any?): ProductDBO
    fun updateUpdatedDate(productIntegrationId: String, date: String) : Completable

    suspend fun updateSuspend(productId: Int, field: String, value: Any?) : Result<Int>
    suspend fun updateUpdatedDateSuspend(modelIntegrationId: String, date: String)

    fun delete(productDBO: ProductDBO)
    fun queryForByKeywords(keywords : List<String>) : List<ProductDBO>
    fun queryProductByModelIntegrationId(modelIntegrationId : String) : ProductDBO?
    fun queryProductByModelIntegrationIdSingle(modelIntegrationId : String) : Single<DBOResult<ProductDBO>>
    fun queryProductByProductIntegrationId(productIntegrationId : String) : ProductDBO?
    fun queryProductByProductIntegrationIdSingle(productIntegrationId : String) : Single<DBOResult<ProductDBO>>
    fun queryProductById(id : Int) : ProductDBO?
    fun queryProductByIdSingle(id : Int) : Single<DBOResult<ProductDBO>>
    /**
     * Both the id argument and the result may be null.
     */
    fun queryForProductRegistration(id: Int?): List<RegistrationDBO>?
    fun markAllProductsUnregistered(): Completable
    fun getAllSingle(): Single<DBOResult<List<ProductDBO>>>
    fun getAll(): List<ProductDBO>

    fun getAllByModelIntegrationId(modelIntegrationId : String) : List<ProductDBO>
    fun productsByManufactureId(manufactureId: Int): List<ProductDBO>

    /**
     * Takes model integration ids, not row ids or product integration ids.
     */
    fun updateProductsAlreadyOnBackendByIds(modelIntegrationIdsToMark: List<String>)
    suspend fun updateProductsAlreadyInRoamingByIds(modelIntegrationIdsToMark: List<String>)

    suspend fun getByModelIntegrationIdSuspend(modelIntegrationId : String) : ProductDBO?
    suspend fun getProductByProductIntegrationId(productIntegrationId : String) : ProductDBO?
    suspend fun getByProductId(productId : Int) : ProductDBO?
    suspend fun getAllSuspend(): List<ProductDBO>

    fun queryProductsByManufacturerId(manufacturerId: Int) : Single<List<ProductDBO>>
}
