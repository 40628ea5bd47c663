package com.galvelio.mobile.app

import android.content.Intent
import android.os.Looper
import app.accessories4.BiltPreferences
import com.galvelio.mobile.activities.splash.SplashActivity
import com.galvelio.mobile.pointAtStandIn
import com.galvelio.mobile.screen.home.SPHomePageActivity
import com.galvelio.mobile.startManifestProviders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/**
 * The app follows its process (lifecycle-process through the manifest's startup provider). Leaving the
 * app saves the behaviour events of the visit and posts the session under the device id the start set. Own sandbox:
 * the startup provider attaches the process lifecycle to the first application of a sandbox only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.galvelio.mobile.utils"])
class LeavingTheAppTest {
    private val server = StubServer.start()

    @After fun tearDown() {
        stopKoin()
        server.close()
    }

    private fun idleUntil(what: String, condition: () -> Boolean) {
        var tries = 0
        while (!condition()) {
            assertTrue(what, ++tries < 200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test fun leavingTheAppSavesItsBehaviourEventsAndPostsTheSessionUnderTheDeviceId() {
        startManifestProviders()
        pointAtStandIn(server)
        val preferences = GlobalContext.get().get<BiltPreferences>()
        preferences.putBoolean("KEY_SHOW_WELCOME", false)
        preferences.putBoolean("KEY_SHOW_ONBOARDING", false)
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false)

        // A later run: the launcher opens the home screen, which counts as the "Home" screen view.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        idleUntil("the launcher opened nothing") { shadowOf(splash.get()).nextStartedActivity?.also { next = it } != null }
        assertEquals(SPHomePageActivity::class.java.name, next?.component?.className)
        splash.pause().stop().destroy()
        val home = Robolectric.buildActivity(SPHomePageActivity::class.java, next).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(preferences.getString("BEHAVIOR_EVENTS_KEY", "").isEmpty())

        // The user leaves: the process stops once its last screen has stopped.
        home.pause().stop()
        idleUntil("behaviour events not saved") { "\"Home\"" in preferences.getString("BEHAVIOR_EVENTS_KEY", "") }
        val deviceId = preferences.getString("UIID")
        assertTrue(deviceId.isNotEmpty())
        idleUntil("session not posted") { server.store.analytics.isNotEmpty() }
        assertEquals(deviceId, server.store.analytics[0].asJsonObject.get("deviceId").asString)
        val post = server.received.first { it.path!!.endsWith("/api/reporting/v1/analytics") }
        assertEquals(deviceId, post.getHeader("BILT-Device-Id"))
    }
}
