/*
 * Serializable holder for the registration field list, persisted as one column.
 */
package com.galvelio.database.dao.registration

import app.registration2.RegistrationFieldDTO
import java.io.Serializable

class RegistrationFieldsWrapper(
    @JvmField val registrationFields: List<RegistrationFieldDTO>
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps earlier Java-serialized wrappers readable after
         * compatible class changes.
         */
        const val serialVersionUID = -553224398512916435L
    }
}
