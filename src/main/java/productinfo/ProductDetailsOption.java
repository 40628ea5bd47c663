/*
 * Defines three distinct ProductInfoEvent singletons with no state, so they differ only by
 * identity.
 */
package productinfo;

public final class ProductDetailsOption implements ProductInfoEvent {
    public static final ProductDetailsOption First = new ProductDetailsOption();
    public static final ProductDetailsOption Second = new ProductDetailsOption();
    public static final ProductDetailsOption Third = new ProductDetailsOption();
}
