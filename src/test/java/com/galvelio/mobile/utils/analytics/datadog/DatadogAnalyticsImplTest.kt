package com.galvelio.mobile.utils.analytics.datadog

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config.RemoteConfigApi
import app.download4.ConnectorService
import com.datadog.android.Datadog
import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.Rum
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** Job 3: the app ships no DatadogInfo.json, so init starts no Datadog feature and screens go unrecorded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatadogAnalyticsImplTest {

    @Test
    fun withoutTheConfigAssetNothingStartsAndScreensAreNotRecorded() {
        val analytics: DatadogAnalytics = DatadogAnalyticsImpl(ApplicationProvider.getApplicationContext(),
            notReached<RemoteConfigApi>(), notReached<ConnectorService>())

        analytics.init()
        analytics.startScreen("key-1", "Home")

        assertFalse(Datadog.isInitialized())
        assertNull(Rum.configuration)
        assertTrue(GlobalRumMonitor.get().openViews.isEmpty())
    }

    private inline fun <reified T> notReached(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> error("not reached: ${method.name}") } as T
}
