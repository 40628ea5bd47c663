/*
 * Holds one saved receipt for ORMLite's receipt table: a name, a save time in milliseconds, an
 * optional receipt id, an image location, a roaming flag and a product id, plus a foreign link to
 * a Product. Every value except product is final and set once by a constructor, while product is
 * attached later through setProduct. The no-argument and mask constructors both end in the
 * six-argument one.
 */
package com.galvelio.mobile.model.entities;

import com.galvelio.mobile.model.entities.base.BaseEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@DatabaseTable(tableName = "receipt")
public final class Receipt extends BaseEntity {

    /**
     * Column names equal the constant names, so the name column is literally FIELD_NAME_RECEIPT.
     * PRODUCT_ID names the plain integer column and FIELD_FK_PRODUCT names the foreign one.
     */
    public static final String FIELD_NAME_RECEIPT = "FIELD_NAME_RECEIPT";
    public static final String FIELD_SAVED_TIME_MILLIS = "FIELD_SAVED_TIME_MILLIS";
    public static final String FIELD_IMAGE_LOCATION = "FIELD_IMAGE_LOCATION";
    public static final String FIELD_IS_ROAMING = "FIELD_IS_ROAMING";
    public static final String FIELD_FK_PRODUCT = "FIELD_FK_PRODUCT";
    public static final String FIELD_RECEIPT_ID = "FIELD_RECEIPT_ID";
    public static final String PRODUCT_ID = "PRODUCT_ID";
    public static final Companion Companion = new Companion(null);

    @DatabaseField(dataType = DataType.STRING,
                   columnName = FIELD_NAME_RECEIPT)
    private final String receiptName;

    @DatabaseField(dataType = DataType.LONG,
                   columnName = FIELD_SAVED_TIME_MILLIS)
    private final long timeInMillis;

    @DatabaseField(dataType = DataType.STRING,
                   columnName = FIELD_RECEIPT_ID)
    private final String receiptId;

    @DatabaseField(dataType = DataType.STRING,
                   columnName = FIELD_IMAGE_LOCATION)
    private final String imageLocation;

    @DatabaseField(dataType = DataType.BOOLEAN,
                   columnName = FIELD_IS_ROAMING)
    private final boolean isRoaming;

    @DatabaseField(dataType = DataType.INTEGER,
                   columnName = PRODUCT_ID)
    private final int productId;

    /**
     * The only mutable field. Its column holds the Product's id; an unsaved Product is inserted
     * along with the receipt, and the Product is reloaded whenever a receipt is read.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true,
                   columnName = FIELD_FK_PRODUCT, foreignAutoRefresh = true)
    private Product product;

    public Receipt() {
        // Mask 63 sets all six low bits, so every argument is replaced: name and image location
        // become empty, time and product id become 0, roaming becomes false and receipt id becomes
        // null. The nulls passed here therefore never reach the null checks.
        this(null, 0L, null, null, false, 0, 63, null);
    }

    public Receipt(String receiptName, long timeInMillis, String receiptId, String imageLocation,
                   boolean isRoaming, int productId) {
        // Both checks run before any field is assigned, so a null name or image location throws
        // and no Receipt is built; only receiptId may be null.
        Intrinsics.checkNotNullParameter(receiptName, "receiptName");
        Intrinsics.checkNotNullParameter(imageLocation, "imageLocation");
        this.receiptName = receiptName;
        this.timeInMillis = timeInMillis;
        this.receiptId = receiptId;
        this.imageLocation = imageLocation;
        this.isRoaming = isRoaming;
        this.productId = productId;
    }

    // Default-arguments constructor: each set bit in defaultsMask replaces the matching argument with its default
    public Receipt(String receiptName, long timeInMillis, String receiptId, String imageLocation,
                   boolean isRoaming, int productId, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, mask 0x05 sets bits 1 and 4. That replaces receiptName with an empty string
        // and receiptId with null, while the other four arguments pass through unchanged.
        this((defaultsMask & 1) != 0 ? "" : receiptName,
                (defaultsMask & 2) != 0 ? 0L : timeInMillis,
                (defaultsMask & 4) != 0 ? null : receiptId,
                (defaultsMask & 8) != 0 ? "" : imageLocation,
                (defaultsMask & 0x10) != 0 ? false : isRoaming,
                (defaultsMask & 0x20) != 0 ? 0 : productId);
    }

    public String getImageLocation() {
        return imageLocation;
    }

    public Product getProduct() {
        return product;
    }

    public int getProductId() {
        return productId;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public String getReceiptName() {
        return receiptName;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public boolean isRoaming() {
        return isRoaming;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
