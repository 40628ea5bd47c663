package registration

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.galvelio.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The legal links of the registration form and settings: without a legal file for the locale in the app's assets, the server's page opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductInfoFragmentTest {
    @Test
    fun withoutALocalFileTheLegalLinksOpenTheServersPages() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("https://publishers.example/assets/en/terms", ProductInfoFragment.termsOfUseFileUrl(context))
        assertEquals("https://publishers.example/assets/en/privacy", ProductInfoFragment.privacyStatementFileUrl(context))
    }
}
