/*
 * Maps one manufacturer record to the "manufacture" table through ORMLite annotations. It holds
 * contact details, logo links and web links as text columns, plus a numeric manufacturer id. Every
 * column name is a public constant, so query code can name columns without repeating literals. The
 * class has no logic of its own: ORMLite reads and writes the annotated fields directly and fills
 * the products collection when a row is loaded, while the getters and setters pass values through
 * unchanged.
 */
package com.galvelio.mobile.model.entities;

import com.galvelio.mobile.model.entities.base.BaseEntity;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite creates and queries this class against the table named here. Renaming the table or any
 * column constant changes the schema, so rows already stored under the old names would no longer
 * be matched.
 */
@DatabaseTable(tableName = "manufacture")
public class Manufacture extends BaseEntity {

    /**
     * Public so query code can refer to these names. Each string is the exact column name stored
     * in the table.
     */
    public static final String FIELD_BRAND_LOGO_URL = "brand_logo_url";
    public static final String FIELD_CONTACT_INFO = "contact_info";
    public static final String FIELD_EMAIL = "email";
    public static final String FIELD_FAX = "fax";
    public static final String FIELD_MANUFACTURE_ID = "manufacture_id";
    public static final String FIELD_MANUFACTURE_NAME = "manufacture_name";
    public static final String FIELD_NOTE = "note";
    public static final String FIELD_PHONE = "phone";
    public static final String FIELD_PRIVACY_URL = "privacy_url";
    public static final String FIELD_PRODUCT_LOGO_URL = "product_logo_url";
    public static final String FIELD_SERVICE_EMAIL = "customer_service_email";
    public static final String FIELD_SERVICE_WEBSITE = "customer_service_website";
    public static final String FIELD_URL = "url";
    /**
     * This constant has no FIELD_ prefix, unlike its neighbours, but it names a column in the same
     * way and is used by the integrationId field.
     */
    public static final String INTEGRATION_ID = "integration_id";

    @DatabaseField(columnName = FIELD_BRAND_LOGO_URL, dataType = DataType.STRING)
    private String brandLogoUrl;

    @DatabaseField(columnName = FIELD_CONTACT_INFO, dataType = DataType.STRING)
    private String contactInfo;

    @DatabaseField(columnName = FIELD_EMAIL, dataType = DataType.STRING)
    private String email;

    @DatabaseField(columnName = FIELD_FAX, dataType = DataType.STRING)
    private String fax;

    @DatabaseField(columnName = INTEGRATION_ID, dataType = DataType.STRING)
    private String integrationId;

    /**
     * As a primitive int it holds 0 until set or loaded, so a zero here cannot be told apart from
     * an id that was never assigned.
     */
    @DatabaseField(columnName = FIELD_MANUFACTURE_ID, dataType = DataType.INTEGER)
    private int manufactureId;

    @DatabaseField(columnName = FIELD_MANUFACTURE_NAME, dataType = DataType.STRING)
    private String manufactureName;

    @DatabaseField(columnName = FIELD_NOTE, dataType = DataType.STRING)
    private String note;

    @DatabaseField(columnName = FIELD_PHONE, dataType = DataType.STRING)
    private String phone;

    @DatabaseField(columnName = FIELD_PRIVACY_URL, dataType = DataType.STRING)
    private String privacyUrl;

    @DatabaseField(columnName = FIELD_PRODUCT_LOGO_URL, dataType = DataType.STRING)
    private String productLogoUrl;

    /**
     * Not a column. ORMLite fills it on load with the Product rows whose foreign field refers to
     * this manufacture, and by default it is lazy, so iterating it runs a query against the
     * database each time.
     */
    @ForeignCollectionField
    private ForeignCollection<Product> products;

    @DatabaseField(columnName = FIELD_SERVICE_EMAIL, dataType = DataType.STRING)
    private String serviceEmail;

    @DatabaseField(columnName = FIELD_SERVICE_WEBSITE, dataType = DataType.STRING)
    private String serviceWebSite;

    @DatabaseField(columnName = FIELD_URL, dataType = DataType.STRING)
    private String url;

    public String getBrandLogoUrl() {
        return brandLogoUrl;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public String getIntegrationId() {
        return integrationId;
    }

    public int getManufactureId() {
        return manufactureId;
    }

    public String getManufactureName() {
        return manufactureName;
    }

    public String getNote() {
        return note;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getProductLogoUrl() {
        return productLogoUrl;
    }

    /**
     * Returns the ORMLite collection itself rather than a copy, so callers iterate it live. It is
     * null on an instance built with new until setProducts is called or ORMLite loads the row.
     */
    public ForeignCollection<Product> getProducts() {
        return products;
    }

    public String getServiceEmail() {
        return serviceEmail;
    }

    public String getServiceWebSite() {
        return serviceWebSite;
    }

    public String getUrl() {
        return url;
    }

    public void setBrandLogoUrl(String brandLogoUrl) {
        this.brandLogoUrl = brandLogoUrl;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setIntegrationId(String integrationId) {
        this.integrationId = integrationId;
    }

    public void setManufactureId(int manufactureId) {
        this.manufactureId = manufactureId;
    }

    public void setManufactureName(String manufactureName) {
        this.manufactureName = manufactureName;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setProductLogoUrl(String productLogoUrl) {
        this.productLogoUrl = productLogoUrl;
    }

    /**
     * Replacing the collection changes only this object. Product rows are linked by their own
     * foreign column, not by this field.
     */
    public void setProducts(ForeignCollection<Product> products) {
        this.products = products;
    }

    public void setServiceEmail(String serviceEmail) {
        this.serviceEmail = serviceEmail;
    }

    public void setServiceWebSite(String serviceWebSite) {
        this.serviceWebSite = serviceWebSite;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
