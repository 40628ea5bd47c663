package productattributes;

/**
 * Marker type for OldAssemblyVersions, which also requires a ModelUpdatedEvent.
 */
public interface OldAssemblyVersionTarget extends MetricsHolder {
	/** Instance form of OldAssemblyVersions.oldAssemblyVersion; classes may override it. */
	default OldAssemblyVersionTarget oldAssemblyVersion(int oldAssemblyVersion) {
		return OldAssemblyVersions.oldAssemblyVersion(this, oldAssemblyVersion);
	}
}
