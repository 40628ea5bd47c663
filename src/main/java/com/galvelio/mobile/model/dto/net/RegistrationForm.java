/*
 * Holds a registration form as a list of field groups, which Gson reads from the "groups" key. The
 * form also passes through a Parcel: writeToParcel writes the groups list, and the Parcel
 * constructor reads it back through CREATOR.
 */
package com.galvelio.mobile.model.dto.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Registration form made of groups of fields.
 */
public class RegistrationForm implements Parcelable {
    /**
     * Public key name held on the class for callers.
     */
    public static final String KEY_FORM_FIELDS = "registerFormFields";

    /** Field groups */
    @SerializedName("groups")
    @Expose
    private List<Group> groups = null;

    public RegistrationForm() {
    }

    /**
     * Reads the list that writeToParcel wrote, loading its elements with the Group class loader
     * into a fresh list.
     */
    protected RegistrationForm(Parcel in) {
        groups = new ArrayList<>();
        in.readList(groups, Group.class.getClassLoader());
    }

    public static final Creator<RegistrationForm> CREATOR = new Creator<RegistrationForm>() {
        @Override
        public RegistrationForm createFromParcel(Parcel in) {
            return new RegistrationForm(in);
        }

        @Override
        public RegistrationForm[] newArray(int size) {
            return new RegistrationForm[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(groups);
    }
}
