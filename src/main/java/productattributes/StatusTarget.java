package productattributes;

/**
 * Marker type for Statuses.status, which also requires a DownloadFileEvent.
 */
public interface StatusTarget extends MetricsHolder {
}
