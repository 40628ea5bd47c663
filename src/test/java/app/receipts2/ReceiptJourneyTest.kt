package app.receipts2

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.receipt.ManualsRepository
import app.receipt2.OnSaveReceipt
import app.receipt2.ReceiptFragmentFactory
import app.session.AccountManager
import com.galvelio.mobile.R
import com.galvelio.mobile.app.BiltApplication
import com.galvelio.mobile.newarchitecture.domain.interactors.MyStuffRoamingInteractor
import com.galvelio.mobile.utils.LabsModeModule
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Jobs 3 and 4 through the start: a receipt saved on the camera screen is uploaded, then renamed and deleted on its details screen. */
@RunWith(RobolectricTestRunner::class)
class ReceiptJourneyTest {
    private val server = StubServer.start()

    @After fun tearDown() {
        stopKoin()
        server.close()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test fun receiptOfAMyStuffProductIsUploadedRenamedAndDeleted() {
        GlobalContext.get().get<LabsModeModule>().updateServerUrl(server.url())
        stopKoin()
        ApplicationProvider.getApplicationContext<BiltApplication>().onCreate()
        val koin = GlobalContext.get()
        assertTrue(runBlocking { koin.get<AccountManager>().login("ann@example.com", "secret1") }.isSuccess)
        server.store.accounts["ann@example.com"]!!.myStuff["m-oak-shelf-w"] = JsonParser.parseString("""{"productIntegrationId":"prod-oak-shelf",
            "productVersionIntegrationId":"pv-oak-shelf-2","modelIntegrationId":"m-oak-shelf-w","modelNumbers":["OS-500W"],
            "addedToMyStuff":"2024-05-01T10:00:00","updated":"2024-05-01T10:00:00"}""").asJsonObject
        koin.get<MyStuffRoamingInteractor>().synchronizeMyStuffRoaming(true).blockingAwait()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        val camera = ReceiptFragmentFactory().newInstance(201, "prod-oak-shelf")
        fm.beginTransaction().add(android.R.id.content, camera).commitNow()
        camera.viewModel.onScreenEvent(OnSaveReceipt(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        waitFor { server.store.uploads.size == 1 }
        val upload = server.store.uploads.values.single()
        assertEquals("m-oak-shelf-w", upload.modelIntegrationId)

        val receipt = runBlocking { koin.get<ManualsRepository>().getCachedProductReceiptsSuspend(201) }.single()
        val details = ReceiptDetailsFactory().newInstance(receipt.id)
        fm.beginTransaction().add(android.R.id.content, details).addToBackStack("details").commit()
        waitFor { details.view?.findViewById<TextView>(R.id.receiptName)?.text?.toString() == receipt.receiptName }
        details.requireView().findViewById<TextView>(R.id.receiptName).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rename = fm.findFragmentByTag("ReceiptRenameDialog") as ReceiptRenameDialog
        rename.binding.fieldNameReceipt.editText.setText("Sofa bill")
        rename.binding.ok.performClick()
        waitFor { upload.fileName == "Sofa bill" }

        details.requireView().findViewById<View>(R.id.deleteReceipt).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (fm.findFragmentByTag("ConfirmDeleteDialog") as ConfirmDeleteDialog).binding.confirmDelete.performClick()
        waitFor { server.store.uploads.isEmpty() && !details.isAdded }
    }
}
