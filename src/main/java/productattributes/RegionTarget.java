package productattributes;

/**
 * Marker type accepted by RegionNames.regionName.
 */
public interface RegionTarget extends MetricsHolder {
	/** Instance form of RegionNames.regionName; classes may override it. */
	default RegionTarget regionName(String regionName) {
		return RegionNames.regionName(this, regionName);
	}
}
