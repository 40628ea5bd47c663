/*
 * A Gson target for a manufacturer's profile: id, name, integration id, contact channels, notes,
 * and several logo and web links. Every member is a plain accessor over a field, so the object
 * holds exactly what the JSON carried: null for absent strings and 0 for an absent id.
 */
package com.galvelio.mobile.model.dto.net;

import com.google.gson.annotations.SerializedName;

/**
 * Data Transfer Object for deserialisation of information about manufacturer
 */
public class ManufactureDTO {

    /**
     * Key brands_view_logo_url fills brandsLogoUrl. productLogoUrl, further down, is a separate
     * link taken from product_view_logo_url.
     */
    @SerializedName("brands_view_logo_url")
    private String brandsLogoUrl;

    /**
     * contactInfo is one free-text string, kept alongside the separate phone, fax and email fields
     * rather than built from them.
     */
    @SerializedName("contact_info")
    private String contactInfo;

    /**
     * The customer service email and website are stored apart from the general email field and the
     * web site link.
     */
    @SerializedName("customer_service_email")
    private String customerServiceEmail;

    @SerializedName("customer_service_website")
    private String customerServiceWebsite;

    /**
     * The Java name differs from the key: data_privacy_url fills manufacturerPrivacyUrl, so a
     * search by key must look at the annotation.
     */
    @SerializedName("data_privacy_url")
    private String manufacturerPrivacyUrl;

    @SerializedName("email")
    private String email;

    @SerializedName("fax")
    private String fax;

    /**
     * An int, so a missing manufacture_id reads as 0 rather than null, and a non-numeric value
     * makes Gson reject the whole parse.
     */
    @SerializedName("manufacture_id")
    private int id;

    /**
     * Despite its name, manufacturerUrl holds manufacturer_logo_url, a logo link; the web site is
     * in manufacturerWebSite, from web_site_url.
     */
    @SerializedName("manufacturer_logo_url")
    private String manufacturerUrl;

    @SerializedName("web_site_url")
    private String manufacturerWebSite;

    @SerializedName("integration_id")
    private String integrationId;

    @SerializedName("manufacture_name")
    private String manufactureName;

    @SerializedName("note")
    private String note;

    @SerializedName("phone")
    private String phone;

    @SerializedName("product_view_logo_url")
    private String productLogoUrl;

    /**
     * The no-argument constructor gives Gson an instance that it fills field by field.
     */
    public ManufactureDTO() {
        /* left empty */
    }

    public String getBrandsLogoUrl() {
        return brandsLogoUrl;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public String getCustomerServiceEmail() {
        return customerServiceEmail;
    }

    public String getCustomerServiceWebsite() {
        return customerServiceWebsite;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public int getId() {
        return id;
    }

    public String getIntegrationId() {
        return integrationId;
    }

    public String getManufactureName() {
        return manufactureName;
    }

    public String getManufacturerPrivacyUrl() {
        return manufacturerPrivacyUrl;
    }

    public String getManufacturerUrl() {
        return manufacturerUrl;
    }

    public String getManufacturerWebSite() {
        return manufacturerWebSite;
    }

    public String getNote() {
        return note;
    }

    public String getPhone() {
        return phone;
    }

    public String getProductLogoUrl() {
        return productLogoUrl;
    }

    public void setBrandsLogoUrl(final String brandsLogoUrl) {
        this.brandsLogoUrl = brandsLogoUrl;
    }

    public void setContactInfo(final String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setCustomerServiceEmail(final String customerServiceEmail) {
        this.customerServiceEmail = customerServiceEmail;
    }

    public void setCustomerServiceWebsite(final String customerServiceWebsite) {
        this.customerServiceWebsite = customerServiceWebsite;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setFax(final String fax) {
        this.fax = fax;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public void setIntegrationId(final String integrationId) {
        this.integrationId = integrationId;
    }

    public void setManufactureName(final String manufactureName) {
        this.manufactureName = manufactureName;
    }

    public void setManufacturerPrivacyUrl(final String manufacturerPrivacyUrl) {
        this.manufacturerPrivacyUrl = manufacturerPrivacyUrl;
    }

    public void setManufacturerUrl(final String manufacturerUrl) {
        this.manufacturerUrl = manufacturerUrl;
    }

    public void setManufacturerWebSite(final String manufacturerWebSite) {
        this.manufacturerWebSite = manufacturerWebSite;
    }

    public void setNote(final String note) {
        this.note = note;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public void setProductLogoUrl(final String productLogoUrl) {
        this.productLogoUrl = productLogoUrl;
    }
}
