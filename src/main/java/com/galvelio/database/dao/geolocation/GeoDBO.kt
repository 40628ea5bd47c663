package com.galvelio.database.dao.geolocation

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Because the id is a constructor property, equals and hashCode include it, so a saved row and an
 * unsaved copy with the same fields compare unequal.
 */
@DatabaseTable(tableName = "geo")
data class GeoDBO(
        @DatabaseField(columnName = FIELD_ID, generatedId = true)
        private var id: Int = 0,

        @DatabaseField(columnName = FIELD_CITY, dataType = DataType.STRING)
        val city: String = "",

        @DatabaseField(columnName = FIELD_LATITUDE, dataType = DataType.STRING)
        val latitude: String = "",

        @DatabaseField(columnName = FIELD_LONGITUDE, dataType = DataType.STRING)
        val longitude: String = "",

        @DatabaseField(columnName = FIELD_COUNTRY_CODE, dataType = DataType.STRING)
        val countryCode: String = "",

        @DatabaseField(columnName = FIELD_POSTAL_CODE, dataType = DataType.STRING)
        val postalCode: String = "",

        @DatabaseField(columnName = FIELD_REGION_NAME, dataType = DataType.STRING)
        val regionName: String = "",

        @DatabaseField(columnName = FIELD_REGION_CODE, dataType = DataType.STRING)
        val regionCode: String = ""
) {
    companion object {
        const val FIELD_ID = "id"
        const val FIELD_CITY = "city"
        const val FIELD_LATITUDE = "latitude"
        const val FIELD_LONGITUDE = "longitude"
        const val FIELD_COUNTRY_CODE = "country_code"
        const val FIELD_POSTAL_CODE = "postal_code"
        const val FIELD_REGION_NAME = "region_name"
        const val FIELD_REGION_CODE = "region_code"
    }
}
