package com.galvelio.mobile.app

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config2.BiltConfig
import com.galvelio.mobile.activities.smart.WelcomeScreenActivity
import com.galvelio.mobile.activities.splash.SplashActivity
import app.accessories4.BiltPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 4, jobs 1 and 2: the manifest's application starts the app; the launcher routes a first run. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After fun tearDown() {
        stopKoin()
    }

    @Test fun startStoresTheDeviceLanguageAndTheUserAgent() {
        assertTrue(ApplicationProvider.getApplicationContext<Application>() is BiltApplication)
        val preferences = GlobalContext.get().get<BiltPreferences>()
        assertEquals(java.util.Locale.getDefault().toString(), preferences.getString("DEVICE_LANGUAGE"))
        assertNotNull(BiltConfig.userAgent)
    }

    @Test fun firstRunOpensTheWelcomeScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(WelcomeScreenActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
    }
}
