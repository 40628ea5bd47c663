/*
 * Declares the Retrofit endpoints under /api/products/my-stuff that read, add and remove my-stuff
 * products, each sending the country in the BILT-Country-Code header. Version checks and bulk adds
 * send a request body, while single-product reads and deletes put the product integration id in
 * the path.
 */
package com.galvelio.mobile.service.api;

import com.galvelio.mobile.model.dto.net.MyStuffVersion;
import com.galvelio.mobile.model.dto.net.ProductRootDTO;
import com.galvelio.mobile.model.dto.net.mystuff.MyStuffAllProductsDTO;
import com.galvelio.mobile.model.dto.net.mystuff.MyStuffProductDescriptionDTO;
import com.galvelio.mobile.model.dto.net.versions.VersionsBody;

import h.b.b;
import h.b.y;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MyStuffApi {

    /**
     * Uses POST with the VersionsBody as the request body, despite the get name; the reply is a
     * MyStuffVersion.
     */
    @POST("/api/products/my-stuff")
    y<MyStuffVersion> getActualVersionsForMyStuff(@Header("BILT-Country-Code") String country, @Body VersionsBody versionsBody);

    @GET("/api/products/my-stuff/products")
    y<MyStuffAllProductsDTO> getAllProductsForMyStuff(@Header("BILT-Country-Code") String country);

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so
     * productVersionIntegrationId and modelIntegrationId may be passed as null.
     */
    @GET("/api/products/my-stuff/products/{product_integration_id}")
    y<ProductRootDTO> retrieveFullProductFromMyStuff(@Header("BILT-Country-Code") String country,
                                                     @Path("product_integration_id") String integrationId,
                                                     @Query("productVersionIntegrationId") String productVersionIntegrationId,
                                                     @Query("modelIntegrationId") String modelIntegrationId);

    /**
     * The whole list goes out in one request body rather than one call per product.
     */
    @POST("/api/products/my-stuff/products")
    b addProductsForMyStuff(@Header("BILT-Country-Code") String country, @Body List<MyStuffProductDescriptionDTO> products);

    @DELETE("/api/products/my-stuff/products/{product_integration_id}")
    b deleteProductFromMyStuff(@Header("BILT-Country-Code") String country, @Path("product_integration_id") String integrationId);


}
