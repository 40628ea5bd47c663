package productattributes;

/**
 * Marker type accepted by ProductIntegrationIds.productIntegrationId.
 */
public interface ProductIntegrationTarget extends MetricsHolder {
	/** Instance form of ProductIntegrationIds.productIntegrationId; classes may override it. */
	default ProductIntegrationTarget productIntegrationId(String productIntegrationId) {
		return ProductIntegrationIds.productIntegrationId(this, productIntegrationId);
	}
}
