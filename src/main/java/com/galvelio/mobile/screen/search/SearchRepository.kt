/*
 * Declares the operations the search code needs: host lookup, product lookup as a plain value or a
 * Single, device and network checks, image downloads, and grouped product model create, query and
 * delete. BaseSearchRepository passes the Boolean and list results straight from its DAOs.
 */
package com.galvelio.mobile.screen.search

import api.dto.ProductDTO
import com.galvelio.database.dao.group_product_model.GroupProductModelDBO
import com.galvelio.database.dao.product.models.ProductDBO
import io.reactivex.rxjava3.core.Single

interface SearchRepository {
    fun getUrlHost(): String
    fun getProductByIdSingle(productId: Int): Single<ProductDBO>
    fun isTabletDevice(): Boolean
    fun isNetworkAvailable(): Boolean
    fun downloadImages(productDTO: ProductDTO?)
    fun getProductById(productId: Int): ProductDBO?
    fun createGroupProductModel(groupProductModelDBO: GroupProductModelDBO): Boolean
    fun getGroupedProductModelBy(
        name: String,
        manufactureName: String
    ): List<GroupProductModelDBO>?

    fun deleteGropedProduct(groupProductModelDBO: GroupProductModelDBO): Boolean
    fun getModelNumberByProductId(id: Int): String?
}
