package app.project.sync

/**
 * The product source the download manager is given (RelatedProductsRepository stands behind it);
 * its callers only hand it on.
 */
interface ProductCache
