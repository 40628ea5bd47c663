/*
 * Tests ReceiptCameraViewModel: a SavedStateHandle supplies product integration id P-42 and
 * product id 42. The save fake records "id|name" and returns the Result set for each test, and an
 * analytics proxy records every call. Each save test sends OnSaveReceipt, idles the main looper
 * and then checks what was saved, the events and the final state. The last test checks that
 * ReceiptUtils names and dates receipts in the same format the camera's receipt names use.
 */
package app.receipt2

import analytics4.AnalyticsEventListener
import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.coroutine.ProcedureUpdater
import brands.AppSession
import com.galvelio.mobile.newarchitecture.domain.utils.ReceiptUtils
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Saving a captured receipt: the save under the product's integration id, then the screen closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReceiptCameraViewModelTest {

    private val saved = mutableListOf<String>()
    private val events = mutableListOf<String>()

    /**
     * Records each call as the method name followed by its argument list, so saveReceiptEvent(42)
     * becomes "saveReceiptEvent[42]". Every call returns null.
     */
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsEventListener::class.java)) { _, m, args ->
        events += "${m.name}${args?.toList()}"; null
    } as AnalyticsEventListener

    private val resources = object : AppSession {
        override fun isTablet() = false
        // Every string lookup returns "Receipt", which is the prefix of the saved receipt name.
        override fun getString(textId: Int) = "Receipt"
        override fun getQuantityString(textId: Int, count: Int, vararg formatArgs: Any?) = ""
    }

    private fun viewModel(result: Result<Unit>) = ReceiptCameraViewModel(
        SavedStateHandle(mapOf("PRODUCT_INTEGRATION_ID_ARG" to "P-42", "ARGS_RECEIPT_PRODUCT_ID" to 42)),
        Dispatchers.Unconfined, resources,
        object : ProcedureUpdater {
            override suspend fun save(productIntegrationId: String, receiptName: String, bitmap: Bitmap): Result<Unit> {
                saved += "$productIntegrationId|$receiptName"; return result
            }
        },
        analytics)

    /**
     * A 4×4 bitmap; the save fake never reads its pixels.
     */
    private val photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)

    @Test
    fun savedReceiptIsNamedByDateAndClosesTheScreen() {
        val vm = viewModel(Result.success(Unit))
        vm.onScreenEvent(OnSaveReceipt(photo))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, saved.size)
        // The name is "Receipt " followed by MM-dd-yyyy HH:mm:ss. Passing saved[0] as the message
        // shows the actual value if the match fails.
        assertTrue(saved[0], saved[0].matches(Regex("""P-42\|Receipt \d\d-\d\d-\d{4} \d\d:\d\d:\d\d""")))
        assertEquals(listOf("saveReceiptEvent[42]"), events)
        // After a successful save, the screen closes and the overview items are marked for
        // refresh.
        assertEquals(ReceiptCameraScreenState(loading = false, closeScreen = true, updateOverviewItemsStatus = true), vm.state.value)
    }

    @Test
    fun failedSaveClosesTheScreenWithoutRefreshingTheOverview() {
        val vm = viewModel(Result.failure(IllegalStateException("no storage")))
        vm.onScreenEvent(OnSaveReceipt(photo))
        shadowOf(Looper.getMainLooper()).idle()

        // A failed save sends no analytics event, yet the screen still closes.
        assertEquals(emptyList<String>(), events)
        assertEquals(ReceiptCameraScreenState(loading = false, closeScreen = true, updateOverviewItemsStatus = false), vm.state.value)
    }

    @Test
    fun roamingReceiptsAreNamedAndDatedAsTheCameraDoes() {
        // This value ends in 000 milliseconds, so the round trip through the seconds-only format
        // below loses nothing.
        val time = 1_700_000_000_000L
        val name = SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.US).format(Date(time))
        assertEquals("Receipt $name", ReceiptUtils.createReceiptName("Receipt", time))
        // The date string is made with the default time zone and must come back to the same
        // millisecond value.
        assertEquals(time, ReceiptUtils.dateToTimeMillis(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date(time))))
    }
}
