package productattributes;

/**
 * Marker type for OldAssemblyVersions, which also requires a ModelUpdatedEvent.
 */
public interface OldAssemblyVersionTarget extends MetricsHolder {
}
