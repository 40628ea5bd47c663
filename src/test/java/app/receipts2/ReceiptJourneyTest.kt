package app.receipts2

import com.galvelio.mobile.ignoreCoroutineFailuresOutsideTheTest
import com.galvelio.mobile.pointAtStandIn

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.accessories4.BiltPreferences
import app.receipt.ManualsRepository
import app.receipt2.OnSaveReceipt
import app.receipt2.ReceiptCameraFragment
import app.session.AccountManager
import com.galvelio.mobile.R
import com.galvelio.mobile.newarchitecture.domain.interactors.MyStuffRoamingInteractor
import com.galvelio.mobile.screen.home.SPHomePageActivity
import com.galvelio.mobile.startManifestProviders
import com.galvelio.mobile.utils.LabsModeModule
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.StubStore
import java.io.File
import java.time.Duration

/** Through the start: a receipt taken on the camera the documents tab opens is uploaded; a receipt of a My Stuff product is renamed and deleted on its details screen. */
@RunWith(RobolectricTestRunner::class)
// The product screens leave background work behind: a sandbox of its own.
@Config(instrumentedPackages = ["app.receipts2"])
class ReceiptJourneyTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = StubServer.start()

    init { ignoreCoroutineFailuresOutsideTheTest() }

    @After fun tearDown() {
        stopKoin()
        server.close()
    }

    private fun waitFor(what: () -> Any? = { null }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(what().toString(), done())
    }

    /** Ann signs in; the product's [model], added to her My Stuff on another device, arrives by the roaming sync. */
    private fun signInWithInMyStuff(product: String, version: String, model: String, number: String) {
        pointAtStandIn(server)
        val koin = GlobalContext.get()
        runBlocking { koin.get<AccountManager>().login("ann@example.com", "secret1") }.getOrThrow()
        server.store.accounts["ann@example.com"]!!.myStuff[model] = JsonParser.parseString("""{"productIntegrationId":"$product",
            "productVersionIntegrationId":"$version","modelIntegrationId":"$model","modelNumbers":["$number"],
            "addedToMyStuff":"2024-05-01T10:00:00","updated":"2024-05-01T10:00:00"}""").asJsonObject
        koin.get<MyStuffRoamingInteractor>().synchronizeMyStuffRoaming(true).blockingAwait()
    }

    /** My Stuff -> the product's row -> its screen's documents tab. */
    private fun openDocumentsTab(name: String): AppCompatActivity {
        startManifestProviders()
        val home = Robolectric.buildActivity(SPHomePageActivity::class.java).setup().get()
        home.findViewById<View>(R.id.mystuffLayout).performClick()
        val list = { home.findViewById<RecyclerView>(R.id.rvMyStuffItem) }
        val row = { list()?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.productName)?.text?.contains(name) == true } } }
        waitFor { row() != null }
        row()!!.findViewById<View>(R.id.container).performClick()
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        val intent = shadowOf(home).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val product = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup().get()
        val docsTab = product.getString(R.string.screen_tabs_docs_title)
        waitFor { compose.onAllNodes(hasText(docsTab)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(docsTab).performClick()
        return product
    }

    @Test fun aReceiptTakenFromTheDocumentsTabIsUploaded() {
        // The camera row opens for pro products (the heater); the product's files are on the device.
        signInWithInMyStuff("prod-nf-heater", "pv-nf-heater-1", "m-nf-heater", "NH-PRO")
        val app = ApplicationProvider.getApplicationContext<Application>()
        File(app.filesDir, "204").mkdirs()
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val product = openDocumentsTab("Patio Heater")
        val addReceipt = product.getString(R.string.screen_receipt_card_title)
        waitFor { compose.onAllNodes(hasText(addReceipt)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(addReceipt).performClick()
        val camera = { product.supportFragmentManager.fragments.filterIsInstance<ReceiptCameraFragment>().singleOrNull() }
        waitFor({ product.supportFragmentManager.fragments }) { camera()?.view != null }

        camera()!!.viewModel.onScreenEvent(OnSaveReceipt(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        waitFor({ camera()?.viewModel?.state?.value }) { server.store.uploads.size == 1 }
        val upload = server.store.uploads.values.single()
        assertEquals("m-nf-heater", upload.modelIntegrationId)
        assertTrue(upload.uploaded, upload.uploaded.startsWith("${java.time.Year.now()}-"))
    }

    @Test fun aReceiptOfAMyStuffProductIsRenamedAndDeletedOnItsDetailsScreen() {
        signInWithInMyStuff("prod-oak-shelf", "pv-oak-shelf-2", "m-oak-shelf-w", "OS-500W")
        // Saved for the shelf on another device.
        val bill = StubStore.StoredFile().apply {
            id = "receipt-9"; owner = "ann@example.com"; modelIntegrationId = "m-oak-shelf-w"; fileName = "Shelf bill"
            contentType = "image/png"; bytes = byteArrayOf(1, 2, 3); uploaded = "2024-05-02T10:00:00"
        }
        server.store.uploads[bill.id] = bill

        // My Stuff -> the shelf -> its documents tab -> the receipt.
        val product = openDocumentsTab("Bookshelf")
        // The tab's sync caches the shelf's receipts; the list scrolls down to it, past the manuals.
        val docs = compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("Owner's manual")))
        waitFor({ runBlocking { GlobalContext.get().get<ManualsRepository>().getCachedProductReceiptsSuspend(201) } }) {
            runCatching { docs.performScrollToNode(hasText("Shelf bill")) }.isSuccess
        }
        compose.onNodeWithText("Shelf bill").performClick()

        val fm = product.supportFragmentManager
        val details = { fm.fragments.filterIsInstance<ReceiptDetailsFragment>().singleOrNull() }
        val name = { details()?.view?.findViewById<TextView>(R.id.receiptName) }
        waitFor({ fm.fragments }) { name()?.text?.toString() == "Shelf bill" }
        name()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rename = fm.findFragmentByTag("ReceiptRenameDialog") as ReceiptRenameDialog
        rename.binding.fieldNameReceipt.editText.setText("Sofa bill")
        rename.binding.ok.performClick()
        waitFor({ bill.fileName }) { bill.fileName == "Sofa bill" && name()?.text?.toString() == "Sofa bill" }
        // The tab loaded its list three times at once (created, initialized, view shown): the receipt is stored once.
        assertEquals(listOf("Sofa bill"), runBlocking { GlobalContext.get().get<ManualsRepository>().getCachedProductReceiptsSuspend(201) }.map { it.receiptName })

        details()!!.requireView().findViewById<View>(R.id.deleteReceipt).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (fm.findFragmentByTag("ConfirmDeleteDialog") as ConfirmDeleteDialog).binding.confirmDelete.performClick()
        // Done once the tab's list, refreshed in the background, no longer shows the receipt: a refresh still under way when the
        // test ends posts to the main thread after it, and that lost post leaves Compose's dispatcher stalled for the next test.
        waitFor({ server.store.uploads.keys }) { server.store.uploads.isEmpty() && details() == null &&
            compose.onAllNodes(hasText("Shelf bill") or hasText("Sofa bill")).fetchSemanticsNodes().isEmpty() }
    }
}
