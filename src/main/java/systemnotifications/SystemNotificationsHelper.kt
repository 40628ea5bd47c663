package systemnotifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import org.koin.core.context.GlobalContext
import pd.Notification

/**
 * Mirrors the app's notifications on the device: each active one is posted (keyed by its id),
 * each inactive one, and each no longer in the list, is withdrawn. A tap sends the given intent.
 */
object SystemNotificationsHelper {

    private const val CHANNEL_ID = "PRODUCT_NOTIFICATIONS_CHANNEL"

    fun updateSystemNotifications(notifications: List<Notification>, intent: Intent) {
        val context: Context = GlobalContext.get().get()
        val manager = NotificationManagerCompat.from(context)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName("Notifications")
                .build()
        )
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val listed = notifications.map { it.id }
        manager.activeNotifications.filter { it.notification.channelId == CHANNEL_ID && it.id !in listed }
            .forEach { manager.cancel(it.id) }
        notifications.forEach { notification ->
            if (notification.isActive) {
                val systemNotification = NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(context.applicationInfo.icon)
                    .setContentTitle(notification.productName)
                    .setWhen(notification.createdAt)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build()
                try {
                    manager.notify(notification.id, systemNotification)
                } catch (e: SecurityException) {
                    // Notification permission withdrawn meanwhile: nothing is shown.
                }
            } else {
                manager.cancel(notification.id)
            }
        }
    }
}
