/*
 * Wraps a RegistrationField list so Java serialization can handle it as one object.
 */
package com.galvelio.database.registration

import app.registration4.RegistrationField
import java.io.Serializable

class RegistrationFieldsWrapper(@JvmField val registrationFields: List<RegistrationField>) : Serializable {

    companion object {
        /**
         * Being const, it compiles to a static field, where serialization reads it.
         */
        const val serialVersionUID: Long = -553224398512916435L
    }
}
