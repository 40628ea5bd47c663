/*
 * Holds the short form of a product that search results use: id, name, model numbers, image and
 * manufacturer links, status and keywords. Gson fills it through the SerializedName keys, and
 * similar_products nests more objects of this same type, so one result can carry a tree of related
 * products. isSecured is the one field without an annotation; it starts false and changes through
 * setSecured. getModelNumber turns a missing model number into an empty string, while the other
 * getters return whatever Gson or the setters stored, null included.
 */
package com.galvelio.mobile.model.dto.net;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductShortInfoDTO {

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

    @SerializedName("mfr_logo_link")
    private String manufactureLogoLink;

    @SerializedName("status")
    private String status;

    @SerializedName("is_pro")
    private boolean isPro;

    /**
     * The JSON key is "model_id", but the value is exposed as integrationId through
     * getIntegrationId and setIntegrationId.
     */
    @SerializedName("model_id")
    private String integrationId;

    /**
     * Each similar product is parsed as a full ProductShortInfoDTO, so it can list similar
     * products of its own.
     */
    @SerializedName("similar_products")
    private List<ProductShortInfoDTO> similarSearchProductDtoList;

    @SerializedName("keywords")
    private List<String> searchKeywords;


    /**
     * Has no SerializedName, so it keeps false unless setSecured changes it.
     */
    private boolean isSecured = false;

    public int getId() {
        return id;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getIntegrationId() {
        return integrationId;
    }

    public String getManufactureLogoLink() {
        return manufactureLogoLink;
    }

    public String getManufactureName() {
        return manufactureName;
    }

    /**
     * Returns an empty string for both null and "" (TextUtils.isEmpty covers both), so callers can
     * use the result without a null check.
     */
    public String getModelNumber() {
        if (TextUtils.isEmpty(modelNumber))
            return "";
        return modelNumber;
    }


    public List<String> getModelNumberList() {
        return modelNumberList;
    }


    public String getName() {
        return name;
    }

    public List<String> getSearchKeywords() {
        return searchKeywords;
    }

    public List<ProductShortInfoDTO> getSimilarSearchProductDtoList() {
        return similarSearchProductDtoList;
    }

    public String getStatus() {
        return status;
    }

    public boolean isPro() {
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

    public void setIntegrationId(String integrationId) {
        this.integrationId = integrationId;
    }

    public void setManufactureLogoLink(String manufactureLogoLink) {
        this.manufactureLogoLink = manufactureLogoLink;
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

    public void setSecured(boolean isSecured) {
        this.isSecured = isSecured;
    }

    public void setSimilarSearchProductDtoList(List<ProductShortInfoDTO> similarSearchProductDtoList) {
        this.similarSearchProductDtoList = similarSearchProductDtoList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Leaves out modelNumberList, manufactureLogoLink, integrationId and the similar products
     * list, so two objects can print the same text yet differ in those fields.
     */
    @Override
    public String toString() {
        return "ProductShortInfoDTO{" +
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
