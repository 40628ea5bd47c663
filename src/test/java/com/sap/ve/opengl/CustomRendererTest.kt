package com.sap.ve.opengl

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sap.ve.DVLClient
import com.sap.ve.DVLCore
import com.sap.ve.DVLCoreListener
import com.sap.ve.SDVLStep
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Proxy
import javax.microedition.khronos.opengles.GL10

/**
 * The player's renderer loads the downloaded instruction file on its first drawn frames and hands
 * over the steps of the chosen procedure ("N: ..." by id, else the first one); a file that can't
 * be loaded is reported to the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomRendererTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Only onDVLStepsReady and showException keep anything. The other callbacks are left empty.
     */
    private inner class Screen(val path: String, private val procedure: Int) : DVLCoreListener {
        var steps: List<SDVLStep>? = null
        var error: String? = null
        override fun getFilePath() = path
        override fun getProcedureId() = procedure
        override fun onDVLStepsReady(steps: List<SDVLStep>) { this.steps = steps }
        override fun showException(exception: String) { error = exception }
        override fun onDVLLoadingDone() {}
        override fun onModelLoadingProgress(value: Float) {}
        override fun notifyStepChanged(dvlStepEvent: DVLClient.DVLSTEPEVENT, stepId: Long) {}
        override fun onScreenTap() {}
        override fun onDoubleTap() {}
        override fun onPartTap(nodeName: String?, x: Int, y: Int, selectedNode: Long?) {}
        override fun onRotate(distanceX: Float, distanceY: Float) {}
        override fun onZoomInAndOut() {}
        override fun onPan(distanceX: Float, distanceY: Float, isPanEnable: Boolean) {}
    }

    /**
     * A java.lang.reflect.Proxy answers every GL10 call with null. A method with a primitive
     * return type would throw on that null.
     */
    private val gl = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10

    private fun draw(screen: Screen) {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val core = DVLCore(context, screen)
        val renderer = CustomRenderer(context, screen, core, GestureHandler(context, false, screen), 0)
        renderer.onSurfaceCreated(gl, null)
        // Results are read straight after the last frame, so loading must finish within these
        // twelve.
        repeat(12) { renderer.onDrawFrame(gl) }
    }

    private fun instructionFile(text: String): String =
        "file://" + File(folder.root, "guide.bltx").apply { writeText(text) }.absolutePath

    @Test
    fun chosenProcedureStepsAreReported() {
        val screen = Screen(instructionFile("BLTX Bookshelf procedures 401:6,402:4"), 402)
        draw(screen)
        // "402:4" yields ids 402_001 through 402_004: the procedure id times 1000 plus the step
        // number.
        assertEquals((1L..4L).map { 402_000L + it }, screen.steps!!.map { it.id })
    }

    @Test
    fun unknownProcedureFallsBackToTheFirst() {
        val screen = Screen(instructionFile("BLTX Bookshelf procedures 401:6,402:4"), 999)
        draw(screen)
        // 999 is not in the file, so procedure 401 and its 6 steps are used, the first id being
        // 401_001.
        assertEquals(6, screen.steps!!.size)
        assertEquals(401_001L, screen.steps!!.first().id)
    }

    @Test
    fun missingFileIsReportedAsWrongFormat() {
        val screen = Screen("file://" + File(folder.root, "absent.bltx").absolutePath, 401)
        draw(screen)
        assertNull(screen.steps)
        // A missing file gives no steps and this error text through showException.
        assertEquals("Wrong file format.", screen.error)
    }
}
