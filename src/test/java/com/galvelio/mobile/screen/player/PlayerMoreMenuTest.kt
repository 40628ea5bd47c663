package com.galvelio.mobile.screen.player

import com.galvelio.mobile.ignoreCoroutineFailuresOutsideTheTest
import com.galvelio.mobile.pointAtStandIn

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.product.navigation.DetailsUpdates
import com.galvelio.mobile.model.vo.ToolVO
import com.galvelio.mobile.openHub
import com.galvelio.mobile.screen.tool.ToolListFragment
import com.galvelio.mobile.startManifestProviders
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import account.ManufacturerInfoDialog
import app.player.PlayerFragment
import com.galvelio.database.dao.manufacturer.ManufacturerDBO
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.mobile.R
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * From the player's More menu: its Accessories entry (the product's accessories panel), its Voice commands entry (the command list) and its
 * Customer service entry.
 */
@RunWith(RobolectricTestRunner::class)
// A Compose rule and AccessoryManager (an object keeping its first repository): a sandbox of its own.
@Config(instrumentedPackages = ["app.accessory4", "app.player", "player.menu", "com.galvelio.mobile.screen.player"])
class PlayerMoreMenuTest {
    @get:Rule val compose = createEmptyComposeRule()

    init { ignoreCoroutineFailuresOutsideTheTest() }
    private val server = StubServer.start()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        pointAtStandIn(server)
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        stopKoin()
        server.close()
    }

    @Test
    fun theMoreMenusAccessoriesEntryOpensTheProductsAccessories() {
        // The downloaded product's model: the menu asks the stand-in server whether it has accessories.
        val activity = openPlayerWithSteps()
        activity.findViewById<View>(R.id.btMore).performClick()
        waitForText("Accessories")
        compose.onNodeWithText("Accessories").performClick()
        val container = { activity.supportFragmentManager.findFragmentById(R.id.containerModelPlayerActivity) }
        idleUntil { container() is PlayerFragment }
        assertTrue(container() is PlayerFragment)
        // The menu closed on the way; all of the product's accessories show, not only a step's.
        assertTrue(compose.onAllNodesWithText("Parts list").fetchSemanticsNodes().isEmpty())
        listOf("Wall strap kit", "Storage bins (set of 3)").forEach(::waitForText)
        compose.onNodeWithContentDescription("close").performClick()
        idleUntil { container() is ModelPlayerFragment }
        assertTrue(container() is ModelPlayerFragment)
    }

    @Test
    fun theMoreMenusVoiceCommandsEntryOpensTheCommandList() {
        // The entry is there only while the remote config switches voice commands on (restored after).
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("enable_voice_command_stage" to true))
        try {
            openPlayer().findViewById<View>(R.id.btMore).performClick()
            waitForText("Voice commands")
            compose.onNodeWithText("Voice commands").performClick()
            waitForText("Navigate")
            assertTrue(compose.onAllNodesWithText("Parts list").fetchSemanticsNodes().isEmpty())
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("enable_voice_command_stage" to false))
        }
    }

    /**
     * The product as search opens its hub (stored from the stand-in with its parts, tool and manufacturer), then downloaded: its
     * player's parts list shows the parts, its tools list the tool, and the More menu's Customer service the manufacturer's contact.
     */
    @Test
    fun thePlayersListsAndCustomerServiceShowTheServersProduct() {
        startManifestProviders()
        openHub(updates = DetailsUpdates())
        val activity = openPlayerWithSteps()
        val container = { activity.supportFragmentManager.findFragmentById(R.id.containerModelPlayerActivity) }
        activity.findViewById<View>(R.id.btPartsList).performClick()
        val parts = { container()?.view?.findViewById<RecyclerView>(R.id.rvPartsList)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        idleUntil { parts() != null }
        parts()!!.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
            assertEquals(listOf("Side panel", "Cam lock"), (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(R.id.tvNamePart)?.text?.toString() })
        }
        activity.onBackPressedDispatcher.onBackPressed()
        activity.findViewById<View>(R.id.btToolsList).performClick()
        idleUntil { container() is ToolListFragment }
        assertEquals("Screwdriver", container()!!.requireArguments().getParcelableArrayList("ARGS_TOOL_LIST", ToolVO::class.java)!!.single().name)
        activity.onBackPressedDispatcher.onBackPressed()
        activity.findViewById<View>(R.id.btMore).performClick()
        waitForText("Customer service")
        compose.onNodeWithText("Customer service").performClick()
        val dialog = { activity.supportFragmentManager.fragments.filterIsInstance<ManufacturerInfoDialog>().firstOrNull() }
        idleUntil { dialog()?.isResumed == true }
        assertEquals("Contact Oakline at", dialog()!!.binding.header.text.toString())
        assertEquals("555-0111", dialog()!!.binding.phone.text.toString())
        assertEquals("care@oakline.example", dialog()!!.binding.emailLabel.text.toString())
    }

    private fun waitForText(text: String) = compose.waitUntil(5_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }
}
