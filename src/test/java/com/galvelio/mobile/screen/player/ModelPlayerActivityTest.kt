/*
 * Runs ModelPlayerActivity under Robolectric and drives it the way a user would: step buttons,
 * seek-bar touches, links in a step's text, a new intent while it is on top, and the close button.
 * Most tests read the screen through shown(), which returns the step counter, the description text
 * and its visibility as one list. setUp moves RxJava's io and computation work onto the calling
 * thread. tearDown undoes that, empties the process-wide jump stack and stops Koin, so that no
 * state passes from one test to the next. Procedure 402 is written to the DAOs inside the tests
 * that need it as a link or intent target.
 */
package com.galvelio.mobile.screen.player

import com.galvelio.mobile.pointAtStandIn

import android.content.Intent
import android.os.Looper
import com.galvelio.database.dao.procedure.ProcedureDBO
import com.galvelio.database.dao.procedure.ProcedureDao
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.step.StepDBO
import com.galvelio.database.dao.step.StepDao
import androidx.core.view.isVisible
import com.galvelio.mobile.screen.nps.NPSActivity
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.dialog.product.OpenOtherProductDialog
import app.accessories4.BiltPreferences
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.utils.jumping.JumpingBetweenProjectsHandler
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The player opened as the assembly start opens it: its steps and the links in their text, its close button. */
@RunWith(RobolectricTestRunner::class)
class ModelPlayerActivityTest {

    @Before
    fun setUp() {
        // trampoline() runs scheduled work on the thread that subscribes, here the test thread, so
        // Rx work started by the player runs to completion inside the call that starts it.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Removes the scheduler handlers, so later tests get the real io and computation
        // schedulers.
        RxJavaPlugins.reset()
        // The jump stack is process-wide: a jump made by one test would turn the next test's close into a return.
        JumpingBetweenProjectsHandler.clearPlayerInfoStack()
        stopKoin()
    }

    /**
     * Opens procedure 401 of product 201 in English, with an empty file path; the assertion fails
     * early if the player fragment is missing from the container.
     */
    private fun open(): ModelPlayerActivity {
        val intent = ModelPlayerActivity.createIntent(ApplicationProvider.getApplicationContext(), "en", 201, 401, "", "prod-oak-shelf")
        val activity = Robolectric.buildActivity(ModelPlayerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.containerModelPlayerActivity) is ModelPlayerFragment)
        return activity
    }

    @Test
    fun aLinkInAStepsTextToAnotherProductAsksBeforeJumping() {
        // The server is closed in finally, so a failing assertion does not leave it running.
        val server = StubServer.start()
        try {
            pointAtStandIn(server)
            // The link is the first step's text, followed by five plain steps, six steps in all;
            // the href names model m-oak-desk with procedure 403 and step 2.
            val activity = openPlayerWithSteps(steps = listOf("""<a href="modelid://m-oak-desk?procedureId=403&step=2">Writing Desk</a>: fix the shelf beside it.""") + List(5) { "Step ${it + 2}" })
            activity.findViewById<TextView>(R.id.tvStepDescription).tapLink()
            // The product (and country) look-ups answer on background threads: wait for the dialog.
            idleUntil { activity.supportFragmentManager.findFragmentByTag(OpenOtherProductDialog::class.java.canonicalName) != null }
            assertNotNull(activity.supportFragmentManager.findFragmentByTag(OpenOtherProductDialog::class.java.canonicalName))
        } finally {
            server.close()
        }
    }

    /**
     * Every value is a string, so one list comparison checks the counter, the text and whether the
     * text is visible.
     */
    private fun ModelPlayerActivity.shown() = findViewById<TextView>(R.id.tvStepDescription).let { text ->
        listOf(findViewById<TextView>(R.id.tvStepCounter).text.toString(), text.text.toString(), text.isVisible.toString())
    }

    /** Next and back move through the file's steps, each step's text showing. */
    @Test
    fun stepsGoForwardAndBackEachShowingItsText() {
        val activity = openPlayerWithSteps()
        // With no steps passed, the six steps read "Step 1" to "Step 6", as this assertion and the
        // ones below require.
        assertEquals(listOf("1/6", "Step 1", "true"), activity.shown())
        // Next, next, back, back goes from step 1 to 2, 3, 2 and back to 1, and each stop is
        // checked.
        listOf(R.id.ivNextStep to "2", R.id.ivNextStep to "3", R.id.ivPrevStep to "2", R.id.ivPrevStep to "1").forEach { (button, step) ->
            activity.findViewById<View>(button).performClick()
            assertEquals(listOf("$step/6", "Step $step", "true"), activity.shown())
        }
    }

    /** From an empty step (3, its text hidden) the seek bar dragged to step 4 shows step 4's text. */
    @Test
    fun theSeekBarFromAnEmptyStepShowsTheNextStepsText() {
        val activity = openPlayerWithSteps(steps = listOf("Step 1", "Step 2", "", "Step 4", "Step 5", "Step 6"))
        repeat(2) { activity.findViewById<View>(R.id.ivNextStep).performClick() }
        // Step 3's empty text is hidden, not shown as blank.
        assertEquals(listOf("3/6", "", "false"), activity.shown())
        val bar = activity.findViewById<SeekBar>(R.id.sbSteps)
        // The x of progress 3 on the track: left padding plus the track width times 3/max. For
        // example, padding 20 on each side, width 520 and max 5 give 20 + 480 × 3 / 5 = 308. The
        // assertion below shows that progress 3 is step 4, so progress counts from zero.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * 3f / bar.max
        // Down and up at the same point, halfway down the bar, so a single tap sets the progress.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, bar.height / 2f, 0)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("4/6", "Step 4", "true"), activity.shown())
    }

    /** A link in a step's text to another procedure (step=2) opens that procedure's player at its second step. */
    @Test
    fun aProcedureLinkOpensThatProcedureAtTheStepItNames() {
        val activity = openPlayerWithSteps(steps = listOf("""<a href="procedure://402?step=2">Shelves</a> come next.""") + List(5) { "Step ${it + 2}" })
        val product = GlobalContext.get().get<ProductDAO>().queryProductById(201)
        // Procedure 402, with four steps, is written to the database after the player opened but
        // before the link is tapped.
        GlobalContext.get().get<ProcedureDao>().create(ProcedureDBO(procedureId = 402, procedureName = "Shelves", procedureStepsCount = 4, productDBO = product))
        // Step indexes 0 to 3 hold "Shelf 1" to "Shelf 4"; step=2 in the link shows "Shelf 2" as
        // 2/4, so the link's step number counts from one.
        repeat(4) { GlobalContext.get().get<StepDao>().create(StepDBO().apply { this.product = product; procedureId = 402; index = it; description = "Shelf ${it + 1}" }) }
        activity.findViewById<TextView>(R.id.tvStepDescription).tapLink()
        // Following the link finishes this player and starts a new one.
        idleUntil { activity.isFinishing }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(402, next.getIntExtra(ModelPlayerActivity.PLAYER_PROCEDURE_ID, 0))
        // Robolectric only records the started intent, so the new player is built from it by hand.
        val shelves = Robolectric.buildActivity(ModelPlayerActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        shelves.drawFrames(12, surface = true)
        assertEquals(listOf("2/4", "Shelf 2", "true"), shelves.shown())
    }

    /** Another procedure opened (at step 2) while the player is on top shows that procedure at that step. */
    @Test
    fun anotherProcedureOpenedOverThePlayerIsShown() {
        layOutDownloadedProduct()
        val player = startPlayer()
        player.get().drawFrames(12, surface = true)
        val product = GlobalContext.get().get<ProductDAO>().queryProductById(201)
        GlobalContext.get().get<ProcedureDao>().create(ProcedureDBO(procedureId = 402, procedureName = "Shelves", procedureStepsCount = 4, productDBO = product))
        repeat(4) { GlobalContext.get().get<StepDao>().create(StepDBO().apply { this.product = product; procedureId = 402; index = it; description = "Shelf ${it + 1}" }) }
        // pause, newIntent, resume is the lifecycle an activity on top goes through when it
        // receives an intent. Here the step argument 1 shows as 2/4, so this step counts from
        // zero.
        player.pause().newIntent(ModelPlayerActivity.createIntent(ApplicationProvider.getApplicationContext(), "en", 201, 402, "", 1, "prod-oak-shelf")).resume()
        shadowOf(Looper.getMainLooper()).idle()
        player.get().drawFrames(12, surface = true)
        assertEquals(listOf("2/4", "Shelf 2", "true"), player.get().shown())
    }

    /** Closing the player on the procedure's last step opens the survey (NPS). */
    @Test
    fun closingOnTheLastStepOpensTheSurvey() {
        val activity = openPlayerWithSteps()
        // Five taps on next move from step 1 to step 6.
        repeat(5) { activity.findViewById<View>(R.id.ivNextStep).performClick() }
        assertEquals("6/6", activity.findViewById<TextView>(R.id.tvStepCounter).text.toString())
        activity.findViewById<View>(R.id.ivClosePlayer).performClick()
        var survey: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept inside the condition; a
        // second call would get null.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { survey = it } != null }
        assertEquals(NPSActivity::class.java.name, survey!!.component!!.className)
        // The survey receives procedure 401, the one the player was opened with.
        assertEquals(401, survey!!.getIntExtra("ARGS_NPS_PROCEDURE_ID", 0))
    }

    /** Closing on the last step once the survey was answered closes the player. */
    @Test
    fun closingOnTheLastStepAfterTheSurveyWasAnsweredClosesThePlayer() {
        val activity = openPlayerWithSteps()
        // With the satisfaction flag set for product 201 and procedure 401, closing on the last
        // step finishes instead of starting the survey.
        GlobalContext.get().get<ProcedureDao>().update(201, 401, "procedure_satisfaction_submitted", true)
        repeat(5) { activity.findViewById<View>(R.id.ivNextStep).performClick() }
        activity.findViewById<View>(R.id.ivClosePlayer).performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closingThePlayerStoresTheLaunchedProduct() {
        val activity = open()
        activity.findViewById<View>(R.id.ivClosePlayer).performClick()
        // The exit analytics (product, procedure, step durations) are gathered before the screen closes.
        val deadline = System.currentTimeMillis() + 5000
        // Loops for up to 5 seconds, idling the main looper and sleeping 20 ms per round, until
        // the activity is finishing. A timeout does not fail inside the loop; the isFinishing
        // assertion at the end reports it.
        while (System.currentTimeMillis() < deadline && !activity.isFinishing) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val preferences = GlobalContext.get().get<BiltPreferences>()
        // The product id and integration id come from the intent built in open().
        assertEquals(201, preferences.getInt("LAUNCHED_PRODUCT_ID"))
        assertEquals("prod-oak-shelf", preferences.getString("LAUNCHED_PRODUCT_INTEGRATION_ID"))
        assertTrue(activity.isFinishing)
    }
}
