package com.galvelio.mobile.model.dto.net;

import com.galvelio.mobile.utils.ErrorLogger;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * This class represent one registration object. <br>
 * Dates are kept as strings and parsed on demand.
 */
public class RegistrationDTO {
    /**
     * Result message <br>
     * in Json is key message = "message"
     */
    private static final String MESSAGE = "message";
    @SerializedName(MESSAGE)
    private String message;


    /**
     * purchase date <br>
     * in Json is key purchaseDate = "purchase_date"
     */
    private static final String PURCHASE_DATE = "purchase_date";
    @SerializedName(PURCHASE_DATE)
    private String purchaseDate;


    /**
     * registration date <br>
     * in Json is key registrationDate = "registration_date"
     */
    private static final String REGISTRATION_DATE = "registration_date";
    @SerializedName(REGISTRATION_DATE)
    private String registrationDate;


    /**
     * registration fields <br>
     * in Json is key registrationFields = "fields"
     */
    private static final String REGISTRATION_FIELDS = "fields";
    @SerializedName(REGISTRATION_FIELDS)
    private List<RegistrationField> registrationFields;


    /**
     * result message <br>
     * in Json is key result = "result"
     */
    private static final String RESULT = "result";
    @SerializedName(RESULT)
    private String result;


    /**
     * serial number <br>
     * in Json is key serialNumber = "serial_number"
     */
    private static final String SERIAL_NUMBER = "serial_number";
    @SerializedName(SERIAL_NUMBER)
    private String serialNumber;


    /**
     * Returns null when the date is absent or cannot be parsed, and parse errors are logged. The
     * string is read in the device's default time zone. Any text after the seconds, such as
     * fractions or a zone suffix, is ignored.
     */
    public Date getFormatPurchaseDate() {
        if (getPurchaseDate() == null)
            return null;
        try {
            // A new formatter on each call, because SimpleDateFormat instances must not be shared
            // between threads.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            return df.parse(getPurchaseDate());
        } catch (ParseException exc) {
            ErrorLogger.e(exc);
            return null;
        }
    }


    /**
     * Same pattern, time zone and null rules as getFormatPurchaseDate.
     */
    public Date getFormatRegistrationDate() {
        if (getRegistrationDate() == null)
            return null;
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            return df.parse(getRegistrationDate());
        } catch (ParseException exc) {
            ErrorLogger.e(exc);
            return null;
        }
    }


    public String getMessage() {
        return message;
    }


    public String getPurchaseDate() {
        return purchaseDate;
    }


    public String getRegistrationDate() {
        return registrationDate;
    }


    public List<RegistrationField> getRegistrationFields() {
        return registrationFields;
    }


    public String getResult() {
        return result;
    }


    public String getSerialNumber() {
        return serialNumber;
    }


    public void setMessage(String message) {
        this.message = message;
    }


    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }


    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }


    public void setRegistrationFields(List<RegistrationField> registrationFields) {
        this.registrationFields = registrationFields;
    }


    public void setResult(String result) {
        this.result = result;
    }


    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
