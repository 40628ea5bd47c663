package productattributes;

/**
 * Marker type accepted by AssemblyVersions.assemblyVersion.
 */
public interface AssemblyVersionTarget extends MetricsHolder {
	/** Instance form of AssemblyVersions.assemblyVersion; classes may override it. */
	default AssemblyVersionTarget assemblyVersion(int assemblyVersion) {
		return AssemblyVersions.assemblyVersion(this, assemblyVersion);
	}
}
