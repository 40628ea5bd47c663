package productattributes;

/**
 * Marker type accepted by IntegrationIds.integrationId. It declares no members.
 */
public interface IntegrationTarget extends MetricsHolder {
}
