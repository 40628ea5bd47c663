package productattributes;

/**
 * Marker type accepted by RegionNames.regionName. It declares no members.
 */
public interface RegionTarget extends MetricsHolder {
}
