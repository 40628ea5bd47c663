package productattributes;

/**
 * Marker type accepted by ProductIntegrationIds.productIntegrationId. It declares no members.
 */
public interface ProductIntegrationTarget extends MetricsHolder {
}
