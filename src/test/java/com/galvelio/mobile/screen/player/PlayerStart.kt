package com.galvelio.mobile.screen.player

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import android.os.Looper
import android.text.Spanned
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.galvelio.database.dao.parts_list.PartsListDBO
import com.galvelio.database.dao.parts_list.PartsListDao
import com.galvelio.database.dao.purchase_list.PurchaseListDBO
import com.galvelio.database.dao.purchase_list.PurchaseListDao
import com.google.gson.JsonParser
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.lang.reflect.Proxy
import javax.microedition.khronos.opengles.GL10
import androidx.test.core.app.ApplicationProvider
import com.galvelio.database.dao.procedure.ProcedureDBO
import com.galvelio.database.dao.procedure.ProcedureDao
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.database.dao.product_model.ProductModelDBO
import com.galvelio.database.dao.step.StepDBO
import com.galvelio.database.dao.step.StepDao
import com.galvelio.mobile.R
import com.galvelio.mobile.pointAtStandIn
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The player test classes' host: Rx's background work on the test thread and, with [standIn], the app pointed at a stand-in
 * server; after each test Rx reset, Koin stopped and the server closed. Declared with a Compose rule: order = 1 (inside it).
 */
class PlayerHost(private val standIn: Boolean = false) : ExternalResource() {
    var server: StubServer? = null
        private set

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

internal fun startPlayer(): ActivityController<ModelPlayerActivity> {
    val intent = ModelPlayerActivity.createIntent(ApplicationProvider.getApplicationContext(), "en", 201, 401, "", "prod-oak-shelf")
    val player = Robolectric.buildActivity(ModelPlayerActivity::class.java, intent).setup()
    shadowOf(Looper.getMainLooper()).idle()
    return player
}

internal fun openPlayer(): ModelPlayerActivity = startPlayer().get()

internal fun ModelPlayerActivity.player() = supportFragmentManager.findFragmentById(R.id.containerModelPlayerActivity) as ModelPlayerFragment

/**
 * The product as its download leaves it (until the tests start from the real download): its row, whose snap file path is
 * the archive's address, and its model number; Frame's procedure (never paused unless given a [pauseTime]; on step index [savedStep]) with its six
 * step texts; the parts list and the procedure's purchase list rows with their pictures at <files>/201/zip-oak-shelf/parts/<part number>.png; and the instruction file
 * <files>/201/zip-oak-shelf/vds/bookshelf_EN_US.vds holding data.json's text of the product's instruction file.
 */
internal fun layOutDownloadedProduct(pauseTime: Long = 0L, savedStep: Int = -1, steps: List<String> = List(6) { "Step ${it + 1}" }) {
    val koin = GlobalContext.get()
    // The row a hub's refresh stored, else a new one; the download stores the archive's address as its snap file path.
    val products = koin.get<ProductDAO>()
    val product = products.queryProductById(201)
        ?: ProductDBO(productId = 201, productIntegrationId = "prod-oak-shelf", modelIntegrationId = "m-oak-shelf-w").also { products.create(it) }
    products.update(201, "snap_file_path", "http://stand-in/api/file_management/mobile/files/zip-oak-shelf")
    // The model number the download stores for the product (its only model).
    koin.get<ProductModelDAO>().takeIf { it.getProductModelByProductId(201) == null }?.create(ProductModelDBO(201, "OS-500W"))
    val procedures = koin.get<ProcedureDao>()
    if (procedures.queryByProductIdProcedureId(201, 401) == null)
        procedures.create(ProcedureDBO(procedureId = 401, procedureName = "Frame", procedureStepsCount = steps.size, productDBO = product))
    // The download leaves no pause time: the player continues the assembly until a pause is stored.
    procedures.update(201, 401, "assembly_paused_time", pauseTime)
    procedures.update(201, 401, "procedure_selected_step_index", savedStep)
    steps.forEachIndexed { i, text ->
        koin.get<StepDao>().create(StepDBO().apply { this.product = product; procedureId = 401; index = i; description = text })
    }
    val folder = File(ApplicationProvider.getApplicationContext<Context>().filesDir, "201/zip-oak-shelf")
    // The purchase list rows unless a hub's refresh stored the server's.
    val purchases = koin.get<PurchaseListDao>().takeIf { it.queryByProcedure(201, 401).isEmpty() }
    listOf("A1" to "Side panel", "B4" to "Cam lock").forEach { (number, name) ->
        koin.get<PartsListDao>().create(PartsListDBO().apply { partNum = number; partDesc = name; purchaseDesc = name; this.product = product })
        purchases?.create(PurchaseListDBO().apply { purchaseNum = number; purchaseDesc = name; imageFileName = "$number.png"; procedureId = 401; this.product = product })
        File(folder, "parts/$number.png").apply { parentFile!!.mkdirs() }.outputStream()
            .use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
    File(folder, "vds/bookshelf_EN_US.vds").apply { parentFile!!.mkdirs() }
        .writeText(data.getAsJsonObject("files").getAsJsonObject("bltx-oak-shelf").get("text").asString)
}

/** The downloaded product's player, once the renderer has loaded the instruction file on its first frames. */
internal fun openPlayerWithSteps(pauseTime: Long = 0L, savedStep: Int = -1, steps: List<String> = List(6) { "Step ${it + 1}" }): ModelPlayerActivity {
    layOutDownloadedProduct(pauseTime, savedStep, steps)
    return openPlayer().also { it.drawFrames(12, surface = true) }
}

private val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10

/**
 * [count] frames of the player's renderer as its GL thread draws them (there is none under Robolectric), after the surface
 * is made and sized (1080 x 1920) with [surface]; then the main looper runs what they posted.
 */
internal fun ModelPlayerActivity.drawFrames(count: Int = 1, surface: Boolean = false) {
    val renderer = ReflectionHelpers.getField<GLSurfaceView.Renderer>(findViewById(R.id.surfaceModelPlayer), "mRenderer")
    if (surface) renderer.onSurfaceCreated(gl, null)
    if (surface) renderer.onSurfaceChanged(gl, 1080, 1920)
    repeat(count) { renderer.onDrawFrame(gl) }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Idles the main looper until [condition] holds (background work answers on it), for at most about 5 s. */
internal fun idleUntil(condition: () -> Boolean) {
    // Counted, not timed: in an instrumented package System.currentTimeMillis() is Robolectric's paused clock.
    var tries = 1500
    while (tries-- > 0 && !condition()) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** A tap on the first link of this text view's text, laid out as on a phone screen, as the user taps it. */
internal fun TextView.tapLink() {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    layout(0, 0, measuredWidth, measuredHeight)
    val spanned = text as Spanned
    val offset = spanned.getSpanStart(spanned.getSpans(0, spanned.length, URLSpan::class.java).first()) + 1
    val x = layout.getPrimaryHorizontal(offset) + totalPaddingLeft
    val y = layout.getLineTop(layout.getLineForOffset(offset)) + 1f + totalPaddingTop
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
    shadowOf(Looper.getMainLooper()).idle()
}
