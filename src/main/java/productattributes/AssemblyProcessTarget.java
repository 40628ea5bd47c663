package productattributes;

/**
 * Marker type accepted by AssemblyProcessIds.assemblyProcessId. It declares no members.
 */
public interface AssemblyProcessTarget extends MetricsHolder {
}
