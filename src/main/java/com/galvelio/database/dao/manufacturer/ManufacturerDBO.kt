/*
 * Maps one row of the ORMLite table "manufacture" to a Kotlin object, binding each contact, link
 * and logo property to its own column. The column names are constants in the companion object, so
 * the annotations and any query code share one spelling. Products whose foreign field points at
 * this manufacturer arrive through an ORMLite foreign collection, which the public accessor turns
 * into a plain list.
 */
package com.galvelio.database.dao.manufacturer

import com.galvelio.database.BaseDBO
import com.galvelio.database.dao.product.models.ProductDBO
import com.j256.ormlite.dao.ForeignCollection
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * ORMLite needs in order to build an instance before setting its fields.
 */
@DatabaseTable(tableName = "manufacture")
data class ManufacturerDBO(

    @DatabaseField(columnName = FIELD_MANUFACTURE_ID, dataType = DataType.INTEGER)
    var manufactureId: Int = 0,

    @DatabaseField(columnName = FIELD_MANUFACTURE_NAME, dataType = DataType.STRING)
    var manufactureName: String? = "",

    @DatabaseField(columnName = FIELD_EMAIL, dataType = DataType.STRING)
    var email: String? = "",

    @DatabaseField(columnName = FIELD_CONTACT_INFO, dataType = DataType.STRING)
    var contactInfo: String? = "",

    @DatabaseField(columnName = FIELD_PHONE, dataType = DataType.STRING)
    var phone: String? = "",

    @DatabaseField(columnName = FIELD_FAX, dataType = DataType.STRING)
    var fax: String? = "",

    @DatabaseField(columnName = FIELD_URL, dataType = DataType.STRING)
    var url: String? = "",

    @DatabaseField(columnName = FIELD_PRIVACY_URL, dataType = DataType.STRING)
    var privacyUrl: String? = "",

    @DatabaseField(columnName = FIELD_NOTE, dataType = DataType.STRING)
    var note: String? = "",

    @DatabaseField(columnName = FIELD_PRODUCT_LOGO_URL, dataType = DataType.STRING)
    var productLogoUrl: String? = "",

    @DatabaseField(columnName = FIELD_BRAND_LOGO_URL, dataType = DataType.STRING)
    var brandLogoUrl: String? = "",

    @DatabaseField(columnName = FIELD_SERVICE_EMAIL, dataType = DataType.STRING)
    var serviceEmail: String? = "",

    @DatabaseField(columnName = FIELD_SERVICE_WEBSITE, dataType = DataType.STRING)
    var serviceWebSite: String? = "",

    @DatabaseField(columnName = INTEGRATION_ID, dataType = DataType.STRING)
    var integrationId: String? = "",


    @ForeignCollectionField
    private val productDBOS: ForeignCollection<ProductDBO>? = null

) : BaseDBO() {

    // Keep these strings in step with the table's columns, because renaming one changes which
    // column ORMLite reads and writes for that property.
    companion object {

        const val INTEGRATION_ID = "integration_id"

        const val FIELD_MANUFACTURE_ID = "manufacture_id"
        const val FIELD_MANUFACTURE_NAME = "manufacture_name"
        const val FIELD_EMAIL = "email"
        const val FIELD_CONTACT_INFO = "contact_info"
        const val FIELD_PHONE = "phone"
        const val FIELD_FAX = "fax"
        const val FIELD_URL = "url"
        const val FIELD_PRIVACY_URL = "privacy_url"
        const val FIELD_NOTE = "note"
        const val FIELD_PRODUCT_LOGO_URL = "product_logo_url"
        const val FIELD_BRAND_LOGO_URL = "brand_logo_url"
        /**
         * The two service constants map to columns prefixed with "customer_", so here the column
         * name differs from the property name.
         */
        const val FIELD_SERVICE_EMAIL = "customer_service_email"
        const val FIELD_SERVICE_WEBSITE = "customer_service_website"
    }

    // Copies the foreign collection into a List and gives an empty list when the field is null, so
    // callers never handle null.
    fun productDBOS() = productDBOS?.toList() ?: emptyList()
}
