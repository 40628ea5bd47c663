package productattributes;

/**
 * Marker type accepted by ModelIntegrationIds.modelIntegrationId.
 */
public interface ModelIntegrationTarget extends MetricsHolder {
	/** Instance form of ModelIntegrationIds.modelIntegrationId; classes may override it. */
	default ModelIntegrationTarget modelIntegrationId(String modelIntegrationId) {
		return ModelIntegrationIds.modelIntegrationId(this, modelIntegrationId);
	}
}
