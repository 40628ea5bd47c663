package app.support.di

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.support2.FaqFragment
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.home.SPHomePageActivity
import com.galvelio.mobile.startManifestProviders
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 8: the home menu's support entry shows the support list; FAQ opens the questions over it. */
@RunWith(RobolectricTestRunner::class)
class BiltSupportFragmentTest {
    @get:Rule val rule = createEmptyComposeRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun supportListOpensTheFaq() {
        startManifestProviders()
        val home = Robolectric.buildActivity(SPHomePageActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), SPHomePageActivity::class.java)).setup().get()
        home.openBiltSupportScreen()
        shadowOf(Looper.getMainLooper()).idle()

        rule.onNodeWithText(home.getString(R.string.p09_support_faq)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.fragments.any { it is FaqFragment })
    }
}
