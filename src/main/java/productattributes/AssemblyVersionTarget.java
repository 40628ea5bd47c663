package productattributes;

/**
 * Marker type accepted by AssemblyVersions.assemblyVersion. It declares no members.
 */
public interface AssemblyVersionTarget extends MetricsHolder {
}
