package com.galvelio.mobile.screen.productinfo

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.productinfo.ProductOverviewViewModel
import app.productinfo.SelectionBottomSheet
import app.productinfo.ModelNumberAdapter
import androidx.recyclerview.widget.RecyclerView
import app.accessories4.BiltPreferences
import app.download3.DisclaimerFileSource
import com.galvelio.database.dao.social_sharing.SocialSharingDao
import com.galvelio.database.utils.Success
import kotlinx.coroutines.runBlocking
import com.galvelio.mobile.R
import com.galvelio.mobile.activities.smart.SPProductDetailsActivity
import com.galvelio.mobile.activities.tablet.ProductDetailsActivity
import com.galvelio.mobile.screen.guides.GuidesFragment
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.widget.HorizontalScrollTextView
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl.Source
import com.galvelio.mobile.openHub
import com.galvelio.mobile.ignoreCoroutineFailuresOutsideTheTest
import com.galvelio.mobile.startManifestProviders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.Rule
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import productinfo.DocsFragment
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sharing.SharingDialogFragment
import ui.tabs.MarkType
import stubserver.StubServer
import java.time.Duration

/** The model choice, sharing and its QR code: the details screen, started with the navigator's intent, hosts the product hub for the product. */
@RunWith(RobolectricTestRunner::class)
class ProductHubTest {
    private val server = StubServer.start()
    @get:Rule val compose = createEmptyComposeRule()

    init { ignoreCoroutineFailuresOutsideTheTest() }

    @Before
    fun setUp() {
        // The manifest's providers start as on a device (WorkManager, which the guides tab observes).
        startManifestProviders()
        // The labs-mode object keeps the preferences of the first app made in this class loader: the host goes
        // into this test's app preferences too, where the reloaded modules read it.
        GlobalContext.get().get<BiltPreferences>().putString("KEY_URL_HOST", server.url())
        // The app's own labs-mode server change (stores KEY_URL_HOST and reloads the modules).
        GlobalContext.get().get<LabsModeModule>().updateServerUrl(server.url())
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    private fun idle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /** Idles until [done] holds (the product arrives on background threads), at most 10 s. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) idle()
    }

    /** The details screen as the navigator opens it from [source] (a search result, a scanned QR code ...). */
    private fun open(source: Source, productId: Int, productIntegrationId: String) =
        openHub(productId, productIntegrationId, true, source).get().also { idle() }

    @Test
    fun theHubShowsTheProductAndItsGuidesTab() {
        // As a search result opens it: the product is fetched and stored first (on phones the guides tab's header
        // shows the stored product's name).
        val details = open(Source.SEARCH, 201, "prod-oak-shelf")
        assertTrue(details is SPProductDetailsActivity)

        val hub = details.supportFragmentManager.findFragmentByTag(ProductInfoFragment::class.java.canonicalName)
        assertTrue(hub is ProductInfoFragment)
        val name = { hub!!.requireView().findViewById<HorizontalScrollTextView>(R.id.productName).textView.text.toString() }
        idleUntil { name().isNotEmpty() && hub!!.getActivityViewModel<ProductOverviewViewModel>().navigationPanelState.value.isNotEmpty() }
        assertEquals("Bookshelf 5-Tier", name())
        // The instructions (guides) tab opens first.
        assertTrue(details.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is GuidesFragment)
        // The tabs are built from the stored product.
        val tabs = hub!!.getActivityViewModel<ProductOverviewViewModel>().navigationPanelState.value.map { it.tabType }
        assertTrue(tabs.toString(), tabs.containsAll(listOf(MarkType.INSTRUCTION, MarkType.REGISTRATIONS, MarkType.DOCUMENTS)))
    }

    @Test
    fun theHubKeepsItsTabWhenTheScreenIsRebuilt() {
        val controller = openHub(201, "prod-oak-shelf", true, Source.SEARCH)
        val docs = controller.get().getString(R.string.screen_tabs_docs_title)
        idleUntil { compose.onAllNodes(hasText(docs)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(docs).performClick()
        idle()
        // A configuration change rebuilds the screen; the tabs are built again once the stored product's name shows.
        controller.recreate()
        val details = controller.get()
        val hub = details.supportFragmentManager.findFragmentByTag(ProductInfoFragment::class.java.canonicalName)!!
        idleUntil { hub.view?.findViewById<HorizontalScrollTextView>(R.id.productName)?.textView?.text?.isNotEmpty() == true }
        idle()
        assertTrue(details.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is DocsFragment)
        val selected = hub.getActivityViewModel<ProductOverviewViewModel>().navigationPanelState.value.filter { it.activated }
        assertEquals(listOf(MarkType.DOCUMENTS), selected.map { it.tabType })
    }

    @Test
    @Config(qualifiers = "sw720dp")
    fun onATabletAScannedProductCanBeSharedByItsLinkAndKeepsItsQrCode() {
        val details = open(Source.QR_CODE, 202, "prod-oak-desk")
        assertTrue(details is ProductDetailsActivity)

        val share = details.findViewById<View>(R.id.shareButton)
        assertEquals(View.VISIBLE, share.visibility)
        share.performClick()
        idle()
        val dialog = details.supportFragmentManager.findFragmentByTag(SharingDialogFragment::class.java.canonicalName) as SharingDialogFragment
        val message = dialog.requireDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(message, message.startsWith("https://links.example/product/"))
        // Sharing hands the link to the system's share sheet.
        (dialog.requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val chooser = shadowOf(details).nextStartedActivity
        assertEquals(message, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
        // The refresh also fetched the product's sharing QR code into the product's files.
        assertTrue(GlobalContext.get().get<DisclaimerFileSource>().isQrCodeExist(202, "qr-prod-oak-desk"))
        // ... and stored the file's path on the product's sharing record.
        val record = runBlocking { GlobalContext.get().get<SocialSharingDao>().getByProductIntegrationIdNew("prod-oak-desk") }
        assertTrue((record as Success).value.qrCodeInternalUrl.endsWith("/qr-prod-oak-desk"))
    }

    @Test
    @Config(qualifiers = "sw720dp")
    fun onATabletTheHeadersModelNumberOpensTheModelChoice() {
        // The grill's model has two model numbers and none is chosen yet: an empty header with the selector's triangle.
        val details = open(Source.SEARCH, 203, "prod-nf-grill")
        val hub = details.supportFragmentManager.findFragmentByTag(ProductInfoFragment::class.java.canonicalName)!!
        val modelNumber = hub.requireView().findViewById<View>(R.id.clHeader).findViewById<TextView>(R.id.modelNumber)
        idleUntil { modelNumber.compoundDrawables[2] != null }
        assertEquals("", modelNumber.text.toString())

        modelNumber.performClick()
        idle()
        val sheet = details.supportFragmentManager.findFragmentByTag(SelectionBottomSheet::class.java.canonicalName) as SelectionBottomSheet
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.overviewRecyclerView)
        idleUntil { list.adapter?.itemCount == 2 }
        val adapter = list.adapter as ModelNumberAdapter
        assertEquals(listOf("NG-300", "NG-300X"), adapter.models.map { it.modelNumber })
        // The chosen model goes into the header and the sheet closes. (The sheet's window is not laid out
        // here, so the second row is bound by the list's own adapter and tapped.)
        adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, 1) }.itemView.performClick()
        idle()
        assertEquals("NG-300X", modelNumber.text.toString())
        assertTrue(details.supportFragmentManager.findFragmentByTag(SelectionBottomSheet::class.java.canonicalName) == null)
    }
}
