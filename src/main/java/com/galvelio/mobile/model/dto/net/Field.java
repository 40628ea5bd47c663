/*
 * Describes one form field received as JSON: its name, label, type, visibility, required and
 * editable flags, default and list values, link, validation pattern with its error message, and
 * hint. Gson fills the annotated fields, and the object moves between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must stay in the same order. The three
 * flags are nullable Booleans, each encoded as one byte so an absent flag survives the round trip.
 */
package com.galvelio.mobile.model.dto.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * DTO for holding Field Data
 */
public class Field implements Parcelable {

    public static final Creator<Field> CREATOR = new Creator<Field>() {
        @Override
        public Field createFromParcel(Parcel source) {
            return new Field(source);
        }

        @Override
        public Field[] newArray(int size) {
            return new Field[size];
        }
    };

    @SerializedName(value = "name")
    @Expose
    private             String       name;

    @SerializedName(value = "label")
    @Expose
    private             String       label;

    @SerializedName(value = "type")
    @Expose
    private             String       type;

    @SerializedName(value = "visible")
    @Expose
    private             Boolean      visible;

    @SerializedName(value = "required")
    @Expose
    private             Boolean      required;

    @SerializedName(value = "editable")
    @Expose
    private             Boolean      editable;

    @SerializedName(value = "url")
    @Expose
    private             String       url;

    @SerializedName(value = "defaultValue")
    @Expose
    private             String       defaultValue;

    @SerializedName(value = "listValues")
    @Expose
    private             List<String> listValues;

    /**
     * The m-prefixed fields do not match their keys; Gson matches the SerializedName value, so
     * renaming the field is harmless but changing the annotation breaks parsing.
     */
    @SerializedName(value = "validRegex")
    @Expose
    private             String       mValidRegex;

    @SerializedName(value = "validErrorMessage")
    @Expose
    private             String       mValidErrorMessage;

    @SerializedName(value = "hint")
    @Expose
    private             String       mHint;

    public Field() {
        /* left empty */
    }

    protected Field(Parcel in) {
        name = in.readString();
        label = in.readString();
        type = in.readString();
        // Byte 0 decodes to null, 1 to true and any other value to false, mirroring the 0, 1, 2
        // scheme in writeToParcel; a written 2 comes back as Boolean.FALSE.
        byte tmpVisible = in.readByte();
        visible = tmpVisible == 0 ? null : tmpVisible == 1;
        byte tmpRequired = in.readByte();
        required = tmpRequired == 0 ? null : tmpRequired == 1;
        byte tmpEditable = in.readByte();
        editable = tmpEditable == 0 ? null : tmpEditable == 1;
        url = in.readString();
        defaultValue = in.readString();
        // createStringArrayList returns null when writeStringList was given null, so an absent
        // list stays null rather than becoming empty.
        listValues = in.createStringArrayList();
        mValidRegex = in.readString();
        mValidErrorMessage = in.readString();
        mHint = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public Boolean getEditable() {
        return editable;
    }

    public String getHint() {
        return mHint;
    }

    public String getLabel() {
        return label;
    }

    public List<String> getListValues() {
        return listValues;
    }

    public String getName() {
        return name;
    }

    public Boolean getRequired() {
        return required;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getValidErrorMessage() {
        return mValidErrorMessage;
    }

    public String getValidRegex() {
        return mValidRegex;
    }

    public Boolean getVisible() {
        return visible;
    }

    /**
     * isEditable, isRequired and isVisible return the same fields as their get counterparts and
     * may return null, so a condition such as if (field.isEditable()) throws NullPointerException
     * when the flag was absent.
     */
    public Boolean isEditable() {
        return editable;
    }

    public Boolean isRequired() {
        return required;
    }

    public Boolean isVisible() {
        return visible;
    }

    public void setDefaultValue(final String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setEditable(final Boolean editable) {
        this.editable = editable;
    }

    public void setHint(final String hint) {
        mHint = hint;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public void setListValues(final List<String> listValues) {
        this.listValues = listValues;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setRequired(final Boolean required) {
        this.required = required;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public void setVisible(final Boolean visible) {
        this.visible = visible;
    }

    /**
     * The setters keep the m prefix while the getters drop it, so getValidErrorMessage pairs with
     * setmValidErrorMessage, and getValidRegex with setmValidRegex.
     */
    public void setmValidErrorMessage(final String validErrorMessage) {
        mValidErrorMessage = validErrorMessage;
    }

    public void setmValidRegex(final String validRegex) {
        mValidRegex = validRegex;
    }

    @Override
    public String toString() {
        return "Field{" +
               "name='" + name + '\'' +
               ", label='" + label + '\'' +
               ", type='" + type + '\'' +
               ", visible=" + visible +
               ", required=" + required +
               ", editable=" + editable +
               ", url='" + url + '\'' +
               ", defaultValue='" + defaultValue + '\'' +
               ", listValues=" + listValues +
               ", mValidRegex='" + mValidRegex + '\'' +
               ", mValidErrorMessage='" + mValidErrorMessage + '\'' +
               ", mHint='" + mHint + '\'' +
               '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(label);
        dest.writeString(type);
        // Null is written as 0, true as 1 and false as 2; for example, visible set to false writes
        // 2. The constructor reads these three bytes in the same order.
        dest.writeByte((byte) (visible == null ? 0 : visible ? 1 : 2));
        dest.writeByte((byte) (required == null ? 0 : required ? 1 : 2));
        dest.writeByte((byte) (editable == null ? 0 : editable ? 1 : 2));
        dest.writeString(url);
        dest.writeString(defaultValue);
        // Placed between defaultValue and mValidRegex; the constructor's createStringArrayList
        // call must stay at the same position.
        dest.writeStringList(listValues);
        dest.writeString(mValidRegex);
        dest.writeString(mValidErrorMessage);
        dest.writeString(mHint);
    }
}
