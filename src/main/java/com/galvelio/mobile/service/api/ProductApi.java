package com.galvelio.mobile.service.api;

import com.galvelio.mobile.model.dto.net.MyStuffVersion;
import com.galvelio.mobile.model.dto.net.ProductRootDTO;
import com.galvelio.mobile.model.dto.net.ProductShortInfoDTO;
import com.galvelio.mobile.model.dto.net.RegisterProduct;
import com.galvelio.mobile.model.dto.net.RegistrationDTO;
import com.galvelio.mobile.model.dto.net.RegistrationForm;
import com.galvelio.mobile.model.dto.net.securedaccesskey.SecuredAccessKeyDTO;

import h.b.y;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * List of product requests.
 */
public interface ProductApi {

    /**
     * Return product info by productId.
     *
     * @param productId - integer product identifier
     * @return product object in case of successful response
     */
    @GET("/api/products/{productId}")
    y<ProductRootDTO> getProductSingle(@Header("BILT-Country-Code") String country,
                                       @Path("productId") int productId,
                                       @Query("access_keys") String accessKeys
    );

    /**
     * Returns product info by productId.
     *
     * @param productId product identifier
     * @return Call wrapper on product object in case of successful response.
     */
    @GET("/api/products/{productId}")
    Call<ProductRootDTO> getProduct(
            @Header("BILT-Country-Code") String country,
            @Path("productId") int productId,
            @Query("access_keys") String accessKeys
    );

    /**
     * Returns product info by productModelId.
     *
     * @param productModelId - product model identifier.
     * @return Single wrapper on product object in case of successful response.
     */
    @GET("/api/products/models/{model_id}")
    y<ProductRootDTO> getProductByModelSingle(
            @Header("BILT-Country-Code") String country,
            @Path("model_id") int productModelId,
            @Query("access_keys") String accessKeys
    );

    /**
     * Returns product info by productModelId.
     *
     * @param productModelId - product model identifier.
     * @return Call wrapper on product object in case of successful response.
     */
    @GET("/api/products/models/{model_id}")
    Call<ProductRootDTO> getProductByModel(
            @Header("BILT-Country-Code") String country,
            @Path("model_id") int productModelId,
            @Query("access_keys") String accessKeys
    );

    /**
     * Returns product info by productModelId.
     *
     * @param modelIntegrationId - product model identifier.
     * @return Single<ProductRootDTO> with potential product.
     */
    @GET("/sap/fla/snap/model/{model_id}")
    y<ProductRootDTO> getProductByIntegrationIdSingle(@Header("BILT-Country-Code") String country,
                                                      @Path("model_id") String modelIntegrationId,
                                                      @Query("access_keys") String accessKeys);

    /**
     * Get product version.
     *
     * @param myStuffVersion - service product request body with products ids.
     * @return object with updated versions in case of successful response.
     */
    @POST("/api/products/my-stuff")
    Call<MyStuffVersion> productVersions(@Header("BILT-Country-Code") String country, @Body MyStuffVersion myStuffVersion);

    /**
     * Same endpoint and body as productVersions. Only the return type differs, which decides how
     * the caller receives the response. A null country drops the BILT-Country-Code header.
     */
    @POST("/api/products/my-stuff")
    y<MyStuffVersion> getUpdatedProductVersions(@Header("BILT-Country-Code") String country, @Body MyStuffVersion myStuffVersion);

    /**
     * Registers product by body.
     *
     * @param registerProduct body with all user data and product information.
     * @return Single instance.
     */
    @POST("/sap/fla/snap/register")
    y<RegistrationDTO> registerProductSingle(
            @Header("BILT-Country-Code") String country,
            @Body RegisterProduct registerProduct);

    /**
     * Unlike the other product calls, this sends no country header. The query key is productId
     * even though the argument is named instanceId. Because the argument is a primitive int, the
     * parameter is always sent, including 0.
     */
    @GET("/sap/fla/snap/registrationForm")
    y<RegistrationForm> getRegistrationForm(@Query("productId") int instanceId);


    /**
     * Returns user's registered products.
     *
     * @return Call instance.
     */
    @GET("/sap/fla/snap/products/registered")
    Call<ArrayList<ProductShortInfoDTO>> registeredProducts();

    /**
     * Returns user's registered products.
     *
     * @return Single instance.
     */
    @GET("/sap/fla/snap/products/registered")
    y<List<ProductShortInfoDTO>> getRegisteredProducts();

    /**
     * Takes no arguments and sends no country header. The path is v2 of the secured access-keys
     * route, while TokensApi.updateTokens posts to a v1 access-keys path.
     */
    @GET("/api/products/access-keys/v2/secured")
    y<SecuredAccessKeyDTO> getSecuredAccessKeysSingle();
}
