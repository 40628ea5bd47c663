package productattributes;

/**
 * Marker type accepted by ProductIds.productId.
 */
public interface ProductTarget extends MetricsHolder {
	/** Instance form of ProductIds.productId; classes may override it. */
	default ProductTarget productId(int productId) {
		return ProductIds.productId(this, productId);
	}
}
