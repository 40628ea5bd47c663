package productattributes;

/**
 * Marker type accepted by UserIds.userId.
 */
public interface UserTarget extends MetricsHolder {
	/** Instance form of UserIds.userId; classes may override it. */
	default UserTarget userId(long userId) {
		return UserIds.userId(this, userId);
	}
}
