package com.galvelio.mobile.screen.guides

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.product.navigation.DetailsUpdates
import app.productinfo.SelectionBottomSheet
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.mobile.R
import com.galvelio.mobile.components.DownloadButton
import com.galvelio.mobile.goOnline
import com.galvelio.mobile.openHub
import com.galvelio.mobile.pointAtStandIn
import com.galvelio.mobile.startManifestProviders
import downloadtags.DownloadTags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/** The grill (two model numbers) downloaded from another product's related card has no model stored: "start" on its card
 *  asks for the model, the pick on the sheet is stored for the product and its assembly opens; "start" again asks no more. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: GuidesTabTest's downloads leave the grill's and the related rows' states behind in theirs.
@Config(instrumentedPackages = ["com.galvelio.mobile.screen.guides", "app.productinfo"])
class GuidesModelPickTest {
    private val server = StubServer.start()

    @After fun tearDown() {
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).apply { cancelAllWork().result.get(); pruneWork().result.get() }
        stopKoin()
        server.close()
    }

    private fun guides(hub: ActivityController<AppCompatActivity>) = waitFor {
        (hub.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? GuidesFragment)?.takeIf { CardViewType.PROCEDURE in types(it) }
    }

    @Test fun startOnADownloadedProductWithSeveralModelsStoresThePick() {
        startManifestProviders()
        pointAtStandIn(server)
        val shelf = guides(openHub(206, "prod-bw-shelf", updates = DetailsUpdates()))
        goOnline()
        // The grill's row once it offers its download (its progress shown, no status yet).
        waitFor { card(shelf, types(shelf).indexOf(CardViewType.RELATED_PROJECTS)).findViewById<RecyclerView>(R.id.RelatedProjectsRecyclerView).getChildAt(0)
            ?.takeIf { it.findViewById<View>(R.id.PrimaryProgressView).isShown && it.findViewById<View>(R.id.StatusText).visibility == View.INVISIBLE } }
            .findViewById<View>(R.id.PrimaryProgressView).performClick()
        waitFor { WorkManager.getInstance(shelf.requireContext()).getWorkInfosByTag(DownloadTags.createTag(203)).get().firstOrNull { it.state == WorkInfo.State.SUCCEEDED } }
        val guides = guides(openHub(203, "prod-nf-grill", updates = DetailsUpdates()))
        fun start() = waitFor { card(guides, types(guides).size - 1).findViewById<DownloadButton>(R.id.downloadButton)
            .takeIf { it.startAssembly.visibility == View.VISIBLE } }.startAssembly.performClick()
        start()
        val sheet = waitFor { guides.parentFragmentManager.findFragmentByTag(SelectionBottomSheet::class.java.canonicalName) as? SelectionBottomSheet }
        // The sheet's window laid out as on the phone, its second row (NG-300X) is tapped.
        sheet.dialog!!.window!!.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
            layout(0, 0, measuredWidth, measuredHeight)
        }
        waitFor { sheet.requireView().findViewById<RecyclerView>(R.id.overviewRecyclerView).getChildAt(1) }.performClick()
        assertEquals(404, assemblyStarted(guides).getIntExtra("PLAYER_PROCEDURE_ID", 0))
        assertEquals("NG-300X", waitFor { GlobalContext.get().get<ProductModelDAO>().getProductModelByProductId(203)?.modelNumber })
        start()
        assertEquals(404, assemblyStarted(guides).getIntExtra("PLAYER_PROCEDURE_ID", 0))
        assertEquals(null, guides.parentFragmentManager.findFragmentByTag(SelectionBottomSheet::class.java.canonicalName))
    }
}
