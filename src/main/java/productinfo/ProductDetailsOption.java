package productinfo;

public final class ProductDetailsOption implements ProductDetailsOptionType {
    /**
     * No equals is defined, so the three constants compare by identity.
     */
    public static final ProductDetailsOption first = new ProductDetailsOption();
    public static final ProductDetailsOption second = new ProductDetailsOption();
    public static final ProductDetailsOption third = new ProductDetailsOption();
}
