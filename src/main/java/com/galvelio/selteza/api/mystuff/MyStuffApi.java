/*
 * Declares the Retrofit endpoints behind a user's saved products and models: listing, adding and
 * deleting roaming products and models, fetching a full model, managing receipts per model, and
 * posting version info. Every call carries the country-code header, so the caller supplies the
 * locale each time. Most calls return y_2 or b_2, while getMyStuffProductsInfo returns a plain
 * Retrofit Call.
 */
package com.galvelio.selteza.api.mystuff;

import mystuff.MyStuffModelsResponse;
import mystuff.MyStuffProductsResponse;
import mystuff.RoamingProductRequest;
import mystuff.MyStuffProductsInfo;

import receipts.ReceiptUploadResponse;
import receipts.ReceiptsResponse;

import versions.ActualVersionsRequest;

import U8.b_2;
import U8.y_2;

import com.galvelio.selteza.api.product.FullModelResponse;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MyStuffApi {

    /**
     * Lists the roaming products; it shares its path with addProductsForMyStuff, which uses POST
     * instead of GET.
     */
    @GET("/api/products/mobile/my-stuff/roaming/products")
    y_2<MyStuffProductsResponse> getAllProductsForMyStuff(@Header("BILT-Country-Code") String locale);

    /**
     * In this multipart upload the file travels as a part, while the upload timestamp goes in the
     * uploaded query parameter rather than in the body.
     */
    @Multipart
    @POST("/api/products/my-stuff/models/{model-integrationId}/receipts")
    y_2<ReceiptUploadResponse> addReceiptForProject(@Header("BILT-Country-Code") String locale,
                                                    @Path("model-integrationId") String integrationId,
                                                    @Part MultipartBody.Part file,
                                                    @Query("uploaded") String timestamp);

    /**
     * Receipts are listed per model, keyed by the model integration id in the path.
     */
    @GET("/api/products/my-stuff/models/{model-integrationId}/receipts")
    y_2<ReceiptsResponse> getAllReceiptsByModelIntegrationId(@Header("BILT-Country-Code") String locale,
                                                             @Path("model-integrationId") String integrationId);


    /**
     * Receipts are renamed and deleted by their own id, not the model id; the new name is the
     * whole request body, written by the configured converter.
     */
    @PATCH("/api/products/my-stuff/receipts/{id}")
    b_2 renameReceipt(@Header("BILT-Country-Code") String locale,
                      @Path("id") String id,
                      @Body String newName);

    @DELETE("/api/products/my-stuff/receipts/{id}")
    b_2 deleteReceipt(@Header("BILT-Country-Code") String locale,
                      @Path("id") String id);


    /**
     * Lists roaming models; retrieve and delete below use this same path with the model
     * integration id appended.
     */
    @GET("/api/products/mobile/my-stuff/roaming/models")
    y_2<MyStuffModelsResponse> getAllModelsForMyStuff(@Header("BILT-Country-Code") String locale);

    @POST("/api/products/mobile/my-stuff/roaming/products")
    y_2<MyStuffProductsResponse> addProductsForMyStuff(@Header("BILT-Country-Code") String locale,
                                                       @Body List<RoamingProductRequest> products);

    /**
     * Posts the version request to the my-stuff root path; the response is typed only as Object.
     */
    @POST("/api/products/my-stuff")
    y_2<Object> getActualVersionsForMyStuff(@Header("BILT-Country-Code") String locale,
                                            @Body ActualVersionsRequest actualVersionsRequest);

    @GET("/api/products/mobile/my-stuff/roaming/models/{modelIntegrationId}")
    y_2<FullModelResponse> retrieveFullModelFromMyStuff(@Header("BILT-Country-Code") String locale,
                                                        @Path("modelIntegrationId") String modelIntegrationId);

    @DELETE("/api/products/mobile/my-stuff/roaming/models/{modelIntegrationId}")
    b_2 deleteModelFromMyStuff(@Header("BILT-Country-Code") String locale,
                               @Path("modelIntegrationId") String modelIntegrationId);

    /**
     * Products are removed by product integration id, just as deleteModelFromMyStuff removes
     * models by model integration id.
     */
    @DELETE("/api/products/mobile/my-stuff/roaming/products/{product_integration_id}")
    b_2 deleteProductFromMyStuff(@Header("BILT-Country-Code") String locale,
                                 @Path("product_integration_id") String productIntegrationId);

    /**
     * Retrofit repeats productIntegrationId once for each list element; unlike the other product
     * calls, this path has no roaming segment.
     */
    @GET("/api/products/mobile/my-stuff/products")
    Call<MyStuffProductsInfo> getMyStuffProductsInfo(@Header("BILT-Country-Code") String locale,
                                                     @Query("productIntegrationId") List<String> productIntegrationId);
}
