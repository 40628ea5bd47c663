package analytics5

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.accessories4.AccessoriesPreferences
import app.accessories4.BiltPreferences
import com.galvelio.mobile.utils.BehaviorTracker
import com.galvelio.mobile.utils.BehaviorTrackerImpl
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import app.config.FirebaseRemoteConfigProvider
import app.config.RemoteConfigApi
import app.download4.ConnectorService
import java.lang.reflect.Proxy

/** A screen is tracked by the behavior tracker, reaches Firebase Analytics, and is saved when the process stops. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BehaviorAnalyticsTrackerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = context.getSharedPreferences("behavior-test", Context.MODE_PRIVATE)

    @After
    fun tearDown() = stopKoin()

    @Test
    fun trackedScreenReachesFirebaseAndIsSavedOnStop() {
        val preferences: BiltPreferences = AccessoriesPreferences(prefs)
        val behaviorTracker = BehaviorTrackerImpl(context, preferences)
        startKoin {
            modules(module {
                single<Context> { context }
                single { preferences }
                single<BehaviorTracker> { behaviorTracker }
                single<RemoteConfigApi> { FirebaseRemoteConfigProvider }
                single<ConnectorService> {
                    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConnectorService::class.java)) { _, _, _ -> "" } as ConnectorService
                }
            })
        }
        val tracker = BehaviorAnalyticsTracker(behaviorTracker, FirebaseAnalyticsTrackerImpl)
        val firebase = FirebaseAnalytics.getInstance(context)
        val before = firebase.eventNames.size

        behaviorTracker.initTracking()
        tracker.trackScreen(" ")
        // The tracker subscribes on a background thread; until then events are dropped, so the screen is
        // repeated until one gets through. A repeat of the last screen is not tracked again.
        waitFor {
            tracker.trackScreen("Home", mapOf("source" to "launcher"))
            shadowOf(Looper.getMainLooper()).idle()
            firebase.eventNames.size > before
        }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        behaviorTracker.saveEvents()
        waitFor { shadowOf(Looper.getMainLooper()).idle(); prefs.getString("BEHAVIOR_EVENTS_KEY", "")!!.contains("Home") }

        // The blank name and the repeats reached neither tracker.
        assertEquals(listOf("Home"), firebase.eventNames.drop(before))
        assertEquals("launcher", firebase.eventParams.last().getString("source"))
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }
}
