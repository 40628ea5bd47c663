/*
 * Maps one product registration to a row of the ORMLite "registration" table. The row holds a
 * serial number, three dates stored as day/month/year text, an account flag, result and message
 * strings, a foreign product reference, and the registration field list, which is serialized into
 * one column through a custom persister inside a wrapper. Field lookups go through
 * getRegistrationFields, which treats a missing wrapper as an empty list. Equality matches on
 * serial number when one is set and otherwise on DATE_CODE field values.
 * RegistrationDaoImpl.createIfNotExist relies on that equality to skip duplicates.
 */
package com.galvelio.database.dao.registration

import app.registration2.RegistrationFieldDTO
import com.galvelio.database.BaseDBO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.utils.RegistrationFieldsWrapperPersister
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.util.Date

@DatabaseTable(
    tableName = "registration"
)
/**
 * Constructor parameters other than serialNumber are not properties themselves; they only seed the
 * annotated properties declared in the body.
 */
class RegistrationDBO(
    productDBO: ProductDBO? = null,
    @DatabaseField(
        columnName = FIELD_SERIAL_NUMBER,
        dataType = DataType.STRING
    )
    var serialNumber: String? = null,
    registrationField: List<RegistrationFieldDTO>,
    date: Date? = null,
    registerWithAccount: Boolean = false,
    purchaseDate: Date? = null,
    message: String? = null,
    result: String? = null
) : BaseDBO() {

    // No-arg constructor used by ORMLite
    constructor() : this(registrationField = emptyList())

    /**
     * foreignAutoCreate makes ORMLite insert the product when this row is created and the product
     * has no id yet. foreignAutoRefresh loads the product's columns on every query, so
     * productDBO.modelIntegrationId is filled when the DAO filters by it.
     */
    @DatabaseField(
        columnName = FIELD_FIELD_FK_PRODUCT,
        foreign = true,
        foreignAutoCreate = true,
        foreignAutoRefresh = true
    )
    var productDBO: ProductDBO? = productDBO

    /**
     * DATE_STRING with the dd/MM/yyyy format keeps only day, month and year, so any time of day is
     * lost when the row is read back.
     */
    @DatabaseField(
        columnName = FIELD_DATE,
        dataType = DataType.DATE_STRING,
        format = DATE_FORMAT2
    )
    var date: Date? = date

    @DatabaseField(
        columnName = FIELD_REGISTRATION_WITH_ACCOUNT,
        dataType = DataType.BOOLEAN,
    )
    var registerWithAccount: Boolean = registerWithAccount

    @DatabaseField(
        columnName = FIELD_REGISTRATION_PURCHASE_DATE,
        dataType = DataType.DATE_STRING,
        format = DATE_FORMAT2
    )
    var purchaseDate: Date? = purchaseDate

    @DatabaseField(
        columnName = FIELD_REGISTRATION_PRODUCT_DATE,
        dataType = DataType.DATE_STRING,
        format = DATE_FORMAT2
    )
    /**
     * Not a constructor parameter: it starts null and is only set by assignment or when ORMLite
     * loads a stored row.
     */
    var registrationProductDate: Date? = null

    @DatabaseField(
        columnName = FIELD_REGISTRATION_RESULT,
        dataType = DataType.STRING
    )
    /**
     * result and message are read-only in Kotlin, so they come from the constructor or are set by
     * ORMLite when it loads a row.
     */
    val result: String? = result

    @DatabaseField(
        columnName = FIELD_REGISTRATION_MESSAGE,
        dataType = DataType.STRING
    )
    val message: String? = message

    @DatabaseField(
        columnName = FIELD_REGISTRATIONS_PARAMS,
        persisterClass = RegistrationFieldsWrapperPersister::class
    )
    /**
     * Wraps the constructor list; the no-arg constructor gives a wrapper around an empty list. On
     * load, ORMLite replaces it with the value read through RegistrationFieldsWrapperPersister.
     */
    var registrationFields: RegistrationFieldsWrapper? = RegistrationFieldsWrapper(registrationField)

    /**
     * Returns the value of the registration field with the given name, or an empty string.
     */
    fun getFieldValue(fieldType: String): String {
        // Returns the value of the first field whose name matches. A matching field with a null
        // value gives "", the same result as no match.
        getRegistrationFields().forEach {
            if (it.name == fieldType) {
                return it.value ?: ""
            }
        }
        return ""
    }

    fun getRegistrationFields(): List<RegistrationFieldDTO> {
        return registrationFields?.registrationFields ?: emptyList()
    }

    /**
     * Overload used by equals on raw lists, with DATE_CODE as the default name; a null list gives
     * "".
     */
    private fun getFieldValue(registrationFields: List<RegistrationFieldDTO>?, fieldType: String = "DATE_CODE"): String {
        registrationFields?.forEach {
            if (it.name == fieldType) {
                return it.value ?: ""
            }
        }
        return ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as RegistrationDBO

        // With a non-empty serial, only serials are compared, so rows with the same serial are
        // equal even if their fields differ. Otherwise DATE_CODE values decide; for example, two
        // wrappers that both lack DATE_CODE compare "" == "" and are equal.
        if (serialNumber != null && serialNumber?.isNotEmpty() == true) {
            return serialNumber == other.serialNumber
        } else if (registrationFields != null && other.registrationFields != null) {
            return getFieldValue(registrationFields?.registrationFields) ==
                    getFieldValue(other.registrationFields?.registrationFields)
        }

        // Reached when this serial is null or empty and either side has no fields wrapper.
        return false
    }

    override fun hashCode(): Int {
        // The hash comes from the serial alone; a null serial gives 0.
        return serialNumber?.hashCode() ?: 0
    }

    companion object {
        const val FIELD_REGISTRATIONS_PARAMS = "FIELD_REGISTRATIONS_PARAMS"
        const val FIELD_SERIAL_NUMBER = "serial_number"
        const val FIELD_DATE = "date"
        const val FIELD_REGISTRATION_WITH_ACCOUNT = "FIELD_REGISTRATION_WITH_ACCOUNT"
        const val FIELD_REGISTRATION_PURCHASE_DATE = "FIELD_REGISTRATION_PURCHASE_DATE"
        const val FIELD_REGISTRATION_PRODUCT_DATE = "FIELD_REGISTRATION_PRODUCT_DATE"
        const val FIELD_REGISTRATION_RESULT = "FIELD_REGISTRATION_RESULT"
        const val FIELD_REGISTRATION_MESSAGE = "FIELD_REGISTRATION_MESSAGE"
        private const val DATE_FORMAT2 = "dd/MM/yyyy"
        const val FIELD_FIELD_FK_PRODUCT = "product_id"
    }

}
