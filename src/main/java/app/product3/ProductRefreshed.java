package app.product3;

import app.product.Product;

/**
 * A state that always holds a product. The constructor throws on null.
 */
public final class ProductRefreshed extends StatusFlavorsState {
    public final Product product;

    public ProductRefreshed(Product product) {
        super(null);
        product.getClass();
        this.product = product;
    }

    public final Product getProduct() {
        return this.product;
    }
}
