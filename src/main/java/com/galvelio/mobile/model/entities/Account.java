/*
 * Persists a user record in the "account" table through ORMLite, with one column per field. The
 * FIELD_ constants give the column names, so query code can refer to a column without repeating
 * the string. Changing a constant's value changes the column name ORMLite expects in the stored
 * table. The fields hold identity, session values (sessionId, csrf, authMode), a login flag and
 * fbToken, each with a plain getter and setter.
 */
package com.galvelio.mobile.model.entities;

import com.galvelio.mobile.model.entities.base.BaseEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "account")
public class Account extends BaseEntity {
    public static final String FIELD_FIRST_NAME = "first_name";
    public static final String FIELD_LAST_NAME = "last_name";
    public static final String FIELD_EMAIL = "email";
    public static final String FIELD_AUTH_MODE = "auth_mode";
    public static final String FIELD_SESSION_ID = "session_id";
    public static final String FIELD_CSRF = "csrf";
    public static final String FIELD_IS_LOGGED_IN = "is_logged_in";
    public static final String FIELD_FB_TOKEN = "fb_token";
    public static final String FIELD_USER_ID = "user_id";
    /**
     * Stored as a DataType.INTEGER int, while SignUpDTO carries the user id as a String. Code that
     * copies one into the other must convert, and a non-numeric string cannot be held here.
     */
    @DatabaseField(columnName = FIELD_USER_ID, dataType = DataType.INTEGER)
    private int userId;
    @DatabaseField(columnName = FIELD_FIRST_NAME, dataType = DataType.STRING)
    private String firstName;
    @DatabaseField(columnName = FIELD_LAST_NAME, dataType = DataType.STRING)
    private String lastName;
    @DatabaseField(columnName = FIELD_EMAIL, dataType = DataType.STRING)
    private String email;
    @DatabaseField(columnName = FIELD_AUTH_MODE, dataType = DataType.STRING)
    private String authMode;
    @DatabaseField(columnName = FIELD_SESSION_ID, dataType = DataType.STRING)
    private String sessionId;
    @DatabaseField(columnName = FIELD_CSRF, dataType = DataType.STRING)
    private String csrf;
    /**
     * Persisted as DataType.BOOLEAN. The primitive default is false, so a new Account counts as
     * logged out until setLoggedIn(true) is called.
     */
    @DatabaseField(columnName = FIELD_IS_LOGGED_IN, dataType = DataType.BOOLEAN)
    private boolean isLoggedIn;
    /**
     * A String column that stays null until setFbToken is called, and null is stored as is.
     */
    @DatabaseField(columnName = FIELD_FB_TOKEN, dataType = DataType.STRING)
    private String fbToken;

    public String getAuthMode() {
        return authMode;
    }

    public String getCsrf() {
        return csrf;
    }

    public String getEmail() {
        return email;
    }

    public String getFbToken() {
        return fbToken;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isLoggedIn() {
        return isLoggedIn;
    }

    public void setAuthMode(String authMode) {
        this.authMode = authMode;
    }

    public void setCsrf(String csrf) {
        this.csrf = csrf;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFbToken(String fbToken) {
        this.fbToken = fbToken;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * The field is named isLoggedIn while its accessors are isLoggedIn and setLoggedIn. ORMLite
     * maps the column through the annotated field, so renaming the accessors does not change what
     * is stored.
     */
    public void setLoggedIn(boolean loggedIn) {
        isLoggedIn = loggedIn;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Lists every persisted field of this class, in declaration order except isLoggedIn, which
        // comes last.
        return "Account{" +
                "userId=" + userId +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", email='" + email + '\'' +
                ", authMode='" + authMode + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", csrf='" + csrf + '\'' +
                ", fbToken='" + fbToken + '\'' +
                ", isLoggedIn=" + isLoggedIn +
                '}';
    }
}
