package productattributes;

/**
 * Marker type accepted by IntegrationIds.integrationId.
 */
public interface IntegrationTarget extends MetricsHolder {
	/** Instance form of IntegrationIds.integrationId; classes may override it. */
	default IntegrationTarget integrationId(String integrationId) {
		return IntegrationIds.integrationId(this, integrationId);
	}
}
