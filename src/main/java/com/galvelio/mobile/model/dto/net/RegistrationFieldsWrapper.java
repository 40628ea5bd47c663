/*
 * Wraps a list of registration fields in a Serializable object so the list can be passed where a
 * Serializable is required.
 */
package com.galvelio.mobile.model.dto.net;

import app.registration4.RegistrationField;

import java.io.Serializable;
import java.util.List;

public class RegistrationFieldsWrapper implements Serializable {

    /**
     * Keeping this value fixed lets previously serialized instances deserialize after the class
     * changes.
     */
    static final long serialVersionUID = -553224398512916435L;

    private List<RegistrationField> registrationFields;


    public RegistrationFieldsWrapper(List<RegistrationField> registrationFields) {
        this.registrationFields = registrationFields;
    }


    public List<RegistrationField> getRegistrationFields() {
        return this.registrationFields;
    }
}
