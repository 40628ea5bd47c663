package productattributes;

/**
 * Marker type accepted by ManufacturerIntegrationIds.manufacturerIntegrationId. It declares no
 * members.
 */
public interface ManufacturerIntegrationTarget extends MetricsHolder {
	/** Instance form of ManufacturerIntegrationIds.manufacturerIntegrationId; classes may override it. */
	default ManufacturerIntegrationTarget manufacturerIntegrationId(String manufacturerIntegrationId) {
		return ManufacturerIntegrationIds.manufacturerIntegrationId(this, manufacturerIntegrationId);
	}
}
