/*
 * Data contract for the My Stuff list. List reads return RxJava Singles of GridLayoutVO rows, the
 * product-info lookup is a suspend call whose outcome is wrapped in Result, and removeItem and
 * setItem change stored items.
 */
package com.galvelio.mobile.screen.mystuff

import app.mystuff.MyStuffProductsInfoDTO
import com.galvelio.mobile.model.vo.GridLayoutVO
import io.reactivex.rxjava3.core.Single

interface MyStuffRepository {

    fun getLocalMyStuffItems(): Single<List<GridLayoutVO>>

    fun removeItem(gridLayoutVO: GridLayoutVO)

    suspend fun getMyStuffProductsInfo(
        countryCode: String,
        productIntegrationIds: List<String>
    ): Result<MyStuffProductsInfoDTO>

    fun getRegisteredProducts(): Single<List<GridLayoutVO>>

    fun findMyStuffItemsBySearchQuery(searchQuery: String): Single<List<GridLayoutVO>>

    fun refreshDataIfNeeded(): Single<List<GridLayoutVO>>

    fun setItem(position: Int, gridLayoutVO: GridLayoutVO)
}
