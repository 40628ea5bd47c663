/*
 * Holds one decoded registration record and parses its two text dates on every read, giving null
 * instead of throwing.
 */
package app.registration2

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable
data class RegistrationDTO(
    val message: String? = null,
    val result: String? = null,
    val serialNumber: String? = null,
    val registrationDate: String? = null,
    val registrationFields: List<RegistrationFieldDTO>? = null,
    val purchaseDate: String? = null,
) {
    val formatPurchaseDate: Date?
        get() = try {
            // Null when either string is empty, so a purchase date is parsed only alongside a
            // registration date.
            purchaseDate?.let { if (registrationDate.isNullOrEmpty() || it.isEmpty()) null else SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(it) }
        } catch (e: ParseException) {
            null
        }

    val formatRegistrationDate: Date?
        get() = try {
            // An empty string throws ParseException here and so ends as null.
            registrationDate?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(it) }
        } catch (e: ParseException) {
            null
        }
}
