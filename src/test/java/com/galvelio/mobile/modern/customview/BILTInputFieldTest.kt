/*
 * Inflates the NPS form and search-item bindings in a themed plain Activity. It drives
 * BILTInputField through its hint, error, text, focus and password settings, reading the child
 * views by id to see what each setting shows. The last test checks only that an empty URL list
 * leaves the given placeholder drawable in place, with clipping to the outline.
 */
package com.galvelio.mobile.modern.customview

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.binding.ItemSpSearchContentBinding
import app.ui.binding.NpsFragmentBinding
import com.galvelio.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The NPS form's input boxes and the search list's image view, as their bindings inflate them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BILTInputFieldTest {
    /**
     * The theme is applied so the custom views resolve their themed attributes when the bindings
     * inflate them.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        .apply { setTheme(R.style.AppTheme) }

    @Test fun npsFormShowsItsInputBoxesWithHintAndError() {
        // Inflated against a FrameLayout parent without attaching to it. Only the focus test puts
        // the form into the activity.
        val binding = NpsFragmentBinding.inflate(activity.layoutInflater, FrameLayout(activity), false)
        val email = binding.emailField
        email.hintText = "Email"
        email.errorText = "Enter a valid email"
        email.errorEnabled = true
        assertEquals("Email", email.findViewById<TextView>(R.id.hint_text_placeholder).text.toString())
        val error = email.findViewById<TextView>(R.id.error_text)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("Enter a valid email", error.text.toString())
        // Setting text should hide the placeholder as INVISIBLE, so it keeps its space.
        email.text = "me@example.com"
        assertEquals("me@example.com", email.editText.text.toString())
        assertEquals(View.INVISIBLE, email.findViewById<View>(R.id.hint_text_placeholder).visibility)
    }

    @Test fun leavingAnEmptyBoxBringsBackThePlaceholderAndClearsTheError() {
        val binding = NpsFragmentBinding.inflate(activity.layoutInflater, FrameLayout(activity), false)
        // Unlike the other tests, the form is attached as the content view, so the focus calls
        // below act inside a window.
        activity.setContentView(binding.root)
        val name = binding.nameField
        name.hintText = "Name"
        name.errorEnabled = true
        // Focus goes into the empty box and out again. Leaving it empty is expected to turn
        // errorEnabled off, show the placeholder and hide the error text as GONE.
        name.editText.requestFocus()
        name.editText.clearFocus()
        // Runs any work posted by the focus change before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(name.errorEnabled)
        assertEquals(View.VISIBLE, name.findViewById<View>(R.id.hint_text_placeholder).visibility)
        assertEquals(View.GONE, name.findViewById<View>(R.id.error_text).visibility)
    }

    @Test fun passwordBoxTogglesReadableTextWithItsEyeIcon() {
        val field = NpsFragmentBinding.inflate(activity.layoutInflater, FrameLayout(activity), false).reviewField
        field.inputMode = BILTInputField.InputMode.PASSWORD
        // The eye icon is checked as visible only after it is enabled for password mode.
        field.setPasswordVisibilityIconEnabled(true)
        val eye = field.findViewById<View>(R.id.ic_show_password)
        assertEquals(View.VISIBLE, eye.visibility)
        eye.performClick()
        // inputType packs the class and variation flags together, so the visible-password
        // variation is tested with a bitmask.
        assertTrue(field.editText.inputType and android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD != 0)
    }

    @Test fun searchItemImageKeepsItsPlaceholderWithoutUrls() {
        val binding = ItemSpSearchContentBinding.bind(activity.layoutInflater.inflate(R.layout.item_sp_search_content, null))
        // An empty URL list with gray_square as the placeholder.
        binding.itemSpSearchBiltLoaderSample.init(emptyList(), R.drawable.gray_square)
        assertNotNull(binding.itemSpSearchBiltLoaderSample.drawable)
        assertTrue(binding.itemSpSearchBiltLoaderSample.clipToOutline)
    }
}
