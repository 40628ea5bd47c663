package com.galvelio.mobile.screen.guides

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.product.navigation.ProductDetailsNavigator
import com.galvelio.mobile.R
import com.galvelio.mobile.activities.smart.SPProductDetailsActivity
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Job 1: a product of the stand-in server opened as search opens it shows the guides tab with its cards. */
@RunWith(RobolectricTestRunner::class)
class GuidesTabTest {
    private val server = StubServer.start()

    @After fun tearDown() {
        stopKoin()
        server.close()
    }

    /** Runs the main looper until [done] holds (the repositories work on Rx's io threads). */
    private fun <T> waitFor(done: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out")
    }

    private fun openHub(productIntegrationId: String, productId: Int): SPProductDetailsActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The labs-mode server change: stores KEY_URL_HOST and reloads the modules.
        GlobalContext.get().get<LabsModeModule>().updateServerUrl(server.url())
        GlobalContext.get().get<ProductDetailsNavigator>().openProductDetails(
            context = app, source = FirebaseAnalyticsTrackerImpl.Source.SEARCH,
            productIntegrationId = productIntegrationId, productId = productId,
        )
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        return Robolectric.buildActivity(SPProductDetailsActivity::class.java, intent).setup().get()
    }

    private fun guides(activity: SPProductDetailsActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? GuidesFragment

    // Waits on the start: after the labs-mode server change the product look-up still never reaches the
    // stand-in server (notes/P05.md, round 11), so the hub never opens.
    @Test fun aProductShowsItsProcedureCardsThenTheReceiptAndReviewCards() {
        val activity = openHub("prod-oak-shelf", 201)
        val adapter = waitFor { guides(activity)?.cardAdapter?.takeIf { it.itemCount > 0 } }
        val types = (0 until adapter.itemCount).map { adapter.getCardByPosition(it)?.viewType }
        assertEquals(CardViewType.PROCEDURE, types[0])
        assertEquals(CardViewType.PROCEDURE, types[1])
        assertEquals(listOf(CardViewType.RECEIPT, CardViewType.NPS_REVIEW), types.drop(2).filter { it != CardViewType.RELATED_PROJECTS })
        // The first procedure card shows its name.
        val rv = guides(activity)!!.binding!!.rvCards
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        val first = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvTitleCard)
        assertEquals("Frame", first?.text.toString())
    }
}
