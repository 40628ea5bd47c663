package app.productmodel

/**
 * The product's selected model number (ProductModelRepository reads it from the product-model table).
 */
interface ModelFileStore {
    suspend fun getSelectedProductModel(productId: Int): String?
}
