package productattributes;

/**
 * Marker type accepted by AssemblyProcessIds.assemblyProcessId.
 */
public interface AssemblyProcessTarget extends MetricsHolder {
	/** Instance form of AssemblyProcessIds.assemblyProcessId; classes may override it. */
	default AssemblyProcessTarget assemblyProcessId(String assemblyProcessId) {
		return AssemblyProcessIds.assemblyProcessId(this, assemblyProcessId);
	}
}
