package app.notifications2

import app.notification.UpdatingProductProgress

/**
 * Active product download event.
 *
 * @property progress New status.
 */
public data class UpdateDownloadProgress(
    public val progress: UpdatingProductProgress,
) : NotificationEvent
