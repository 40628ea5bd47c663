package com.galvelio.database.pdf

import com.galvelio.database.BaseDBO
import com.galvelio.database.attribute.AttributeDBO
import com.galvelio.database.dao.pdf.PdfDBO.Companion.FIELD_FK_ATTRIBUTE
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * A row of the "pdf" table as the older (flat) DBOs read it: the columns of dao.pdf.PdfDBO, with
 * the flat AttributeDBO as its attribute so that AttributeDBO's pdf collection can be filled.
 */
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

    @DatabaseField(columnName = FIELD_FK_ATTRIBUTE, foreign = true, foreignAutoCreate = false, foreignAutoRefresh = true)
    var attribute: AttributeDBO? = null
}
