package com.galvelio.mobile.screen.player

import com.galvelio.mobile.ignoreCoroutineFailuresOutsideTheTest
import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import partslist.PartsListFragment
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.accessories4.BiltPreferences
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.player.voice_commands.AudioAccessDialogMode
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The downloaded product's player as the assembly start opens it (PlayerStart.kt): parts, play-all, the threshold, voice. */
@RunWith(RobolectricTestRunner::class)
// Earlier starts' background coroutines outlive their Koin and reach the next Compose test: a sandbox of its own.
@Config(instrumentedPackages = ["com.galvelio.mobile.screen.player", "partslist"])
class ModelPlayerPanelsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    init { ignoreCoroutineFailuresOutsideTheTest() }

    @get:Rule(order = 1) val host = PlayerHost()

    /** A part tapped on the model shows its card by the tap; the card's picture opens the part full screen over the player. */
    @Test
    fun aTappedPartShowsItsCardWhosePictureOpensThePartFullScreen() {
        val activity = openPlayerWithSteps()
        // A tap on the model's left half: the file's first part (the side panel); the renderer takes it on its next frame.
        val surface = activity.findViewById<View>(R.id.surfaceModelPlayer)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 200f, 900f, 0)) }
        activity.drawFrames()
        val popup = { shadowOf(activity.application).latestPopupWindow }
        idleUntil { popup()?.isShowing == true }
        assertEquals("Side panel", popup()!!.contentView.findViewById<TextView>(R.id.tvTitlePartPopup).text.toString())
        popup()!!.contentView.findViewById<View>(R.id.ivPartPopup).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.containerModelPlayerActivity) is FullPartFragment)
        assertFalse(popup()!!.isShowing)
    }

    /** "Parts list" opens the procedure's parts, each with its picture from the product's download. */
    @Test
    fun thePartsListShowsEachPartsPicture() {
        val activity = openPlayerWithSteps()
        activity.findViewById<View>(R.id.btPartsList).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = (activity.supportFragmentManager.findFragmentById(R.id.containerModelPlayerActivity) as PartsListFragment)
            .requireView().findViewById<RecyclerView>(R.id.rvPartsList)
        val pictures = { (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<ImageView>(R.id.ivPartScreen)?.drawable } }
        idleUntil { pictures().size == 2 }
        assertEquals(2, pictures().size)
    }

    /** Play all from a long press on replay (with audio): each step plays after the one before it ends. */
    @Test
    fun playAllFromALongPressOnReplayPlaysTheStepsOneAfterAnother() {
        val activity = openPlayerWithSteps()
        val player = activity.player()
        val replay = activity.findViewById<View>(R.id.ivReplayStep)
        // The first step's animation plays over the next frames; at its end replay shows.
        activity.drawFrames(4)
        assertEquals(View.VISIBLE, replay.visibility)
        replay.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("play_all") as PlayAllDialogFragment
        dialog.dialog!!.findViewById<View>(R.id.playAudio).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("play_all") == null && player.ivPause.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, player.ivPause.visibility)
        // The step plays again to its end: play-all moves on to step 2.
        val counter = activity.findViewById<TextView>(R.id.tvStepCounter)
        idleUntil { activity.drawFrames(); counter.text.toString() == "2/6" }
        assertEquals("2/6", counter.text.toString())
    }

    /**
     * Paused two hours ago on step 2 of 3 (past the 60-minute assembly period, within the week-long ask period): the player
     * waits on the threshold dialog, whose [button] answers; then the step counter shows [expected].
     */
    private fun resumeAndAnswer(button: Int, expected: String) {
        val activity = openPlayerWithSteps(pauseTime = Calendar.getInstance().timeInMillis - 7_200_000L, savedStep = 1)
        val counter = activity.findViewById<android.widget.TextView>(R.id.tvStepCounter)
        assertEquals("", counter.text.toString())
        val dialog = activity.supportFragmentManager.findFragmentByTag("threshold") as ThresholdDialogFragment
        dialog.dialog!!.findViewById<View>(button).performClick()
        idleUntil { counter.text.toString() == expected }
        assertEquals(expected, counter.text.toString())
    }

    @Test
    fun resumingWithinTheAskPeriodAsksAndContinuesAtTheSavedStep() = resumeAndAnswer(R.id.positive, "2/6")

    @Test
    fun startingOverFromTheThresholdDialogBeginsAtTheFirstStep() = resumeAndAnswer(R.id.negative, "1/6")

    /** Left with its close button on step 3 within the assembly period (60 minutes), the player opened again goes on there. */
    @Test
    fun leftOnStepThreeThePlayerOpenedAgainGoesOnAtStepThree() {
        layOutDownloadedProduct()
        startPlayer().apply {
            get().drawFrames(12, surface = true)
            repeat(2) { get().findViewById<View>(R.id.ivNextStep).performClick() }
            get().findViewById<View>(R.id.ivClosePlayer).performClick()
            idleUntil { get().isFinishing }
        }.pause().stop().destroy()
        val counter = openPlayer().apply { drawFrames(12, surface = true) }.findViewById<TextView>(R.id.tvStepCounter)
        assertEquals("3/6", counter.text.toString())
    }

    /** The voice-command button (switched on by the remote config), its microphone permission given or not. */
    private fun tapVoiceCommands(permission: Boolean): ModelPlayerActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (permission) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        else shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("enable_voice_command_stage" to true, "enable_voice_command_prod" to true))
        // The voice tutorial was shown today: the switch goes straight to listening.
        GlobalContext.get().get<BiltPreferences>().putLong("VOICE_COMMAND_TUTORIAL_TIME_STAMP", System.currentTimeMillis())
        val activity = openPlayerWithSteps()
        compose.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithContentDescription("microphone off").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithContentDescription("microphone off").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun voiceCommandsWithoutTheMicrophonePermissionExplainWhy() {
        val activity = tapVoiceCommands(permission = false)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        compose.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText(AudioAccessDialogMode.PERMISSIONS.header).fetchSemanticsNodes().isNotEmpty()
        }
        assertFalse(activity.player().modelPlayerViewModel.startSpeechRecognizer.value)
    }

    /** With the microphone, the recognizer listens; "next" heard moves a step, whose text is then spoken. */
    @Test
    fun voiceCommandsWithTheMicrophonePermissionListenAndNextMovesAStepWhoseTextIsSpoken() {
        // A speech recognition service is installed.
        val service = ComponentName("com.example.speech", "com.example.speech.Recognizer")
        shadowOf(ApplicationProvider.getApplicationContext<Application>().packageManager).apply {
            addServiceIfNotPresent(service)
            addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        }
        val activity = tapVoiceCommands(permission = true)
        assertTrue(activity.player().modelPlayerViewModel.startSpeechRecognizer.value)
        assertEquals(null, shadowOf(activity).lastRequestedPermission)
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
            .triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("next")) })
        val counter = activity.findViewById<TextView>(R.id.tvStepCounter)
        idleUntil { counter.text.toString() == "2/6" }
        assertEquals("2/6", counter.text.toString())
        val speech = { ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { shadowOf(it).lastSynthesizeToFileText } }
        idleUntil { speech() == "Step 2" }
        assertEquals("Step 2", speech())
    }
}
