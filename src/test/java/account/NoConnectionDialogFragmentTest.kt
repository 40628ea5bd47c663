/*
 * Tests the no-connection dialog through the create().show(null, activity) call the screens use.
 * The static currentInstance holds the dialog being shown, and show consults it so that a second
 * dialog is not stacked on top of the first. Because that field outlives a single test, setUp and
 * tearDown both clear it, so each test starts with no dialog recorded.
 */
package account

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.galvelio.mobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shared no-connection dialog as the screens show it (`create().show(null, activity)`). */
@RunWith(RobolectricTestRunner::class)
class NoConnectionDialogFragmentTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        // A dialog an earlier test's screen showed in this class loader is not this test's.
        NoConnectionDialogFragment.currentInstance = null
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        stopKoin()
        // Cleared after the test as well, so the dialog shown here is not taken as shown by
        // whatever runs next in this class loader.
        NoConnectionDialogFragment.currentInstance = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun showsTheMessageAndOkClosesIt() {
        val dialog = NoConnectionDialogFragment.create()
        dialog.show(null, activity)
        idle()

        // The header comes from the app's resources; "No connection" is the default English text.
        assertEquals("No connection", dialog.rootView!!.findViewById<TextView>(R.id.header).text)
        dialog.rootView!!.findViewById<View>(R.id.ok).performClick()
        idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aSecondOneIsNotStackedOnTheShownOne() {
        NoConnectionDialogFragment.create().show(null, activity)
        idle()
        val second = NoConnectionDialogFragment.create()
        second.show(null, activity)
        idle()

        // The first dialog is still the recorded and shown one, while the second one's show
        // returns without adding it to the activity.
        assertTrue(NoConnectionDialogFragment.currentInstance!!.isAdded)
        assertFalse(second.isAdded)
    }
}
