/*
 * Holds the outcome of a product registration: a result string, a message, the serial number, the
 * registration and purchase dates, and a list of registration fields. Every field but message is
 * final and set once in the constructor; message alone can be replaced through setMessage.
 */
package com.galvelio.mobile.newarchitecture.domain.entities.product;

import java.util.Date;
import java.util.List;

public final class RegistrationEntity {
    private String message;
    private final String result;
    private final String serialNumber;
    private final Date registrationDate;
    private final List<RegistrationFieldEntity> registrationFields;
    private final Date purchaseDate;

    /**
     * Dates and the list are stored as given, with no copy or null check.
     */
    public RegistrationEntity(String message, String result, String serialNumber, Date registrationDate, List<RegistrationFieldEntity> registrationFields, Date purchaseDate) {
        this.message = message;
        this.result = result;
        this.serialNumber = serialNumber;
        this.registrationDate = registrationDate;
        this.registrationFields = registrationFields;
        this.purchaseDate = purchaseDate;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Date getPurchaseDate() {
        return this.purchaseDate;
    }

    public final Date getRegistrationDate() {
        return this.registrationDate;
    }

    /**
     * Returns the same list object the constructor received, so changes made through it show in
     * this entity.
     */
    public final List<RegistrationFieldEntity> getRegistrationFields() {
        return this.registrationFields;
    }

    public final String getResult() {
        return this.result;
    }

    public final String getSerialNumber() {
        return this.serialNumber;
    }

    public final void setMessage(String message) {
        this.message = message;
    }
}
