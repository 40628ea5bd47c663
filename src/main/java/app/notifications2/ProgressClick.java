/*
 * An event for a click on a notification's progress. It carries only the notification id, and
 * equality and hashing depend on that id alone.
 */
package app.notifications2;

public final class ProgressClick implements NotificationEvent {

    public final int notificationId;

    public ProgressClick(int notificationId) {
        this.notificationId = notificationId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressClick)) {
            return false;
        }
        ProgressClick progressClick = (ProgressClick) obj;
        return this.notificationId == progressClick.notificationId;
    }

    public final int getNotificationId() {
        return this.notificationId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.notificationId);
    }

    @Override
    public String toString() {
        return "OnProgressClick(notificationId=" + this.notificationId + ")";
    }
}
