/*
 * Holds one product search result mapped by Gson, where each @SerializedName key in the JSON fills
 * the field below it and plain getters and setters expose the values. Results can nest, because
 * similar products arrive as a list of this same type. Only the model number getter replaces
 * missing data; every other getter returns the raw field, which can be null when the key was
 * absent.
 */
package com.galvelio.mobile.model.dto.net;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchProductDTO {
    @SerializedName("product")
    private int id;
    @SerializedName("product_name")
    private String name;
    @SerializedName("model_number")
    private String modelNumber;
    @SerializedName("model_number_list")
    private List<String> modelNumberList;
    @SerializedName("thumbnail_image_link")
    private String imageLink;
    @SerializedName("manufacture_name")
    private String manufactureName;
    @SerializedName("status")
    private String status;
    @SerializedName("is_pro")
    private boolean isPro;
    @SerializedName("keywords")
    private List<String> searchKeywords;

    /**
     * Each entry is parsed recursively into another SearchProductDTO, and the list stays null when
     * the key is absent.
     */
    @SerializedName("similar_products")
    private List<SearchProductDTO> similarSearchProductDtoList;

    /**
     * It has no annotation, so Gson matches the field name itself. The initializer runs in the
     * implicit no-arg constructor, so the value stays false when the JSON lacks it.
     */
    private boolean isSecured = false;

    public int getId() {
        return id;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getManufactureName() {
        return manufactureName;
    }

    public String getModelNumber() {
        // Null and empty both come back as "", so callers can compare or concatenate without a
        // null check.
        return TextUtils.isEmpty(modelNumber) ? "" : modelNumber;
    }

    /**
     * The field itself is returned, so edits through this list change the object.
     */
    public List<String> getModelNumberList() {
        return modelNumberList;
    }

    public String getName() {
        return name;
    }

    public List<String> getSearchKeywords() {
        return searchKeywords;
    }

    public List<SearchProductDTO> getSimilarSearchProductDtoList() {
        return similarSearchProductDtoList;
    }

    public String getStatus() {
        return status;
    }

    public boolean isPro() {
        // It is filled from "is_pro", and a missing key leaves it false.
        return isPro;
    }

    public boolean isSecured() {
        return isSecured;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setManufactureName(String manufactureName) {
        this.manufactureName = manufactureName;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public void setModelNumberList(List<String> modelNumberList) {
        this.modelNumberList = modelNumberList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSearchKeywords(List<String> searchKeywords) {
        this.searchKeywords = searchKeywords;
    }

    public void setSecured(boolean secured) {
        isSecured = secured;
    }

    public void setSimilarSearchProductDtoList(List<SearchProductDTO> similarSearchProductDtoList) {
        this.similarSearchProductDtoList = similarSearchProductDtoList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // The model number list and the similar products are left out, so nested results never
        // print, and modelNumber prints raw, showing null where its getter gives "".
        return "SearchProductDTO{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", modelNumber='" + modelNumber + '\'' +
                ", imageLink='" + imageLink + '\'' +
                ", manufactureName='" + manufactureName + '\'' +
                ", status='" + status + '\'' +
                ", isPro=" + isPro +
                ", searchKeywords=" + searchKeywords +
                ", isSecured=" + isSecured +
                '}';
    }
}
