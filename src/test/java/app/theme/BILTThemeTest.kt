/*
 * Checks that content composed inside BILTTheme reads the AppColorPalette object through
 * LocalBILTColorScheme and gets its orange as the Material primary colour. The values are captured
 * from inside composition and asserted after the main looper has run the first composition.
 */
package app.theme

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Compose screens' theme: the app palette through LocalBILTColorScheme, Material colours and the spacing scale. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BILTThemeTest {
    @Test fun contentInTheThemeReadsTheAppPalette() {
        // Both variables keep their start values if the content never composes.
        var palette: AppColorPalette? = null
        var primary = Color.Unspecified
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            BILTTheme {
                palette = LocalBILTColorScheme.current
                primary = MaterialTheme.colorScheme.primary
            }
        }
        // Idling the main looper lets the first composition run before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        // assertSame requires the local to provide the AppColorPalette object itself, not an equal
        // one.
        assertSame(AppColorPalette, palette)
        assertEquals(AppColorPalette.biltOrange, primary)
    }
}
