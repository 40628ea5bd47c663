/*
 * Checks the view bindings against the shipped layouts. inflate builds the view tree and fills
 * every field. bind on a view that lacks a required child throws, and the message names the
 * missing view's ID. The inflater is cloned into a context that wraps the app theme on every
 * access, so themed attributes and custom widgets resolve.
 */
package app.ui.binding

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.galvelio.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The view bindings inflate the layouts the app ships, with the app's own widgets and fonts in them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewBindingsTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * This getter yields a new themed inflater on every access.
     */
    private val inflater get() = LayoutInflater.from(context).cloneInContext(
        android.view.ContextThemeWrapper(context, R.style.AppTheme))

    @Test fun commonDialogInflatesWithItsButtons() {
        val binding = DialogCommonBinding.inflate(inflater, null, false)
        // rootView and root must name the same top view.
        assertSame(binding.rootView, binding.root)
        binding.tvTitle.text = "Title"
        assertEquals("Title", binding.tvTitle.text.toString())
        assertEquals(R.id.button_primary, binding.buttonPrimary.id)
    }

    @Test fun includedLayoutIsBoundAndCustomFontWidgetGetsItsFace() {
        val binding = TokensFragmentBinding.inflate(inflater, null, false)
        assertNotNull(binding.header.root)
        // Checks only that a typeface is set on the custom widget, not which font it is.
        assertNotNull(binding.addToken.typeface)
    }

    @Test fun aLayoutWithoutTheNeededViewIsReported() {
        try {
            // A bare FrameLayout holds none of the dialog's views, so bind cannot find its
            // required children.
            DialogCommonBinding.bind(FrameLayout(context))
            fail("a missing view must be reported")
        } catch (e: NullPointerException) {
            assertTrue(e.message!!, e.message!!.startsWith("Missing required view with ID: "))
            assertTrue(e.message!!, e.message!!.endsWith("button_primary"))
        }
    }
}
