/*
 * Drives ModelPlayerPresenter through step navigation and play-all, with every collaborator
 * replaced by a reflection proxy that records its calls as strings. open() must run first in each
 * test: it starts Koin with fake analytics and BILTDvlCoreUtils, builds a three-step PlayerImpl
 * and attaches a recording view. tearDown stops Koin so the next open() can start it again.
 * Trampoline schedulers run the Rx work on the calling thread, so the lists can be read right
 * after each call.
 */
package com.galvelio.mobile.screen.player

import analytics4.AnalyticsEventListener
import android.app.Application
import com.galvelio.database.dao.step.StepDBO
import com.sap.ve.SDVLStep
import dvl.CustomRendererWrapper
import dvl.DvlCoreWrapper
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** Moving through the steps of the player reports each step started and finished, and updates the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModelPlayerPresenterTest {

    private val analytics = mutableListOf<String>()
    private val screen = mutableListOf<String>()

    /**
     * Each call on the proxy goes to answer with the method's name and its arguments (an empty
     * array for a call without any), and answer's result is returned.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args ?: arrayOf()) } as T

    @After
    fun tearDown() = stopKoin()

    /** The presenter on three steps, its screen and analytics recorded; [spoken] is the media player's narrated text. */
    private fun open(spoken: PublishSubject<String> = PublishSubject.create()): Pair<ModelPlayerPresenter, PlayerImpl> {
        startKoin {
            modules(module {
                // Keeps only the method name and the first three arguments, so an entry reads like
                // "stepFinished 7, 401, 1" and matches the 7 and 401 given to the presenter.
                single { fake<AnalyticsEventListener> { name, args -> analytics += "$name ${args.take(3).joinToString()}"; null } }
                single { fake<BILTDvlCoreUtils> { _, _ -> null } }
            })
        }
        val player = PlayerImpl().apply {
            // The SDVL steps get ids 401001, 401002 and 401003, one beside each described step.
            initSteps(List(3) { i -> StepDBO().apply { description = "Step ${i + 1}" } })
            initSdvlSteps(List(3) { i -> SDVLStep().apply { id = 401001L + i } })
        }
        // Hands out the test's subject for the narrated text and answers false to every other
        // call.
        val media = fake<MediaPlayerBILT> { name, _ -> if (name == "getPublisherStepText") spoken else false }
        val presenter = ModelPlayerPresenter(
            fake<DvlCoreWrapper> { _, _ -> null }, fake<CustomRendererWrapper> { _, _ -> null },
            Schedulers.trampoline(), Schedulers.trampoline(), player, media, 7, "pid", 401
        )
        // Records each view call with all of its arguments.
        presenter.attachView(fake<ModelPlayerView> { name, args -> screen += "$name ${args.joinToString()}"; null })
        return presenter to player
    }

    @Test
    fun nextStepFinishesTheStepLeftAndStartsTheNext() {
        val (presenter, player) = open()
        presenter.activateStep(0)
        // Step index 0 was entered, so nextStep leaves it and enters index 1.
        presenter.nextStep()

        assertEquals(1, player.getCurrentStep())
        // Analytics counts steps from 1, so indexes 0 and 1 are reported as steps 1 and 2.
        assertEquals(listOf("stepStarted 7, 401, 1", "stepFinished 7, 401, 1", "stepStarted 7, 401, 2"), analytics)
        // The counter receives 1, the same value getCurrentStep returns.
        assertTrue(screen.contains("updateStepCounter 1"))
        assertTrue(screen.contains("updateStepDescriptionForTTS Step 2"))
    }

    @Test
    fun narratedTextStillReachesTheScreenOncePlayAllStarts() {
        val spoken = PublishSubject.create<String>()
        val (presenter) = open(spoken)
        presenter.activateStep(0)
        presenter.onWithAudioClicked()
        // Published after play-all began with audio, so the text must still reach the view through
        // the media player's stream.
        spoken.onNext("Step 1")
        presenter.onDestroy()

        assertTrue(screen.contains("updateStepDescriptionFromMediaPlayer Step 1"))
    }
}
