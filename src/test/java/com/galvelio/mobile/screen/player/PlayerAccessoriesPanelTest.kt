package com.galvelio.mobile.screen.player

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import app.accessory4.AccessoryManager
import app.player.PlayerFragment
import com.galvelio.mobile.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The product's accessories panel (app.player.PlayerFragment) over the player. */
@RunWith(RobolectricTestRunner::class)
// AccessoryManager is an object that keeps the first repository Koin gives it: a sandbox of its own.
@Config(instrumentedPackages = ["app.accessory4", "app.player", "com.galvelio.mobile.screen.player"])
class PlayerAccessoriesPanelTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule(order = 1) val host = PlayerHost(standIn = true)

    @Test
    fun theProductsAccessoriesOpenOverThePlayerAndCloseBackToIt() {
        // The product hub (and the player's More menu) fill the accessories cache from the server.
        assertTrue(runBlocking { AccessoryManager.checkIfHasAccessoriesAndUpdateCache("prod-oak-shelf", "m-oak-shelf-w") })
        val activity = openPlayer()
        // What the More menu's Accessories entry calls.
        activity.player().modelPlayerPresenter.onAccessoriesClick()
        shadowOf(Looper.getMainLooper()).idle()
        val container = { activity.supportFragmentManager.findFragmentById(R.id.containerModelPlayerActivity) }
        assertTrue(container() is PlayerFragment)
        // All of the product's accessories, not only a step's.
        compose.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            listOf("Wall strap kit", "Storage bins (set of 3)").all { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
        }
        compose.onNodeWithContentDescription("close").performClick()
        idleUntil { container() is ModelPlayerFragment }
        assertTrue(container() is ModelPlayerFragment)
    }
}
