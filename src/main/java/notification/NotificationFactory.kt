/*
 * Registers a low-importance, silent download channel and builds an ongoing notification with an
 * indeterminate progress bar, handing it back with a fixed id for a foreground download.
 */
package notification

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Builds the notification a product download runs under in the foreground (ProductDownloadWorker):
 * its id and the notification, on the low-importance download channel
 * com.galvelio.mobile.service.DownloadService also uses.
 */
class NotificationFactory(private val context: Context) {

    fun createInitialNotification(): Pair<Int, Notification> {
        // The channel is registered on every call; registering an existing channel id again does
        // not create a second one.
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName("Downloads")
                .setVibrationEnabled(false)
                .setSound(null, null)
                .build()
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle("Downloading")
            .setProgress(0, 0, true)
            .setOngoing(true)
            .build()
        // The id is always 1, so each download posts to the same notification slot.
        return DOWNLOAD_NOTIFICATION_ID to notification
    }

    private companion object {
        const val CHANNEL_ID = "DOWNLOAD_SERVICE_NOTIFICATION_CHANNEL"
        const val DOWNLOAD_NOTIFICATION_ID = 1
    }
}
