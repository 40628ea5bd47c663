/*
 * Calls updateSystemNotifications twice with the same two notifications, the second time with one
 * of them inactive, then reads back what Robolectric's NotificationManager shadow holds. Only the
 * one still active should remain posted.
 */
package systemnotifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pd.Notification
import pd.NotificationType

/** The app's notifications mirrored on the device (the app started as the manifest starts it). */
@RunWith(RobolectricTestRunner::class)
class SystemNotificationsHelperTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Each test starts a new app, so its Koin is stopped here to let the next test's start
     * succeed.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Only the id and the active flag vary. The title "Desk <id>" is what the test reads back as
     * EXTRA_TITLE.
     */
    private fun notification(id: Int, active: Boolean) =
        Notification(id, "Desk $id", 1_000L, NotificationType.PRODUCT_UPDATE, 42, 2, active)

    @Test
    fun activeNotificationsArePostedAndReadOnesWithdrawn() {
        val intent = Intent(Intent.ACTION_MAIN)
        SystemNotificationsHelper.updateSystemNotifications(listOf(notification(1, true), notification(2, true)), intent)

        // This second call must withdraw the Desk 2 notification that the first call posted.
        // Skipping inactive entries alone would leave it showing.
        SystemNotificationsHelper.updateSystemNotifications(listOf(notification(1, true), notification(2, false)), intent)

        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(listOf("Desk 1"), shown.map { it.extras.getString(android.app.Notification.EXTRA_TITLE) })
    }
}
