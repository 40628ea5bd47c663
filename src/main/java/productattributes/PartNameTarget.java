package productattributes;

/**
 * Marker type for PartNames.partName, which also requires a SelectPartEvent.
 */
public interface PartNameTarget extends MetricsHolder {
	/** Instance form of PartNames.partName; classes may override it. */
	default PartNameTarget partName(String partName) {
		return PartNames.partName(this, partName);
	}
}
