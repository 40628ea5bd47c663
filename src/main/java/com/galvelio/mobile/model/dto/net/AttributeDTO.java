/*
 * A Gson target for a product's attribute block: assembly figures, contact details, media lists,
 * procedure purchase lists, and the snap file location and size. Apart from getSnapFileLength,
 * which parses the size text, and the default on the logo flag, every member is a plain field
 * accessor, so null means the key was absent.
 */
package com.galvelio.mobile.model.dto.net;

import com.galvelio.mobile.model.dto.file.ProcedurePurchaseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttributeDTO {

    @SerializedName("assemble_avg_time")
    private String assembleAvgTime;

    @SerializedName("assemble_people_required")
    private int assemblePeopleRequired;

    @SerializedName("assemble_steps_number")
    private int assembleStepsNumber;

    @SerializedName("disclaimer")
    private String disclaimer;

    @SerializedName("email")
    private String email;

    @SerializedName("market_image_url")
    private List<String> marketImageUrl;

    @SerializedName("note")
    private String note;

    @SerializedName("pdf")
    private List<PdfDTO> pdfDTOList;

    @SerializedName("phone")
    private String phone;

    /**
     * Gson uses the implicit no-argument constructor, so this initialiser runs and the flag stays
     * 1 when the key is absent. The JSON value is an int, not a boolean.
     */
    @SerializedName("show_mfr_logo_on_mobile")
    private int isShowMfrLogo = 1;

    /**
     * Each entry ties a procedure id to its purchases; the list is null, not empty, when the key
     * is missing.
     */
    @SerializedName("purchase_list")
    private List<ProcedurePurchaseDTO> purchaseList;

    /**
     * Kept as text because the value can be the word undefined, which getSnapFileLength maps to
     * -1.
     */
    @SerializedName("snap_file_length")
    private String snapFileLength;

    @SerializedName("snap_file_url")
    private String snapFileUrl;

    @SerializedName("thumbnail_image_url")
    private String thumbnailImageUrl;

    @SerializedName("video")
    private List<VideoDTO> video;

    @SerializedName("warranty_url")
    private String warrantyUrl;

    public String getAssembleAvgTime() {
        return assembleAvgTime;
    }

    public int getAssemblePeopleRequired() {
        return assemblePeopleRequired;
    }

    public int getAssembleStepsNumber() {
        return assembleStepsNumber;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getEmail() {
        return email;
    }

    public List<String> getMarketImageUrl() {
        return marketImageUrl;
    }

    public String getNote() {
        return note;
    }

    public List<PdfDTO> getPdfDTOList() {
        return pdfDTOList;
    }

    public String getPhone() {
        return phone;
    }

    public List<ProcedurePurchaseDTO> getPurchaseList() {
        return purchaseList;
    }

    /**
     * Get file size, or -1 if it is missing or "undefined"
     */
    public int getSnapFileLength() {
        // Null and undefined in any letter case give -1; any other text goes to Integer.parseInt.
        // So "1048576" gives 1048576, while an empty string, a decimal or a value above
        // Integer.MAX_VALUE throws NumberFormatException.
        return snapFileLength != null && !snapFileLength.equalsIgnoreCase("undefined")
                ? Integer.parseInt(snapFileLength) : -1;
    }

    /**
     * Get file size as the raw string value
     */
    public String getSnapFileLengthStr() {
        // Returns the text unparsed, so callers can read values that getSnapFileLength would
        // reject or turn into -1.
        return snapFileLength;
    }

    public String getSnapFileUrl() {
        return snapFileUrl;
    }

    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public List<VideoDTO> getVideo() {
        return video;
    }

    public String getWarrantyUrl() {
        return warrantyUrl;
    }

    /**
     * Returns the raw int flag unchanged; the method name suggests a boolean, but callers must
     * compare the number themselves.
     */
    public int isShowMfrLogo() {
        return isShowMfrLogo;
    }

    public void setAssembleAvgTime(final String assembleAvgTime) {
        this.assembleAvgTime = assembleAvgTime;
    }

    public void setAssemblePeopleRequired(final int assemblePeopleRequired) {
        this.assemblePeopleRequired = assemblePeopleRequired;
    }

    public void setAssembleStepsNumber(final int assembleStepsNumber) {
        this.assembleStepsNumber = assembleStepsNumber;
    }

    public void setDisclaimer(final String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setIsShowMfrLogo(final int isShowMfrLogo) {
        this.isShowMfrLogo = isShowMfrLogo;
    }

    public void setMarketImageUrl(final List<String> marketImageUrl) {
        this.marketImageUrl = marketImageUrl;
    }

    public void setNote(final String note) {
        this.note = note;
    }

    public void setPdfDTOList(final List<PdfDTO> pdfDTOList) {
        this.pdfDTOList = pdfDTOList;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public void setPurchaseList(final List<ProcedurePurchaseDTO> purchaseList) {
        this.purchaseList = purchaseList;
    }

    public void setSnapFileLength(final String snapFileLength) {
        this.snapFileLength = snapFileLength;
    }

    public void setSnapFileUrl(final String snapFileUrl) {
        this.snapFileUrl = snapFileUrl;
    }

    public void setThumbnailImageUrl(final String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    public void setVideo(final List<VideoDTO> video) {
        this.video = video;
    }

    public void setWarrantyUrl(final String warrantyUrl) {
        this.warrantyUrl = warrantyUrl;
    }
}
