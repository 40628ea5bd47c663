/*
 * Holds one search response: an id, a result count and the list of short product infos, all read
 * by Gson from their JSON keys.
 */
package com.galvelio.mobile.model.dto.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchDTO {

    @SerializedName("search_id")
    private String searchId;
    @SerializedName("count")
    private int count;
    @SerializedName("products")
    private List<ProductShortInfoDTO> products;

    public SearchDTO() {
    }

    /**
     * Sets count from the list size, so passing null throws NullPointerException; searchId stays
     * null on objects built this way.
     */
    public SearchDTO(List<ProductShortInfoDTO> products) {
        this.products = products;
        this.count = products.size();
    }

    public int getCount() {
        return count;
    }

    public List<ProductShortInfoDTO> getProducts() {
        return products;
    }

    public String getSearchId() {
        return searchId;
    }

    /**
     * setCount and setProducts change their fields independently, so count does not follow the
     * size of a list set later.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setProducts(List<ProductShortInfoDTO> products) {
        this.products = products;
    }

    @Override
    public String toString() {
        return "SearchDTO{" +
                "count=" + count +
                ", searchId='" + searchId + '\'' +
                ", products=" + products +
                '}';
    }
}
