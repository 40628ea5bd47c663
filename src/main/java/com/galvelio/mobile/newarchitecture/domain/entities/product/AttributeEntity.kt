/*
 * Bundles lists of PDFs, videos, image URLs and purchases with zip file details and links.
 */
package com.galvelio.mobile.newarchitecture.domain.entities.product

/**
 * The four lists may be null rather than empty, so readers must handle both.
 */
data class AttributeEntity(
    val pdfList: List<PdfEntity>?,
    val videoList: List<VideoEntity>?,
    val marketImageUrlList: List<String>?,
    val purchaseList: List<ProcedurePurchaseEntity>?,
    val isShowMfrLogo: Boolean,
    val zipFileUrl: String?,
    val zipFileLength: Int,
    val thumbnailImageUrl: String?,
    val warrantyUrl: String?,
    val disclaimerUrl: String?
)
