package productattributes;

/**
 * Marker type for PartNumbers.partNumber, which also requires a SelectPartEvent.
 */
public interface PartNumberTarget extends MetricsHolder {
}
