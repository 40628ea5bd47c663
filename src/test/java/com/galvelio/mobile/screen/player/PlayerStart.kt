package com.galvelio.mobile.screen.player

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.galvelio.database.dao.procedure.ProcedureDBO
import com.galvelio.database.dao.procedure.ProcedureDao
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.step.StepDBO
import com.galvelio.database.dao.step.StepDao
import com.galvelio.mobile.R
import com.galvelio.mobile.pointAtStandIn
import com.sap.ve.SDVLStep
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The player test classes' host: Rx's background work on the test thread and, with [standIn], the app pointed at a stand-in
 * server; after each test Rx reset, Koin stopped and the server closed. Declared with a Compose rule: order = 1 (inside it).
 */
class PlayerHost(private val standIn: Boolean = false) : ExternalResource() {
    private var server: StubServer? = null

    override fun before() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        if (standIn) server = StubServer.start().also { pointAtStandIn(it) }
    }

    override fun after() {
        RxJavaPlugins.reset()
        stopKoin()
        server?.close()
    }
}

// The player as the assembly start opens it (ModelPlayerActivityTest.open()), shared by the player's start test classes.

internal fun openPlayer(): ModelPlayerActivity {
    val intent = ModelPlayerActivity.createIntent(ApplicationProvider.getApplicationContext(), "en", 201, 401, "", "prod-oak-shelf")
    val activity = Robolectric.buildActivity(ModelPlayerActivity::class.java, intent).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

internal fun ModelPlayerActivity.player() = supportFragmentManager.findFragmentById(R.id.containerModelPlayerActivity) as ModelPlayerFragment

/**
 * The stored product with a [count]-step procedure (3 unless told), paused at [pauseTime] on step index [savedStep], and the
 * player once the viewer reports the scene's steps.
 */
internal fun openPlayerWithSteps(count: Int = 3, pauseTime: Long = 1L, savedStep: Int = -1): ModelPlayerActivity {
    val koin = GlobalContext.get()
    val product = ProductDBO(productId = 201, productIntegrationId = "prod-oak-shelf")
    koin.get<ProductDAO>().create(product)
    // Paused long ago unless told: the player starts the assembly anew (and its analytics session).
    koin.get<ProcedureDao>().create(
        ProcedureDBO(procedureId = 401, pauseTime = pauseTime, procedureSelectedStepIndex = savedStep, productDBO = product)
    )
    repeat(count) { i ->
        koin.get<StepDao>().create(StepDBO().apply { this.product = product; procedureId = 401; index = i; description = "Step ${i + 1}" })
    }
    val activity = openPlayer()
    // What the renderer reports from its GL thread once the scene is loaded (no GL thread under Robolectric).
    activity.player().onDVLStepsReady(List(count) { i -> SDVLStep().apply { id = 401001L + i } })
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

/** Idles the main looper until [condition] holds (background work answers on it), for at most about 5 s. */
internal fun idleUntil(condition: () -> Boolean) {
    // Counted, not timed: in an instrumented package System.currentTimeMillis() is Robolectric's paused clock.
    var tries = 600
    while (tries-- > 0 && !condition()) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
