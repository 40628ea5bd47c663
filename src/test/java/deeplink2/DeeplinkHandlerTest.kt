/*
 * Passes links to DeeplinkHandler.handleInsideDeeplink with a ProcedureListener that logs each
 * callback as one string, then compares the log. The scheme chooses the callback: modelid leads to
 * onProductClick, procedure to onProcedureClick, step to onStepClick, and any other scheme to
 * onWrongLinkClick. JUnit builds a new instance per test, so each log starts empty.
 */
package deeplink2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.ui.listeners.ProcedureListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Links inside a guide's text (the player's part pop-up), the app started as on a device: the scheme picks the callback, missing parameters are reported. */
@RunWith(RobolectricTestRunner::class)
class DeeplinkHandlerTest {
    @After fun tearDown() = stopKoin()

    private val calls = mutableListOf<String>()
    private val listener = object : ProcedureListener {
        override fun onProcedureClick(procedureId: Int, stepId: Int?) { calls += "procedure $procedureId $stepId" }
        override fun onStepClick(stepKey: String) { calls += "step $stepKey" }
        override fun onWrongLinkClick(link: String) { calls += "wrong $link" }
        override fun onProductClick(productName: String, productId: Int, stepId: Int?, isInitial: Boolean, switchControl: String, isShadowVisible: Boolean) {
            calls += "product $productName $productId $stepId $isInitial $switchControl $isShadowVisible"
        }
    }
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun modelLinkOpensTheProductAtItsStep() {
        // The host M-100 becomes the product name, the procedureId value 7 arrives as productId,
        // and step 3 arrives as stepId.
        DeeplinkHandler.handleInsideDeeplink("modelid://M-100?procedureId=7&step=3&acceptWD=true&openAs=popup", context, listener)
        // an unknown openAs falls back to the overlay
        assertEquals(listOf("product M-100 7 3 true overlay false"), calls)
    }

    @Test
    fun modelLinkWithoutStepIsReportedAsWrong() {
        DeeplinkHandler.handleInsideDeeplink("modelid://M-100?procedureId=7", context, listener)
        // Without step the product is not opened, and only the missing-parameter text is reported.
        assertEquals(listOf("wrong Error in link: parameter step could not be found."), calls)
    }

    @Test
    fun procedureAndStepLinksAndAnUnknownScheme() {
        DeeplinkHandler.handleInsideDeeplink("procedure://12", context, listener)
        DeeplinkHandler.handleInsideDeeplink("step://s-4", context, listener)
        DeeplinkHandler.handleInsideDeeplink("ftp://x", context, listener)
        // A procedure link with no step passes null as stepId. An unknown scheme is named in the
        // error text.
        assertEquals(listOf("procedure 12 null", "step s-4", "wrong Provided link has unknown scheme: ftp"), calls)
    }

    @Test
    fun linksWithAStepThatIsNoNumberAreReportedAsWrong() {
        DeeplinkHandler.handleInsideDeeplink("procedure://12?step=two", context, listener)
        DeeplinkHandler.handleInsideDeeplink("modelid://M-100?procedureId=7&step=two", context, listener)
        // The two schemes word a non-numeric step differently: procedure links echo the whole
        // link, while model links report the step as not found.
        assertEquals(listOf("wrong Error in link: procedure://12?step=two.", "wrong Error in link: parameter step could not be found."), calls)
    }
}
