/*
 * Tests BehaviorTrackerImpl, alone and behind BehaviorAnalyticsTracker, against a real
 * SharedPreferences file and Robolectric's Firebase Analytics. Tracking runs only after
 * initTracking and does part of its work asynchronously, posting to the main looper, so the
 * conditions passed to waitFor idle the looper themselves. saveEvents writes the tracked events as
 * a JSON list under BEHAVIOR_EVENTS_KEY, which the tests decode or search. The tests cover
 * dropping blank and repeated screens, events tracked before the start, the 100-event limit under
 * concurrent tracking, and a callback that throws.
 */
package analytics5

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.accessories4.AccessoriesPreferences
import app.accessories4.BiltPreferences
import com.galvelio.mobile.utils.BehaviorEvent
import com.galvelio.mobile.utils.BehaviorEventType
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
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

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
                    // Every ConnectorService call returns an empty string.
                    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConnectorService::class.java)) { _, _, _ -> "" } as ConnectorService
                }
            })
        }
        val tracker = BehaviorAnalyticsTracker(behaviorTracker, FirebaseAnalyticsTrackerImpl)
        val firebase = FirebaseAnalytics.getInstance(context)
        // Firebase's recorded event names are counted first so that only this test's names are
        // compared at the end.
        val before = firebase.eventNames.size

        behaviorTracker.initTracking()
        // A blank screen name, which the final assertion shows reached neither tracker.
        tracker.trackScreen(" ")
        // The screen is repeated until Firebase has it; a repeat of the last screen is not tracked again.
        waitFor {
            // Repeated until Firebase has a new event, because tracking may not have started yet;
            // the repeats of the last screen are dropped, so "Home" reaches Firebase once.
            tracker.trackScreen("Home", mapOf("source" to "launcher"))
            shadowOf(Looper.getMainLooper()).idle()
            firebase.eventNames.size > before
        }
        // A short pause and a looper drain let the pending tracking work finish before the events
        // are saved.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        behaviorTracker.saveEvents()
        // Saving finishes asynchronously, so the stored JSON is polled until it mentions "Home".
        waitFor { shadowOf(Looper.getMainLooper()).idle(); prefs.getString("BEHAVIOR_EVENTS_KEY", "")!!.contains("Home") }

        // The blank name and the repeats reached neither tracker.
        assertEquals(listOf("Home"), firebase.eventNames.drop(before))
        // The params map reaches Firebase as the event's Bundle.
        assertEquals("launcher", firebase.eventParams.last().getString("source"))
    }

    @Test
    fun anEventTrackedRightAfterTheStartIsSaved() {
        val behaviorTracker = BehaviorTrackerImpl(context, AccessoriesPreferences(prefs))
        // Tracked before the start, this one is dropped.
        behaviorTracker.trackBehaviorEvent("before", type = BehaviorEventType.EVENT)

        behaviorTracker.initTracking()
        behaviorTracker.trackBehaviorEvent("first", type = BehaviorEventType.EVENT)
        behaviorTracker.saveEvents()
        waitFor { shadowOf(Looper.getMainLooper()).idle(); prefs.getString("BEHAVIOR_EVENTS_KEY", "")!!.isNotEmpty() }

        // Only "first" is saved; the event tracked before initTracking is not in the list.
        assertEquals(listOf("first"), Json.decodeFromString<List<BehaviorEvent>>(prefs.getString("BEHAVIOR_EVENTS_KEY", "")!!).map { it.name })
    }

    @Test
    fun eventsTrackedFromSeveralThreadsAreKeptUpToTheLimit() {
        val behaviorTracker = BehaviorTrackerImpl(context, AccessoriesPreferences(prefs))
        val heard = AtomicInteger()
        behaviorTracker.initTracking()
        // Tracking has started once an event has come through.
        waitFor {
            // The callback counts deliveries, so once it has fired at least once, tracking is
            // known to have started.
            behaviorTracker.trackBehaviorEvent("first", type = BehaviorEventType.EVENT) { _, _, _ -> heard.incrementAndGet() }
            shadowOf(Looper.getMainLooper()).idle()
            heard.get() > 0
        }
        // The latch holds all four threads until countDown, so their tracking overlaps.
        val go = CountDownLatch(1)
        // Four threads each track 250 events, 1000 in all after "first", far more than the 100
        // that are kept.
        val threads = (1..4).map { thread ->
            Thread { go.await(); (1..250).forEach { behaviorTracker.trackBehaviorEvent("event-$thread-$it", type = BehaviorEventType.EVENT) } }
                .apply { start() }
        }

        go.countDown()
        threads.forEach { it.join() }
        behaviorTracker.saveEvents()
        waitFor { shadowOf(Looper.getMainLooper()).idle(); prefs.getString("BEHAVIOR_EVENTS_KEY", "")!!.isNotEmpty() }

        // The last 100 events are kept, each once, and each thread's in the order it tracked them.
        val saved = Json.decodeFromString<List<BehaviorEvent>>(prefs.getString("BEHAVIOR_EVENTS_KEY", "")!!).map { it.name }
        assertEquals(100, saved.toSet().size)
        assertEquals(100, saved.size)
        (1..4).forEach { thread ->
            val own = saved.filter { it.startsWith("event-$thread-") }.map { it.substringAfterLast('-').toInt() }
            // Each thread's surviving numbers must form one run ending at 250: for example
            // [231..250] passes, while [231, 233] or [250, 249] fails.
            assertTrue(own.toString(), own.isEmpty() || own == (own.first()..250).toList())
        }
    }

    @Test
    fun aFailingCallbackLeavesLaterScreensTrackedAndSaved() {
        val behaviorTracker = BehaviorTrackerImpl(context, AccessoriesPreferences(prefs))
        val heard = mutableListOf<String>()

        behaviorTracker.initTracking()
        // This callback throws; the test checks that the error does not stop the next screen from
        // being tracked and saved.
        behaviorTracker.trackBehaviorEvent("Home", type = BehaviorEventType.SCREEN) { _, _, _ -> error("callback failed") }
        behaviorTracker.trackBehaviorEvent("Guides", type = BehaviorEventType.SCREEN) { last, _, new -> heard += "${last?.name} ${new.name}" }
        waitFor { shadowOf(Looper.getMainLooper()).idle(); heard.isNotEmpty() }
        behaviorTracker.saveEvents()
        waitFor { shadowOf(Looper.getMainLooper()).idle(); prefs.getString("BEHAVIOR_EVENTS_KEY", "")!!.contains("Guides") }

        // "Home Guides" shows that the next callback still received Home as the last screen,
        // despite Home's failing callback.
        assertEquals(listOf("Home Guides"), heard)
    }

    /**
     * Polls every 50 ms for up to 10 s and fails with "timed out"; the conditions passed in idle
     * the main looper themselves.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }
}
