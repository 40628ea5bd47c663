/*
 * Callbacks to start a foreground notification, update or cancel it by start id, and stop with a
 * reason.
 */
package app.work.constraints;

import android.app.Notification;

public interface ForegroundNotifier {
    void startForeground(int startId, int foregroundServiceType, Notification notification);
    void notify(int startId, Notification notification);
    void cancelNotification(int startId);
    void stop(int stopReason);
}
