package com.galvelio.mobile.screen.player

import com.galvelio.mobile.pointAtStandIn

import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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
 * From the player's More menu: its Accessories entry, its Voice commands entry (the command list) and its
 * Customer service entry.
 */
@RunWith(RobolectricTestRunner::class)
// A Compose rule and AccessoryManager (an object keeping its first repository): a sandbox of its own.
@Config(instrumentedPackages = ["app.accessory4", "app.player", "player.menu", "com.galvelio.mobile.screen.player"])
class PlayerMoreMenuTest {
    @get:Rule val compose = createEmptyComposeRule()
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
        // The stored product's model: the menu asks the stand-in server whether it has accessories.
        GlobalContext.get().get<ProductDAO>()
            .create(ProductDBO(productId = 201, productIntegrationId = "prod-oak-shelf", modelIntegrationId = "m-oak-shelf-w"))
        val activity = openPlayer()
        activity.findViewById<View>(R.id.btMore).performClick()
        waitForText("Accessories")
        compose.onNodeWithText("Accessories").performClick()
        val container = { activity.supportFragmentManager.findFragmentById(R.id.containerModelPlayerActivity) }
        idleUntil { container() is PlayerFragment }
        assertTrue(container() is PlayerFragment)
        // The menu closed on the way.
        assertTrue(compose.onAllNodesWithText("Parts list").fetchSemanticsNodes().isEmpty())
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

    @Test
    fun theMoreMenusCustomerServiceEntryShowsTheManufacturersContact() {
        // The stored product's manufacturer, as the product's mapping stores it (foreignAutoCreate).
        val oakline = ManufacturerDBO(manufactureId = 11, manufactureName = "Oakline", phone = "555-0111", serviceEmail = "care@oakline.example")
        GlobalContext.get().get<ProductDAO>().create(ProductDBO(productId = 201, productIntegrationId = "prod-oak-shelf", manufacturer = oakline))
        val activity = openPlayer()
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
