package productattributes;

/**
 * Marker type accepted by ManufacturerIntegrationIds.manufacturerIntegrationId. It declares no
 * members.
 */
public interface ManufacturerIntegrationTarget extends MetricsHolder {
}
