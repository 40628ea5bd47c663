/*
 * Maps one row of the tokens table through OrmLite, keyed by the token id string rather than by a
 * BaseEntity id. The full constructor turns integer flags into booleans and stores the product
 * list. The terms-of-use fields are filled through setters or by OrmLite on read. Nothing in this
 * class assigns the validity dates, so they get values only from OrmLite reads. Products live in
 * one serialized column, so the whole TokenProducts object is written and read back at once.
 */
package com.galvelio.mobile.model.entities;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tokens")
public class Token {
    public static final String FIELD_TOKEN_ID = "token_id";
    public static final String FIELD_TOKEN_NAME = "token_name";
    public static final String FIELD_TOKEN_TYPE = "token_type";
    public static final String FIELD_VALID_FROM_DATE = "field_valid_from_date";
    public static final String FIELD_VALID_TO_DATE = "field_valid_to_date";
    public static final String FIELD_TERMS_OF_USE_DISPLAY_NAME = "termsOfUseDisplayName";
    public static final String FIELD_TERMS_OF_USE_EXTERNAL_FILE_ID = "termsOfUseExternalFileId";
    public static final String FIELD_ACTIVE = "active";
    public static final String FIELD_EXPIRED = "expired";
    public static final String IS_TRACEABLE_GEO = "isTraceableGeo";
    public static final String FIELD_SECURE = "secure";
    public static final String FIELD_PRODUCTS = "products";

    /**
     * Token type strings; the constructor stores tokenType as given and does not check it against
     * these.
     */
    public static final String TYPE_TEST = "TEST";
    public static final String TYPE_PRO = "PRO";

    /**
     * OrmLite uses this string as the primary key, so it must be set and unique before the token
     * is saved, and DAO lookups by id take this value.
     */
    @DatabaseField(columnName = FIELD_TOKEN_ID, dataType = DataType.STRING, id = true)
    private String tokenId;

    @DatabaseField(columnName = FIELD_TOKEN_NAME, dataType = DataType.STRING)
    private String tokenName;

    @DatabaseField(columnName = FIELD_TOKEN_TYPE, dataType = DataType.STRING)
    private String tokenType;

    @DatabaseField(columnName = FIELD_TERMS_OF_USE_DISPLAY_NAME, dataType = DataType.STRING)
    private String termsOfUseDisplayName;

    @DatabaseField(columnName = FIELD_TERMS_OF_USE_EXTERNAL_FILE_ID, dataType = DataType.STRING)
    private String termsOfUseExternalFileId;

    @DatabaseField(columnName = FIELD_ACTIVE, dataType = DataType.BOOLEAN)
    private boolean active;

    @DatabaseField(columnName = FIELD_EXPIRED, dataType = DataType.BOOLEAN)
    private boolean expired;

    @DatabaseField(columnName = FIELD_SECURE, dataType = DataType.BOOLEAN)
    private boolean secure;

    @DatabaseField(columnName = IS_TRACEABLE_GEO, dataType = DataType.BOOLEAN)
    private boolean isTraceableGeo;

    /**
     * Stored with Java serialization as one blob, so TokenProducts and every object in its list
     * must be serializable for the write to succeed. Changes inside the list are persisted only
     * when the token itself is saved again.
     */
    @DatabaseField(columnName = FIELD_PRODUCTS, dataType = DataType.SERIALIZABLE)
    private TokenProducts products;

    /**
     * Held as a long; no method here assigns it, so a token built by a constructor keeps 0 until a
     * row is read into it.
     */
    @DatabaseField(columnName = FIELD_VALID_FROM_DATE, dataType = DataType.LONG)
    private long validFrom;

    @DatabaseField(columnName = FIELD_VALID_TO_DATE, dataType = DataType.LONG)
    private long validTo;

    public Token() {
    }

    public Token(
            String tokenId,
            String tokenName,
            String tokenType,
            int active,
            int expired,
            Boolean secure,
            Boolean isTraceableGeo,
            TokenProducts tokenProducts
    ) {
        this.tokenId = tokenId;
        this.tokenName = tokenName;
        this.tokenType = tokenType;
        // Only the value 1 counts as true, so 0, 2 and -1 all give false.
        this.active = active == 1;
        this.expired = expired == 1;
        // Auto-unboxing means a null secure or isTraceableGeo throws NullPointerException here.
        this.secure = secure;
        this.isTraceableGeo = isTraceableGeo;
        this.products = tokenProducts;
    }

    public TokenProducts getProducts() {
        return products;
    }

    public String getTermsOfUseDisplayName() {
        return termsOfUseDisplayName;
    }

    public String getTermsOfUseExternalFileId() {
        return termsOfUseExternalFileId;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getTokenName() {
        return tokenName;
    }

    public String getTokenType() {
        return tokenType;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isExpired() {
        return expired;
    }

    /**
     * Reads the secure column; the getter and setter use the name secured for it.
     */
    public boolean isSecured() {
        return secure;
    }

    public boolean isTraceableGeo() {
        return isTraceableGeo;
    }

    public void setIsTraceableGeo(boolean isTraceableGeo) {
        this.isTraceableGeo = isTraceableGeo;
    }

    public void setSecured(boolean secured) {
        this.secure = secured;
    }

    public void setTermsOfUseDisplayName(String termsOfUseDisplayName) {
        this.termsOfUseDisplayName = termsOfUseDisplayName;
    }

    public void setTermsOfUseExternalFileId(String termsOfUseExternalFileId) {
        this.termsOfUseExternalFileId = termsOfUseExternalFileId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }
}
