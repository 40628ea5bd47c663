/*
 * Tests the FirebaseAnalyticsTrackerImpl object, reading the FirebaseAnalytics instance's
 * eventNames and eventParams lists and a recording BehaviorTracker. setUp seeds a remote-config
 * default rule: finish_modal_open with brand Acme also sends finish_modal_acme. It starts Koin
 * with the app context, one preferences instance under both preference types, the recorder, the
 * remote-config provider and a connectivity monitor. It also enables analytics and clears both
 * records. Each test makes one or two tracking calls and compares what reached Firebase and the
 * behaviour tracker.
 */
package com.galvelio.mobile.utils

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.accessories4.AccessoriesPreferences
import app.config.FirebaseRemoteConfigProvider
import app.config.RemoteConfigApi
import app.download4.ConnectivityMonitorImpl
import app.download4.ConnectorService
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Behaviour events recorded as the tracker hands them on. */
private object RecordingBehaviorTracker : BehaviorTracker {
    /**
     * An object's list outlives each test, so setUp clears it.
     */
    val events = mutableListOf<Triple<String, Map<String, String>, BehaviorEventType>>()
    override fun initTracking() = Unit
    /**
     * Records the name, params and type only; callBack is not used.
     */
    override fun trackBehaviorEvent(name: String, params: Map<String, String>, type: BehaviorEventType, callBack: ThreeArgFunction?) {
        events += Triple(name, params, type)
    }
    override fun saveEvents() = Unit
}

// The tracker is an object: what it resolved first stays with it, so every test gives it the same instances.
private val appContext: Context by lazy { ApplicationProvider.getApplicationContext<Application>() }
/**
 * Created once per class loader, so every test and the tracker share the same preferences on the
 * bilt_preferences file.
 */
private val storedPreferences by lazy {
    AccessoriesPreferences(appContext.getSharedPreferences("bilt_preferences", Context.MODE_PRIVATE))
}

/** Analytics events: parameters, the analytics switch, and the remote custom-event mapping. */
@RunWith(RobolectricTestRunner::class)
// CustomEventResolver reads the remote config once per class loader; its own sandbox keeps other test classes' reads out.
@Config(application = Application::class, instrumentedPackages = ["json.config"])
class FirebaseAnalyticsTrackerTest {
    /**
     * Looked up on each access, for the same application context.
     */
    private val firebase get() = FirebaseAnalytics.getInstance(appContext)

    @Before fun setUp() {
        // A default, not a fetched value: a JSON list with one rule. It maps finish_modal_open
        // with param brand = Acme to the extra event finish_modal_acme.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("prod_send_custom_events" to
            """{"events":[{"eventName":"finish_modal_open","target":"finish_modal_acme","params":[{"name":"brand","value":"Acme"}]}]}"""))
        startKoin {
            modules(module {
                single { appContext }
                // The same instance is bound to app.accessories4.BiltPreferences and to the
                // unqualified BiltPreferences of this package.
                single { storedPreferences } bind app.accessories4.BiltPreferences::class
                single<BiltPreferences> { storedPreferences }
                single<BehaviorTracker> { RecordingBehaviorTracker }
                single<RemoteConfigApi> { FirebaseRemoteConfigProvider }
                single<ConnectorService> { ConnectivityMonitorImpl() }
            })
        }
        // On by default so events reach Firebase; one test turns it off.
        storedPreferences.putBoolean("isAnalyticsEnabled", true)
        RecordingBehaviorTracker.events.clear()
        // The Firebase instance outlives tests, so its records are cleared too.
        firebase.eventNames.clear(); firebase.eventParams.clear()
    }

    @After fun tearDown() = stopKoin()

    @Test fun finishModalIsSentTrimmedAndAlsoUnderTheConfiguredCustomEvent() {
        // Id and brand are padded with spaces, and the assertions show them trimmed. "Acme "
        // becomes "Acme" and matches the rule, so finish_modal_acme follows. Progress 0.5 reaches
        // the behaviour tracker as "0.5".
        FirebaseAnalyticsTrackerImpl.trackFinishModalOpen(" ap-1 ", "Acme ", "M-7", 12, " Assembly", "Desk", 0.5, 6)

        assertEquals(listOf("finish_modal_open", "finish_modal_acme"), firebase.eventNames)
        val params = firebase.eventParams[0]
        assertEquals("ap-1", params.getString("assembly_process_id"))
        assertEquals("Acme", params.getString("brand"))
        assertEquals(12, params.getInt("number_of_steps"))
        val behavior = RecordingBehaviorTracker.events.single()
        assertEquals("finish_modal_open", behavior.first)
        assertEquals("0.5", behavior.second["progress"])
    }

    @Test fun anotherBrandGetsNoCustomEvent() {
        // Brand Other fails the rule, so only the plain event is sent.
        FirebaseAnalyticsTrackerImpl.trackFinishModalOpen("ap-1", "Other", "M-7", 12, "Assembly", "Desk", 0.5, 6)
        assertEquals(listOf("finish_modal_open"), firebase.eventNames)
    }

    @Test fun switchedOffAnalyticsSendsNothingButTheBehaviorEventStays() {
        // With analytics off, nothing goes to Firebase. The behaviour tracker still gets
        // SOUND_OFF_CLICKED, with the language under product_lang.
        storedPreferences.putBoolean("isAnalyticsEnabled", false)
        FirebaseAnalyticsTrackerImpl.trackSwitchSoundEvent(isMuted = true, language = "de")

        assertTrue(firebase.eventNames.isEmpty())
        assertEquals(Triple("SOUND_OFF_CLICKED", mapOf("product_lang" to "de"), BehaviorEventType.EVENT),
            RecordingBehaviorTracker.events.single())
    }

    @Test fun uiActionsGoToFirebaseUnderTheirTextAndBlankReopenSourcesAreNotSent() {
        FirebaseAnalyticsTrackerImpl.trackUIActionWithLabel(FirebaseAnalyticsTrackerImpl.UIAction.START_BUTTON_CLICKED, "start_button")
        // A blank source sends no Firebase event, but reopen_product still reaches the behaviour
        // tracker.
        FirebaseAnalyticsTrackerImpl.trackProductReopening(" ")

        // Firebase gets the action's text, "Start Button Clicked", while the behaviour tracker
        // gets the enum name.
        assertEquals(listOf("Start Button Clicked"), firebase.eventNames)
        assertEquals("start_button", firebase.eventParams[0].getString("label"))
        assertEquals(listOf("START_BUTTON_CLICKED", "reopen_product"), RecordingBehaviorTracker.events.map { it.first })
    }
}
