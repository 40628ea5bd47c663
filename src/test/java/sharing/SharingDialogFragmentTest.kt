/*
 * Shows SharingDialogFragment for one product id in a bare AppCompatActivity, presses the dialog's
 * positive button and checks that no activity was started, so no share intent goes out.
 */
package sharing

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sharing a product that has no stored sharing link (never refreshed from the server) shares nothing. */
@RunWith(RobolectricTestRunner::class)
class SharingDialogFragmentTest {

    @After
    fun tearDown() {
        // Each test starts a new app, so its Koin is stopped here to let the next test's start
        // succeed.
        stopKoin()
    }

    @Test
    fun aProductWithoutALinkSharesNothing() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SharingDialogFragment.getInstance("prod-oak-shelf")
        fragment.show(screen.supportFragmentManager, "share")
        // Idling the main looper runs the pending fragment transaction so requireDialog finds the
        // shown dialog. The second idle lets the click's work finish before the check.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = fragment.requireDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
