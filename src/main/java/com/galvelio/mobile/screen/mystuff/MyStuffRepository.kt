package com.galvelio.mobile.screen.mystuff

import app.mystuff.MyStuffProductsInfoDTO
import com.galvelio.mobile.model.vo.GridLayoutVO
import io.reactivex.rxjava3.core.Single as b0_2

/**
 * Source of the My Stuff list items and of the product info behind them.
 */
interface MyStuffRepository {

    fun getLocalMyStuffItems(): b0_2<List<GridLayoutVO>>

    fun removeItem(gridLayoutVO: GridLayoutVO)

    suspend fun getMyStuffProductsInfo(
        countryCode: String,
        productIntegrationIds: List<String>
    ): Result<MyStuffProductsInfoDTO>

    fun getRegisteredProducts(): b0_2<List<GridLayoutVO>>

    fun findMyStuffItemsBySearchQuery(searchQuery: String): b0_2<List<GridLayoutVO>>

    fun refreshDataIfNeeded(): b0_2<List<GridLayoutVO>>

    fun setItem(position: Int, gridLayoutVO: GridLayoutVO)
}
