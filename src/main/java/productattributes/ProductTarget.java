package productattributes;

/**
 * Marker type accepted by ProductIds.productId. It declares no members.
 */
public interface ProductTarget extends MetricsHolder {
}
