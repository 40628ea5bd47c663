/*
 * Contract for inserting pdf rows and deleting every pdf tied to one attribute.
 */
package com.galvelio.database.dao.pdf

import com.galvelio.database.dao.attribute.AttributeDBO

interface PdfDao {

    fun create(pdfDBO: PdfDBO): PdfDBO

    fun deleteByAttribute(attributeDBO: AttributeDBO)
}
