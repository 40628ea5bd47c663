/*
 * Builds ReceiptDetailsViewModel directly, with a SavedStateHandle holding id 7,
 * Dispatchers.Unconfined and fakes whose delete and image results each test chooses. Tests then
 * send screen events and read the state flow. Every collaborator a test does not use is a proxy
 * that throws with the called method's name, so an unexpected call fails loudly. The main looper
 * is idled after construction and after each event, so work posted to it completes before state is
 * asserted.
 */
package app.receipts2

import analytics5.AnalyticTracker
import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.mapper.ProductCacheApi
import app.receipt.ManualsRepository
import app.receipt.Receipt
import app.receipt3.GuideCache
import app.receipt3.GuideRepository
import app.receipts.GuideDownloader
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Receipt details: the cached receipt is shown, renamed in place, and deleted (or kept when deleting fails). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReceiptDetailsViewModelTest {

    private val receipt = Receipt(7, "Receipt 01-02-2026", 1_700_000_000_000L, "r-7", "/receipts/7.jpg", true, 42)
    private val renamed = mutableListOf<String>()

    /**
     * Every method of the proxy returns answer(methodName); the callers pass error(it), which
     * throws instead.
     */
    private inline fun <reified T> proxy(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /**
     * deleteResult feeds GuideCache; imageResult feeds GuideDownloader and by default fails, so
     * only the image test sets it.
     */
    private fun viewModel(deleteResult: Result<Unit>, imageResult: Result<File> = Result.failure(IllegalStateException())) =
        ReceiptDetailsViewModel(
            SavedStateHandle(mapOf("ARGS_RECEIPT_ID" to 7)), Dispatchers.Unconfined,
            object : ManualsRepository by proxy<ManualsRepository>({ error(it) }) {
                // Returns the same receipt for any id, so loading never depends on the handle's
                // value.
                override suspend fun getCachedReceiptById(id: Int) = Result.success(receipt)
            },
            object : GuideRepository { override suspend fun invoke(receipt: Receipt, newName: String) { renamed += "${receipt.id}:$newName" } },
            object : GuideCache { override suspend fun invoke(receipt: Receipt) = deleteResult },
            object : GuideDownloader { override suspend fun invoke(productId: Int, savedTimeInMillis: Long) = imageResult },
            proxy<AnalyticTracker> { error(it) }, proxy<ProductCacheApi> { error(it) }, proxy<FirebaseAnalyticsTracker> { error(it) }
        ).also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun loadsRenamesAndDeletesTheReceipt() {
        val vm = viewModel(Result.success(Unit))
        assertEquals(receipt, vm.state.value.receipt)
        assertFalse(vm.state.value.loading)

        // The rename is recorded as "id:name", here "7:Sofa bill", and the state's receipt takes
        // the new name without reloading.
        vm.onScreenEvent(RenameReceiptEvent("Sofa bill"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("7:Sofa bill"), renamed)
        assertEquals("Sofa bill", vm.state.value.receipt?.receiptName)

        vm.onScreenEvent(DetailsEvent.DeleteReceipt)
        shadowOf(Looper.getMainLooper()).idle()
        // On a successful delete the state both flags the deletion and drops the receipt.
        assertTrue(vm.state.value.receiptDeleted)
        assertNull(vm.state.value.receipt)
    }

    @Test
    fun failedDeleteKeepsTheReceiptAndFlagsTheError() {
        // The failure's message plays no part; only the failed Result matters.
        val vm = viewModel(Result.failure(IllegalStateException("No geolocation")))
        vm.onScreenEvent(DetailsEvent.DeleteReceipt)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(vm.state.value.deletingError)
        assertFalse(vm.state.value.receiptDeleted)
        // A failed delete leaves the loaded receipt in place next to deletingError.
        assertEquals(receipt, vm.state.value.receipt)
    }

    @Test
    fun missingImageFileOnlyStopsLoading() {
        // FileNotFoundException from the downloader must end the loading without showing an image
        // or keeping a file.
        val vm = viewModel(Result.success(Unit), Result.failure(java.io.FileNotFoundException("7.jpg")))
        vm.onScreenEvent(DetailsEvent.ShowImage)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(vm.state.value.showImage)
        assertFalse(vm.state.value.loading)
        assertNull(vm.state.value.imageFile)
    }
}
