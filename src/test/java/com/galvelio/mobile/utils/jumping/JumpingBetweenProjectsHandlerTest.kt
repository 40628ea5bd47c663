package com.galvelio.mobile.utils.jumping

import android.app.Application
import com.galvelio.mobile.screen.player.ModelPlayerInfo
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jumps between linked projects: going back to a product already on the stack crops the loop. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JumpingBetweenProjectsHandlerTest {

    private fun info(id: Int) = ModelPlayerInfo("prod-$id", id, 1, null, "en", "/files/$id")

    // The stack is process-wide: a player test earlier in the run may leave its products on it.
    @Before @After
    fun clear() = JumpingBetweenProjectsHandler.clearPlayerInfoStack()

    @Test
    fun jumpingBackToAnEarlierProductCropsTheLoop() {
        val handler = JumpingBetweenProjectsHandler
        handler.addPlayerInfo(info(1), info(2))
        handler.addPlayerInfo(info(2), info(3))
        assertEquals(listOf(1, 2), handler.getStack().map { it.productId })
        handler.addPlayerInfo(info(3), info(2))
        assertEquals(listOf(1), handler.getStack().map { it.productId })
        assertEquals(true, handler.isLooped("prod-1"))
        assertEquals(1, handler.eliminateLoopAndProvideRoot("prod-1").productId)
        assertEquals(true, handler.isPlayerInfoStackEmpty())
    }
}
