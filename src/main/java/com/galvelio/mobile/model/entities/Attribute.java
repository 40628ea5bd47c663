/*
 * Stores a set of descriptive values in the "attribute" table through ORMLite: contact details, a
 * note, image and warranty links, a disclaimer, a snap file's link and length, assembly time,
 * people and step counts, and a logo flag kept as an int. Four ForeignCollectionField members
 * collect the Product, ProcedurePurchase, Pdf and Video rows that refer back to this row through a
 * foreign field. ORMLite fills those collections when an Attribute is read from the database. They
 * stay null on an instance built with new until a setter is called.
 */
package com.galvelio.mobile.model.entities;

import com.galvelio.mobile.model.entities.base.BaseEntity;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "attribute")
public class Attribute extends BaseEntity {
    public static final String FIELD_EMAIL = "email";
    public static final String FIELD_NOTE = "note";
    public static final String FIELD_PHONE = "phone";
    public static final String FIELD_THUMBNAIL_URL = "thumbnail_image_url";
    public static final String FIELD_IS_SHOW_MFR_LOGO = "is_show_mfr_logo";
    public static final String FIELD_DISCLAIMER = "disclaimer";
    public static final String FIELD_WARRANTY_URL = "warranty_url";
    public static final String FIELD_SNAP_FILE_URL = "snap_file_url";
    public static final String FIELD_SNAP_FILE_LENGTH = "snap_file_length";
    public static final String FIELD_ASSEMBLE_AVG_TIME = "assemble_avg_time";
    public static final String FIELD_ASSEMBLE_PEOPLE_REQUIRED = "assemble_people_required";
    public static final String FIELD_ASSEMBLE_STEPS_NUMBER = "assemble_steps_number";
    @DatabaseField(columnName = FIELD_EMAIL, dataType = DataType.STRING)
    private String email;
    @DatabaseField(columnName = FIELD_PHONE, dataType = DataType.STRING)
    private String phone;
    @DatabaseField(columnName = FIELD_NOTE, dataType = DataType.STRING)
    private String note;
    @DatabaseField(columnName = FIELD_THUMBNAIL_URL, dataType = DataType.STRING)
    private String thumbnailImageUrl;
    /**
     * The logo flag is an int column rather than a boolean, so callers compare it against numbers.
     * isShowMrfLogo returns the stored int unchanged.
     */
    @DatabaseField(columnName = FIELD_IS_SHOW_MFR_LOGO, dataType = DataType.INTEGER)
    private int isShowMrfLogo;
    @DatabaseField(columnName = FIELD_DISCLAIMER, dataType = DataType.STRING)
    private String disclaimer;
    @DatabaseField(columnName = FIELD_SNAP_FILE_URL, dataType = DataType.STRING)
    private String snapFileUrl;
    /**
     * Kept as an int column, so a length above Integer.MAX_VALUE cannot be stored here.
     */
    @DatabaseField(columnName = FIELD_SNAP_FILE_LENGTH, dataType = DataType.INTEGER)
    private int snapFileLength;
    @DatabaseField(columnName = FIELD_WARRANTY_URL, dataType = DataType.STRING)
    private String warrantyUrl;
    /**
     * The average time is a STRING column, so it is kept as text exactly as given and is not
     * parsed as a number.
     */
    @DatabaseField(columnName = FIELD_ASSEMBLE_AVG_TIME, dataType = DataType.STRING)
    private String assembleAvgTime;
    @DatabaseField(columnName = FIELD_ASSEMBLE_PEOPLE_REQUIRED, dataType = DataType.INTEGER)
    private int assemblePeopleRequired;
    @DatabaseField(columnName = FIELD_ASSEMBLE_STEPS_NUMBER, dataType = DataType.INTEGER)
    private int assembleStepsNumber;
    /**
     * ORMLite collections are lazy by default, so iterating one runs a query through its DAO. It
     * must be read while the database connection is still usable.
     */
    @ForeignCollectionField
    private ForeignCollection<Product> products;
    @ForeignCollectionField
    private ForeignCollection<ProcedurePurchase> procedurePurchases;
    @ForeignCollectionField
    private ForeignCollection<Pdf> pdfList;
    @ForeignCollectionField
    private ForeignCollection<Video> videos;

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

    public String getNote() {
        return note;
    }

    /**
     * Unlike getVideos, this getter and the other collection getters return the live
     * ForeignCollection. Adding to it or removing from it inserts or deletes rows in the database.
     */
    public ForeignCollection<Pdf> getPdfList() {
        return pdfList;
    }

    public String getPhone() {
        return phone;
    }

    public ForeignCollection<ProcedurePurchase> getProcedurePurchases() {
        return procedurePurchases;
    }

    public ForeignCollection<Product> getProducts() {
        return products;
    }

    public int getSnapFileLength() {
        return snapFileLength;
    }

    public String getSnapFileUrl() {
        return snapFileUrl;
    }

    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    /**
     * Copies the collection into a new ArrayList, which iterates the lazy collection once and
     * loads every Video row at call time. The returned list is detached, so changes to it do not
     * reach the database. If the collection was never set, the method returns null.
     */
    public List<Video> getVideos() {
        return videos == null ? null : new ArrayList<>(videos);
    }

    public String getWarrantyUrl() {
        return warrantyUrl;
    }

    public int isShowMrfLogo() {
        return isShowMrfLogo;
    }

    public void setAssembleAvgTime(String assembleAvgTime) {
        this.assembleAvgTime = assembleAvgTime;
    }

    public void setAssemblePeopleRequired(int assemblePeopleRequired) {
        this.assemblePeopleRequired = assemblePeopleRequired;
    }

    public void setAssembleStepsNumber(int assembleStepsNumber) {
        this.assembleStepsNumber = assembleStepsNumber;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPdfList(ForeignCollection<Pdf> pdfList) {
        this.pdfList = pdfList;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProcedurePurchases(ForeignCollection<ProcedurePurchase> procedurePurchases) {
        this.procedurePurchases = procedurePurchases;
    }

    public void setProducts(ForeignCollection<Product> products) {
        this.products = products;
    }

    public void setShowMrfLogo(int showMrfLogo) {
        isShowMrfLogo = showMrfLogo;
    }

    public void setSnapFileLength(int snapFileLength) {
        this.snapFileLength = snapFileLength;
    }

    public void setSnapFileUrl(String snapFileUrl) {
        this.snapFileUrl = snapFileUrl;
    }

    public void setThumbnailImageUrl(String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    /**
     * This and the other collection setters replace the reference ORMLite assigned. Later getters
     * read whatever collection was passed in.
     */
    public void setVideos(ForeignCollection<Video> videos) {
        this.videos = videos;
    }

    public void setWarrantyUrl(String warrantyUrl) {
        this.warrantyUrl = warrantyUrl;
    }
}
