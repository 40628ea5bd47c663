package app.mapper

import api.dto.ProductDTO

interface ProductCacheApi {
    /**
     * isModelsList defaults to false, so single-product callers can omit it.
     */
    fun saveProductToCache(product: ProductDTO, isModelsList: Boolean = false): h00.b_2
    suspend fun saveProductToCacheSuspend(product: ProductDTO, isModelsList: Boolean = false): Unit
}
