/*
 * Groups a product's media lists, purchase entries and document links in one value; lists and URLs
 * may be null, but the logo flag and zip length may not.
 */
package app.product

data class Attribute(
    val pdfList: List<Pdf>?,
    val videoList: List<Video>?,
    val marketImageUrlList: List<String>?,
    val purchaseList: List<ProcedurePurchase>?,
    val isShowMfrLogo: Boolean,
    val zipFileUrl: String?,
    val zipFileLength: Int,
    val thumbnailImageUrl: String?,
    val warrantyUrl: String?,
    val disclaimerUrl: String?
)
