/*
 * Represents one tool entry decoded from JSON: two ids, a name, an image link, included and
 * optional flags, and a nested ToolAttributesDTO. It implements Parcelable so it can be passed
 * between Android components. writeToParcel and the Parcel constructor must handle the fields in
 * exactly the same order and with the same types. equals and hashCode cover every field, and the
 * nested attributes are compared through ToolAttributesDTO's own equals.
 */
package com.galvelio.mobile.model.dto.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ToolsDTO implements Parcelable {
    @SerializedName("pr_t_id")
    private int prTId;
    @SerializedName("tool_id")
    private int toolId;
    @SerializedName("name")
    private String name;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("included")
    private boolean included;
    @SerializedName("optional")
    private boolean optional;
    @SerializedName("attributes")
    private ToolAttributesDTO attributes;

    public ToolsDTO() {
    }

    /**
     * Reads fields in the order writeToParcel writes them: two ints, two strings, two flag bytes,
     * then the nested parcelable. Reordering one side without the other would misalign every later
     * read.
     */
    protected ToolsDTO(Parcel in) {
        prTId = in.readInt();
        toolId = in.readInt();
        name = in.readString();
        imageUrl = in.readString();
        // Booleans travel as single bytes, so any nonzero byte reads back as true. writeToParcel
        // writes only 1 or 0.
        included = in.readByte() != 0;
        optional = in.readByte() != 0;
        // The ToolAttributesDTO class loader lets the Parcel find the nested type's CREATOR. A
        // null attributes value written by writeParcelable reads back as null.
        attributes = in.readParcelable(ToolAttributesDTO.class.getClassLoader());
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
        ToolsDTO toolsDTO = (ToolsDTO) o;
        // Primitives are compared with ==, and references with Objects.equals, so two null names,
        // links or attributes count as equal.
        return prTId == toolsDTO.prTId
                && toolId == toolsDTO.toolId
                && included == toolsDTO.included
                && optional == toolsDTO.optional
                && Objects.equals(name, toolsDTO.name)
                && Objects.equals(imageUrl, toolsDTO.imageUrl)
                && Objects.equals(attributes, toolsDTO.attributes);
    }

    public ToolAttributesDTO getAttributes() {
        return attributes;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public int getPrTId() {
        return prTId;
    }

    public int getToolId() {
        return toolId;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal objects get equal hashes.
        // The field order here differs from equals, which does not affect that rule.
        return Objects.hash(prTId, toolId, name, imageUrl, included, attributes, optional);
    }

    public boolean isIncluded() {
        return included;
    }

    public boolean isOptional() {
        return optional;
    }

    public void setAttributes(ToolAttributesDTO attributes) {
        this.attributes = attributes;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIncluded(boolean included) {
        this.included = included;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    public void setPrTId(int prTId) {
        this.prTId = prTId;
    }

    public void setToolId(int toolId) {
        this.toolId = toolId;
    }

    @Override
    public String toString() {
        return "ToolsDTO{" +
                "prTId=" + prTId +
                ", toolId=" + toolId +
                ", name='" + name + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", included=" + included +
                ", optional=" + optional +
                ", attributes=" + attributes +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.prTId);
        dest.writeInt(this.toolId);
        dest.writeString(this.name);
        dest.writeString(this.imageUrl);
        dest.writeByte(this.included ? (byte) 1 : (byte) 0);
        dest.writeByte(this.optional ? (byte) 1 : (byte) 0);
        // Passes the incoming flags on, so the nested object is written with the same write flags.
        dest.writeParcelable(this.attributes, flags);
    }

    public static final Creator<ToolsDTO> CREATOR = new Creator<ToolsDTO>() {
        @Override
        public ToolsDTO createFromParcel(Parcel source) {
            return new ToolsDTO(source);
        }

        @Override
        public ToolsDTO[] newArray(int size) {
            return new ToolsDTO[size];
        }
    };
}
