package com.galvelio.mobile.service.api;

import com.galvelio.mobile.model.dto.net.Brand;

import h.b.y;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Provides methods related to brands.
 */
public interface Brands {
    /**
     * Returns all brands.
     *
     * @return Call instance with brand list.
     */
    @GET("/api/search/v2/brands")
    Call<List<Brand>> allBrands(@Header("BILT-Country-Code") String country);

    /**
     * Returns all brands.
     *
     * @return Single instance with brand list to be subscribed.
     */
    @GET("/api/search/v2/brands")
    y<List<Brand>> allBrandsSingle(@Header("BILT-Country-Code") String country);

    /**
     * Returns featured brands.
     *
     * @param country country where to search brand.
     * @return Call instance with brand list.
     */
    @GET("/api/search/v2/brands")
    Call<List<Brand>> featuredBrands(@Header("BILT-Country-Code") String country, @Query("featured") boolean featured);

    /**
     * Gets brand info by integration id.
     *
     * @param country reuqest country.
     * @param id      brands integration id.
     * @return Observable Single<Brand>
     */
    @GET("/sap/fla/snap/brands/{integrationId}")
    y<Brand> getBrandByIntegrationId(@Header("BILT-Country-Code") String country, @Path("integrationId") String id);

    /**
     * Gets brand info by mfg id.
     *
     * @param country requests country.
     * @param id      brands manufacturer id.
     * @return Observable Single<Brand>
     */
    @GET("/sap/fla/snap/brands/{manufacturerId}")
    y<Brand> getBrandByManufacturerId(@Header("BILT-Country-Code") String country, @Path("manufacturerId") int id);


    /**
     * Same endpoint as allBrands, narrowed by the name query parameter. Retrofit leaves out a
     * query parameter or header whose value is null, so a null brandName requests the same list as
     * allBrandsSingle. A null country sends no BILT-Country-Code header at all.
     */
    @GET("/api/search/v2/brands")
    y<List<Brand>> searchByBrand(
            @Header("BILT-Country-Code") String country,
            @Query("name") String brandName);
}
