/*
 * Holds one sign-up response decoded by Gson. Each field is filled from the JSON key named in its
 * SerializedName annotation, not from the Java field name. The fields carry the outcome (status,
 * message, errorCode), session values (authMode, csrf), the user's identity and an activation
 * flag, and each has a plain getter and setter.
 */
package com.galvelio.mobile.model.dto.net;

import com.google.gson.annotations.SerializedName;

public class SignUpDTO {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("auth_mode")
    private String authMode;
    @SerializedName("csrf")
    private String csrf;
    @SerializedName("firstname")
    private String firstname;
    @SerializedName("lastname")
    private String lastname;
    @SerializedName("email")
    private String email;
    /**
     * The JSON key "userid" is all lowercase while the field is camel case. Renaming the field is
     * harmless, but changing the annotation would stop Gson from filling it.
     */
    @SerializedName("userid")
    private String userId;
    @SerializedName("errorCode")
    private String errorCode;
    /**
     * This is a primitive boolean, so a response without "activation_req" leaves it false rather
     * than null.
     */
    @SerializedName("activation_req")
    private boolean activation_req;

    public String getAuthMode() {
        return authMode;
    }

    public void setAuthMode(String authMode) {
        this.authMode = authMode;
    }

    public String getCsrf() {
        return csrf;
    }

    public void setCsrf(String csrf) {
        this.csrf = csrf;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isActivation_req() {
        return activation_req;
    }

    public void setActivation_req(boolean activation_req) {
        this.activation_req = activation_req;
    }

}
