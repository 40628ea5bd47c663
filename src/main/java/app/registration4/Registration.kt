/*
 * Holds a registration result: message, serial number, dates, stored field values and roaming
 * flag, with every property nullable.
 */
package app.registration4

import androidx.annotation.Keep
import java.util.Date

@Keep
data class Registration(
    val message: String?,
    val result: String?,
    val serialNumber: String?,
    val registrationDate: Date?,
    val registrationFields: List<RegistrationField>?,
    val purchaseDate: Date?,
    val registrationProductDate: Date?,
    val inRoaming: Boolean?
)
