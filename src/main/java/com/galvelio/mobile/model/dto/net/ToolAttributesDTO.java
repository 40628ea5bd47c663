/*
 * Carries a tool's list of size strings from JSON and implements Parcelable so it can be passed
 * between Android components. Only sizes is written to a Parcel and read back, and only sizes
 * takes part in equals and hashCode. The count field appears only in toString and its own
 * accessors.
 */
package com.galvelio.mobile.model.dto.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class ToolAttributesDTO implements Parcelable {
    @SerializedName("sizes")
    private List<String> sizes;
    private int count;

    public ToolAttributesDTO() {
    }

    /**
     * Reads sizes from the same position where writeToParcel writes it. createStringArrayList
     * returns an ArrayList, or null when a null list was written.
     */
    protected ToolAttributesDTO(Parcel in) {
        sizes = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ToolAttributesDTO that = (ToolAttributesDTO) o;
        return Objects.equals(sizes, that.sizes);
    }

    public int getCount() {
        return count;
    }

    public List<String> getSizes() {
        return sizes;
    }

    @Override
    public int hashCode() {
        return Objects.hash(sizes);
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSizes(List<String> sizes) {
        this.sizes = sizes;
    }

    @Override
    public String toString() {
        return "ToolAttributesDTO{" +
                "sizes=" + sizes +
                ", count=" + count +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.sizes);
    }

    /**
     * Android calls this CREATOR to rebuild single instances and arrays when unparcelling. Single
     * instances come from the Parcel constructor.
     */
    public static final Creator<ToolAttributesDTO> CREATOR = new Creator<ToolAttributesDTO>() {
        @Override
        public ToolAttributesDTO createFromParcel(Parcel source) {
            return new ToolAttributesDTO(source);
        }

        @Override
        public ToolAttributesDTO[] newArray(int size) {
            return new ToolAttributesDTO[size];
        }
    };
}
