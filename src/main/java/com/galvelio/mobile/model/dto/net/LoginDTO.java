/*
 * A Gson target for the authentication response, holding the auth mode, csrf value, user identity
 * and name, status and error code. All are strings and all stay null when the key is absent.
 */
package com.galvelio.mobile.model.dto.net;

import com.google.gson.annotations.SerializedName;

/**
 * The DTO for the response for Authentication.
 */
public class LoginDTO {

    @SerializedName("authmode")
    private        String authmode;

    /**
     * The value is stored exactly as returned; this class neither checks nor transforms it.
     */
    @SerializedName("csrf")
    private        String csrf;

    @SerializedName("email")
    private        String email;

    /**
     * errorCode and status are strings, so any check against them is a text comparison, and either
     * may be null.
     */
    @SerializedName("errorCode")
    private        String errorCode;

    @SerializedName("firstname")
    private        String firstname;

    @SerializedName("lastname")
    private        String lastname;

    @SerializedName("m")
    private        String m;

    @SerializedName("status")
    private        String status;

    /**
     * The user id arrives as text, so a caller that needs a number must parse it and handle a null
     * or non-numeric value.
     */
    @SerializedName("userid")
    private        String userid;

    /**
     * The explicit no-argument constructor lets Gson, and any caller, create an empty instance and
     * then fill it through the setters.
     */
    public LoginDTO() {
        /* left empty */
    }

    public String getAuthmode() {
        return authmode;
    }

    public String getCsrf() {
        return csrf;
    }

    public String getEmail() {
        return email;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getM() {
        return m;
    }

    public String getStatus() {
        return status;
    }

    public String getUserid() {
        return userid;
    }

    public void setAuthmode(String authmode) {
        this.authmode = authmode;
    }

    public void setCsrf(String csrf) {
        this.csrf = csrf;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setM(String m) {
        this.m = m;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
