package app.project.sync

/**
 * The product source the download manager is given (RelatedProductsRepository stands behind it);
 * the batch download summary reads each product's archive size from it.
 */
interface ProductCache {
    fun getProductZipFileLength(productId: Int): Int
}
