package productattributes;

/**
 * Marker type accepted by Durations.duration.
 */
public interface DurationTarget extends MetricsHolder {
	/** Instance form of Durations.duration; classes may override it. */
	default DurationTarget duration(int duration) {
		return Durations.duration(this, duration);
	}
}
