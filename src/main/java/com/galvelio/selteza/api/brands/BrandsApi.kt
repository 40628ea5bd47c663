/*
 * Retrofit declarations for brand lookups, each returning an RxJava Single and each sending the
 * country code header. Three calls share the search path and differ only in the query parameter
 * they add, if any. The fourth fetches one brand by the integration id placed in the path.
 */
package com.galvelio.selteza.api.brands

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface BrandsApi {
    @GET("/api/search/v2/brands")
    fun allBrandsSingle(@Header("BILT-Country-Code") countryCode: String): Single<List<BrandDTO>>

    @GET("/api/search/v2/brands")
    fun searchByBrand(
        @Header("BILT-Country-Code") countryCode: String,
        @Query("name") brandName: String
    ): Single<List<BrandDTO>>

    @GET("/api/search/v2/brands")
    fun featuredBrands(
        @Header("BILT-Country-Code") countryCode: String,
        @Query("featured") isFeatured: Boolean
    ): Single<List<BrandDTO>>

    @GET("/api/products/mobile/brands/{integrationId}")
    fun getBrandByIntegrationId(
        @Header("BILT-Country-Code") countryCode: String,
        @Path("integrationId") integrationId: String
    ): Single<BrandDTO>
}
