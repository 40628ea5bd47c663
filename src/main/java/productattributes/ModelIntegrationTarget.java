package productattributes;

/**
 * Marker type accepted by ModelIntegrationIds.modelIntegrationId. It declares no members.
 */
public interface ModelIntegrationTarget extends MetricsHolder {
}
