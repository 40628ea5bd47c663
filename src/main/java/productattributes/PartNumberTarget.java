package productattributes;

/**
 * Marker type for PartNumbers.partNumber, which also requires a SelectPartEvent.
 */
public interface PartNumberTarget extends MetricsHolder {
	/** Instance form of PartNumbers.partNumber; classes may override it. */
	default PartNumberTarget partNumber(String partNumber) {
		return PartNumbers.partNumber(this, partNumber);
	}
}
