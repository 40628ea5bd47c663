/*
 * Holds one purchase entry that Gson reads from JSON and that moves between Android components as
 * a Parcelable. writeToParcel and the private Parcel constructor must keep the same field order.
 * quantity, the only nullable number, travels behind a one-byte presence marker.
 */
package com.galvelio.mobile.model.dto.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Data Transfer Object for deserialisation of information about model's part
 */
public class PurchaseDTO implements Parcelable {

    /**
     * The platform uses this to rebuild single instances and typed arrays from a Parcel,
     * delegating to the private constructor.
     */
    public static final Creator<PurchaseDTO> CREATOR = new Creator<PurchaseDTO>() {
        @Override
        public PurchaseDTO createFromParcel(final Parcel source) {
            return new PurchaseDTO(source);
        }

        @Override
        public PurchaseDTO[] newArray(final int size) {
            return new PurchaseDTO[size];
        }
    };

    @SerializedName("purchase_desc")
    private String purchaseDesc;

    @SerializedName("purchase_num")
    private String purchaseNum;

    @SerializedName("image_file_name")
    private String imageFileName;

    @SerializedName("quantity")
    private Integer quantity;

    public PurchaseDTO() {
        /* left empty */
    }

    private PurchaseDTO(final Parcel source) {
        purchaseDesc = source.readString();
        purchaseNum = source.readString();
        imageFileName = source.readString();

        // A 0 marker means quantity was null when written, and any other byte means an int
        // follows. For example, quantity 5 is written as byte 1 then int 5 and read back as 5.
        quantity = source.readByte() == 0
                ? null
                : source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public String getPurchaseDesc() {
        return purchaseDesc;
    }

    public String getPurchaseNum() {
        return purchaseNum;
    }

    /**
     * Auto-unboxing throws NullPointerException when quantity is null, which happens when the JSON
     * lacked the key or the parcel carried the 0 marker.
     */
    public int getQuantity() {
        return quantity;
    }

    public void setImageFileName(final String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public void setPurchaseDesc(final String purchaseDesc) {
        this.purchaseDesc = purchaseDesc;
    }

    public void setPurchaseNum(final String purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public void setQuantity(final int quantity) {
        this.quantity = quantity;
    }

    @Override
    public String toString() {
        return "PurchaseDTO{" +
               "purchaseDesc='" + purchaseDesc + '\'' +
               ", purchaseNum='" + purchaseNum + '\'' +
               ", imageFileName='" + imageFileName + '\'' +
               ", quantity=" + quantity +
               '}';
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(purchaseDesc);
        dest.writeString(purchaseNum);
        dest.writeString(imageFileName);

        // The order here must match the constructor exactly: three strings, then the marker, then
        // the int only when present.
        if (quantity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(quantity);
        }
    }
}
