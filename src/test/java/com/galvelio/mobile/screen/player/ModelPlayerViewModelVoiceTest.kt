/*
 * Checks what ModelPlayerViewModel makes of recognised speech, and the tutorial gate on the voice
 * button. The view model is built from reflection-proxy fakes, real preferences and a recording
 * AnalyticTracker. Speech goes in through emitSpeech, and commands come out on voiceCommandFlow,
 * which a collector on a Default-dispatcher scope copies into heard. Tests that listen must call
 * listen() before say(), and tearDown cancels that scope so no collector outlives its test.
 */
package com.galvelio.mobile.screen.player

import android.app.Application
import android.content.Context
import android.os.Looper
import analytics5.AnalyticTracker
import app.accessories4.AccessoriesPreferences
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigApi
import app.download4.ConnectorService
import brands.AndroidResourceProvider
import com.galvelio.mobile.persistance.ProcedureRepository
import com.galvelio.mobile.screen.player.voice_commands.VoiceAssistRibbonTracker
import com.galvelio.mobile.screen.player.voice_commands.VoiceCommand
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Collections

/** What the player's view model makes of recognised speech, and the voice button's tutorial gate. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModelPlayerViewModelVoiceTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * AccessoriesPreferences and VoiceAssistRibbonTracker both use this one preferences object.
     */
    private val preferences = AccessoriesPreferences(context.getSharedPreferences("voice", Context.MODE_PRIVATE))
    private val events = mutableListOf<String>()

    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args ?: arrayOf()) } as T

    /**
     * The remote config fake answers true to every call, and the connector fake returns the same
     * URL for every call.
     */
    private val viewModel = ModelPlayerViewModel(
        preferences,
        fake<AnalyticsTracker> { _, _ -> null },
        fake<ProcedureRepository> { _, _ -> null },
        Dispatchers.Unconfined,
        fake<RemoteConfigApi> { _, _ -> true },
        fake<ConnectorService> { _, _ -> "http://localhost" },
        fake<AnalyticTracker> { name, args -> if (name == "trackEvent") events += args[0] as String; null },
        AndroidResourceProvider(context),
        VoiceAssistRibbonTracker(preferences)
    )
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Synchronised because the collector adds from a Default-dispatcher thread while the test
     * thread reads.
     */
    private val heard = Collections.synchronizedList(mutableListOf<VoiceCommand>())

    @After
    fun tearDown() = scope.cancel()

    private fun listen() {
        scope.launch { viewModel.voiceCommandFlow.collect { heard += it } }
        // The launched collector may not have started yet, so this spins until the flow counts a
        // subscriber and no command is emitted before anyone collects it.
        while (viewModel._voiceCommandFlow.subscriptionCount.value == 0) Thread.sleep(10)
    }

    private fun say(speech: String, stepText: String = ""): List<VoiceCommand> {
        // Only commands added after this index belong to this phrase.
        val before = heard.size
        viewModel.emitSpeech(listOf(speech), stepText)
        shadowOf(Looper.getMainLooper()).idle()
        // a phrase of two words or fewer waits 500 ms for more speech
        val end = System.currentTimeMillis() + 700
        // Stops as soon as a command arrives, or after 700 ms. Silence therefore waits the full
        // 700 ms and returns an empty list.
        while (heard.size == before && System.currentTimeMillis() < end) Thread.sleep(10)
        // A short extra wait lets any further command from the same phrase arrive before the slice
        // is taken.
        Thread.sleep(50)
        return heard.drop(before)
    }

    @Test
    fun spokenCommandReachesThePlayer() {
        listen()
        // The doubled space and the trailing "please" still give exactly one NEXT_STEP.
        assertEquals(listOf(VoiceCommand.NEXT_STEP), say("Next  step please"))
        assertTrue(viewModel.voiceCommandButtonState.value.isDetectingSpeech)
    }

    @Test
    fun commandReadOutInTheStepTextIsNotACommandButOneSaidAfterIt() {
        val step = "Tighten the next bolt, firmly."
        // Speech that only repeats the step being read out yields no command.
        assertNull(viewModel.extractUserCommand(listOf("tighten the next bolt"), listOf(step)))
        assertEquals(DetectedCommand(VoiceCommand.NEXT, 4),
            viewModel.extractUserCommand(listOf("tighten the next bolt next"), listOf(step)))
    }

    @Test
    fun aRepeatWithinTheCooldownIsDroppedUnlessSaidMoreOften() {
        listen()
        assertEquals(listOf(VoiceCommand.NEXT), say("next"))
        // A second lone "next" straight after the first falls within the cooldown and gives
        // nothing.
        assertEquals(emptyList<VoiceCommand>(), say("next"))
        // Saying it more than once in the phrase gets past the cooldown.
        assertEquals(listOf(VoiceCommand.NEXT), say("next next now"))
    }

    @Test
    fun silenceMarksNothing() {
        listen()
        assertEquals(emptyList<VoiceCommand>(), say(""))
        // Empty speech leaves the button out of its detecting state.
        assertFalse(viewModel.voiceCommandButtonState.value.isDetectingSpeech)
    }

    @Test
    fun firstSwitchOnShowsTheTutorialThenTheSecondStartsListening() {
        viewModel.onVoiceCommandButtonClicked()
        // The first click only opens the tutorial and sends no trackEvent.
        assertTrue(viewModel.showVoiceCommandsTutorial.value)
        assertFalse(viewModel.startSpeechRecognizer.value)
        viewModel.onVoiceCommandButtonClicked()
        assertTrue(viewModel.startSpeechRecognizer.value)
        // Only the second click is tracked, as "voice_on".
        assertEquals(listOf("voice_on"), events)
        // Stops the recogniser that the second click started.
        viewModel.onStopListening()
    }
}
