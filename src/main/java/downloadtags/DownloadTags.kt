package downloadtags

import app.download5.DownloadDescriptor

/**
 * The WorkManager tag of a product's download work, "PRODUCT_DOWNLOAD_<productId>", and the
 * product id read back from a work's tags.
 */
object DownloadTags {
    private const val PREFIX = "PRODUCT_DOWNLOAD_"

    fun createTag(productId: Int): String = PREFIX + productId

    fun createTag(descriptor: DownloadDescriptor): String = createTag(descriptor.productId)

    /** The first tag of the form PREFIX + number gives the id; none gives null. */
    fun extractProductId(tags: Set<String>): Int? =
        tags.firstNotNullOfOrNull { if (it.startsWith(PREFIX)) it.removePrefix(PREFIX).toIntOrNull() else null }
}
