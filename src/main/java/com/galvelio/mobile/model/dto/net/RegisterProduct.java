/*
 * Carries the values of a product registration under the JSON keys in its SerializedName
 * annotations: name, product id, purchase date, serial number, email, a test flag and a list of
 * extra registration fields. Every value except isTest is a string or a list, so formatting dates
 * and ids is up to the caller that fills it. Callers fill it through setters, and Gson can write
 * it to JSON or read it back.
 */
package com.galvelio.mobile.model.dto.net;

import app.registration4.RegistrationField;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisterProduct {

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("productId")
    private String productId;

    @SerializedName("purchaseDate")
    private String purchaseDate;

    @SerializedName("serialNum")
    private String serialNum;

    @SerializedName("email")
    private String email;

    /**
     * Stored as an int rather than a boolean, so the JSON holds a number under "isTest".
     */
    @SerializedName("isTest")
    private int isTest;

    /**
     * Starts null until setFields is called.
     */
    @SerializedName("fields")
    private List<RegistrationField> fields = null;

    public String getEmail() {
        return email;
    }

    public List<RegistrationField> getFields() {
        return fields;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getIsTest() {
        return isTest;
    }

    public String getLastName() {
        return lastName;
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFields(List<RegistrationField> fields) {
        this.fields = fields;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    /**
     * The setter is named setTest while the getter is getIsTest; both read and write the same
     * isTest field.
     */
    public void setTest(int test) {
        isTest = test;
    }

    @Override
    public String toString() {
        return "RegisterProduct{" +
                "firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", productId='" + productId + '\'' +
                ", purchaseDate='" + purchaseDate + '\'' +
                ", serialNum='" + serialNum + '\'' +
                ", email='" + email + '\'' +
                ", isTest=" + isTest +
                ", fields=" + fields +
                '}';
    }
}
