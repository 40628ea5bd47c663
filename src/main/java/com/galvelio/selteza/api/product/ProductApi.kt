/*
 * Retrofit endpoints that fetch one product, either by model integration id or by product
 * integration id, each sending the country code header and an access_keys query. Each lookup comes
 * in three forms: a Call the caller must execute or enqueue, an Rx Single, and a suspend function.
 * Apart from the return type, the three forms of a lookup share the same path and arguments.
 */
package com.galvelio.selteza.api.product

import api.dto.ProductRootDTO
import io.reactivex.rxjava3.core.Single
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductApi {

    /**
     * Retrofit sends nothing until the returned Call is executed or enqueued, and each Call can
     * run only once.
     */
    @GET("/api/products/mobile/models/{model_id}")
    fun getProductByModelIntegrationId(
        @Header("BILT-Country-Code") countryCode: String,
        @Path("model_id") modelIntegrationId: String,
        @Query("access_keys") accessKeys: String
    ): Call<ProductRootDTO>

    @GET("/api/products/mobile/models/{model_id}")
    fun getProductByModelIntegrationIdSingle(
        @Header("BILT-Country-Code") countryCode: String,
        @Path("model_id") modelIntegrationId: String,
        @Query("access_keys") accessKeys: String
    ): Single<ProductRootDTO>

    @GET("/api/products/mobile/models/{model_id}")
    suspend fun getProductByModelIntegrationIdSuspend(
        @Header("BILT-Country-Code") countryCode: String,
        @Path("model_id") modelIntegrationId: String,
        @Query("access_keys") accessKeys: String
    ): ProductRootDTO

    @GET("/api/products/mobile/products/{product_integration_id}")
    fun getProductByProductIntegrationId(
        @Header("BILT-Country-Code") countryCode: String,
        @Path("product_integration_id") productIntegrationId: String,
        @Query("access_keys") accessKeys: String
    ): Call<ProductRootDTO>

    @GET("/api/products/mobile/products/{product_integration_id}")
    fun getProductByProductIntegrationIdSingle(
        @Header("BILT-Country-Code") countryCode: String,
        @Path("product_integration_id") productIntegrationId: String,
        @Query("access_keys") accessKeys: String
    ): Single<ProductRootDTO>

    /**
     * Unlike the model lookup, this suspend variant is declared nullable, so callers must handle a
     * null product.
     */
    @GET("/api/products/mobile/products/{product_integration_id}")
    suspend fun getProductByProductIntegrationIdSuspend(
        @Header("BILT-Country-Code") countryCode: String,
        @Path("product_integration_id") productIntegrationId: String,
        @Query("access_keys") accessKeys: String
    ): ProductRootDTO?
}
