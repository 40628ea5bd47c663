package com.galvelio.mobile.model.dto.net;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents one product object.
 */
public class ProductDTO {
    /**
     * product identification number
     */
    private static final String PRODUCT_ID = "product";
    /**
     * The JSON key "product" holds the numeric id at this level. ProductRootDTO uses the same key
     * name for the whole object.
     */
    @SerializedName(PRODUCT_ID)
    private int id;

    /**
     * product version number
     */
    @SerializedName("version")
    private int version;
    /**
     * Description of product, split into the first line and the rest.
     */
    @SerializedName("desc_first_line")
    private String descFirstLine;
    @SerializedName("desc_rest")
    private String descRest;

    /**
     * Product version Id.
     */
    private static final String PRODUCT_VERSION_ID = "product_version";
    /**
     * Comes from "product_version" and is separate from both version and assemblyVersion.
     */
    @SerializedName(PRODUCT_VERSION_ID)
    private int versionId;

    /**
     * Product name
     */
    private static final String PRODUCT_NAME = "product_name";
    @SerializedName(PRODUCT_NAME)
    private String productName;

    private static final String PRODUCT_NAME_EN_US = "product_name_en_us";
    /**
     * Filled from the English name key. getAllKeywords does not include it.
     */
    @SerializedName(PRODUCT_NAME_EN_US)
    private String productNameEng;

    /**
     * Product status
     */
    private static final String STATUS = "status";
    @SerializedName(STATUS)
    private String status;

    /**
     * List of tools which can be needed for this product.
     */
    private static final String TOOLS = "tools";
    @SerializedName(TOOLS)
    private List<ToolsDTO> tools;

    /**
     * Product assembly version
     */
    private static final String ASSEMBLY_VERSION = "assembly_version";
    @SerializedName(ASSEMBLY_VERSION)
    private int assemblyVersion;

    /**
     * Product search keywords
     */
    private static final String SEARCH_KEYWORDS = "search_keywords";
    @SerializedName(SEARCH_KEYWORDS)
    private String searchKeywords;

    /**
     * Product attributes
     */
    private static final String ATTRIBUTES = "attributes";
    @SerializedName(ATTRIBUTES)
    private AttributeDTO attribute;

    /**
     * Manufacture info
     */
    private static final String MANUFACTURE = "manufacture";
    @SerializedName(MANUFACTURE)
    private ManufactureDTO manufacture;
    /**
     * Optional. getAllKeywords adds it only when present.
     */
    private static final String PARENT_MANUFACTURER = "parent_manufacturer";
    @SerializedName(PARENT_MANUFACTURER)
    private ManufactureDTO parentManufacturer;

    /**
     * Product procedures
     */
    private static final String PRODUCTS_MANUALS = "procedures";
    @SerializedName(PRODUCTS_MANUALS)
    private List<ProcedureDTO> procedures;
    /**
     * Product language info
     */
    private static final String LANGUAGE = "language";
    @SerializedName(LANGUAGE)
    private LanguageDTO language;

    /**
     * Product list of model numbers
     */
    private static final String MODEL_NUMBER_LIST = "model_number_list";
    @SerializedName(MODEL_NUMBER_LIST)
    private List<String> modelNumberList;

    /**
     * Product model integration Id.
     */
    private static final String INTEGRATION_ID = "integration_id";
    @SerializedName(INTEGRATION_ID)
    private String modelIntegrationId;

    /**
     * Product version integration Id.
     */
    private static final String VERSION_INTEGRATION_ID = "product_version_integration_id";
    @SerializedName(VERSION_INTEGRATION_ID)
    private String productVersionIntegrationId;

    /**
     * Product integration Id.
     */
    private static final String PRODUCT_INTEGRATION_ID = "product_integration_id";
    @SerializedName(PRODUCT_INTEGRATION_ID)
    private String productIntegrationId;

    @SerializedName("registrations")
    private List<RegistrationDTO> registrations;

    /**
     * A primitive, so it is false when the key is absent.
     */
    @SerializedName("is_pro")
    private boolean isPro;

    /**
     * A wrapper type, so it stays null when the key is absent. Unboxing it without a check throws.
     */
    @SerializedName("registrationFormEnabled")
    private Boolean registrationFormEnabled;


    /**
     * Generate String from all searchable product keywords.
     * @return comma separated keywords, with single quotes in the search keywords doubled
     */
    public String getAllKeywords() {
        // modelNumberList, manufacture and searchKeywords must be non-null, or this method throws
        // NullPointerException. An empty model list adds nothing.
        List<String> keywords = new ArrayList<>();
        keywords.add(productName);
        keywords.addAll(modelNumberList);
        keywords.add(manufacture.getManufactureName());
        if (parentManufacturer != null) {
            keywords.add(parentManufacturer.getManufactureName());
        }
        String searchString = searchKeywords;
        // Only the search keywords get single quotes doubled; the names and model numbers are
        // joined as they are. For example, kid's becomes kid''s.
        if (searchString.contains("'")) {
            searchString = searchKeywords.replace("'", "''");
        }
        // Example: name Desk, models A1 and A2, manufacturer Maker, no parent, keywords oak gives
        // "Desk, A1, A2, Maker, oak".
        return String.format("%s, %s", TextUtils.join(", ", keywords), searchString);
    }


    public int getAssemblyVersion() {
        return assemblyVersion;
    }


    /**
     * Get product attributes
     *
     * @return AttributeDTO object which contains product attributes.
     */
    public AttributeDTO getAttribute() {
        return attribute;
    }


    /**
     * Get description first line
     *
     * @return description first line
     */
    public String getDescFirstLine() {
        return descFirstLine;
    }


    /**
     * Get description rest of lines
     *
     * @return description rest of lines
     */
    public String getDescRest() {
        return descRest;
    }


    /**
     * Get Language object which contains information about the product language.
     *
     * @return LanguageDTO object
     */
    public LanguageDTO getLanguage() {
        return language;
    }


    /**
     * Get Manufacture object which contains information about the product manufacture.
     *
     * @return ManufactureDTO object
     */
    public ManufactureDTO getManufacture() {
        return manufacture;
    }


    /**
     * Get product model number integration id.
     *
     * @return String which represent integration id
     */
    public String getModelIntegrationId() {
        return modelIntegrationId;
    }


    /**
     * Get all available model numbers.
     *
     * @return List<String> of model numbers
     *          RETURN NULL! if modelNumberList is null
     */
    public List<String> getModelNumberList() {
        return modelNumberList;
    }


    /**
     * Get Parent manufacturer object
     *
     * @return ManufactureDTO object of the parent
     */
    public ManufactureDTO getParentManufacturer() {
        return parentManufacturer;
    }


    /**
     * Get list of product procedures.
     *
     * @return List<ProcedureDTO>.
     */
    public List<ProcedureDTO> getProcedures() {
        return procedures;
    }


    /**
     * Get product identification number.
     *
     * @return product identification number.
     */
    public int getProductId() {
        return id;
    }


    /**
     * Get product ID integration id.
     *
     * @return String which represent integration id
     */
    public String getProductIntegrationId() {
        return productIntegrationId;
    }


    /**
     * Get current product name.
     *
     * @return String of product name
     */
    public String getProductName() {
        return productName;
    }


    public String getProductNameEng() {
        return productNameEng;
    }


    /**
     * Get product version integration id.
     *
     * @return String which represent integration id
     */
    public String getProductVersionIntegrationId() {
        return productVersionIntegrationId;
    }


    public List<RegistrationDTO> getRegistrations() {
        return registrations;
    }


    /**
     * Get product search keywords.
     *
     * @return String of product search keywords
     */
    public String getSearchKeywords() {
        return searchKeywords;
    }


    public String getStatus() {
        return status;
    }


    /**
     * A list of tools that can be used with the product is placed in ToolsDTO
     * object list.
     *
     * @return List<ToolsDTO> of tools.
     */
    public List<ToolsDTO> getTools() {
        return tools;
    }


    public int getVersion() {
        return version;
    }


    public int getVersionId() {
        return versionId;
    }


    public boolean isPro() {
        return isPro;
    }


    /**
     * A null list and an empty list both mean not registered.
     */
    public boolean isRegistered(){
        return registrations != null && !registrations.isEmpty();
    }


    /**
     * May return null when the response had no such key.
     */
    public Boolean isRegistrationFormEnabled(){
        return registrationFormEnabled;
    }


    public void setAssemblyVersion(int assemblyVersion) {
        this.assemblyVersion = assemblyVersion;
    }


    public void setAttribute(AttributeDTO attribute) {
        this.attribute = attribute;
    }


    /**
     * Same effect as setAttribute.
     */
    public void setAttributes(AttributeDTO attribute) {
        this.attribute = attribute;
    }


    public void setDescFirstLine(String descFirstLine) {
        this.descFirstLine = descFirstLine;
    }


    public void setDescRest(String descRest) {
        this.descRest = descRest;
    }


    /**
     * Set Language object which contains information about the product language.
     *
     * @param language the language to set
     */
    public void setLanguage(LanguageDTO language) {
        this.language = language;
    }


    public void setManufacture(ManufactureDTO manufacture) {
        this.manufacture = manufacture;
    }


    /**
     * Set product model number integration id.
     *
     * @param integrationId String value of id
     */
    public void setModelIntegrationId(String integrationId) {
        this.modelIntegrationId = integrationId;
    }


    /**
     * Set all available model numbers.
     *
     * @param modelNumberList new list of model numbers
     */
    public void setModelNumberList(List<String> modelNumberList) {
        this.modelNumberList = modelNumberList;
    }


    /**
     * Set Parent manufacturer object
     *
     * @param parentManufacturer new parent manufacturer object
     */
    public void setParentManufacturer(ManufactureDTO parentManufacturer) {
        this.parentManufacturer = parentManufacturer;
    }


    /**
     * @param isPro the isPro to set
     */
    public void setPro(boolean isPro) {
        this.isPro = isPro;
    }


    /**
     * Set list of product procedures.
     *
     * @param procedures List<ProcedureDTO> of procedures.
     */
    public void setProcedures(List<ProcedureDTO> procedures) {
        this.procedures = procedures;
    }


    /**
     * Set product identification number.
     *
     * @param id product identification number.
     */
    public void setProductId(int id) {
        this.id = id;
    }


    /**
     * Set product ID integration id.
     *
     * @param integrationId String value of id
     */
    public void setProductIntegrationId(String integrationId) {
        this.productIntegrationId = integrationId;
    }


    /**
     * Set current product name.
     *
     * @param productName String of product name
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }


    public void setProductNameEng(String productNameEng) {
        this.productNameEng = productNameEng;
    }


    /**
     * Set product version integration id.
     *
     * @param integrationId String value of id
     */
    public void setProductVersionIntegrationId(String integrationId) {
        this.productVersionIntegrationId = integrationId;
    }


    public void setRegistrationFormEnabled(Boolean registrationFormEnabled) {
        this.registrationFormEnabled = registrationFormEnabled;
    }


    public void setRegistrations(List<RegistrationDTO> registrations) {
        this.registrations = registrations;
    }


    /**
     * Set product search keywords.
     *
     * @param searchKeywords String of product search keywords
     */
    public void setSearchKeywords(String searchKeywords) {
        this.searchKeywords = searchKeywords;
    }


    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * Set a list of tools that can be used with the product is placed in
     * ToolsDTO object list.
     *
     * @param tools List<ToolsDTO> of tools
     */
    public void setTools(List<ToolsDTO> tools) {
        this.tools = tools;
    }


    public void setVersion(int version) {
        this.version = version;
    }


    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }
}
