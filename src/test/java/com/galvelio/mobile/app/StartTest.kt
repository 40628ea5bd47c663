package com.galvelio.mobile.app

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config2.BiltConfig
import com.galvelio.mobile.activities.smart.WelcomeScreenActivity
import com.galvelio.mobile.activities.splash.SplashActivity
import com.galvelio.mobile.screen.home.SPHomePageActivity
import app.accessories4.BiltPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The manifest's application starts the app; the launcher routes a first run. */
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

    /** A later run after 61 days away: the launcher signs the cached account out (30 days) and shows the hints again (60). */
    @Test fun launchAfterLongAbsenceSignsOutAndResetsTheHints() {
        val server = stubserver.StubServer.start()
        com.galvelio.mobile.pointAtStandIn(server)
        val preferences = GlobalContext.get().get<BiltPreferences>()
        kotlinx.coroutines.runBlocking { GlobalContext.get().get<app.session.AccountManager>().login("ann@example.com", "secret1") }.getOrThrow()
        preferences.putBoolean("KEY_SHOW_WELCOME", false)
        preferences.putBoolean("KEY_SHOW_ONBOARDING", false)
        preferences.putLong("KEY_DATE_LAUNCHED_APP", System.currentTimeMillis() - Duration.ofDays(61).toMillis())
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).setUnbindServiceCallsOnServiceDisconnected(false)

        val accounts = GlobalContext.get().get<com.galvelio.database.dao.account.AccountDao>()
        assertNotNull(accounts.getAccount())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        repeat(50) {
            if (shadowOf(splash).peekNextStartedActivity() == null || accounts.getAccount() != null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(50)
            }
        }
        server.close()
        assertEquals(SPHomePageActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
        assertEquals(null, accounts.getAccount())
        assertTrue(preferences.getBoolean("KEY_SHOW_ONBOARDING", false))
    }

    /** Files of a stored product left in the cache folder by an older version move to the files folder before routing. */
    @Test fun launcherMovesAProductsOldCachedFilesToTheFilesFolder() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val products = GlobalContext.get().get<com.galvelio.database.dao.product.ProductDAO>()
        products.create(com.galvelio.database.dao.product.models.ProductDBO(productId = 5, snapFilePath = "/old/5/snap.jpg"))
        val cache = if (GlobalContext.get().get<app.download3.ProductFileStore>().isExternalStorageWritable()) app.externalCacheDir!! else app.cacheDir
        java.io.File(cache, "5").mkdirs()
        java.io.File(cache, "5/snap.jpg").writeText("snap")
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val moved = java.io.File(app.filesDir, "5/snap.jpg")
        repeat(50) {
            if (shadowOf(splash).peekNextStartedActivity() == null || !moved.exists() || java.io.File(cache, "5").exists()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(50)
            }
        }
        assertEquals("snap", moved.readText())
        assertFalse(java.io.File(cache, "5").exists())
        assertEquals(moved.path, products.getAll().single().snapFilePath)
        assertEquals(WelcomeScreenActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
    }

    /** A device language the app doesn't ship (Korean): the start switches the app to English, and the launcher shows in it. */
    @Test @Config(qualifiers = "ko-rKR") fun unsupportedDeviceLanguageFallsBackToEnglish() {
        assertEquals("en", java.util.Locale.getDefault().language)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        assertEquals("en", splash.resources.configuration.locales[0].language)
        // The device's own language is still what the start records.
        assertEquals("ko_KR", GlobalContext.get().get<BiltPreferences>().getString("DEVICE_LANGUAGE"))
    }

    @Test fun firstRunOpensTheWelcomeScreenAndStartNowOpensHome() {
        // As on a device, ending the install-referrer connection doesn't report a disconnection.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).setUnbindServiceCallsOnServiceDisconnected(false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash waits a second, then asks the install referrer for a deferred link.
        repeat(50) {
            if (shadowOf(splash).peekNextStartedActivity() == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                Thread.sleep(50)
            }
        }
        val welcomeIntent = shadowOf(splash).nextStartedActivity
        assertEquals(WelcomeScreenActivity::class.java.name, welcomeIntent?.component?.className)
        // The splash is done: back from home, once reached, leaves the app instead of showing it again.
        assertTrue(splash.isFinishing)

        // "Start now" opens home and is remembered: later runs skip the welcome screen.
        val welcome = Robolectric.buildActivity(WelcomeScreenActivity::class.java, welcomeIntent).setup().get()
        welcome.findViewById<android.view.View>(com.galvelio.mobile.R.id.startNow).performClick()
        assertEquals(SPHomePageActivity::class.java.name, shadowOf(welcome).nextStartedActivity?.component?.className)
        assertTrue(welcome.isFinishing)
        assertFalse(GlobalContext.get().get<BiltPreferences>().getBoolean("KEY_SHOW_WELCOME", true))
    }
}
