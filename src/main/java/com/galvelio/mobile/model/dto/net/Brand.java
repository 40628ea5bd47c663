/*
 * A brand record that Gson reads from JSON and that moves between Android components as a
 * Parcelable. The JSON key logoUrl fills brandLogo. The parcel holds the id, name, logo and
 * integration id in that fixed order.
 */
package com.galvelio.mobile.model.dto.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Brand implements Parcelable {

    public static final Creator<Brand> CREATOR = new Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel source) {
            return new Brand(source);
        }

        @Override
        public Brand[] newArray(int size) {
            return new Brand[size];
        }
    };

    @SerializedName("id")
    private int id;

    @SerializedName("logoUrl")
    private String brandLogo;

    @SerializedName("name")
    private String brandName;

    @SerializedName("integration_id")
    private String integrationId;

    public Brand() {
        /* left empty */
    }

    /**
     * Reads in the same order writeToParcel writes: id, name, logo, integration id. The name comes
     * before the logo here, although the fields are declared the other way round, so reordering
     * only one side swaps the two strings.
     */
    protected Brand(Parcel source) {
        id = source.readInt();
        brandName = source.readString();
        brandLogo = source.readString();
        integrationId = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getId() {
        return id;
    }

    public String getIntegrationId() {
        return integrationId;
    }

    public void setBrandLogo(final String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public void setBrandName(final String brandName) {
        this.brandName = brandName;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public void setIntegrationId(final String integrationId) {
        this.integrationId = integrationId;
    }

    /**
     * Writes no null markers; writeString itself handles null strings, and the constructor reads
     * them back as null.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(id);
        dest.writeString(brandName);
        dest.writeString(brandLogo);
        dest.writeString(integrationId);
    }
}
