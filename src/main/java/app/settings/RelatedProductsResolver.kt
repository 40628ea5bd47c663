package app.settings

/** The related-products resolver under the name the product screens inject it by. */
typealias RelatedProductsResolver = com.galvelio.mobile.model.RelatedProductsResolver
