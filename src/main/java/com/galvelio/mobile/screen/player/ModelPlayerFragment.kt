/*
 * Hosts the 3D assembly player screen. onViewCreated builds the viewer core, the media player and
 * ModelPlayerPresenter; the fragment then relays button taps, seek-bar drags, link clicks and
 * viewer callbacks to the presenter. The presenter calls back through the ModelPlayerView methods
 * to change what is shown. Viewer callbacks arrive on the GL thread and are moved to the UI thread
 * before they reach the presenter. The Compose overlays (step accessories, voice commands, More
 * menu) follow MutableStateFlow fields that this class sets and clears. Player indices start at 0,
 * while the step numbers that are shown, stored and sent with links start at 1.
 */
package com.galvelio.mobile.screen.player

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.Button
import androidx.core.text.HtmlCompat
import app.ui.listeners.ProcedureListener
import com.galvelio.database.dao.mark.MarkDBO
import com.galvelio.database.dao.mark.MarkDao
import com.galvelio.mobile.screen.nps.NPSActivity
import links.LinkTransformationMethod
import java.io.File
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import accessories.ui.RelatedAccessoriesView
import app.accessory.Accessory
import app.accessory4.AccessoryManager
import app.modelplayer.ModelPlayerJumpPresenter
import app.player.PlayerFragment
import app.product.navigation.ProductDetailsNavigator
import app.theme.BILTTheme
import brands.AppSession
import com.galvelio.mobile.R
import com.galvelio.mobile.model.entities.NpsExperimentConfig
import com.galvelio.mobile.model.vo.ToolVO
import com.galvelio.mobile.screen.player.voice_commands.AudioAccessExplanationDialog
import com.galvelio.mobile.screen.player.voice_commands.VoiceCommandButton
import com.galvelio.mobile.screen.tool.ToolListFragment
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.jumping.JumpingBetweenProjectsHandler
import com.sap.ve.DVLClient
import com.sap.ve.DVLCore
import com.sap.ve.DVLCoreListener
import com.sap.ve.DVLRenderer
import com.sap.ve.SDVLStep
import com.sap.ve.opengl.ConfigChooser
import com.sap.ve.opengl.ContextFactory
import com.sap.ve.opengl.CustomRenderer
import com.sap.ve.opengl.GestureHandler
import dvl.CustomRendererWrapper
import dvl.DvlCoreWrapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import partslist.PartsListFragmentFactory
import player.menu.MenuMoreView
import player.menu.MenuMoreViewModel
import app.ui.menumore.MenuMoreEntityType
import com.galvelio.mobile.screen.player.voice_commands.VoiceCommandsListScreen
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import java.util.Calendar
import java.util.Locale

/**
 * The 3D assembly player: the model surface (drawn by the SAP VE viewer through [CustomRenderer]),
 * the step text and counter, next/previous/play/pause/replay, the list of steps, hardware needed,
 * parts and tools. [ModelPlayerPresenter] holds the rules; this screen shows what it asks for and
 * hands it the viewer core ([DvlCoreWrapper]) and the renderer switch ([CustomRendererWrapper]).
 */
class ModelPlayerFragment : Fragment(), ModelPlayerView, DVLCoreListener, DvlCoreWrapper, CustomRendererWrapper,
    MediaPlayerImpl.TextToSpeechListener {

    /**
     * Injected lazily by Koin and first read in initSurface. Only its isTablet() answer is used
     * here, to configure the gesture handler.
     */
    private val resourceInteractor: AppSession by inject()
    /**
     * Its delay goes to CustomRenderer in initSurface. The injection happens on first access
     * there, once the fragment is attached.
     */
    private val deviceRenderDelay: DeviceRenderDelay by inject()
    /**
     * Created by Koin's viewModel delegate, so it outlives view recreation of this fragment. The
     * Compose overlays and observeViewModel collect its flows. The permission launcher, the speech
     * listener and the accessory callbacks push events into it.
     */
    val modelPlayerViewModel: ModelPlayerViewModel by viewModel()
    // Reads ARG_KEY_PRODUCT_INTEGRATION_ID / ARG_KEY_MODEL_INTEGRATION_ID from this fragment's arguments.
    private val menuMoreViewModel: MenuMoreViewModel by viewModel()
    /**
     * Used only by the jump callback below, and only for sever jumps that are not overlays.
     */
    private val productDetailsNavigator: ProductDetailsNavigator by inject()
    // Just before the other project's player starts: the step left is reported, and a "sever" jump (its own
    // root, not an overlay) also switches the product details behind the player to the new product.
    private val jumpPresenter = ModelPlayerJumpPresenter {
        // getCurrentStep() is a zero-based index, so adding 1 gives the step number. For example,
        // index 4 closes the analytic for step 5 before the other project opens.
        modelPlayerPresenter.finishCurrentStepAnalyticBeforeJump(player.getCurrentStep() + 1)
        // takeIf keeps the info only when getSever() is true and openAs is anything other than
        // "overlay". A null current info or an overlay jump skips the product-details navigation
        // entirely.
        JumpingBetweenProjectsHandler.currentModelPlayerInfo?.takeIf { it.getSever() && it.getOpenAs() != "overlay" }?.let {
            // requireContext() throws if this callback runs while the fragment is detached. The
            // jump presenter is detached in onDestroyView, which stops later calls from this
            // fragment's side.
            productDetailsNavigator.openProductDetails(
                requireContext(), FirebaseAnalyticsTrackerImpl.Source.SEVER,
                productIntegrationId = it.productIntegrationId, productId = it.productId,
            )
        }
    }

    /**
     * Built in onViewCreated rather than at construction, because it needs the arguments, the
     * media player and the views. The field initializers (jumpPresenter, the adapters, mediaTick,
     * linkListener) only reach it inside lambdas that run later, after it is set.
     */
    lateinit var modelPlayerPresenter: ModelPlayerPresenter
    /**
     * The viewer core, built in onViewCreated with this fragment as its listener. It is then
     * handed to CustomRenderer and is exposed to the presenter through getDvlCoreInstance.
     */
    private lateinit var dvlCore: DVLCore
    /**
     * Assigned in initSurface. turnOnRenderer and turnOffRenderer throw
     * UninitializedPropertyAccessException if they are called before that.
     */
    private lateinit var customRenderer: CustomRenderer
    /**
     * Its completion lambda forwards to the presenter's onMediaCompleted. The same instance is
     * passed to the presenter's constructor.
     */
    private lateinit var mediaPlayer: MediaPlayerBILT
    /**
     * The step model that the fragment reads for the current index, the step list and the
     * orange-dot progress. The same instance goes to the presenter, so both see one current step.
     */
    private val player: Player = PlayerImpl()

    /**
     * GLSurfaceView subclass. In initSurface the EGL context factory and config chooser are set
     * before setRenderer, which is the order GLSurfaceView requires.
     */
    private lateinit var surface: SurfaceModelPlayer
    /**
     * Public lateinit fields, bound in bindViews. Reading them before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ivNext: ImageView
    lateinit var ivPrev: ImageView
    /**
     * ivPlay, ivPause and ivReplay share one slot: showOnly keeps exactly one of the three
     * visible.
     */
    lateinit var ivPlay: ImageView
    lateinit var ivPause: ImageView
    lateinit var ivReplay: ImageView
    private lateinit var ivClose: ImageView
    private lateinit var ivThumbnail: ImageView
    private lateinit var tvStepDescription: TextView
    private lateinit var tvStepCounter: TextView
    /**
     * Horizontal list of step cards. A tap on a card activates that step through stepsAdapter's
     * lambda.
     */
    private lateinit var rvSteps: RecyclerView
    /**
     * The bar's max is the step count (initSeekBar) and its progress is a step position. It also
     * tracks the orange dot that updateDot moves.
     */
    private lateinit var seekBar: StepSeekBar
    /**
     * loader shows model loading progress (setLoaderProgress). progressBar is a separate indicator
     * that the presenter shows and hides.
     */
    private lateinit var loader: ProgressBar
    private lateinit var progressBar: ProgressBar
    private lateinit var rvHardwareNeeded: RecyclerView
    private lateinit var btHardwareNeeded: View
    private lateinit var btAccessories: View
    /** The step whose related accessories are open over the player, or null. */
    private val openStepAccessories = kotlinx.coroutines.flow.MutableStateFlow<CurrentStepInfo?>(null)
    private lateinit var btParts: View
    private lateinit var btTools: View
    /**
     * These two flows drive the Compose More menu and the voice commands list in initMenuMore.
     * Setting either value recomposes its overlay.
     */
    private val menuMoreOpen = kotlinx.coroutines.flow.MutableStateFlow(false)
    private val voiceCommandsListOpen = kotlinx.coroutines.flow.MutableStateFlow(false)

    /**
     * The lambdas read modelPlayerPresenter only when a tap happens, so both adapters can be
     * created before the presenter exists.
     */
    private val stepsAdapter = StepsAdapter { modelPlayerPresenter.activateStep(it) }
    private val hardwareNeededAdapter = HardwareNeededAdapter { modelPlayerPresenter.onHardwareNeedItemClicked(it) }

    /**
     * Source of the narration speech marks, queried for each step in startMediaHandler.
     */
    private val markDao: MarkDao by inject()
    private lateinit var tvHintViewMore: TextView
    private lateinit var stepPanel: View
    private lateinit var btReturnStep: Button
    /**
     * At most one part popup exists at a time: showPartPopup dismisses the old one first, and
     * hidePartPopup clears the field.
     */
    private var partPopup: PartPopup? = null
    /**
     * Speech marks of the step being narrated, replaced in startMediaHandler. While the list is
     * empty, mediaTick marks nothing.
     */
    private var marks: List<MarkDBO> = emptyList()
    /**
     * Bound to the main looper, so mediaTick can update tvStepDescription directly.
     */
    private val mediaHandler = Handler(Looper.getMainLooper())
    /**
     * Runs every MEDIA_TICK_MS on the main thread. Each run reposts itself at the end, and
     * removeMediaHandler is what stops it.
     */
    private val mediaTick = object : Runnable {
        override fun run() {
            // The presenter's track position, compared against each mark's time read as an
            // integer.
            val position = modelPlayerPresenter.getTrackPosition()
            // lastOrNull picks the latest mark whose time is at or before the position. A time
            // that is null or not a number becomes Int.MAX_VALUE, so that mark never matches. For
            // example, marks at 0, 400 and 900 with position 650 select the 400 mark. A mark whose
            // value is null highlights nothing.
            marks.lastOrNull { (it.time?.toIntOrNull() ?: Int.MAX_VALUE) <= position }?.value?.let(::markSpokenWord)
            // Reposting keeps the loop alive. Posting mediaTick again without removing it first
            // would leave two copies rescheduling themselves.
            mediaHandler.postDelayed(this, MEDIA_TICK_MS)
        }
    }

    // Links in a step's text or a part's name: another project, another procedure of this one, or a step.
    private val linkListener = object : ProcedureListener {
        override fun onProcedureClick(procedureId: Int, stepId: Int?) =
            modelPlayerPresenter.openAnotherProcedure(productId, procedureId, stepId, this@ModelPlayerFragment.procedureId, productIntegrationId)
        override fun onStepClick(stepKey: String) = modelPlayerPresenter.onStepLinkClicked(stepKey)
        // A link that cannot be parsed is ignored.
        override fun onWrongLinkClick(link: String) = Unit
        override fun onProductClick(
            productName: String, productId: Int, stepId: Int?, isInitial: Boolean, switchControl: String, isShadowVisible: Boolean,
        ) = modelPlayerPresenter.onProductClick(productName, productId, stepId, isInitial, switchControl, isShadowVisible)
    }

    // The survey at the end of a procedure (NPSActivity); it tells whether the player closes after it.
    private val npsResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.data?.getBooleanExtra("NEED_CLOSE_PLAYER_AFTER_NPS_KEY", false) == true) closeModelScreen(false)
    }

    /**
     * Created on the first listen and reused afterwards. It is destroyed and set to null in
     * onDestroyView.
     */
    var speechRecognizer: SpeechRecognizer? = null
    /**
     * The last step index passed to updateCurrentStep. It is null until the presenter sets it for
     * the first time.
     */
    var currentStep: Int? = null
    /**
     * Reported to the presenter through isMuted().
     */
    private var muted = false

    // The microphone permission asked for by the voice-command button: refused -> the explanation dialog.
    private val audioPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) modelPlayerViewModel.audioPermissionsGranted() else modelPlayerViewModel.audioPermissionsDeclined()
    }

    /**
     * Each argument getter reads the bundle on every access. requireArguments() throws if the
     * fragment has no arguments, and getInt returns 0 for a missing key.
     */
    private val productId get() = requireArguments().getInt(ARG_PRODUCT_ID)
    // Its JVM getter gets another name: the view interface's getProcedureId() below has the same signature.
    @get:JvmName("procedureIdArgument")
    private val procedureId get() = requireArguments().getInt(ARG_PROCEDURE_ID)
    /**
     * orEmpty turns a missing string argument into an empty string, so these getters never return
     * null.
     */
    private val language get() = requireArguments().getString(ARG_LANGUAGE).orEmpty()
    private val snapFileDir get() = requireArguments().getString(ARG_SNAP_FILE_DIR).orEmpty()
    private val productIntegrationId get() = requireArguments().getString(ARG_PRODUCT_INTEGRATION_ID).orEmpty()
    /**
     * newInstance stores -1 when no step is asked for. takeIf maps -1, or any negative value, to
     * null, while 0 stays a valid index.
     */
    private val stepNumber: Int? get() = requireArguments().getInt(ARG_STEP_NUMBER, -1).takeIf { it >= 0 }

    // region Lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_model_player, container, false)

    /**
     * The order of steps matters. Views are bound before anything uses them. The core exists
     * before the renderer that draws it. The presenter exists before initSurface and initButtons
     * wire listeners that call it. The presenter is attached before the configuration calls that
     * follow.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // Built with the application context and this fragment as its DVLCoreListener. Viewer
        // callbacks such as getFilePath and onDVLStepsReady therefore come back to this class.
        dvlCore = DVLCore(requireContext().applicationContext, this)
        // The language argument becomes a Locale through forLanguageTag. This fragment also serves
        // as the TextToSpeechListener, and the trailing lambda runs when playback completes.
        mediaPlayer = MediaPlayerImpl(
            requireContext(), productId, procedureId, snapFileDir, Locale.forLanguageTag(language), this,
        ) { modelPlayerPresenter.onMediaCompleted() }
        // This fragment fills two collaborator slots, since it implements both wrapper interfaces.
        // The presenter also gets the io scheduler for background work and the main-thread
        // scheduler for delivering results.
        modelPlayerPresenter = ModelPlayerPresenter(
            this, this, Schedulers.io(), AndroidSchedulers.mainThread(), player, mediaPlayer,
            productId, productIntegrationId, procedureId,
        )
        // From here on, the presenter's view calls land on this fragment. detachView in
        // onDestroyView undoes this.
        modelPlayerPresenter.attachView(this)
        // Attached before updateCurrentModelPlayerInfo reads and writes the jump state on the next
        // line.
        jumpPresenter.attach(this)
        // The root player (no jump stack yet) becomes the current project that a link jumps from.
        if (jumpPresenter.getCurrentModelPlayerInfo()?.productId != productId) jumpPresenter.updateCurrentModelPlayerInfo(playerInfo())
        initSurface()
        initButtons()
        modelPlayerPresenter.initCloseButton()
        modelPlayerPresenter.configPlayerUi()
        modelPlayerPresenter.initAnalyticTracking(productId)
        modelPlayerPresenter.loadThumbnailImage(productId, language)
        modelPlayerPresenter.startRenderTimer()
        // Each collection is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        observeViewModel()
        modelPlayerViewModel.initVoiceCommandButtonState()
        initMenuMore(view)
        // The accessories overlay appears while openStepAccessories holds a step. It disappears
        // when closeStepAccessories sets the flow back to null.
        view.findViewById<ComposeView>(R.id.cvStepAccessories).setContent {
            BILTTheme {
                openStepAccessories.collectAsState().value?.let { step ->
                    RelatedAccessoriesView(
                        productName = step.productIntegrationId, manufacturerId = step.procedureId, productId = step.stepId,
                        onClose = ::closeStepAccessories,
                        onItemClick = { accessory -> openAccessoryLink(accessory, accessory.link) },
                        onBookmarkChange = ::openAccessoryLink,
                        onItemRemove = {
                            AccessoryManager.bookMarkAccessory(it)
                            modelPlayerViewModel.onBookMarkRelatedAccessoryClicked(it.copy(isMarked = !it.isMarked))
                        },
                        onDismiss = ::closeStepAccessories,
                    )
                }
            }
        }
        // The voice button and the audio explanation dialog share one ComposeView. Both recompose
        // from the view model's state flows.
        view.findViewById<ComposeView>(R.id.cvVoiceCommands).setContent {
            BILTTheme {
                // Shown when the remote config switches voice commands on (initVoiceCommandButtonState).
                val button = modelPlayerViewModel.voiceCommandButtonState.collectAsState().value
                // onToggle goes through onVoiceCommandToggled, which checks the RECORD_AUDIO
                // permission first.
                if (button.visible) VoiceCommandButton(state = button, onToggle = { onVoiceCommandToggled() })
                // Both of the dialog's buttons call the same view model handler.
                AudioAccessExplanationDialog(
                    state = modelPlayerViewModel.audioAccessDialogState.collectAsState().value,
                    onModeSelected = { modelPlayerViewModel.onExplanationButtonClicked() },
                    onCancel = { modelPlayerViewModel.onExplanationButtonClicked() },
                )
            }
        }
    }

    // The More menu over the player (a tap beside it closes it) and the voice commands list that one of its entries opens.
    private fun initMenuMore(view: View) = view.findViewById<ComposeView>(R.id.cvMenuMore).setContent {
        BILTTheme {
            if (menuMoreOpen.collectAsState().value) {
                // A full-screen black scrim at half alpha (0x80). A click anywhere on it closes
                // the menu through closeAdditionalInfo.
                Box(Modifier.fillMaxSize().background(Color(0x80000000)).clickable { closeAdditionalInfo() }) {
                    // The menu sheet is aligned to the bottom of the scrim and spans its width.
                    Surface(Modifier.fillMaxWidth().align(Alignment.BottomCenter)) {
                        MenuMoreView(list = menuMoreViewModel.menuMoreState.collectAsState().value, bundleCallback = ::onMenuMoreEntity)
                    }
                }
            }
            // Placed outside the menuMoreOpen check, so the list can stay visible after the menu
            // closes. Its visibility comes only from voiceCommandsListOpen.
            VoiceCommandsListScreen(visible = voiceCommandsListOpen.collectAsState().value, onClose = { voiceCommandsListOpen.value = false })
        }
    }

    /**
     * Maps each More-menu entry to a presenter action. QR_CODE only closes the menu.
     */
    private fun onMenuMoreEntity(entity: MenuMoreEntityType) {
        when (entity) {
            MenuMoreEntityType.PARTS_LIST -> modelPlayerPresenter.onPartListClicked(productId)
            MenuMoreEntityType.TOOLS_LIST -> modelPlayerPresenter.onToolListClicked(productId, procedureId)
            MenuMoreEntityType.VOICE_COMMANDS_LIST -> {
                // The presenter is told first, then the flow opens the Compose list.
                modelPlayerPresenter.onVoiceCommandsListClicked()
                voiceCommandsListOpen.value = true
            }
            MenuMoreEntityType.ACCESSORIES -> modelPlayerPresenter.onAccessoriesClick()
            MenuMoreEntityType.TUTORIAL -> modelPlayerPresenter.onTutorialClicked()
            MenuMoreEntityType.CUSTOMER_SERVICE -> modelPlayerPresenter.onCustomerServiceClicked(productId)
            MenuMoreEntityType.QR_CODE -> closeAdditionalInfo()
        }
    }

    /**
     * If the permission is already granted, the view model toggles voice commands. Otherwise the
     * system prompt is launched, and its answer arrives in audioPermission.
     */
    private fun onVoiceCommandToggled() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            modelPlayerViewModel.onVoiceCommandButtonClicked()
        } else {
            audioPermission.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    /**
     * The GL surface is resumed and paused together with the fragment, as GLSurfaceView expects.
     */
    override fun onResume() {
        super.onResume()
        surface.onResume()
    }

    // The pause time decides at the next opening whether the assembly goes on (at the step saved) or starts anew (ModelPlayerPresenter).
    override fun onPause() {
        // The pause time and the current step are saved before the surface pauses.
        modelPlayerPresenter.savePauseTime(productId, procedureId, Calendar.getInstance().timeInMillis)
        modelPlayerPresenter.saveCurrentStep(productId, procedureId)
        surface.onPause()
        super.onPause()
    }

    override fun onStop() {
        modelPlayerPresenter.onStop()
        super.onStop()
    }

    /**
     * Teardown runs roughly in reverse of setup. The media loop and the part popup, which touch
     * views, go first, then the recognizer. The presenter and the jump presenter are detached
     * last, so their later calls no longer reach this view.
     */
    override fun onDestroyView() {
        // Stops the mediaTick loop, which would otherwise keep reposting itself and writing to
        // tvStepDescription.
        removeMediaHandler()
        hidePartPopup()
        // destroy() releases the recognition service. Setting the field to null lets the next view
        // create a fresh recognizer.
        speechRecognizer?.destroy()
        speechRecognizer = null
        // onDestroy runs while the view is still attached; detachView follows it.
        modelPlayerPresenter.onDestroy()
        modelPlayerPresenter.detachView()
        jumpPresenter.detach()
        super.onDestroyView()
    }
    // endregion

    // region Setup
    private fun bindViews(view: View) {
        surface = view.findViewById(R.id.surfaceModelPlayer)
        ivNext = view.findViewById(R.id.ivNextStep)
        ivPrev = view.findViewById(R.id.ivPrevStep)
        ivPlay = view.findViewById(R.id.ivPlayStep)
        ivPause = view.findViewById(R.id.ivPauseStep)
        ivReplay = view.findViewById(R.id.ivReplayStep)
        ivClose = view.findViewById(R.id.ivClosePlayer)
        ivThumbnail = view.findViewById(R.id.ivPlayerThumbnail)
        tvStepDescription = view.findViewById(R.id.tvStepDescription)
        tvStepCounter = view.findViewById(R.id.tvStepCounter)
        rvSteps = view.findViewById(R.id.rvSteps)
        seekBar = view.findViewById(R.id.sbSteps)
        loader = view.findViewById(R.id.pbPlayerLoader)
        progressBar = view.findViewById(R.id.pbPlayerProgress)
        rvHardwareNeeded = view.findViewById(R.id.rvHardwareNeeded)
        btHardwareNeeded = view.findViewById(R.id.btHardwareNeeded)
        btAccessories = view.findViewById(R.id.btStepAccessories)
        btParts = view.findViewById(R.id.btPartsList)
        btTools = view.findViewById(R.id.btToolsList)
        tvHintViewMore = view.findViewById(R.id.tvHintViewMore)
        stepPanel = view.findViewById(R.id.llStepPanel)
        btReturnStep = view.findViewById(R.id.btReturnStep)
        // Link taps in the step text go through this movement method to linkListener.
        tvStepDescription.movementMethod = LinkTransformationMethod.getInstance(linkListener)
        // Step cards scroll horizontally. The hardware-needed list uses the default vertical
        // layout.
        rvSteps.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rvSteps.adapter = stepsAdapter
        rvHardwareNeeded.layoutManager = LinearLayoutManager(requireContext())
        rvHardwareNeeded.adapter = hardwareNeededAdapter
    }

    private fun initSurface() {
        surface.setEGLContextFactory(ContextFactory(requireContext()))
        surface.setEGLConfigChooser(ConfigChooser())
        // The gesture handler gets this fragment as its listener. Taps, double taps and part taps
        // therefore arrive in onScreenTap, onDoubleTap and onPartTap.
        val gestureHandler = GestureHandler(requireContext(), resourceInteractor.isTablet(), this)
        surface.setOnTouchListener(gestureHandler)
        // The renderer shares this gesture handler and gets the device-specific delay from
        // deviceRenderDelay.
        customRenderer = CustomRenderer(requireContext(), this, dvlCore, gestureHandler, deviceRenderDelay.getDelay())
        surface.setRenderer(customRenderer)
        // Frames are requested by the presenter's render timer.
        surface.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
    }

    private fun initButtons() {
        ivNext.setOnClickListener { playNext() }
        ivPrev.setOnClickListener { playPrevious() }
        ivPlay.setOnClickListener { modelPlayerPresenter.onPlayClicked() }
        ivPause.setOnClickListener { modelPlayerPresenter.onPauseClicked() }
        ivReplay.setOnClickListener { modelPlayerPresenter.onReplayClicked() }
        // Returning true consumes the long press, so no click follows it.
        ivReplay.setOnLongClickListener { modelPlayerPresenter.onReplayLongClicked(); true }
        ivClose.setOnClickListener { onBackClicked() }
        tvStepCounter.setOnClickListener { modelPlayerPresenter.onStepCounterClicked() }
        // The button hides itself before the presenter returns to the current step.
        // updateReturnStepValue shows it again.
        btReturnStep.setOnClickListener {
            btReturnStep.isVisible = false
            modelPlayerPresenter.returnToCurrentStep()
        }
        tvStepDescription.setOnClickListener { modelPlayerPresenter.onStepDescriptionClicked() }
        btHardwareNeeded.setOnClickListener { modelPlayerPresenter.onHardwareNeededClicked() }
        btAccessories.setOnClickListener {
            modelPlayerViewModel.onStepAccessoriesButtonClicked()
            // The overlay opens for the current step, using the step number that starts at 1.
            openStepAccessories.value = CurrentStepInfo(productIntegrationId, procedureId, player.getCurrentStep() + 1)
        }
        btParts.setOnClickListener { modelPlayerPresenter.onPartListClicked(productId) }
        btTools.setOnClickListener { modelPlayerPresenter.onToolListClicked(productId, procedureId) }
        // btMore is looked up here rather than in bindViews. requireView() works because
        // initButtons runs inside onViewCreated, after the view exists.
        requireView().findViewById<View>(R.id.btMore).setOnClickListener { modelPlayerPresenter.onThreeDotsClicked() }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only user drags update the preview. Progress set from code (updateStepProgressBar,
            // initCurrentProgressSeekBar) is ignored here.
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) updateCurrentStepPreview(progress)
            }
            override fun onStartTrackingTouch(bar: SeekBar) = Unit
            // The step is activated once, when the drag ends, rather than on every progress
            // change.
            override fun onStopTrackingTouch(bar: SeekBar) = modelPlayerPresenter.activateStep(bar.progress)
        })
    }

    /**
     * Five separate coroutines. collectLatest cancels a handler that is still running when a newer
     * value arrives. voiceCommandFlow uses collect, so every command is handled in turn.
     */
    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            modelPlayerViewModel.accessoriesButtonState.collectLatest { handleRelatedAccessoryButton(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            modelPlayerViewModel.stepRelatedAccessoriesState.collectLatest { handleStepAccessoriesState(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            modelPlayerViewModel.audioAccessDialogState.collectLatest { handleAudioAccessDialog(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            modelPlayerViewModel.startSpeechRecognizer.collectLatest { handleListeningChanged(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            modelPlayerViewModel.voiceCommandFlow.collect { handleVoiceCommand(it) }
        }
    }
    // endregion

    // region Navigation used by the activity and the voice commands
    fun turnOnRender() = modelPlayerPresenter.turnOnRender()

    /** Back/close: returns to the project this one was opened from (a link jump), else closes the player. */
    fun onBackClicked() {
        if (jumpPresenter.shouldJumpBackToProjectFromStack()) {
            // The embedded player's close is reported before jumpBack receives this player's
            // current state.
            modelPlayerPresenter.onCloseClickedEmbeddedPlayer()
            jumpPresenter.jumpBack(playerInfo())
        } else {
            modelPlayerPresenter.onCloseClicked(productId, procedureId, productIntegrationId = productIntegrationId)
        }
    }

    /**
     * Snapshot of this player for the jump stack. The current step is stored as a number starting
     * at 1.
     */
    private fun playerInfo() =
        ModelPlayerInfo(productIntegrationId, productId, procedureId, player.getCurrentStep() + 1, language, snapFileDir)

    fun playNext() = modelPlayerPresenter.nextStep()

    fun playPrevious() = modelPlayerPresenter.prevStep()

    // Step numbers start at 1, as ModelPlayerPresenter.activateStep asks for them.
    fun updateStepAccessoriesList() = checkAccessories(player.getCurrentStep() + 1)

    /** Listens for one phrase; the words go to the view model with the step's text. */
    fun starListeningVoiceCommands() {
        // On a device without a recognition service, this returns and nothing changes.
        if (!SpeechRecognizer.isRecognitionAvailable(requireContext())) return
        // The recognizer is reused across calls. Its listener is set only once, when the
        // recognizer is created.
        val recognizer = speechRecognizer ?: SpeechRecognizer.createSpeechRecognizer(requireContext()).also {
            it.setRecognitionListener(object : RecognitionListener {
                override fun onResults(results: Bundle) {
                    // RESULTS_RECOGNITION holds the candidate phrases. A missing list becomes
                    // empty.
                    val words = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).orEmpty()
                    // The words are sent together with the step text shown at that moment.
                    modelPlayerViewModel.emitSpeech(words, tvStepDescription.text.toString())
                }
                override fun onPartialResults(partialResults: Bundle) = Unit
                override fun onEndOfSpeech() = modelPlayerViewModel.onSpeechEnded()
                // Any error code ends listening in the view model.
                override fun onError(error: Int) = modelPlayerViewModel.onStopListening()
                override fun onReadyForSpeech(params: Bundle?) = Unit
                override fun onBeginningOfSpeech() = Unit
                override fun onRmsChanged(rmsdB: Float) = Unit
                override fun onBufferReceived(buffer: ByteArray?) = Unit
                override fun onEvent(eventType: Int, params: Bundle?) = Unit
            })
            speechRecognizer = it
        }
        // Each call starts one recognition session, using the free-form model and the screen's
        // language tag.
        recognizer.startListening(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, language)
        )
    }

    /**
     * The fragment is added on top of the player, not swapped in for it, and goes on the back
     * stack. Back therefore removes it and shows the player again.
     */
    private fun openInContainer(fragment: Fragment) {
        parentFragmentManager.beginTransaction()
            .add(R.id.containerModelPlayerActivity, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }
    // endregion

    // region DvlCoreWrapper / CustomRendererWrapper
    override fun getDvlCoreInstance(): DVLCore = dvlCore

    /**
     * Returns the core's renderer, which can be null.
     */
    override fun getRenderer(): DVLRenderer? = dvlCore.GetRenderer()

    /**
     * turnOnRenderer and turnOffRenderer delegate to customRenderer, which initSurface must have
     * set.
     */
    override fun turnOnRenderer() = customRenderer.turnOnRenderer()

    override fun turnOffRenderer() = customRenderer.turnOffRenderer()
    // endregion

    // region DVLCoreListener (called on the GL thread)
    // ProductFileStore.findAbsoluteVDSPath gives the file as a "file://" URL, as the viewer loads it.
    override fun getFilePath(): String = modelPlayerPresenter.findFilePath(productId, language)

    override fun getProcedureId(): Int = procedureId

    /**
     * Called on the GL thread. activity?.runOnUiThread drops the event when the fragment has no
     * activity, and otherwise runs it on the main thread.
     */
    override fun onDVLStepsReady(steps: List<SDVLStep>?) {
        activity?.runOnUiThread { modelPlayerPresenter.onDvlStepsReady(steps, productId, procedureId) }
    }

    override fun onDVLLoadingDone() {
        activity?.runOnUiThread { modelPlayerPresenter.onDvlLoadingDone() }
    }

    override fun onModelLoadingProgress(value: Float) {
        activity?.runOnUiThread { modelPlayerPresenter.setModelLoadingProgress(value) }
    }

    // A step's animation started or ended: a finished step moves play-all on to the next one (checkPlayAll).
    override fun notifyStepChanged(dvlStepEvent: DVLClient.DVLSTEPEVENT?, stepId: Long) {
        // Only STARTED and FINISHED are acted on. Every other event, including null, is ignored.
        activity?.runOnUiThread {
            when (dvlStepEvent) {
                DVLClient.DVLSTEPEVENT.STARTED -> modelPlayerPresenter.onVideoStarted()
                // onVideoFinished runs first, then checkPlayAll.
                DVLClient.DVLSTEPEVENT.FINISHED -> modelPlayerPresenter.run { onVideoFinished(); checkPlayAll() }
                else -> Unit
            }
        }
    }

    /**
     * Only the loader is hidden; the exception text is not shown.
     */
    override fun showException(exception: String?) {
        activity?.runOnUiThread { hideLoader() }
    }

    override fun onScreenTap() {
        // A single tap toggles the step list.
        activity?.runOnUiThread { showOrHideBottomViews() }
    }

    /**
     * Unlike the other gesture callbacks, this one is not moved to the UI thread. The presenter
     * receives it on the thread the gesture handler calls from.
     */
    override fun onDoubleTap() = modelPlayerPresenter.onDoubleTap()

    override fun onPartTap(nodeName: String?, x: Int, y: Int, selectedNode: Long?) {
        // The tap coordinates and the selected node go to the presenter, along with this screen's
        // product and procedure.
        activity?.runOnUiThread { modelPlayerPresenter.onPartTap(nodeName, x, y, productId, procedureId, selectedNode) }
    }

    /**
     * Rotate, zoom and pan need no UI change here.
     */
    override fun onRotate(distanceX: Float, distanceY: Float) = Unit

    override fun onZoomInAndOut() = Unit

    override fun onPan(distanceX: Float, distanceY: Float, isPanEnable: Boolean) = Unit

    /**
     * When text-to-speech cannot start, the text it would have read is shown instead.
     */
    override fun onTextToSpeechInitFailed(text: String) {
        activity?.runOnUiThread { tvStepDescription.text = text }
    }
    // endregion

    // region ModelPlayerView
    override fun enablePrevButton() { ivPrev.isEnabled = true }
    override fun disablePrevButton() { ivPrev.isEnabled = false }
    override fun enableNextButton() { ivNext.isEnabled = true }
    override fun disableNextButton() { ivNext.isEnabled = false }
    /**
     * Shown after HN_DELAY_MS (1 s). isAdded skips the change if the fragment left during that
     * second. view?.postDelayed posts nothing once the view is gone.
     */
    override fun showHNAfterDelay() { view?.postDelayed({ if (isAdded) showHardwareNeededButton() }, HN_DELAY_MS) }
    // The orange dot marks the step reached; the step list returns to it.
    override fun updateDot() {
        // The bar moves its dot first. Its new dot progress is then handed to the presenter.
        seekBar.updateDot()
        modelPlayerPresenter.updateOrangeDotProgress(seekBar.orangeDotProgress)
    }
    /**
     * Removes every pending post of mediaTick, which ends the narration highlight loop.
     */
    override fun removeMediaHandler() = mediaHandler.removeCallbacks(mediaTick)
    override fun checkAccessories(stepId: Int) {
        // Accessories are requested for the given step of this procedure.
        modelPlayerViewModel.updateStepRelatedAccessories(CurrentStepInfo(productIntegrationId, procedureId, stepId))
    }
    override fun showHintPressViewMore() { tvHintViewMore.isVisible = true }
    override fun hideHintPressViewMore() { tvHintViewMore.isVisible = false }
    /**
     * Removing the line limit lets the description show in full.
     */
    override fun showFullStepDescription() { tvStepDescription.maxLines = Int.MAX_VALUE }
    override fun showFullStepDescriptionIfNeed() = showFullStepDescription()
    /**
     * numberStep is a 0-based index: index 2 of 10 shows "3/10".
     */
    override fun updateStepPopupValue(numberStep: Int, size: Int) { tvStepCounter.text = "${numberStep + 1}/$size" }
    override fun hideThumbnail() { ivThumbnail.isVisible = false }
    // A step's text is HTML: its links (web, another project, procedure or step) follow linkListener.
    override fun updateStepDescription(description: String) {
        // Uses compact HTML mode. trim drops the whitespace that block tags leave at both ends.
        tvStepDescription.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT).trim()
    }

    /**
     * Highlights one spoken word. It finds the word's first occurrence, clears earlier
     * ForegroundColorSpans and colors the word orange.
     */
    private fun markSpokenWord(word: String) {
        val text = SpannableString(tvStepDescription.text)
        // Only the first occurrence is found. A word absent from the text leaves it unchanged.
        val start = text.indexOf(word)
        if (start < 0) return
        // Removing every old ForegroundColorSpan keeps one word highlighted at a time. Other span
        // types, such as links, stay.
        text.getSpans(0, text.length, ForegroundColorSpan::class.java).forEach(text::removeSpan)
        // The span runs from start up to start + word.length. For example, "bolt" found at 12
        // colors characters 12 to 15.
        text.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_bilt_orange)), start, start + word.length, 0)
        tvStepDescription.text = text
    }
    /**
     * Returns the whole text as a single piece.
     */
    override fun splitTextByTextDescriptionBox(): List<String> = listOf(tvStepDescription.text.toString())
    override fun showMainStepTextView() { tvStepDescription.isVisible = true }
    override fun hideMainStepTextView() { tvStepDescription.isVisible = false }
    override fun showListSteps() { rvSteps.isVisible = true }
    override fun hideListSteps() { rvSteps.isVisible = false }
    override fun showStepWhiteBackground() = stepPanel.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
    override fun hideStepWhiteBackground() = stepPanel.setBackgroundColor(android.graphics.Color.TRANSPARENT)
    override fun showPlayButton() = showOnly(ivPlay)
    override fun showPauseButton() = showOnly(ivPause)
    override fun showReplayButton() = showOnly(ivReplay)
    /**
     * Exactly one of play, pause and replay stays visible: the button passed in, compared by
     * identity.
     */
    private fun showOnly(button: ImageView) {
        listOf(ivPlay, ivPause, ivReplay).forEach { it.isVisible = it === button }
    }
    override fun hidePlayerUiElements() = hideAllControls()
    /**
     * Setting null removes the Compose overlay.
     */
    override fun closeStepAccessories() { openStepAccessories.value = null }

    private fun openAccessoryLink(accessory: Accessory, link: String?) {
        modelPlayerViewModel.onRelatedAccessoryLinkClicked(accessory)
        // A null link only records the click. Otherwise the URL opens in whatever app handles
        // ACTION_VIEW.
        link?.let { startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(it))) }
    }
    override fun hidePartPopup() {
        // Dismissing first and then clearing the field keeps at most one popup alive.
        partPopup?.dismissPartPopup()
        partPopup = null
    }
    /** A tapped part's card by the tap; its picture opens the part full screen, a link in its name is followed. */
    override fun showPartPopup(partInfo: PartInfo) {
        // Any open popup is closed before the new one is built.
        hidePartPopup()
        // Only the file name is kept for the full-screen view.
        val imageName = File(partInfo.imagePath).name
        partPopup = PartPopup(
            requireContext(), BitmapFactory.decodeFile(partInfo.imagePath), partInfo.partDescription, partInfo.purchaseDescription,
            partInfo.purchaseNumber, linkListener, onPictureClick = { modelPlayerPresenter.openPartFullScreen(productId, imageName, productIntegrationId) },
        ).also {
            // However the popup is closed, the presenter's selected part is cleared.
            it.setOnDismissListener { modelPlayerPresenter.clearSelectedPart() }
            // The popup is anchored to the surface at the tap coordinates.
            it.showPopup(partInfo.x, partInfo.y, surface)
        }
    }
    /** While a step's recorded narration plays, the word being spoken (its speech marks) is marked in the step's text. */
    override fun startMediaHandler() {
        // Loads the marks for the current step number, replacing the previous step's marks, before
        // the loop starts.
        marks = markDao.queryByProcedureIdStepNumber(productId, procedureId, player.getCurrentStep() + 1)
        // post queues the first tick on the main thread; mediaTick then repeats itself.
        mediaHandler.post(mediaTick)
    }
    /** A link in a step's text to another product's procedure (and step): the jump presenter confirms and opens it. */
    override fun openAnotherProduct(
        modelIntegrationId: String, procedureId: Int, stepNumber: Int?, acceptWD: Boolean, openAs: String, sever: Boolean,
    ) = jumpPresenter.jumpToAnotherProject(
        playerInfo(), modelIntegrationId, procedureId, stepNumber, acceptWD, openAs, sever, callback = {}, disclaimerShownCallback = {},
    )
    // The link's step number starts at 1; the player opened takes the step's index.
    override fun openAnotherProcedure(productId: Int, newProcedureId: Int, stepNumber: Int?, productIntegrationId: String) {
        // The new activity starts before this one finishes, so the player is replaced rather than
        // stacked.
        startActivity(
            ModelPlayerActivity.createIntent(requireContext(), language, productId, newProcedureId, snapFileDir, stepNumber?.minus(1), productIntegrationId)
        )
        activity?.finish()
    }
    override fun hideLoader() { loader.isVisible = false }
    override fun showAccessoriesButton() { btAccessories.isVisible = true }
    override fun hideAccessoriesButton() { btAccessories.isVisible = false }
    override fun showHardwareButton(isDoneHNCoachMark: Boolean) = showHardwareNeededButton()
    /**
     * Analytics are sent only when requested; in both cases the hosting activity finishes.
     */
    override fun closeModelScreen(shouldSendAnalytics: Boolean) {
        if (shouldSendAnalytics) modelPlayerPresenter.sendCloseStateAnalytic()
        activity?.finish()
    }
    /**
     * Hides all controls, the step list included. showAllControls brings back only next, previous
     * and the list, and leaves play, pause and replay to showOnly.
     */
    override fun hideAllControls() = listOf(ivNext, ivPrev, ivPlay, ivPause, ivReplay, rvSteps).forEach { it.isVisible = false }
    override fun showAllControls() = listOf(ivNext, ivPrev, rvSteps).forEach { it.isVisible = true }
    override fun showAllViews() = showAllControls()
    override fun updateStepProgressBar(progress: Int, itemCount: Int) { seekBar.progress = progress }
    override fun updateStepDescriptionFromMediaPlayer(description: String) = updateStepDescription(description)
    override fun initCloseButton(isLinked: Boolean) { ivClose.isVisible = true }
    /**
     * value is a fraction. With the bar's default max of 100, 0.37 becomes 37, and toInt truncates
     * 0.999 to 99.
     */
    override fun setLoaderProgress(value: Float) { loader.progress = (value * 100).toInt() }
    /**
     * Step cards are sized against the screen width in pixels.
     */
    override fun initListSteps(steps: List<StepCard>) = stepsAdapter.initSteps(steps, resources.displayMetrics.widthPixels)
    override fun initSeekBar(size: Int) { seekBar.max = size }
    /**
     * A null stepNumber means no step was asked for when the fragment was created.
     */
    override fun startNewAssemblyOrContinue() = modelPlayerPresenter.startNewAssemblyOrContinue(procedureId, productId, stepNumber)
    /**
     * Disposes the core that is passed in, which need not be this fragment's own field.
     */
    override fun disposeDvlCore(dvlCore: DVLCore) = dvlCore.dispose()
    override fun showProgressBar() { progressBar.isVisible = true }
    override fun hideProgressBar() { progressBar.isVisible = false }
    override fun startStepCounterGrowUpAnimation() {
        // The counter grows to 1.5x over 300 ms, then shrinks back to normal size over another 300
        // ms.
        tvStepCounter.animate().scaleX(GROW_UP_SCALE).scaleY(GROW_UP_SCALE).setDuration(GROW_UP_MS)
            .withEndAction { tvStepCounter.animate().scaleX(1f).scaleY(1f).setDuration(GROW_UP_MS) }
    }
    /**
     * Each call flips the hardware list between shown and hidden.
     */
    override fun switchHardwareNeeded() { rvHardwareNeeded.isVisible = !rvHardwareNeeded.isVisible }
    override fun updateHardwareList(hardwareNeededList: List<HardwarePartInfo>) = hardwareNeededAdapter.refreshList(hardwareNeededList)
    override fun hideHardwareNeededButton() { btHardwareNeeded.isVisible = false }
    override fun showHardwareNeededButton() { btHardwareNeeded.isVisible = true }
    override fun closeHardwareNeed() { rvHardwareNeeded.isVisible = false }
    /**
     * progress is a step position, bounded by the max set in initSeekBar.
     */
    override fun initCurrentProgressSeekBar(numberStep: Int) { seekBar.progress = numberStep }
    override fun updateStepDescriptionForTTS(description: String) = updateStepDescription(description)
    override fun stopScrollStepList() = rvSteps.stopScroll()
    override fun loadThumbnail(bitmap: Bitmap) { ivThumbnail.setImageBitmap(bitmap) }
    override fun hideSlider() { seekBar.isVisible = false }
    override fun showSlider() { seekBar.isVisible = true }
    override fun openToolList(toolVoList: List<ToolVO>) = openInContainer(ToolListFragment.newInstance(toolVoList))
    // The parts of this player's procedure (PartsListFragment.newInstance gives no procedure, so its list stays empty).
    override fun openPartList(productId: Int) = openInContainer(PartsListFragmentFactory().newInstance("", false, productId, procedureId))
    override fun openAdditionalInfo() { menuMoreOpen.value = true }
    /**
     * Returns early when the menu is already closed, so onMenuClosed is reported once per opening.
     * Both the scrim tap and QR_CODE end up here.
     */
    override fun closeAdditionalInfo() {
        if (!menuMoreOpen.value) return
        menuMoreOpen.value = false
        menuMoreViewModel.onMenuClosed()
    }
    override fun openTutorial() {
        startActivity(TutorialActivity.createIntent(requireContext(), language, productId, procedureId, snapFileDir, false, productIntegrationId))
    }
    override fun updateCurrentStepPreview(progress: Int) { stepsAdapter.updateCurrentStep(progress) }
    /**
     * Only the step list toggles; the screen tap uses this.
     */
    override fun showOrHideBottomViews() { rvSteps.isVisible = !rvSteps.isVisible }
    override fun hideStepPopup() { tvStepCounter.isVisible = false }
    override fun showStepPopup() { tvStepCounter.isVisible = true }
    // The product's accessories (the presenter's onAccessoriesClick), over the player as the parts and tools lists; step numbers start at 1.
    override fun openIxveNo() =
        openInContainer(PlayerFragment.newInstance(productIntegrationId, procedureId, player.getCurrentStep() + 1))
    override fun parseBiltLink(partName: String) = modelPlayerPresenter.onStepLinkClicked(partName)
    override fun openCustomerServiceInfo(manufactureName: String?, phone: String?, note: String?, serviceWebSite: String?, serviceEmail: String?) =
        account.ManufacturerDialogFactory().newInstance(manufactureName ?: "", phone ?: "", note ?: "", serviceWebSite ?: "", serviceEmail ?: "")
            .let { it.show(parentFragmentManager, it.javaClass.canonicalName) }
    override fun showNPSScreenTablet(
        procedureId: Int, modelNumber: String, procedureName: String, isNeedClosePlayer: Boolean, productId: Int,
        npsExperimentConfig: NpsExperimentConfig, isNeedShowBiltNps: Boolean, shouldResumePLayerAfterClose: Boolean,
    ) = npsResult.launch(NPSActivity.createTabletIntent(
        requireContext(), procedureId, modelNumber, procedureName, isNeedClosePlayer, productId,
        npsExperimentConfig.isFirstExperimentGroup, npsExperimentConfig.experimentId, true, isNeedShowBiltNps, shouldResumePLayerAfterClose,
    ))
    override fun showNPSScreen(
        procedureId: Int, modelNumber: String, procedureName: String, isNeedClosePlayer: Boolean, productId: Int,
        npsExperimentConfig: NpsExperimentConfig, isNeedShowBiltNps: Boolean, shouldResumePLayerAfterClose: Boolean,
    ) = npsResult.launch(NPSActivity.createPhoneIntent(
        requireContext(), procedureId, modelNumber, procedureName, isNeedClosePlayer, productId,
        npsExperimentConfig.isFirstExperimentGroup, npsExperimentConfig.experimentId, true, isNeedShowBiltNps, shouldResumePLayerAfterClose,
    ))
    // The text shows when the current step has one.
    override fun showOrHideStepDescription() {
        // getOrNull guards against an index past the end. A missing step, or null or blank text,
        // hides the view.
        tvStepDescription.isVisible = !player.getSteps().getOrNull(player.getCurrentStep())?.description.isNullOrBlank()
    }
    /**
     * Index 0 of 12 steps shows "1/12".
     */
    override fun updateStepCounter(indexStep: Int) { tvStepCounter.text = "${indexStep + 1}/${player.getSteps().size}" }
    override fun updateCurrentStep(step: Int) {
        // Stores the index and moves the adapter's highlight to it.
        currentStep = step
        stepsAdapter.updateCurrentStep(step)
    }
    /**
     * The target fragment and RC_THRESHOLD make the dialog's answer arrive in onActivityResult.
     */
    @Suppress("DEPRECATION")
    override fun showIsContinueDialog() = ThresholdDialogFragment.newInstance(productId, procedureId, player.isPro())
        .also { it.setTargetFragment(this, RC_THRESHOLD) }.show(parentFragmentManager, "threshold")
    /**
     * Draws one frame on demand, since the surface renders only when dirty.
     */
    override fun surfaceRequestRender() = surface.requestRender()
    // The dialogs answer through their target fragment (onActivityResult below), which must share their fragment manager.
    @Suppress("DEPRECATION")
    override fun showPlayAllDialog() = PlayAllDialogFragment.newInstance().also { it.setTargetFragment(this, 0) }
        .show(parentFragmentManager, "play_all")

    /**
     * The threshold request code is checked first. Play-all results are matched by resultCode
     * alone, whatever the request code. Anything else goes to the base implementation.
     */
    @Deprecated("The play-all and threshold dialogs report their choice here")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = when {
        requestCode == RC_THRESHOLD -> {
            // The pro-installer flag is tracked whichever button was pressed; a missing intent
            // counts as false.
            modelPlayerPresenter.trackProInstallerEvent(
                data?.getBooleanExtra(ThresholdDialogFragment.KEY_PRO_INSTALLER, false) == true, productId, procedureId,
            )
            // Continue where the assembly was paused, or start it anew.
            if (resultCode == Activity.RESULT_OK) modelPlayerPresenter.continueCurrentStep()
            else modelPlayerPresenter.startNewAssembly(productId, procedureId, stepNumber)
        }
        resultCode == PlayAllDialogFragment.RC_WITH_AUDIO -> modelPlayerPresenter.onWithAudioClicked()
        resultCode == PlayAllDialogFragment.RC_NO_AUDIO -> modelPlayerPresenter.onNoAudioClicked()
        else -> @Suppress("DEPRECATION") super.onActivityResult(requestCode, resultCode, data)
    }
    override fun isMuted(): Boolean = muted
    override fun updateHardwareInfoIfNeed() = modelPlayerPresenter.updateHardwareInfo(productId)
    override fun openPartFullScreen(productId: Int, partImageName: String, productIntegrationId: String) =
        openInContainer(FullPartFragment.newInstance(productId, partImageName, productIntegrationId))
    override fun updateReturnStepValue() {
        // The orange-dot progress is 0-based, so a dot at index 6 reads as step 7.
        btReturnStep.text = getString(R.string.player_return_to_step, player.getOrangeDotProgress() + 1)
        btReturnStep.isVisible = true
    }
    // endregion

    companion object {
        /**
         * The argument keys are private: newInstance writes them and the getters above read them.
         */
        private const val ARG_PRODUCT_ID = "ARG_PRODUCT_ID"
        private const val ARG_PROCEDURE_ID = "ARG_PROCEDURE_ID"
        private const val ARG_LANGUAGE = "ARG_LANGUAGE"
        private const val ARG_SNAP_FILE_DIR = "ARG_SNAP_FILE_DIR"
        private const val ARG_STEP_NUMBER = "ARG_STEP_NUMBER"
        private const val ARG_PRODUCT_INTEGRATION_ID = "ARG_KEY_PRODUCT_INTEGRATION_ID"
        private const val ARG_MODEL_ID = "ARG_KEY_MODEL_INTEGRATION_ID"
        /**
         * Delay before the hardware-needed button shows (showHNAfterDelay).
         */
        private const val HN_DELAY_MS = 1000L
        /**
         * Request code that marks the threshold dialog's result in onActivityResult.
         */
        private const val RC_THRESHOLD = 1
        /**
         * Poll period of the narration highlight loop: ten ticks per second.
         */
        private const val MEDIA_TICK_MS = 100L
        private const val GROW_UP_MS = 300L
        private const val GROW_UP_SCALE = 1.5f

        /**
         * stepNumber defaults to -1, which the stepNumber getter reads as no step.
         */
        fun newInstance(
            productID: Int,
            procedureId: Int,
            language: String,
            snapFileDir: String,
            productIntegrationId: String,
            modelId: String,
            stepNumber: Int = -1,
        ): ModelPlayerFragment = ModelPlayerFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_PRODUCT_ID, productID)
                putInt(ARG_PROCEDURE_ID, procedureId)
                putString(ARG_LANGUAGE, language)
                putString(ARG_SNAP_FILE_DIR, snapFileDir)
                putInt(ARG_STEP_NUMBER, stepNumber)
                putString(ARG_PRODUCT_INTEGRATION_ID, productIntegrationId)
                putString(ARG_MODEL_ID, modelId)
            }
        }
    }
}
