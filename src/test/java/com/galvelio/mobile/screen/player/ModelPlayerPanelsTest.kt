package com.galvelio.mobile.screen.player

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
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
import com.sap.ve.DVLClient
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
import partslist.PartsListFragment
import java.util.Calendar

/** Jobs 3, 4 and 6 (play-all, threshold) in the player opened as the assembly start opens it (PlayerStart.kt). */
@RunWith(RobolectricTestRunner::class)
// Earlier starts' background coroutines outlive their Koin and reach the next Compose test: a sandbox of its own.
@Config(instrumentedPackages = ["com.galvelio.mobile.screen.player", "partslist"])
class ModelPlayerPanelsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule(order = 1) val host = PlayerHost()

    @Test
    fun thePartsListAndAFullPartOpenOverThePlayer() {
        val activity = openPlayer()
        activity.findViewById<View>(R.id.btPartsList).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.containerModelPlayerActivity) is PartsListFragment)
        // A part's popup asks for its picture full screen.
        (activity.supportFragmentManager.fragments.first { it is ModelPlayerFragment } as ModelPlayerFragment)
            .modelPlayerPresenter.openPartFullScreen(201, "p-1.png", "prod-oak-shelf")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.containerModelPlayerActivity) is FullPartFragment)
    }

    @Test
    fun playAllFromALongPressOnReplayResumesAPausedStepAndMovesOnWhenItEnds() {
        val activity = openPlayerWithSteps()
        val player = activity.player()
        player.modelPlayerPresenter.onPauseClicked()
        assertEquals(View.GONE, player.ivPause.visibility)
        activity.findViewById<View>(R.id.ivReplayStep).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("play_all") as PlayAllDialogFragment
        dialog.dialog!!.findViewById<View>(R.id.playAudio).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("play_all") == null && player.ivPause.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, player.ivPause.visibility)
        // The viewer reports the step's animation finished (from its GL thread): play-all moves on to step 2.
        player.notifyStepChanged(DVLClient.DVLSTEPEVENT.FINISHED, 401001L)
        val counter = activity.findViewById<android.widget.TextView>(R.id.tvStepCounter)
        idleUntil { counter.text.toString() == "2/6" }
        assertEquals("2/6", counter.text.toString())
    }

    /**
     * Paused two hours ago on step 2 of 3 (past the 60-minute assembly period, within the week-long ask period): the player
     * waits on the threshold dialog, whose [button] answers; then the step counter shows [expected].
     */
    private fun resumeAndAnswer(button: Int, expected: String) {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("analytic_published_assembly_period_in_min" to 60, "analytic_published_ask_period_in_min" to 10_080)
        )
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

    /** The voice-command button (switched on by the remote config), its microphone permission given or not. */
    private fun tapVoiceCommands(permission: Boolean): ModelPlayerActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (permission) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        else shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("enable_voice_command_stage" to true, "enable_voice_command_prod" to true))
        // The voice tutorial was shown today: the switch goes straight to listening.
        GlobalContext.get().get<BiltPreferences>().putLong("VOICE_COMMAND_TUTORIAL_TIME_STAMP", System.currentTimeMillis())
        val activity = openPlayer()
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

    @Test
    fun voiceCommandsWithTheMicrophonePermissionStartListening() {
        val activity = tapVoiceCommands(permission = true)
        assertTrue(activity.player().modelPlayerViewModel.startSpeechRecognizer.value)
        assertEquals(null, shadowOf(activity).lastRequestedPermission)
    }
}
