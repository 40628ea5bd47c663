/*
 * Holds a product model's fields as public members that Gson fills directly from camel-case JSON
 * keys, with no accessors.
 */
package com.galvelio.mobile.model.dto.net;

import com.google.gson.annotations.SerializedName;

/**
 * Data holder for appropriate field in JSON data
 */
public class ModelDTO {

    @SerializedName("language")
    public String language;

    @SerializedName("manufactureName")
    public String manufactureName;

    @SerializedName("modelNumber")
    public String modelNumber;

    /**
     * An int, so a missing productId reads as 0.
     */
    @SerializedName("productId")
    public int productId;

    @SerializedName("productName")
    public String productName;

    @SerializedName("status")
    public String status;

    @SerializedName("thumbnail")
    public String thumbnail;
}
