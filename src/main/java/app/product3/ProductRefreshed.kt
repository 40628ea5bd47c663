package app.product3

import app.product.Product

/**
 * A status state that always holds a product.
 */
class ProductRefreshed(val product: Product) : StatusFlavorsState()
