/*
 * Retrofit endpoints for the user's saved products: listing, adding, reading and deleting models,
 * fetching product info, and managing receipts attached to a model. Every call carries the country
 * code header. Some are Rx Single or Completable calls and others are suspend calls. The receipt
 * endpoints sit under /api/products/my-stuff, without the /mobile segment the other paths use.
 */
package com.galvelio.selteza.api.my_stuff

import app.mystuff.MyStuffAllModelsDTO
import app.mystuff.MyStuffAllProductsDTO
import app.mystuff.MyStuffProductDescriptionDTO
import app.mystuff.MyStuffProductsInfoDTO
import api.dto.ProductRootDTO
import api.receipts.serializers.ReceiptsDataDto
import api.receipts.serializers.SuccessfulReceiptUploadDto
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface MyStuffApi {

    @GET("/api/products/mobile/my-stuff/roaming/models")
    fun getAllModelsForMyStuff(
        @Header("BILT-Country-Code") countryCode: String
    ): Single<MyStuffAllModelsDTO>

    /**
     * This endpoint shares its path with addProductsToRoaming below; the two differ only in taking
     * a MutableList and returning an Rx Single.
     */
    @POST("/api/products/mobile/my-stuff/roaming/products")
    fun addProductsForMyStuff(
        @Header("BILT-Country-Code") countryCode: String,
        @Body productsToAdd: MutableList<MyStuffProductDescriptionDTO>
    ): Single<MyStuffAllProductsDTO>

    @POST("/api/products/mobile/my-stuff/roaming/products")
    suspend fun addProductsToRoaming(
        @Header("BILT-Country-Code") countryCode: String,
        @Body productsToAdd: List<MyStuffProductDescriptionDTO>
    ): MyStuffAllProductsDTO

    /**
     * The Completable finishes without a value once the server answers, so a caller learns only
     * success or error.
     */
    @DELETE("/api/products/mobile/my-stuff/roaming/models/{modelIntegrationId}")
    fun deleteModelFromMyStuff(
        @Header("BILT-Country-Code") countryCode: String,
        @Path("modelIntegrationId") modelIntegrationId: String
    ): Completable


    /**
     * Retrofit repeats the query key once per list element, so ids "a" and "b" are sent as
     * productIntegrationId=a&productIntegrationId=b.
     */
    @GET("/api/products/mobile/my-stuff/products")
    suspend fun getMyStuffProductsInfo(
        @Header("BILT-Country-Code") countryCode: String,
        @Query("productIntegrationId") productIntegrationIds: List<String>
    ): MyStuffProductsInfoDTO

    @GET("/api/products/mobile/my-stuff/roaming/models/{modelIntegrationId}")
    fun retrieveFullModelFromMyStuff(
        @Header("BILT-Country-Code") countryCode: String,
        @Path("modelIntegrationId") modelIntegrationId: String
    ): Single<ProductRootDTO>

    @GET("/api/products/my-stuff/models/{model-integrationId}/receipts")
    suspend fun getProductReceipts(
        @Header("BILT-Country-Code") countryCode: String,
        @Path("model-integrationId") modelIntegrationId: String
    ): ReceiptsDataDto

    /**
     * The receipt goes as a multipart part, while the upload time goes in the query string rather
     * than in the multipart body.
     */
    @Multipart
    @POST("/api/products/my-stuff/models/{model-integrationId}/receipts")
    suspend fun uploadReceiptForProduct(
        @Header("BILT-Country-Code") countryCode: String,
        @Path("model-integrationId") modelIntegrationId: String,
        @Part receipt: MultipartBody.Part,
        @Query("uploaded") uploadedTime: String
    ): SuccessfulReceiptUploadDto

    /**
     * The new name is the whole request body, encoded by whichever converter Retrofit is set up
     * with. The function returns Unit, so only success or failure reaches the caller.
     */
    @PATCH("/api/products/my-stuff/receipts/{id}")
    suspend fun renameReceipt(
        @Header("BILT-Country-Code") countryCode: String,
        @Path("id") receiptId: String,
        @Body newFileName: String
    )

    @DELETE("/api/products/my-stuff/receipts/{id}")
    suspend fun deleteReceipt(
        @Header("BILT-Country-Code") countryCode: String,
        @Path("id") receiptId: String
    )
}
