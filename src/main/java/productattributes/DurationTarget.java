package productattributes;

/**
 * Marker type accepted by Durations.duration. It declares no members.
 */
public interface DurationTarget extends MetricsHolder {
}
