/*
 * Wraps a ProductMapper as a plain function, so related products can be mapped wherever a function
 * value is expected.
 */
package app.guides.presentation

import app.downloads.RelatedProductsInfoItem
import app.product4.RelatedProduct
import product.mapping.ProductMapper

class RelatedProductsMapperReference(private val receiver: ProductMapper) : (List<RelatedProduct>) -> RelatedProductsInfoItem {
    override fun invoke(relatedProducts: List<RelatedProduct>): RelatedProductsInfoItem {
        return receiver.map(relatedProducts)
    }
}
