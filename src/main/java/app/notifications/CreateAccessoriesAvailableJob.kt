package app.notifications

import pd.Notification as Notification2
import pd.NotificationType
import java.util.Calendar

internal suspend fun NotificationRepositoryImpl.createAccessoriesAvailableJob(title: String, time: Int, productId: Int) {
    val notification = Notification2(
        type = NotificationType.ACCESSORIES_AVAILABLE,
        title = title,
        productId = productId,
        triggeringTime = time,
        triggeringTimestamp = Calendar.getInstance().timeInMillis
    )
    createOrUpdateExist(notification)
    // Refresh after the write so observers see the new notification.
    updateNotifications()
}
