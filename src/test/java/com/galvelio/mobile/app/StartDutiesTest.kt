package com.galvelio.mobile.app

import analytics.data.EventPriority
import analytics.store.PlayStepLifecycleStore
import android.os.Looper
import app.accessories4.BiltPreferences
import app.config.RemoteConfigApi
import app.crashreport.BiltLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Start duties with an outcome of their own. Own sandbox: the analytics coordinator and its
 * database are process-wide objects that keep the first start's instances.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.galvelio.mobile.app"])
class StartDutiesTest {
    @After fun tearDown() = stopKoin()

    @Test fun startStoresAppStartedLoadsConfigDefaultsAndReadsTheLoggingSetting() {
        // The start's queued AppStartedEvent stores one app-started row.
        val appStarted = { PlayStepLifecycleStore().getByEventType(EventPriority.APP_STARTED).size }
        val settle = { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        repeat(500) { if (appStarted() == 0) settle() }
        // A second row would land meanwhile.
        repeat(20) { settle() }
        assertEquals(1, appStarted())
        // remote_config_defaults.xml answers before any fetch.
        assertEquals("20", GlobalContext.get().get<RemoteConfigApi>().getString("prod_nickname_max_char"))

        // Logging turned on (the advanced settings' switch) takes effect at the next start.
        assertFalse(BiltLogger.enabled)
        GlobalContext.get().get<BiltPreferences>().putBoolean("LOGGING_ENABLED_KEY", true)
        stopKoin()
        // The first start installed the app as the crash handler; don't let the second chain it to itself.
        Thread.setDefaultUncaughtExceptionHandler(null)
        RuntimeEnvironment.getApplication().onCreate()
        assertTrue(BiltLogger.enabled)
    }
}
