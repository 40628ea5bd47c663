package productattributes;

/**
 * Marker type accepted by UserIds.userId. It declares no members.
 */
public interface UserTarget extends MetricsHolder {
}
