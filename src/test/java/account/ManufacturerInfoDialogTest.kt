/*
 * Checks, under Robolectric, how the manufacturer contact dialog lays out the phone number and
 * note it is built with, and that its "no" button closes it. Each test gets a fresh
 * FragmentActivity and shows the dialog through show, which also drains the main looper so the
 * dialog is on screen before its binding is read. tearDown stops Koin so no dependency graph
 * carries over to the next test.
 */
package account

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The manufacturer contact dialog the parts list opens. */
@RunWith(RobolectricTestRunner::class)
class ManufacturerInfoDialogTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = stopKoin()

    private fun show(phone: String, note: String): ManufacturerInfoDialog {
        val dialog = ManufacturerDialogFactory().newInstance("Acme", phone, note, "", "")
        dialog.show(activity.supportFragmentManager, "call")
        // Showing a dialog fragment posts a transaction to the main looper; idling runs it, so the
        // dialog's views exist before a test reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun showsTheNumberWithoutTheLeadingOneAndHidesEmptySections() {
        val dialog = show("1-800-555-1234", "")

        // Worked case: "1-800-555-1234" is shown as "800-555-1234", and the empty note, website
        // and email leave their sections GONE.
        assertEquals("800-555-1234", dialog.binding.phone.text.toString())
        assertEquals(View.GONE, dialog.binding.description.visibility)
        assertEquals(View.GONE, dialog.binding.webSiteLabel.visibility)
        assertEquals(View.GONE, dialog.binding.emailLabel.visibility)
    }

    @Test
    fun noPhoneHidesTheCallButtonAndNoClosesTheDialog() {
        val dialog = show("", "Weekdays only")

        assertEquals(View.GONE, dialog.binding.ok.visibility)
        assertEquals("Weekdays only", dialog.binding.description.text.toString())
        dialog.binding.no.performClick()
        // Dismissing is posted to the looper too, so it is drained before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
