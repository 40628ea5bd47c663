/*
 * Runs ReceiptDetailsFragment inside a Robolectric FragmentActivity. Koin supplies a
 * ReceiptDetailsViewModel built from hand-written repositories, so the real screen and dialogs are
 * driven while rename and delete calls are only recorded in a list. setUp must start Koin before
 * the fragment asks for its view model, and tearDown stops it so the next test can start a fresh
 * context. The test opens the rename dialog from the name, confirms a new name and then deletes
 * through the confirm dialog, idling the main looper after each step so transactions and posted
 * work finish before anything is checked.
 */
package app.receipts2

import analytics5.AnalyticTracker
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.mapper.ProductCacheApi
import app.receipt.ManualsRepository
import app.receipt.Receipt
import app.receipt3.GuideCache
import app.receipt3.GuideRepository
import app.receipts.GuideDownloader
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** On its screen: the details screen shows the receipt, renames it through the dialog and closes once it is deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReceiptDetailsFragmentTest {

    /**
     * Id 7 is the only id the fake repository answers; any other id fails with
     * NoSuchElementException.
     */
    private val receipt = Receipt(7, "Receipt 01-02-2026", 1_700_000_000_000L, "r-7", "/receipts/7.jpg", true, 42)
    /**
     * Records calls in order, so the final assertion also checks that the rename reached the
     * repository before the delete.
     */
    private val calls = mutableListOf<String>()

    /**
     * Builds a java.lang.reflect.Proxy for interface T that answers every method with
     * answer(methodName), by default null.
     */
    private inline fun <reified T> proxy(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Before
    fun setUp() {
        startKoin {
            modules(module {
                single<FirebaseAnalyticsTracker> { proxy() }
                viewModel {
                    // The first get() supplies the SavedStateHandle Koin creates for the
                    // fragment's view model; that handle carries the id given to newInstance.
                    ReceiptDetailsViewModel(
                        get(), Dispatchers.Unconfined,
                        object : ManualsRepository by proxy<ManualsRepository>({ error(it) }) {
                            override suspend fun getCachedReceiptById(id: Int) =
                                if (id == receipt.id) Result.success(receipt) else Result.failure(NoSuchElementException())
                        },
                        object : GuideRepository { override suspend fun invoke(receipt: Receipt, newName: String) { calls += "rename ${receipt.id} $newName" } },
                        object : GuideCache { override suspend fun invoke(receipt: Receipt) = Result.success(Unit).also { calls += "delete ${receipt.id}" } },
                        object : GuideDownloader { override suspend fun invoke(productId: Int, savedTimeInMillis: Long) = Result.failure<java.io.File>(java.io.FileNotFoundException()) },
                        proxy<AnalyticTracker>(), proxy<ProductCacheApi>(), proxy<FirebaseAnalyticsTracker>()
                    )
                }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun renamesAndDeletesTheReceiptFromItsScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        val details = ReceiptDetailsFragment.newInstance(receipt.id)
        // The fragment sits on the back stack, which lets it be removed once the receipt is
        // deleted.
        fm.beginTransaction().add(android.R.id.content, details).addToBackStack("details").commit()
        idle()
        val name = details.requireView().findViewById<TextView>(R.id.receiptName)
        assertEquals("Receipt 01-02-2026", name.text.toString())

        name.performClick()
        idle()
        val rename = fm.findFragmentByTag("ReceiptRenameDialog") as ReceiptRenameDialog
        rename.binding.fieldNameReceipt.editText.setText("Sofa bill")
        rename.binding.ok.performClick()
        idle()
        assertEquals("Sofa bill", name.text.toString())

        details.requireView().findViewById<android.view.View>(R.id.deleteReceipt).performClick()
        idle()
        (fm.findFragmentByTag("ConfirmDeleteDialog") as ConfirmDeleteDialog).binding.confirmDelete.performClick()
        idle()
        assertEquals(listOf("rename 7 Sofa bill", "delete 7"), calls)
        // Deleting closes the screen, so the fragment is no longer added to the activity.
        assertFalse(details.isAdded)
    }
}
