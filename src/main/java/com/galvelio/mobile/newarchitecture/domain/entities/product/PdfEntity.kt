/*
 * Holds four required strings: id, title, description and url.
 */
package com.galvelio.mobile.newarchitecture.domain.entities.product

data class PdfEntity(
    val id: String,
    val title: String,
    val description: String,
    val url: String

)
