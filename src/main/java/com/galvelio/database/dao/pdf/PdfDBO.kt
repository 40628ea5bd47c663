/*
 * Maps a row of the pdf table: string title, description and URL, plus a foreign key to the owning
 * attribute row used for bulk deletion.
 */
package com.galvelio.database.dao.pdf

import com.galvelio.database.BaseDBO
import com.galvelio.database.dao.attribute.AttributeDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "pdf")
data class PdfDBO(
    @DatabaseField(columnName = "pdf_id", dataType = DataType.STRING)
    val pdfId: String = "",

    @DatabaseField(columnName = "pdf_title", dataType = DataType.STRING)
    val title: String = "",

    @DatabaseField(columnName = "pdf_description", dataType = DataType.STRING)
    val description: String = "",

    @DatabaseField(columnName = "pdf_url", dataType = DataType.STRING)
    val url: String = ""
) : BaseDBO() {

    companion object {
        const val FIELD_FK_ATTRIBUTE = "attribute_id"
    }

    /**
     * foreignAutoCreate is off, so the attribute must already be stored; foreignAutoRefresh loads
     * its fields on query.
     */
    @DatabaseField(
        columnName = FIELD_FK_ATTRIBUTE,
        foreign = true,
        foreignAutoCreate = false,
        foreignAutoRefresh = true
    )
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var attribute: AttributeDBO? = null
}
