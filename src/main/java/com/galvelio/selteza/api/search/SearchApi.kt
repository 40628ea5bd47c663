/*
 * Retrofit queries against a single search endpoint: a free-text search and a brand listing
 * filtered by manufacturer_id. Both page through results with limit and offset and return an
 * RxJava Single.
 */
package com.galvelio.selteza.api.search

import app.product2.SearchDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface SearchApi {
    @GET("/api/search/v2/products")
    fun searchProducts(@Header("BILT-Country-Code") countryCode: String,
                       @Query("q") pattern: String,
                       @Query("limit") limit: Int,
                       @Query("offset") offset: Int,
                       @Query("access_keys") accessKeys: String,
                       @Query("search_id") searchId: String,
                       @Query("group_by_name") isGroupByName: Boolean
    ): Single<SearchDto>

    @GET("/api/search/v2/products")
    fun getProductsByBrandQuery(@Header("BILT-Country-Code") countryCode: String,
                                @Query("manufacturer_id") manufacturerId: Int,
                                @Query("limit") limit: Int,
                                @Query("offset") offset: Int,
                                @Query("search_id") searchId: String,
                                @Query("access_keys") accessKeys: String,
                                @Query("q") query: String,
                                @Query("group_by_name") isGroupByName: Boolean
    ): Single<SearchDto>
}
