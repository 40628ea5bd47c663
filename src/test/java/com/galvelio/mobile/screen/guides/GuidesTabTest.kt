package com.galvelio.mobile.screen.guides

import com.galvelio.mobile.ignoreCoroutineFailuresOutsideTheTest
import androidx.appcompat.app.AppCompatActivity
import app.product.navigation.DetailsUpdates
import com.galvelio.mobile.goOnline
import com.galvelio.mobile.openHub
import com.galvelio.mobile.pointAtStandIn

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.accessories4.BiltPreferences
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.nps.NPSFragment
import com.galvelio.mobile.startManifestProviders
import com.galvelio.database.dao.procedure.ProcedureDao
import org.robolectric.shadows.ShadowDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.android.controller.ActivityController
import account.NoConnectionDialogFragment
import androidx.work.WorkManager
import com.galvelio.mobile.screen.docs.PdfWebViewFragment
import com.galvelio.mobile.screen.player.FakeActivity
import com.galvelio.mobile.screen.player.drawFrames
import com.galvelio.mobile.screen.player.layOutDownloadedProduct
import com.galvelio.mobile.screen.player.startPlayer
import com.galvelio.mobile.modern.customview.BILTInputField
import downloadtags.DownloadTags
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.performSemanticsAction
import com.galvelio.mobile.model.vo.ToolVO
import com.galvelio.mobile.screen.tool.ToolListFragment
import org.junit.Rule
import com.galvelio.mobile.components.DownloadButton
import app.mapper.ProductCacheApi
import kotlinx.coroutines.runBlocking
import partslist.PartsListFragment
import app.session.AccountManager
import app.support.TermsOfUseRepository
import com.galvelio.mobile.features.termsofuse.TermsOfUseActivity
import com.galvelio.mobile.screen.home.SPHomePageActivity
import app.support.AccessKeyStore
import app.download3.DisclaimerFileSource
import org.robolectric.RuntimeEnvironment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.google.firebase.analytics.FirebaseAnalytics
import app.productinfo.ModelNumberAdapter
import app.productinfo.SelectionBottomSheet
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.google.gson.JsonArray

/** The guides: a product of the stand-in server opened as search opens it shows the guides tab with its cards. */
@RunWith(RobolectricTestRunner::class)
// Objects of earlier tests' starts keep their stopped Koin (the rating rules read through them): a sandbox of its own.
@Config(instrumentedPackages = ["com.galvelio.mobile.screen.guides", "com.galvelio.mobile.screen.rating"])
class GuidesTabTest {
    private val server = StubServer.start()
    @get:Rule val compose = createEmptyComposeRule()

    init { ignoreCoroutineFailuresOutsideTheTest() }

    @Before fun setUp() {
        // WorkManager (the tab observes the product's download) starts from the manifest's providers.
        startManifestProviders()
        pointAtStandIn(server)
    }

    @After fun tearDown() {
        // WorkManager outlives a test in this sandbox: its work goes with the test.
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).apply { cancelAllWork().result.get(); pruneWork().result.get() }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("products_routing_rules_stage" to ""))
        stopKoin()
        server.close()
    }

    private lateinit var hub: ActivityController<AppCompatActivity>

    /** Search's way in: the navigator refreshes the product from the server, then opens the hub on its guides tab. */
    private fun openGuides(opened: ActivityController<AppCompatActivity>? = null): GuidesFragment {
        hub = opened ?: openHub(updates = DetailsUpdates())
        return waitFor {
            (hub.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? GuidesFragment)
                ?.takeIf { CardViewType.PROCEDURE in types(it) }
        }
    }

    /** The semantics of the first Compose root under [view], read as they stand (in a full class run Compose's test idling
     *  never settles for the tab's Compose views). */
    private fun nodes(view: View?): List<SemanticsNode> {
        val views = generateSequence(listOfNotNull(view)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
        val root = views.flatten().firstNotNullOfOrNull { it as? ViewRootForTest } ?: return emptyList()
        return generateSequence(listOf(root.semanticsOwner.rootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    @Test fun aProductShowsItsProcedureCardsWithTheReceiptReviewAndRelatedCards() {
        val guides = openGuides()
        val types = types(guides)
        // The repository lists the cards bottom-up: related projects, receipt, review, then the procedures last to first.
        assertEquals(listOf(CardViewType.RECEIPT, CardViewType.NPS_REVIEW, CardViewType.PROCEDURE, CardViewType.PROCEDURE), types.takeLast(4))
        assertEquals(CardViewType.RELATED_PROJECTS, types[types.size - 5])
        assertEquals("Frame", card(guides, types.size - 1).findViewById<TextView>(R.id.tvTitleCard).text.toString())
    }

    /** A list shown with a leading spacer card shows each card in its place once the spacer is taken out. */
    @Test fun takingOutTheSpacerCardKeepsEachCardInItsPlace() {
        val guides = openGuides()
        guides.cardAdapter!!.updateData(listOf(Card(201, null, CardViewType.EMPTY)) + guides.cardAdapter!!.cardList)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        guides.cardAdapter!!.removeEmptyCard()
        assertEquals("Frame", card(guides, types(guides).size - 1).findViewById<TextView>(R.id.tvTitleCard).text.toString())
    }

    /** On screen the list reads the other way: from the left, the procedures in their order (Frame, then Shelves). */
    @Test fun theProcedureCardsComeFirstOnScreenInTheirOrder() {
        val rv = openGuides().binding!!.rvCards
        val shown = waitFor { (0 until rv.childCount).map(rv::getChildAt).sortedBy { it.left }.takeIf { it.size >= 2 } }
        assertEquals(listOf("Frame", "Shelves"), shown.take(2).map { it.findViewById<TextView>(R.id.tvTitleCard)?.text.toString() })
    }

    /** A product with no procedures of its own still shows one card: its assembly. */
    @Test fun aProductWithoutProceduresShowsTheAssemblyCard() {
        server.store.data.getAsJsonArray("products").map { it.asJsonObject }
            .single { it.get("productIntegrationId").asString == "prod-oak-shelf" }.add("procedures", JsonArray())
        val guides = openGuides()
        assertEquals("Assembly", card(guides, types(guides).size - 1).findViewById<TextView>(R.id.tvTitleCard).text.toString())
    }

    /** "get" on the last procedure card downloads the product; once the cards are built again the card offers "start",
     *  which is tapped. */
    private fun downloadAndStart(guides: GuidesFragment, archive: String) {
        goOnline()
        card(guides, types(guides).size - 1).findViewById<View>(R.id.getAssembly).performClick()
        val button = waitFor { card(guides, types(guides).size - 1).findViewById<DownloadButton>(R.id.downloadButton)
            .takeIf { it.startAssembly.visibility == View.VISIBLE } }
        assertTrue(server.received.any { it.path == "/api/file_management/mobile/files/$archive" })
        button.startAssembly.performClick()
    }

    /** "get" downloads the product (the server's archive, unpacked where the player reads its instruction file); "start"
     *  opens the assembly of a product without a disclaimer, and My Stuff lists the product as downloaded. */
    @Test fun getDownloadsTheProductAndStartOpensItsAssembly() {
        val guides = openGuides()
        downloadAndStart(guides, "zip-oak-shelf")
        val started = assemblyStarted(guides)
        assertEquals(401, started.getIntExtra("PLAYER_PROCEDURE_ID", 0))
        val files = GlobalContext.get().get<DisclaimerFileSource>()
        assertTrue(files.findAbsoluteVDSPath(201, "en", started.getStringExtra("PLAYER_SNAP_FILE_PATH")!!).endsWith("_EN_US.vds"))

        GlobalContext.get().get<BiltPreferences>().putBoolean("KEY_SHOW_ONBOARDING", false)
        val home = Robolectric.buildActivity(SPHomePageActivity::class.java).setup().get()
        home.findViewById<View>(R.id.mystuffLayout).performClick()
        val row = waitFor { home.findViewById<RecyclerView>(R.id.rvMyStuffItem)?.let { list -> (0 until list.childCount).map(list::getChildAt)
            .firstOrNull { it.findViewById<TextView>(R.id.productName)?.text?.contains("Bookshelf 5-Tier") == true } } }
        assertTrue(row.findViewById<TextView>(R.id.downloadStatus).text.startsWith("Added "))
    }

    /** "get" on a procedure card of the first guides opened since the app started (the first card list built): once the
     *  download ends, that card's assembly opens by itself. */
    @Test fun getOpensItsAssemblyWhenTheDownloadEnds() {
        val guides = openGuides()
        goOnline()
        card(guides, types(guides).size - 1).findViewById<View>(R.id.getAssembly).performClick()
        assertEquals(401, assemblyStarted(guides).getIntExtra("PLAYER_PROCEDURE_ID", 0))
    }

    /** Swipes from the first card (Frame) on store the event of each card then shown: the next procedure (Shelves) by its
     *  place, then the review, receipt and related cards by their names. */
    @Test fun aCardSwipeTracksTheCardShown() {
        val rv = openGuides().binding!!.rvCards
        val events = FirebaseAnalytics.getInstance(rv.context).eventNames
        fun cardEvents() = events.filter { it.startsWith("P : 3D Instructions") }
        val before = cardEvents().size
        waitFor { rv.takeIf { it.childCount >= 2 } }
        // The finger drags the next card to the start (its pitch past the touch slop), rests, then lifts; the card's event
        // is stored before the next swipe.
        fun touch(action: Int, x: Int, wait: Long = 16) {
            rv.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x.toFloat(), rv.height / 2f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait))
        }
        val tracked = (1..4).map { swipes ->
            val start = rv.width - 1
            val end = start - (rv.getChildAt(0).left - rv.getChildAt(1).left) - ViewConfiguration.get(rv.context).scaledTouchSlop
            touch(MotionEvent.ACTION_DOWN, start)
            for (x in start downTo end step 10) touch(MotionEvent.ACTION_MOVE, x)
            touch(MotionEvent.ACTION_MOVE, end, 1000)
            touch(MotionEvent.ACTION_UP, end)
            waitFor { cardEvents().takeIf { it.size == before + swipes } }.last()
        }
        assertEquals(listOf("P : 3D Instructions : 2", "P : 3D Instructions : Review", "P : 3D Instructions : Save Receipt",
            "P : 3D Instructions : Related Projects Card"), tracked)
    }

    /** "get" on the grill (two model numbers) asks for the model; with one picked, its assembly opens when the download ends
     *  and the pick is stored for the product. */
    @Test fun getOnAProductWithSeveralModelsOpensItsAssemblyOnceOneIsPicked() {
        val guides = openGuides(openHub(203, "prod-nf-grill", updates = DetailsUpdates()))
        goOnline()
        card(guides, types(guides).size - 1).findViewById<View>(R.id.getAssembly).performClick()
        val list = waitFor { (guides.parentFragmentManager.findFragmentByTag(SelectionBottomSheet::class.java.canonicalName) as? SelectionBottomSheet)
            ?.view?.findViewById<RecyclerView>(R.id.overviewRecyclerView)?.takeIf { it.adapter?.itemCount == 2 } }
        // The sheet's window is not laid out here: the second row is bound by the list's own adapter and tapped.
        val adapter = list.adapter as ModelNumberAdapter
        adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, 1) }.itemView.performClick()
        assertEquals(404, assemblyStarted(guides).getIntExtra("PLAYER_PROCEDURE_ID", 0))
        assertTrue(server.received.any { it.path == "/api/file_management/mobile/files/zip-nf-grill" })
        assertEquals("NG-300X", GlobalContext.get().get<ProductModelDAO>().getProductModelByProductId(203)?.modelNumber)
    }

    /** A product with a disclaimer: after its download "start" shows the disclaimer, and "Continue" opens the assembly. */
    @Test fun startOnAProductWithADisclaimerShowsItAndContinueOpensTheAssembly() {
        hub = openHub(206, "prod-bw-shelf", updates = DetailsUpdates())
        val guides = waitFor { (hub.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? GuidesFragment)?.takeIf { CardViewType.PROCEDURE in types(it) } }
        downloadAndStart(guides, "zip-bw-shelf")
        val disclaimer = waitFor { guides.parentFragmentManager.fragments.filterIsInstance<PdfWebViewFragment>().firstOrNull()?.view }
        assertTrue(server.received.any { it.path == "/api/file_management/mobile/files/disclaimer-bw-shelf" })
        disclaimer.findViewById<View>(R.id.continueAssembly).performClick()
        assertEquals(407, assemblyStarted(guides).getIntExtra("PLAYER_PROCEDURE_ID", 0))
    }

    /** Stopping the download (its progress button) ends the work and clears the product's partial download. */
    @Test fun stopOnTheProgressClearsThePartialDownload() {
        val guides = openGuides()
        // The network is not validated yet: the download stays queued until it is stopped.
        goOnline(validated = false)
        val card = card(guides, types(guides).size - 1)
        card.findViewById<View>(R.id.getAssembly).performClick()
        val work = WorkManager.getInstance(guides.requireContext())
        waitFor { work.getWorkInfosByTag(DownloadTags.createTag(201)).get().firstOrNull() }
        val products = GlobalContext.get().get<ProductCacheApi>()
        products.updateLocalProduct(201, "download_date", "2026-12-18")

        card.findViewById<DownloadButton>(R.id.downloadButton).progress.performClick()
        waitFor { runBlocking { products.getCachedProductByProductId(201) }?.takeIf { it.downloadDate.isEmpty() } }
        // The work's cancel is applied on WorkManager's own executor.
        waitFor { work.getWorkInfosByTag(DownloadTags.createTag(201)).get().takeIf { infos -> infos.all { it.state.isFinished } } }
    }

    /** Ben's account holds a secure, traceable key: once home has fetched it (the device holding a key of its own), its
     *  product opens (the key goes as its SHA-256) and "get" asks for the key's terms first. */
    @Test fun aSecureKeysProductAsksForTheKeysTermsBeforeItsDownload() {
        GlobalContext.get().get<app.accesskey.AccessKeyRepository>().validateToken("AK-DEMO", "US").blockingGet()
        runBlocking { GlobalContext.get().get<AccountManager>().login("ben@example.com", "secret2") }.getOrThrow()
        Robolectric.buildActivity(SPHomePageActivity::class.java).setup()
        waitFor { (GlobalContext.get().get<AccessKeyStore>() as TermsOfUseRepository).getTermsOfUseByTokenId("AK-LOCK-2024") }
        hub = openHub(205, "prod-bw-lock", updates = DetailsUpdates())
        val guides = waitFor {
            (hub.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? GuidesFragment)?.takeIf { CardViewType.PROCEDURE in types(it) }
        }
        goOnline(validated = false)
        card(guides, types(guides).size - 1).findViewById<View>(R.id.getAssembly).performClick()
        val terms = waitFor { shadowOf(guides.requireActivity()).nextStartedActivity?.takeIf { it.component?.className == TermsOfUseActivity::class.java.name } }
        assertEquals("AK-LOCK-2024", terms.getStringExtra("tokenid"))
    }

    /** Offline, "get" says so and queues nothing. */
    @Test fun offlineGetShowsTheNoConnectionDialog() {
        val guides = openGuides()
        card(guides, types(guides).size - 1).findViewById<View>(R.id.getAssembly).performClick()
        waitFor { guides.parentFragmentManager.fragments.filterIsInstance<NoConnectionDialogFragment>().firstOrNull() }
        assertTrue(WorkManager.getInstance(guides.requireContext()).getWorkInfosByTag(DownloadTags.createTag(201)).get().isEmpty())
    }

    /** The review card's button opens the survey (NPS) over the tab. */
    @Test fun theReviewCardOpensTheSurvey() {
        val guides = openGuides()
        card(guides, types(guides).indexOf(CardViewType.NPS_REVIEW)).findViewById<View>(R.id.reviewButton).performClick()
        waitFor { guides.parentFragmentManager.fragments.filterIsInstance<NPSFragment>().firstOrNull() }
    }

    /** Frame's player, opened over the tab as the assembly start opens it (the product laid out as its download leaves it),
     *  goes [nexts] steps on and is closed; once it has stored its step it goes, and the tab shows again. */
    private fun playFrameAndClose(nexts: Int) {
        layOutDownloadedProduct()
        val player = startPlayer().apply { get().drawFrames(12, surface = true) }
        val counter = player.get().findViewById<TextView>(R.id.tvStepCounter)
        waitFor { counter.text.toString().takeIf { it == "1/6" } }
        repeat(nexts) { player.get().findViewById<View>(R.id.ivNextStep).performClick() }
        assertEquals("${nexts + 1}/6", counter.text.toString())
        player.get().findViewById<View>(R.id.ivClosePlayer).performClick()
        player.pause()
        waitFor { GlobalContext.get().get<ProcedureDao>().queryByProductIdProcedureId(201, 401)?.takeIf { it.procedureSelectedStepIndex == nexts } }
        player.stop().destroy()
        hub.pause().resume()
    }

    /** Back from the player closed on the last of Frame's six steps, the rating pop-up of the app's default flow shows. */
    @Test fun backFromThePlayerOnTheLastStepTheRatingPopupShows() {
        val guides = openGuides()
        playFrameAndClose(5)
        // The first flow: the rate-us dialog.
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(guides.getString(R.string.dialog_rate_us_body), dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }

    /** Back from the player closed mid-way (on step 3), the survey opens for the product's model number. */
    @Test fun backFromThePlayerMidWayTheSurveyOpensForTheProductsModel() {
        val guides = openGuides()
        playFrameAndClose(2)
        // The survey fills its model field from its model-number argument once it has looked the product up.
        val model = waitFor { guides.parentFragmentManager.fragments.filterIsInstance<NPSFragment>().firstOrNull()?.view
            ?.findViewById<BILTInputField>(R.id.npsSpinner)?.text?.takeIf { it.isNotEmpty() } }
        assertEquals("OS-500W", model)
    }

    /** The Frame card's panes show the server's procedure (its parts, its tool); "view info" opens the parts and tool lists;
     *  the product's marketing image shows and its share button offers the server's link. */
    @Test fun theProcedurePanesOpenThePartsAndToolListsAndTheMarketingImageAndShareShow() {
        val guides = openGuides()
        // The last card (Frame) scrolled into the window; its panes compose in the window's own layout. Their semantics are
        // read as they stand (in a full class run Compose's test idling never settles for them).
        val last = types(guides).size - 1
        guides.binding!!.rvCards.scrollToPosition(last)
        val frame = waitFor { guides.binding!!.rvCards.findViewHolderForAdapterPosition(last)?.itemView }
        fun pane(id: Int) = nodes(frame.findViewById<ComposeView>(id))
        // Frame's parts from the server: the parts pane's "view info" opens the parts list screen with them.
        val info = guides.getString(R.string.screen_product_info_view_info_button)
        waitFor { pane(R.id.instrCompParts).firstOrNull { text(it).equals(info, true) } }.config[SemanticsActions.OnClick].action!!.invoke()
        val parts = waitFor { guides.parentFragmentManager.fragments.filterIsInstance<PartsListFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.rvPartsList)?.takeIf { it.adapter != null } }
        parts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        parts.layout(0, 0, 1080, 1920)
        assertEquals(listOf("Side panel", "Cam lock"), (0 until parts.childCount).mapNotNull { parts.getChildAt(it).findViewById<TextView>(R.id.tvNamePart)?.text?.toString() })
        val viewInfo = waitFor { pane(R.id.instrCompTools).firstOrNull { text(it) == info } }
        viewInfo.config[SemanticsActions.OnClick].action!!.invoke()
        val tools = waitFor { guides.parentFragmentManager.fragments.filterIsInstance<ToolListFragment>().firstOrNull() }
        assertEquals("Screwdriver", tools.requireArguments().getParcelableArrayList("ARGS_TOOL_LIST", ToolVO::class.java)!!.single().name)
        waitFor { guides.binding!!.ivMarketingImage!!.drawable }
        val share = guides.binding!!.shareButton!!
        assertEquals(View.VISIBLE, share.visibility)
        share.performClick()
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        assertEquals("https://links.example/product/m-oak-shelf-w", dialog)
        // The product has no QR file: none is asked for.
        assertTrue(server.received.none { it.path == "/api/file_management/mobile/files/" })
    }

    /** The related-projects card lists the products of the server's /related-products; a row's download queues
     *  that product's download, "download all" the others; a tap opens one. */
    @Test fun theRelatedCardListsTheServersRelatedProductsDownloadsAndOpensOne() {
        val guides = openGuides()
        fun related(g: GuidesFragment = guides) = card(g, types(g).indexOf(CardViewType.RELATED_PROJECTS))
        fun rows(g: GuidesFragment = guides, count: Int = 2) = waitFor {
            val list = related(g).findViewById<RecyclerView>(R.id.RelatedProjectsRecyclerView)
            (0 until list.childCount).map { list.getChildAt(it) }.takeIf { it.size == count }
        }
        assertTrue(server.received.any { it.path?.startsWith("/api/products/models/m-oak-shelf-w/related-products") == true })
        assertEquals(listOf("Writing Desk", "Bookshelf 5-Tier"), rows().map { it.findViewById<TextView>(R.id.ProductName).text.toString() })
        val work = WorkManager.getInstance(guides.requireContext())
        rows()[1].findViewById<View>(R.id.PrimaryProgressView).performClick()
        waitFor { work.getWorkInfosByTag(DownloadTags.createTag(206)).get().firstOrNull() }
        related().findViewById<View>(R.id.DownLoadAllText).performClick()
        waitFor { work.getWorkInfosByTag(DownloadTags.createTag(202)).get().firstOrNull() }
        rows()[0].findViewById<View>(R.id.ClickArea).performClick()
        val opened = waitFor { shadowOf(hub.get()).nextStartedActivity }
        assertEquals("prod-oak-desk", opened.getStringExtra("PRODUCT_INTEGRATION_ID"))
        // The desk's own card lists the desk's related product.
        @Suppress("UNCHECKED_CAST")
        val desk = openGuides(Robolectric.buildActivity(Class.forName(opened.component!!.className) as Class<AppCompatActivity>, opened).setup())
        assertEquals(listOf("Bookshelf 5-Tier"), rows(desk, 1).map { it.findViewById<TextView>(R.id.ProductName).text.toString() })
    }

    /** A product the remote config's routing rules move to two others shows the reroute popup; the pick opens it. */
    @Test fun aMovedProductShowsTheReroutePopupAndOpensThePick() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("products_routing_rules_stage" to
            """{"routingRules":[{"modelIntegrationId":"m-oak-shelf-w","targetModelIntegrationIds":["m-oak-desk","m-bw-shelf"]}]}"""))
        openGuides()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Writing Desk")).fetchSemanticsNodes().isNotEmpty() }
        // The targets and the original, sorted by name; a pick closes the popup and opens it.
        val cards = compose.onAllNodes(hasClickAction() and (hasText("Writing Desk") or hasText("Bookshelf 5-Tier"))).fetchSemanticsNodes()
        assertEquals(listOf("Bookshelf 5-Tier", "Bookshelf 5-Tier", "Writing Desk"), cards.map { it.config[SemanticsProperties.Text].first().text })
        compose.onNode(hasClickAction() and hasText("Writing Desk")).performSemanticsAction(SemanticsActions.OnClick)
        compose.onAllNodes(hasText("Writing Desk")).assertCountEquals(0)
        val opened = waitFor { shadowOf(hub.get()).nextStartedActivity }
        assertEquals("prod-oak-desk", opened.getStringExtra("PRODUCT_INTEGRATION_ID"))
    }
}

/** Runs the main looper (its clock too) until [done] holds; the repositories work on Rx's io threads. */
internal fun <T> waitFor(done: () -> T?): T {
    repeat(600) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()?.let { return it }
        Thread.sleep(50)
    }
    error("timed out")
}

/** The card at [position], laid out as on a phone screen. */
internal fun card(guides: GuidesFragment, position: Int): View {
    val rv: RecyclerView = guides.binding!!.rvCards
    rv.scrollToPosition(position)
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    rv.layout(0, 0, 1080, 1920)
    return rv.findViewHolderForAdapterPosition(position)!!.itemView
}

internal fun types(guides: GuidesFragment) = guides.cardAdapter?.let { a -> (0 until a.itemCount).map { a.getCardByPosition(it)?.viewType } }.orEmpty()

internal fun assemblyStarted(guides: GuidesFragment) =
    waitFor { shadowOf(guides.requireActivity()).nextStartedActivity?.takeIf { it.component?.className == FakeActivity::class.java.name } }
