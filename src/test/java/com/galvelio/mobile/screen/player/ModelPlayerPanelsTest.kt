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
import com.galvelio.database.dao.procedure.ProcedureDBO
import com.galvelio.database.dao.procedure.ProcedureDao
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.step.StepDBO
import com.galvelio.database.dao.step.StepDao
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.player.voice_commands.AudioAccessDialogMode
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sap.ve.SDVLStep
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import partslist.PartsListFragment

/** Jobs 3, 4 and 6 in the player opened as the assembly start opens it (ModelPlayerActivityTest.open()). */
@RunWith(RobolectricTestRunner::class)
// Earlier starts' background coroutines outlive their Koin and reach the next Compose test: a sandbox of its own.
@Config(instrumentedPackages = ["com.galvelio.mobile.screen.player", "partslist"])
class ModelPlayerPanelsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        stopKoin()
    }

    private fun open(): ModelPlayerActivity {
        val intent = ModelPlayerActivity.createIntent(ApplicationProvider.getApplicationContext(), "en", 201, 401, "", "prod-oak-shelf")
        val activity = Robolectric.buildActivity(ModelPlayerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun ModelPlayerActivity.player() = supportFragmentManager.findFragmentById(R.id.containerModelPlayerActivity) as ModelPlayerFragment

    /** The stored product with a 3-step procedure, and the player once the viewer reports the scene's steps. */
    private fun openWithSteps(): ModelPlayerActivity {
        val koin = GlobalContext.get()
        val product = ProductDBO(productId = 201, productIntegrationId = "prod-oak-shelf")
        koin.get<ProductDAO>().create(product)
        // Paused long ago: the player starts the assembly anew (and its analytics session).
        koin.get<ProcedureDao>().create(ProcedureDBO(procedureId = 401, pauseTime = 1L, productDBO = product))
        repeat(3) { i ->
            koin.get<StepDao>().create(StepDBO().apply { this.product = product; procedureId = 401; index = i; description = "Step ${i + 1}" })
        }
        val activity = open()
        // What the renderer reports from its GL thread once the scene is loaded (no GL thread under Robolectric).
        activity.player().onDVLStepsReady(List(3) { i -> SDVLStep().apply { id = 401001L + i } })
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline && !condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun thePartsListAndAFullPartOpenOverThePlayer() {
        val activity = open()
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
    fun playAllFromALongPressOnReplayResumesAPausedStep() {
        val activity = openWithSteps()
        val player = activity.player()
        player.modelPlayerPresenter.onPauseClicked()
        assertEquals(View.GONE, player.ivPause.visibility)
        activity.findViewById<View>(R.id.ivReplayStep).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("play_all") as PlayAllDialogFragment
        dialog.dialog!!.findViewById<View>(R.id.playAudio).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("play_all") == null && player.ivPause.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, player.ivPause.visibility)
    }

    /** The voice-command button (switched on by the remote config), its microphone permission given or not. */
    private fun tapVoiceCommands(permission: Boolean): ModelPlayerActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (permission) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        else shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("enable_voice_command_stage" to true, "enable_voice_command_prod" to true))
        // The voice tutorial was shown today: the switch goes straight to listening.
        GlobalContext.get().get<BiltPreferences>().putLong("VOICE_COMMAND_TUTORIAL_TIME_STAMP", System.currentTimeMillis())
        val activity = open()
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
