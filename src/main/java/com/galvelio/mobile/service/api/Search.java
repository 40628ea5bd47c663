package com.galvelio.mobile.service.api;

import com.galvelio.mobile.model.dto.net.SearchDTO;

import h.b.y;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Provides method of searching.
 */
public interface Search {
    /**
     * Main search. Returns list of products and its models.
     * @param q - search text.
     * @param limit - max items count in server response.
     * @param offset - true offset.
     * @return Single of SearchDTO with list of products and its models.
     */
    @GET("/api/search/v2/products")
    y<SearchDTO> callNew(
            @Header("BILT-Country-Code") String country,
            @Query("q") String q,
            @Query("limit") int limit,
            @Query("offset") int offset,
            @Query("access_keys") String accessKeys,
            @Query("search_id") String searchId,
            @Query("group_by_name") boolean groupByName
    );

    /**
     * Same endpoint as callNew, narrowed by manufacturer_id. search_id comes before access_keys
     * here, the reverse of callNew. Both are Strings, so swapped arguments still compile.
     * manufacturer_id and group_by_name are primitives and are always sent, including 0 and false.
     * A null q is left out of the request.
     */
    @GET("/api/search/v2/products")
    y<SearchDTO> getProductsByBrandQuery(

            @Header("BILT-Country-Code") String country,
            @Query("manufacturer_id") int manufacturerId,
            @Query("limit") int limit,
            @Query("offset") int offset,
            @Query("search_id") String searchId,
            @Query("access_keys") String accessKeys,
            @Query("q") String query,
            @Query("group_by_name") boolean groupByName);

    /**
     * Returns list of products and its models of a manufacturer.
     * @param manufacturerId - manufacturer identifier.
     * @param limit - max items count in server response.
     * @param offset - true offset.
     * @return Call with SearchDTO.
     */
    @GET("/api/search/v2/products/all/*")
    Call<SearchDTO> manufacturerProducts(
            @Header("BILT-Country-Code") String country,
            @Query("manufacturer_id") int manufacturerId,
            @Query("limit") int limit,
            @Query("offset") int offset,
            @Query("search_id") String searchId,
            @Query("access_keys") String accessKeys);

    /**
     * Main search. Returns list of products and its models.
     * @param q - search text.
     * @param limit - max items count in server response.
     * @param offset - true offset.
     * @return Call with SearchDTO.
     */
    @GET("/api/search/v2/products")
    Call<SearchDTO> call(
            @Header("BILT-Country-Code") String country,
            @Query("q") String q,
            @Query("limit") int limit,
            @Query("offset") int offset,
            @Query("access_keys") String accessKeys,
            @Query("search_id") String searchId);

}
