/*
 * Runs an interactive 3D tutorial on a GL surface. onCreate loads the native libraries, creates a
 * DVLCore, and connects a renderer and gesture handler to the surface, while a timer asks for a
 * new frame about every 16 ms. DVLCoreListener callbacks run their view work inside runOnUiThread.
 * Each gesture callback replaces its coach-mark icon with a checkmark and sets a flag. A part tap
 * also looks up the node in the bundled partslist.json and shows a popup. Closing the screen
 * reopens the model player when the intent says it came from product details, and onDestroy
 * releases the timer, the subscriptions and the core.
 */
package com.galvelio.mobile.screen.player

import app.accessories4.BiltPreferences
import analytics5.AnalyticTracker
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import brands.AndroidResourceProvider
import brands.AppSession
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.LocaleHelper
import com.galvelio.mobile.utils.makeGone
import com.jakewharton.rxbinding4.view.clicks
import com.sap.ve.DVLClient
import com.sap.ve.DVLCore
import com.sap.ve.DVLCoreListener
import com.sap.ve.DVLScene
import com.sap.ve.SDVLStep
import com.sap.ve.opengl.ConfigChooser
import com.sap.ve.opengl.ContextFactory
import com.sap.ve.opengl.CustomRenderer
import com.sap.ve.opengl.GestureHandler
import app.crashreport.BiltLogger
import app.crashreport.BiltLoggers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.inject
import app.product.PartslistDTO
import app.util4.disposedBy
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class TutorialActivity : FragmentActivity(), DVLCoreListener {

    companion object{

        /**
         * Writes the extras that restoreBundle reads back under the same keys. The product-details
         * flag decides whether closing this screen starts ModelPlayerActivity with the other five
         * values.
         */
        fun createIntent(
            context: Context,
            language: String,
            productId: Int,
            procedureId: Int,
            snapFilePath: String,
            isFromProductDetails: Boolean,
            productIntegrationId: String): Intent {
            val intent = Intent(context, TutorialActivity::class.java)
            intent.putExtra("PLAYER_LANGUAGE", language)
            intent.putExtra("PLAYER_PRODUCT_ID", productId)
            intent.putExtra("PLAYER_PRODUCT_INTEGRATION_ID", productIntegrationId)
            intent.putExtra("PLAYER_PROCEDURE_ID", procedureId)
            intent.putExtra("PLAYER_SNAP_FILE_PATH", snapFilePath)
            intent.putExtra(IS_FROM_PRODUCT_DETAILS, isFromProductDetails)
            return intent
        }

        private const val IS_FROM_PRODUCT_DETAILS = "IS_FROM_PRODUCT_DETAILS"
    }

    /**
     * Assigned in initSurface. initWindowFlags reads it, so it must run after initSurface has
     * completed.
     */
    private lateinit var surface: SurfaceModelPlayer
    private var dvlCore: DVLCore? = null
    /**
     * Each flag is set the first time its gesture callback runs. It then suppresses that gesture's
     * analytics event on later calls, while the icon update still repeats.
     */
    private var isTapped = false
    private var isDragged = false
    private var isRotated = false
    private var isPinched = false


    private val deviceRenderDelay: DeviceRenderDelay by inject()
    private val biltDvlCoreUtils: BILTDvlCoreUtils by inject()
    private val biltPreferences: BiltPreferences by inject()
    private lateinit var ivClose: ImageView
    private val resourceInteractor: AppSession by inject()
    private val analyticsTracker: AnalyticTracker by inject()
    private val bag = CompositeDisposable()
    /**
     * These -1 and empty defaults are overwritten in onCreate by restoreBundle, which uses 0 or ""
     * when an extra is missing.
     */
    private var productId: Int = -1
    private var productIntegrationId = ""
    private var procedureId = -1
    private var language = ""
    private var snapFilePath: String = ""

    private var isFromProductInfoScreen = false

    private lateinit var ivRotateTutorial: ImageView
    private lateinit var ivTapTutorial: ImageView
    private lateinit var ivDragTutorial: ImageView
    private lateinit var ivPinchTutorial: ImageView
    private lateinit var temporaryBackgroundView: View


    /**
     * One background thread that drives the frame requests. It is cancelled in onDestroy.
     */
    private val timer = Timer()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun notifyStepChanged(dvlStepEvent: DVLClient.DVLSTEPEVENT?, stepId: Long) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // An UnsatisfiedLinkError raised anywhere in this block is caught. Native loading and DVL
        // setup come first.
        try {
            DVLCore.loadLibraries(this, this.resources.displayMetrics)
            DVLScene.m_static_context = this.applicationContext
            // KEY_TUTORIAL is set to false on both the success path and the failure path.
            biltPreferences.putBoolean("KEY_TUTORIAL", false)

            initSurface()

            ivClose = findViewById(R.id.ivCloseTutorial)
            ivRotateTutorial = findViewById(R.id.ivRotateTutorial)
            ivTapTutorial = findViewById(R.id.ivTapTutorial)
            ivDragTutorial = findViewById(R.id.ivDragTutorial)
            ivPinchTutorial = findViewById(R.id.ivPinchTutorial)
            temporaryBackgroundView = findViewById(R.id.temporaryBackgroundView)

            ivTapTutorial.setImageDrawable(
                AppCompatResources.getDrawable(
                    this,
                    R.drawable.ic_gesture_tap
                )
            )

            ivRotateTutorial.setImageDrawable(
                AppCompatResources.getDrawable(
                    this,
                    R.drawable.ic_gesture_rotate
                )
            )

            ivDragTutorial.setImageDrawable(
                AppCompatResources.getDrawable(
                    this,
                    R.drawable.ic_gesture_move
                )
            )

            ivPinchTutorial.setImageDrawable(
                AppCompatResources.getDrawable(
                    this,
                    R.drawable.ic_gesture_zoom_in
                )
            )

            // All four icons start enabled. Each gesture callback later disables only its own
            // icon.
            ivTapTutorial.isEnabled = true
            ivRotateTutorial.isEnabled = true
            ivDragTutorial.isEnabled = true
            ivPinchTutorial.isEnabled = true

            initRxViews()
            // Runs before any click can be delivered, because clicks reach the main thread only
            // after onCreate returns. closeTutorialAction therefore always sees the restored
            // fields.
            restoreBundle(intent)
        } catch (e: UnsatisfiedLinkError) {
            (BiltLoggers.biltLogger as BiltLogger).e(e)
            biltPreferences.putBoolean("EMULATOR_ERROR", true)
            biltPreferences.putBoolean("KEY_TUTORIAL", false)
            finish()
            // The surface was never set up, so the remaining setup must be skipped
            return
        }
        // Gives back navigation the same behaviour as the close button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isFromProductInfoScreen) openPlayer()
                finish()
            }
        })
        // Only reached when setup succeeded. initWindowFlags needs surface, which is still
        // uninitialised on the failure path.
        configureInsets()
        initWindowFlags()
    }

    private fun configureInsets() {
        findViewById<View>(R.id.tutorialContainer)?.let { view ->
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
                applyWindowInsets(v, windowInsets)
            }
        }
    }

    /**
     * Pads the container by the system-bar insets, so a 24 px status bar gives 24 px of top
     * padding. It returns CONSUMED so child views receive no further insets.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)

        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Returns 0 whatever procedureId was read from the intent.
     */
    override fun getProcedureId(): Int  = 0

    override fun getFilePath(): String = "file://" + filesDir + "/Tutorial.vds"

    override fun onDVLLoadingDone(){}

    /**
     * Activates only the first step. The background view is hidden even when steps is null or
     * empty, so the surface is uncovered in every case.
     */
    override fun onDVLStepsReady(steps: List<SDVLStep>?) {
        runOnUiThread {
            if (!steps.isNullOrEmpty()) {
                val renderer = this.dvlCore?.GetRenderer()
                renderer?.let {
                    val scene = it.GetAttachedScene()
                    scene?.ActivateStep(steps[0].id, false, false)
                }
            }
            temporaryBackgroundView.makeGone()
        }
    }

    override fun onModelLoadingProgress(value: Float) {

    }

    override fun showException(exception: String?) {
        (BiltLoggers.biltLogger as BiltLogger).e("showException $exception")
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.trackScreen("3D Tutorial")
    }

    override fun onScreenTap() {

    }

    override fun onDoubleTap() {
        dvlCore?.GetRenderer()?.Tap(0f, 0f, true, true)
    }

    /**
     * Sizes the buffer from available() and fills it with a single read. This runs again on every
     * part tap.
     */
    private fun getAssetsJson(): String {
        val itemsReader = assets.open("partslist.json")
        val itemsByteArray = ByteArray(itemsReader.available())
        itemsReader.read(itemsByteArray)
        itemsReader.close()
        return String(itemsByteArray, Charsets.UTF_8)
    }

    private fun initRxViews() {
        // throttleFirst lets the first click in each 500 ms window through. Clicks at 0, 200 and
        // 600 ms handle only the ones at 0 and 600.
        ivClose.clicks()
            .throttleFirst(500,TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe{closeTutorialAction(it)}.disposedBy(bag)
    }

    private fun closeTutorialAction(unit: Unit) {
        if (isFromProductInfoScreen) openPlayer()
        finish()
    }

    /**
     * The EGL context factory and config chooser are set before setRenderer, as GLSurfaceView
     * requires. setRenderMode must follow setRenderer.
     */
    private fun initSurface() {
        dvlCore = DVLCore(applicationContext, this)
        val surfaceModelPlayer = findViewById<SurfaceModelPlayer>(R.id.surfaceTutorial)
        surface = surfaceModelPlayer
        surface.setEGLContextFactory(ContextFactory(this))
        surface.setEGLConfigChooser(ConfigChooser())
        // This local value shadows the injected field of the same name and is passed to
        // CustomRenderer.
        val deviceRenderDelay = deviceRenderDelay.getDelay()
        val isTablet = (resourceInteractor as AndroidResourceProvider).isTablet()
        val gestureHandler = GestureHandler(this, isTablet, this)
        surface.setOnTouchListener(gestureHandler)
        val customRenderer = CustomRenderer(surface.context,this,dvlCore,gestureHandler, deviceRenderDelay)
        surface.setRenderer(customRenderer)
        // Frames are requested by the timer below
        surface.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY)
        // Starts immediately and repeats every 16 ms, about 60 requests a second, on the timer
        // thread. GLSurfaceView allows requestRender from any thread.
        timer.schedule(object : TimerTask() {
            override fun run() {
                surface.requestRender()
            }
        },0, 16)
    }

    /**
     * Hides the status and navigation bars. A swipe brings them back only temporarily.
     */
    private fun initWindowFlags() {
        window?.let {
            it.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            WindowCompat.setDecorFitsSystemWindows(it, false)
            val windowInsetsController = WindowInsetsControllerCompat(it, surface)
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    /**
     * Marks the tap step as done, reloads and parses the parts list, highlights the tapped node,
     * and shows details for the matching entry.
     */
    override fun onPartTap(nodeName: String?, x: Int, y: Int, selectedNode: Long?) {
        runOnUiThread {
            if (!isTapped) {
                analyticsTracker.trackEvent("tap_coach_mark_showed")
            }
            val checkMarkDrawable = this@TutorialActivity.getCheckMarkDrawable()

            ivTapTutorial.setImageDrawable(
                checkMarkDrawable
            )

            ivTapTutorial.isEnabled = false
            isTapped = true
            val jsonRes = getAssetsJson()
            var parts: List<PartslistDTO>? = null
            // When the file is empty or parsing fails, parts stays null: the failure is logged and
            // no popup appears.
            if (jsonRes.isNotEmpty()) {
                parts =
                    runCatching {
                        // With ignoreUnknownKeys, JSON fields that PartslistDTO does not declare
                        // are skipped instead of failing the decode.
                        Json {
                            ignoreUnknownKeys = true
                        }.decodeFromString<List<PartslistDTO>>(jsonRes)
                    }.onFailure {
                        (BiltLoggers.biltLogger as BiltLogger).e(it)
                    }.getOrNull()
            }

            // Selection is only applied when the renderer reports a node. clearSelectionAction
            // undoes it once the popup is dismissed.
            if (selectedNode != null) {
                dvlCore?.let {
                    biltDvlCoreUtils.setSelection(it, selectedNode, true)
                }
            }
            // When several entries share a nodeName, the last one wins. A null nodeName only
            // matches entries whose nodeName is also null.
            val mapParts = parts?.findLast { nodeName == it.nodeName }
            showPopup(mapParts, x, y)
        }
    }

    /**
     * A null DTO does nothing. Otherwise the image named in the DTO is decoded from assets, the
     * popup is anchored at the tap's x and y on the surface, and dismissing it clears the
     * selection.
     */
    private fun showPopup(partslistDTO: PartslistDTO?, x: Int, y: Int) {
        partslistDTO?.let {
            val bitmap = assets.open(it.imageFileName).use { ims -> BitmapFactory.decodeStream(ims) }
            val partPopup = PartPopup(
                applicationContext, bitmap,
                partslistDTO.partDesc, partslistDTO.purchaseDesc,
                partslistDTO.purchaseNum
            )
            partPopup.setOnDismissListener {
                clearSelectionAction()
            }
            partPopup.showPopup(
                x, y, surface
            )
        }
    }

    private fun clearSelectionAction() {
        dvlCore?.let {
            biltDvlCoreUtils.clearSelection(it)
        }
    }

    /**
     * Rotation follows the same pattern as tap, minus the part lookup: checkmark, disabled icon,
     * and a first-time analytics event.
     */
    override fun onRotate(distanceX: Float, distanceY: Float) {
        runOnUiThread {
            if (!isRotated) {
                analyticsTracker.trackEvent("rotate_coach_mark_showed")
            }

            val checkMarkDrawable = this@TutorialActivity.getCheckMarkDrawable()

            ivRotateTutorial.setImageDrawable(
                checkMarkDrawable
            )

            ivRotateTutorial.isEnabled = false
            isRotated = true
        }
    }

    override fun onZoomInAndOut() {
        runOnUiThread {
            if (!isPinched) {
                analyticsTracker.trackEvent("pinch_coach_mark_showed")
            }

            val checkMarkDrawable = getCheckMarkDrawable()

            ivPinchTutorial.setImageDrawable(
                checkMarkDrawable
            )

            ivPinchTutorial.isEnabled = false
            isPinched = true
        }
    }

    override fun onPan(distanceX: Float, distanceY: Float, isPanEnable: Boolean) {
        runOnUiThread {
            if (!isDragged) {
                analyticsTracker.trackEvent("drag_coach_mark_showed")
            }

            val checkMarkDrawable = this@TutorialActivity.getCheckMarkDrawable()

            ivDragTutorial.setImageDrawable(
                checkMarkDrawable
            )

            ivDragTutorial.isEnabled = false
            isDragged = true
        }
    }

    /**
     * Loaded again on each call, so each icon receives its own drawable instance from
     * AppCompatResources.
     */
    private fun getCheckMarkDrawable() = AppCompatResources.getDrawable(
            this, R.drawable.ic_checkmark_tutorial
        )

    /**
     * Replaces every field with the intent's value or its default. A null intent leaves the -1 and
     * empty initial values unchanged.
     */
    private fun restoreBundle(intent: Intent?) {
        intent?.let {
            procedureId = intent.getIntExtra("PLAYER_PROCEDURE_ID", 0)
            productId = intent.getIntExtra("PLAYER_PRODUCT_ID", 0)
            productIntegrationId = intent.getStringExtra("PLAYER_PRODUCT_INTEGRATION_ID") ?: ""
            language = intent.getStringExtra("PLAYER_LANGUAGE") ?: ""
            snapFilePath = intent.getStringExtra("PLAYER_SNAP_FILE_PATH") ?: ""
            isFromProductInfoScreen =
                intent.getBooleanExtra(IS_FROM_PRODUCT_DETAILS, false)
        }
    }

    /**
     * Forwards the values restored from the launching intent, so the player reopens for the same
     * product, procedure and snap file.
     */
    private fun openPlayer() {
        startActivity(
            ModelPlayerActivity.createIntent(
                this,language,productId,procedureId,snapFilePath, productIntegrationId)
        )
    }

    /**
     * Also runs after the failed-load path calls finish. There, dvlCore may still be null and the
     * timer may never have been scheduled, and cancel and the null-safe dispose handle both cases.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        bag.dispose()
        dvlCore?.dispose()
    }
}
