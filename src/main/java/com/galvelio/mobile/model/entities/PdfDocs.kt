/*
 * Immutable record holding a PDF's title, description and URL strings.
 */
package com.galvelio.mobile.model.entities

data class PdfDocs(
    val titlePdf: String,
    val descriptionPdf: String,
    val urlPdf: String
)
