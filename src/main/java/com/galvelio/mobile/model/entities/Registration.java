/*
 * Stores one product registration in ORMLite's registration table. It holds the linked Product, a
 * serial number, three dates kept as day/month/year text, an account flag, and a list of named
 * registration fields serialized into one column through RegistrationFieldsWrapper. getFieldValue
 * looks up one of those fields by name. equals uses it to match registrations that have no serial
 * number by their DATE_CODE field.
 */
package com.galvelio.mobile.model.entities;

import android.text.TextUtils;

import app.registration4.RegistrationField;
import com.galvelio.mobile.model.dto.net.RegistrationFieldsWrapper;
import com.galvelio.mobile.model.entities.base.BaseEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;
import java.util.List;

@DatabaseTable(tableName = "registration")
public class Registration extends BaseEntity {

    @DatabaseField(foreign = true, foreignAutoCreate = true,
                   columnName = FIELD_FIELD_FK_PRODUCT, foreignAutoRefresh = true)
    private Product product;

    @DatabaseField(columnName = FIELD_SERIAL_NUMBER,
                   dataType = DataType.STRING)
    private String serialNumber;

    /**
     * Stored as day/month/year text, so only the calendar day survives a save and a value read
     * back begins at the start of that day. The other two date columns behave the same way.
     */
    @DatabaseField(dataType = DataType.DATE_STRING, format = "dd/MM/yyyy",
                   columnName = FIELD_DATE)
    private Date date;

    @DatabaseField(dataType = DataType.DATE_STRING,
                   format = "dd/MM/yyyy", columnName = FIELD_REGISTRATION_PRODUCT_DATE)
    private Date registrationProductDate;

    /**
     * ORMLite writes the wrapper as Java-serialized bytes in one column, so the whole field list
     * is saved and loaded as a unit.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE, columnName = FIELD_REGISTRATIONS_PARAMS)
    private RegistrationFieldsWrapper registrationFields;

    @DatabaseField(dataType = DataType.BOOLEAN,
                   columnName = FIELD_REGISTRATION_WITH_ACCOUNT)
    private boolean registerWithAccount;

    @DatabaseField(dataType = DataType.DATE_STRING, format = "dd/MM/yyyy",
                   columnName = FIELD_REGISTRATION_PURCHASE_DATE)
    private Date purchaseDate;

    public static final String FIELD_FIELD_FK_PRODUCT = "product_id";
    public static final String FIELD_SERIAL_NUMBER = "serial_number";
    public static final String FIELD_DATE = "date";
    public static final String FIELD_REGISTRATIONS_PARAMS = "FIELD_REGISTRATIONS_PARAMS";
    public static final String FIELD_REGISTRATION_WITH_ACCOUNT = "FIELD_REGISTRATION_WITH_ACCOUNT";
    public static final String FIELD_REGISTRATION_PRODUCT_DATE =
            "FIELD_REGISTRATION_PRODUCT_DATE";
    public static final String FIELD_REGISTRATION_PURCHASE_DATE =
            "FIELD_REGISTRATION_PURCHASE_DATE";

    public Registration() {
    }

    /**
     * Always wraps the given list in a new RegistrationFieldsWrapper, even when the list is null.
     * registrationProductDate is left null here and can only be set through its setter.
     */
    public Registration(Product product, String serialNumber,
            List<RegistrationField> registrationFields, Date date,
            boolean registerWithAccount, Date purchaseDate) {
        this.product = product;
        this.serialNumber = serialNumber;
        this.date = date;
        this.registrationFields = new RegistrationFieldsWrapper(registrationFields);
        this.registerWithAccount = registerWithAccount;
        this.purchaseDate = purchaseDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Registration that = (Registration) o;
        // A non-empty serial number alone decides equality: equal serials match even with
        // different products or dates, and a null serial on the other side gives false.
        if (!TextUtils.isEmpty(serialNumber)) {
            return serialNumber.equals(that.serialNumber);
        } else {
            // Without a serial number, registrations are compared by their date code field
            if (registrationFields == null || that.registrationFields == null) return false;

            List<RegistrationField> fieldsThat =
                    that.registrationFields.getRegistrationFields();
            List<RegistrationField> fieldsThis =
                    registrationFields.getRegistrationFields();

            // A missing DATE_CODE yields an empty string, so two serial-less registrations that
            // both lack it compare equal.
            String dateCodeThat = getFieldValue(fieldsThat, "DATE_CODE");
            String dateCodeThis = getFieldValue(fieldsThis, "DATE_CODE");

            return dateCodeThis.equals(dateCodeThat);
        }
    }

    public Date getDate() {
        return date;
    }

    /**
     * Returns the value of the first field whose name matches exactly. It returns an empty string
     * when the wrapper or its list is null or empty, or when nothing matches.
     */
    public String getFieldValue(String fieldName) {
        if (registrationFields != null && registrationFields.getRegistrationFields() != null &&
                !registrationFields.getRegistrationFields().isEmpty()) {
            for (RegistrationField field : registrationFields.getRegistrationFields()) {
                if (field.getName().equals(fieldName)) return field.getValue();
            }
        }
        return "";
    }

    /**
     * Runs the same lookup over a list the caller supplies. equals uses it to read the other
     * registration's fields, and a null list gives an empty string.
     */
    public String getFieldValue(List<RegistrationField> fields, String fieldName) {
        if (fields != null) {
            for (RegistrationField field : fields) {
                if (field.getName().equals(fieldName)) return field.getValue();
            }
        }
        return "";
    }

    public Product getProduct() {
        return product;
    }

    public Date getPurchaseDate() {
        return purchaseDate;
    }

    /**
     * Returns null when no wrapper is set, as on an instance from the no-argument constructor that
     * nothing has filled.
     */
    public List<RegistrationField> getRegistrationFields() {
        return registrationFields != null ? registrationFields.getRegistrationFields() : null;
    }

    public Date getRegistrationProductDate() {
        return registrationProductDate;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Uses only serialNumber, so registrations matched by DATE_CODE that have null serials all
     * share hash 0.
     */
    @Override
    public int hashCode() {
        return serialNumber != null ? serialNumber.hashCode() : 0;
    }

    public boolean isRegisterWithAccount() {
        return registerWithAccount;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setPurchaseDate(Date purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public void setRegisterWithAccount(boolean registerWithAccount) {
        this.registerWithAccount = registerWithAccount;
    }

    public void setRegistrationProductDate(Date registrationProductDate) {
        this.registrationProductDate = registrationProductDate;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

}
