package app.receipts2

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.accessories4.BiltPreferences
import app.receipt2.OnSaveReceipt
import app.receipt2.ReceiptFragmentFactory
import app.session.AccountManager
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
import java.io.File
import java.time.Duration

/** Job 3 through the start: a receipt saved on the camera screen is uploaded for its product's model (job 4's part: notes/pending/ReceiptJourneyTest.kt.txt). */
@RunWith(RobolectricTestRunner::class)
class ReceiptJourneyTest {
    private val server = StubServer.start()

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

    @Test fun receiptOfAMyStuffProductIsUploaded() {
        GlobalContext.get().get<BiltPreferences>().putString("KEY_URL_HOST", server.url())
        GlobalContext.get().get<LabsModeModule>().updateServerUrl(server.url())
        val koin = GlobalContext.get()
        runBlocking { koin.get<AccountManager>().login("ann@example.com", "secret1") }.getOrThrow()
        server.store.accounts["ann@example.com"]!!.myStuff["m-oak-shelf-w"] = JsonParser.parseString("""{"productIntegrationId":"prod-oak-shelf",
            "productVersionIntegrationId":"pv-oak-shelf-2","modelIntegrationId":"m-oak-shelf-w","modelNumbers":["OS-500W"],
            "addedToMyStuff":"2024-05-01T10:00:00","updated":"2024-05-01T10:00:00"}""").asJsonObject
        koin.get<MyStuffRoamingInteractor>().synchronizeMyStuffRoaming(true).blockingAwait()

        // The product's files are on the device (it was downloaded when opened, where its receipts card is).
        File(ApplicationProvider.getApplicationContext<Application>().filesDir, "201").mkdirs()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        val camera = ReceiptFragmentFactory().newInstance(201, "prod-oak-shelf")
        fm.beginTransaction().add(android.R.id.content, camera).commitNow()
        camera.viewModel.onScreenEvent(OnSaveReceipt(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        waitFor({ camera.viewModel.state.value }) { server.store.uploads.size == 1 }
        val upload = server.store.uploads.values.single()
        assertEquals("m-oak-shelf-w", upload.modelIntegrationId)
    }
}
