package productattributes;

/**
 * Marker type for PartNames.partName, which also requires a SelectPartEvent.
 */
public interface PartNameTarget extends MetricsHolder {
}
