package com.galvelio.mobile.screen.player

import com.galvelio.mobile.pointAtStandIn

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.dialog.product.OpenOtherProductDialog
import app.accessories4.BiltPreferences
import com.galvelio.database.dao.tool.ToolDBO
import com.galvelio.database.dao.tool.ToolDao
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.tool.ToolListFragment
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

/** The player opened as the assembly start opens it; its tools panel and its close button. */
@RunWith(RobolectricTestRunner::class)
class ModelPlayerActivityTest {

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        // The jump stack is process-wide: a jump made by one test would turn the next test's close into a return.
        JumpingBetweenProjectsHandler.clearPlayerInfoStack()
        stopKoin()
    }

    private fun open(): ModelPlayerActivity {
        val intent = ModelPlayerActivity.createIntent(ApplicationProvider.getApplicationContext(), "en", 201, 401, "", "prod-oak-shelf")
        val activity = Robolectric.buildActivity(ModelPlayerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.containerModelPlayerActivity) is ModelPlayerFragment)
        return activity
    }

    @Test
    fun aLinkToAnotherProductAsksBeforeJumping() {
        val server = StubServer.start()
        try {
            pointAtStandIn(server)
            val activity = open()
            val player = activity.supportFragmentManager.findFragmentById(R.id.containerModelPlayerActivity) as ModelPlayerFragment
            // What a "model id" link in a step's text asks for (DeeplinkHandler -> onProductClick).
            player.modelPlayerPresenter.onProductClick("m-oak-desk", 403, 2, false, "overlay", false)
            // The product (and country) look-ups answer on background threads: wait for the dialog.
            val deadline = System.currentTimeMillis() + 5000
            while (System.currentTimeMillis() < deadline &&
                activity.supportFragmentManager.findFragmentByTag(OpenOtherProductDialog::class.java.canonicalName) == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertNotNull(activity.supportFragmentManager.findFragmentByTag(OpenOtherProductDialog::class.java.canonicalName))
        } finally {
            server.close()
        }
    }

    @Test
    fun theToolsOfTheProcedureOpenOverThePlayer() {
        GlobalContext.get().get<ToolDao>().create(ToolDBO().apply { productId = 201; procedureId = 401; name = "Screwdriver" })
        val activity = open()
        activity.findViewById<View>(R.id.btToolsList).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tools = activity.supportFragmentManager.findFragmentById(R.id.containerModelPlayerActivity) as ToolListFragment
        val list = tools.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvToolsList)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("Screwdriver", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvNameTool).text)
    }

    @Test
    fun closingThePlayerStoresTheLaunchedProduct() {
        val activity = open()
        activity.findViewById<View>(R.id.ivClosePlayer).performClick()
        // The exit analytics (product, procedure, step durations) are gathered before the screen closes.
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline && !activity.isFinishing) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val preferences = GlobalContext.get().get<BiltPreferences>()
        assertEquals(201, preferences.getInt("LAUNCHED_PRODUCT_ID"))
        assertEquals("prod-oak-shelf", preferences.getString("LAUNCHED_PRODUCT_INTEGRATION_ID"))
        assertTrue(activity.isFinishing)
    }
}
