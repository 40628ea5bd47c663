/*
 * Maps one row of the ORMLite "registration" table: the product link, serial number, three
 * day-precision dates, an account flag and a list of named registration fields. The whole field
 * list is wrapped in RegistrationFieldsWrapper and stored in a single column through a custom
 * persister. Field values are looked up by name, first match wins. Two registrations are equal
 * when they share a non-empty serial number, or, failing that, when their DATE_CODE field values
 * match.
 */
package com.galvelio.database.registration

import app.registration4.RegistrationField

import com.galvelio.database.BaseDBO
import com.galvelio.database.product.ProductDBO
import com.galvelio.database.utils.RegistrationFieldsWrapperPersister
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import java.util.Date

@DatabaseTable(tableName = "registration")
class RegistrationDBO constructor( productDBO: ProductDBO? = null, serialNumber: String? = null, registrationField: List<RegistrationField>, date: Date? = null, registerWithAccount: Boolean = false, purchaseDate: Date? = null)
    : BaseDBO() {
    companion object {
        /**
         * Dates are stored as text in this pattern, so the time of day is lost: a Date at 14:30
         * reads back as midnight of the same day.
         */
        private const val DATE_FORMAT2 = "dd/MM/yyyy"
        const val FIELD_SERIAL_NUMBER = "serial_number"
        const val FIELD_FIELD_FK_PRODUCT = "product_id"
        const val FIELD_REGISTRATIONS_PARAMS = "FIELD_REGISTRATIONS_PARAMS"

        const val FIELD_REGISTRATION_PRODUCT_DATE = "FIELD_REGISTRATION_PRODUCT_DATE"
        const val FIELD_REGISTRATION_PURCHASE_DATE = "FIELD_REGISTRATION_PURCHASE_DATE"
        const val FIELD_REGISTRATION_WITH_ACCOUNT = "FIELD_REGISTRATION_WITH_ACCOUNT"
        const val FIELD_DATE = "date"
    }

    /**
     * registrationField has no default, so this supplies the no-argument constructor ORMLite
     * needs, starting with an empty field list.
     */
    constructor() : this(null, null, emptyList())

    /**
     * Not set by any constructor; only assigned directly.
     */
    @DatabaseField(columnName = FIELD_REGISTRATION_PRODUCT_DATE,dataType = DataType.DATE_STRING, format = DATE_FORMAT2)
    var registrationProductDate: Date? = null

    @DatabaseField(columnName = FIELD_FIELD_FK_PRODUCT, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    var productDBO: ProductDBO? = productDBO

    @DatabaseField( columnName = FIELD_SERIAL_NUMBER, dataType = DataType.STRING)
    var serialNumber: String? = serialNumber

    @DatabaseField(columnName = FIELD_DATE,dataType = DataType.DATE_STRING, format = DATE_FORMAT2)
    var date: Date? = date

    @DatabaseField(columnName = FIELD_REGISTRATION_WITH_ACCOUNT, dataType = DataType.BOOLEAN)
    var registerWithAccount: Boolean = registerWithAccount

    @DatabaseField(columnName = FIELD_REGISTRATION_PURCHASE_DATE,dataType = DataType.DATE_STRING, format = DATE_FORMAT2)
    var purchaseDate: Date? = purchaseDate

    /**
     * Starts as a wrapper even around an empty list, so it is non-null unless assigned null later.
     */
    @DatabaseField(columnName = FIELD_REGISTRATIONS_PARAMS,persisterClass = RegistrationFieldsWrapperPersister::class)
    var registrationFields: RegistrationFieldsWrapper? = RegistrationFieldsWrapper(registrationField)

    /**
     * A linear scan: returns the first field whose name matches, with a null value turned into an
     * empty string, so a missing field and an empty value look the same.
     */
    fun getFieldValue (fieldType: String): String
    {
        for (field in getRegistrationFields())
        {
            if (field.name == fieldType) return field.value ?: ""
        }
        return ""
    }

    fun getRegistrationFields(): List<RegistrationField> {
        return registrationFields?.registrationFields ?: emptyList()
    }

    /**
     * The same lookup on any list, tolerating null, so equals can read another instance's fields.
     */
    private fun getFieldValue(registrationFields: List<RegistrationField>?, fieldType: String): String {
        if (registrationFields != null) {
            for (field in registrationFields) {
                if (field.name == fieldType) return field.value ?: ""
            }
        }
        return ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as RegistrationDBO

        // A non-empty serial decides alone: serials "A1" and null give false even if DATE_CODE
        // values match.
        if (serialNumber != null && (serialNumber?.length ?: 0) > 0) {
            return serialNumber == other.serialNumber
        }
        else if (registrationFields != null && other.registrationFields != null) {
            // If neither list holds DATE_CODE, both sides yield an empty string and compare equal.
            return getFieldValue(registrationFields?.registrationFields, "DATE_CODE") ==
                    getFieldValue(other.registrationFields?.registrationFields, "DATE_CODE")
        }

        return false
    }

    /**
     * Only the serial is hashed, so instances equal by serial always share a hash code.
     */
    override fun hashCode(): Int {
        return serialNumber?.hashCode() ?: 0
    }
}
