package productattributes;

/**
 * Marker type for Statuses.status, which also requires a DownloadBiltFileEvent.
 */
public interface StatusTarget extends MetricsHolder {
	/** Instance form of Statuses.status; classes may override it. */
	default StatusTarget status(String status) {
		return Statuses.status(this, status);
	}
}
