/*
 * Collects a score from a slider plus a review title, review text, nickname, email, confirm-email
 * and an optional model number. It hands the submission to NPSPresenter, which drives this
 * fragment back through the NPSView methods: hints, errors, the star-rating dialog, the thank-you
 * animation and analytics. Arguments are read into private fields in onCreate, and the presenter
 * is built and attached there before onCreateView inflates the binding and wires every widget.
 * Each text edit and each slider release recomputes whether submit is enabled. Closing posts
 * fragment results to the parent manager and removes the fragment.
 */
package com.galvelio.mobile.screen.nps

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.Display
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.galvelio.mobile.R
import com.galvelio.mobile.model.entities.StarRatingHelper
import com.galvelio.mobile.screen.base.BaseNewFragment
import com.galvelio.mobile.screen.player.ModelPlayerFragment
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.utils.Utils
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeInvisible
import com.galvelio.mobile.utils.makeVisible
import com.bumptech.glide.Glide
import com.google.android.material.slider.Slider
import app.ui.binding.NpsFragmentBinding
import app.ui.binding.NpsThankYouBinding
import app.productinfo.BottomSheetMode
import app.productinfo.ProductOverviewViewModel
import app.productinfo.SelectionBottomSheet
import app.session.AccountManager
import app.util4.AppUtils
import app.util4.DeviceHelper
import app.download4.ConnectorService
import app.ui.listeners.TextWatcherAdapter
import listeners.ThrottledClickListener
import com.galvelio.mobile.modern.customview.BILTInputField.InputMode
import analytics.model.NetPromoterScoreDto
import analytics4.AnalyticsEventListener
import brands.AppSession
import pritaza.StarRatingDialog
import dialog.SpecialCharFilter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Every widget access goes through binding?, so NPSView calls from the presenter that arrive after
 * onDestroyView do nothing instead of touching released views.
 */
class NPSFragment : BaseNewFragment(), NPSView {

    /**
     * Internal so that OnSeekBarChangeListener can reach the views. It is set in onCreateView and
     * cleared in onDestroyView, and is null outside that span.
     */
    internal var binding: NpsFragmentBinding? = null
    /**
     * Created and attached in onCreate and detached in onDestroy, so it outlives the view and may
     * call back while binding is null.
     */
    private var presenter: NPSPresenter? = null

    /**
     * The fields below come from the arguments bundle. Any key that is absent leaves the default
     * shown here.
     */
    private var procedureId: Int = 0
    /**
     * Starts as the argument value. setPreselectedModelNumber or a bottom-sheet pick replaces it,
     * and it is both submitted and checked by updateSubmitButtonEnabled.
     */
    private var modelNumber = ""
    private var procedureName: String? = null
    private var experimentId: String? = null
    /**
     * Not used on this screen. It is only returned to the parent in the close result.
     */
    private var isNeedClosePlayer: Boolean = false
    private var productId: Int = 0
    private var isThdExperiment = false
    private var isFromPlayer: Boolean = false
    private var isNeedShowBiltNps: Boolean = false
    /**
     * Returned to the parent in the close result together with isNeedClosePlayer.
     */
    private var shouldResumePLayerAfterClose: Boolean = false
    /**
     * Returned under KEY_RETURNING_TO_INSTRUCTIONS when the screen closes.
     */
    private var fromChooser: Boolean = false

    /**
     * Becomes true on the first slider release, so the auto-scroll and review-field focus happen
     * only once per fragment instance.
     */
    internal var firstTouchUp = false
    /**
     * Becomes true on any slider release. Submit stays disabled until then, whatever value the
     * slider shows.
     */
    internal var isTouchedStarRating = false

    /**
     * Window height in pixels, measured in initThankYouGroup. The thank-you views are pushed down
     * by this amount and later animated up by the same amount, so they land at their layout
     * positions. If no height can be read it stays 0 and nothing moves.
     */
    private var screenHeight: Int = 0

    /**
     * Scoped to the activity, so the model-number list and overview status are shared with the
     * screens that host the product overview.
     */
    private val viewModel: ProductOverviewViewModel by activityViewModel()
    private val biltAnalytics: AnalyticsEventListener by inject()
    private val appUtils: AppUtils by inject()
    private val connectorService: ConnectorService by inject()
    private val resourceInteractor: AppSession by inject()
    private val accountManager: AccountManager by inject()
    internal val labsModeModule: LabsModeModule by inject()
    /**
     * A single listener instance holding this fragment, so it can set the touch flags and reach
     * the binding.
     */
    private val onSeekBarChangeListener =
        OnSeekBarChangeListener(this)

    /**
     * The arguments are restored first so that every later lifecycle step sees the caller's
     * values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        restoreArguments(arguments)

        // The star-rating helper and the presenter are both given the same host from
        // connectorService.
        val starRatingHelper = StarRatingHelper(connectorService.urlHost)
        presenter =
            NPSPresenter(
                IOvationImpl(
                    context
                ),
                starRatingHelper,
                connectorService.urlHost
            ).also {
                // Registers this fragment as the view the presenter calls back. It stays
                // registered until onDestroy.
                it.attachView(this)
                it.trackScreen("P_AUX : NPS")
            }

        // The callback is tied to this fragment's lifecycle, so system back closes through
        // closeScreen and the results are still posted. The callback is dropped when the fragment
        // is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this) { closeScreen() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it. The container only supplies the layout
        // params.
        binding = NpsFragmentBinding.inflate(inflater, container, false)

        // Has to follow inflate, because every init step reads binding and returns early when it
        // is null.
        initView()

        // On tablets the scroll view is narrowed to two thirds of the window width.
        if (resourceInteractor.isTablet()) {
            configureWidthForTablet()
        }

        return binding?.root
    }

    /**
     * The view is detached here and not in onDestroyView, so presenter callbacks in between land
     * on a null binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
    }

    /**
     * Field errors are switched off while the views still exist. Then binding is dropped after
     * super so no view is retained.
     */
    override fun onDestroyView() {
        binding?.emailField?.errorEnabled = false
        binding?.confirmEmailField?.errorEnabled = false
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard when the screen leaves the foreground, for example when the star
        // dialog or another app covers it.
        DeviceHelper.hideKeyboard(activity)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so each return to this screen records it again. The name depends
        // on the Bilt NPS flag, while onCreate always uses the plain name.
        if (isNeedShowBiltNps) {
            presenter?.trackScreen(FirebaseAnalyticsTrackerImpl.Screen.BILT_NPS_EXPERIMENT)
        } else {
            presenter?.trackScreen("P_AUX : NPS")
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the thank-you views and moves them off-screen before they can show.
        // initModelNumber then lets the presenter decide how the model-number picker behaves.
        initThankYouGroup()
        presenter?.initModelNumber(productId, modelNumber)

        // flowWithLifecycle collects the account only while the fragment is at least STARTED.
        // collectLatest drops the handling of an older account value when a newer one arrives.
        lifecycleScope.launch {
            accountManager.getAccount().flowWithLifecycle(lifecycle).collectLatest { account ->
                if (!labsModeModule.isDontPreFillUserInfo && account != null) {
                    binding?.emailField?.text = account.email
                    binding?.confirmEmailField?.text = account.email
                    binding?.emailField?.isEnabled = false
                    hideConfirmEmailField()
                }
            }
        }
    }

    /**
     * Another entry point that funnels into closeScreen, so every exit path posts the same
     * results.
     */
    override fun onBackPressed() {
        closeScreen()
    }

    /**
     * Does nothing when the fragment has no activity.
     */
    private fun configureWidthForTablet() {
        val safeActivity = activity ?: return
        val windowWidth = (appUtils as DeviceHelper).getWindowWidth(safeActivity)
        // Reassigning layoutParams makes the view pick up the new width. Integer math: a 1200 px
        // window gives 800 px, and a 1000 px window gives 666 px.
        binding?.scrollView?.layoutParams = binding?.scrollView
            ?.layoutParams
            ?.apply {
                width = windowWidth * 2 / 3
            }
    }

    //region restore all arguments
    private fun restoreArguments(arguments: Bundle?) {
        // With no bundle, every field keeps its declared default.
        if (arguments == null) return

        // Each key is checked first, so a missing key keeps the field default instead of getInt's
        // 0 or getString's null.
        if (arguments.containsKey(ARGS_NPS_PROCEDURE_ID)) {
            procedureId = arguments.getInt(ARGS_NPS_PROCEDURE_ID)
        }
        if (arguments.containsKey(ARGS_NPS_MODEL_NUMBER)) {
            modelNumber = arguments.getString(ARGS_NPS_MODEL_NUMBER, "")
        }
        if (arguments.containsKey(ARGS_NPS_PROCEDURE_NAME)) {
            procedureName = arguments.getString(ARGS_NPS_PROCEDURE_NAME)
        }
        if (arguments.containsKey(ARGS_NPS_IS_NEED_CLOSE_PLAYER)) {
            isNeedClosePlayer = arguments.getBoolean(ARGS_NPS_IS_NEED_CLOSE_PLAYER)
        }
        if (arguments.containsKey(ARGS_NPS_PRODUCT_ID)) {
            productId = arguments.getInt(ARGS_NPS_PRODUCT_ID, 0)
        }
        // The value stored under the first-group key becomes isThdExperiment, which switches the
        // slider and hint text later.
        if (arguments.containsKey(ARGS_NPS_IS_FIRST_GROUP_EXPERIMENT)) {
            isThdExperiment =
                arguments.getBoolean(ARGS_NPS_IS_FIRST_GROUP_EXPERIMENT, false)
        }
        // newInstance may store a null experiment id, and in that case this reads back null.
        if (arguments.containsKey(ARGS_NPS_EXPERIMENT_ID)) {
            experimentId = arguments.getString(ARGS_NPS_EXPERIMENT_ID)
        }
        if (arguments.containsKey(ARGS_NPS_IS_FROM_PLAYER)) {
            isFromPlayer = arguments.getBoolean(ARGS_NPS_IS_FROM_PLAYER, false)
        }
        if (arguments.containsKey(ARGS_NPS_IS_NEED_SHOW_BILT_NPS)) {
            isNeedShowBiltNps = arguments.getBoolean(ARGS_NPS_IS_NEED_SHOW_BILT_NPS, false)
        }
        if (arguments.containsKey(ARGS_NPS_SHOULD_RESUME_PLAYER_AFTER_CLOSE)) {
            shouldResumePLayerAfterClose =
                arguments.getBoolean(ARGS_NPS_SHOULD_RESUME_PLAYER_AFTER_CLOSE, false)
        }

        if (arguments.containsKey(ARGS_NPS_FROM_CHOOSER)) {
            fromChooser = arguments.getBoolean(ARGS_NPS_FROM_CHOOSER, false)
        }
    }
    //endregion

    //region init widgets
    private fun initOnClickListeners() {
        binding?.run {
            // The close button takes the same path as back, so the results are posted.
            closeNps.setOnClickListener {
                closeScreen()
            }

            // ThrottledClickListener with 500 guards against repeated taps starting more than one
            // submission or close.
            submitButton.setOnClickListener(ThrottledClickListener({ onSubmitNPS() }, 500))
            thankYouContainer.okButton.setOnClickListener(ThrottledClickListener({ onOkButtonNps() }, 500))
        }
    }

    private fun initRatingBars() {
        val bind = binding ?: return

        val seekBarContainer = bind.seekBarContainer
        // In the THD experiment mode the slider is hidden entirely.
        if (isThdExperiment) {
            seekBarContainer.seekBar.makeGone()
        } else {
            seekBarContainer.seekBar.makeVisible()
        }

        val seekBar = seekBarContainer.seekBar
        // The slider's default padding is removed.
        seekBar.setPadding(0, 0, 0, 0)

        seekBar.addOnSliderTouchListener(onSeekBarChangeListener)

        // Fires on every value change, including programmatic ones, because fromUser is ignored.
        // With the review field focused and empty, a move from 6 to 7 shows the disclaimer
        // placeholder, and a move back to 6 resets and hides it. When the field is not focused the
        // placeholder is left alone.
        seekBar.addOnChangeListener { slider, value, fromUser ->
            val reviewNpsField = bind.reviewField

            if (value >= MIN_RATING_FOR_REVIEW_HINT && reviewNpsField.hasFocus() && reviewNpsField.text.isEmpty()) {
                val hintValue = slider.context?.getString(R.string.screen_nps_product_review_disclaimer)
                    ?: DEFAULT_PLACEHOLDER
                reviewNpsField.updatePlaceHolder(hintValue)
                reviewNpsField.showPlaceHolder()
            } else {
                if (reviewNpsField.hasFocus()) {
                    reviewNpsField.updatePlaceHolder(DEFAULT_PLACEHOLDER)
                    reviewNpsField.hidePlaceHolder()
                }
            }

            // This label is the score that gets submitted, because onSubmitNPS parses it. A value
            // of 8.0 is shown as "8".
            seekBarContainer.middleValue.textSize = 24f
            seekBarContainer.middleValue.text = value.toInt().toString()
        }
    }

    private fun initHints() {
        // THD mode swaps the rating label. All of these strings go to the presenter, which pushes
        // them back through the update* view methods.
        var hintRatingBarText = getString(R.string.screen_nps_description_label)
        if (isThdExperiment) {
            hintRatingBarText = getString(R.string.screen_nps_title_experiment_thd)
        }
        val hintNicknameText = getString(R.string.screen_nps_user_nickname_placeholder_text)
        val placeHolderReview = getString(R.string.screen_nps_requirements_placeholder)
        val hintTitleReview = getString(R.string.screen_nps_title_review_placeholder_text)

        val hintEmail = getString(R.string.dialog_rate_us_feedback_screen_email_placeholder)
        val hintConfirmEmail = getString(R.string.common_confirm_email_placeholder)

        presenter?.initData(hintRatingBarText, hintNicknameText, placeHolderReview,
            hintTitleReview, hintEmail, hintConfirmEmail, isThdExperiment, isNeedShowBiltNps, productId)
    }

    private fun initImeOptions() {
        val bind = binding ?: return

        // Applies only on tablets or when opened from the player. It keeps the keyboard from
        // opening a full-screen editor, and it replaces any imeOptions set earlier on these
        // fields.
        if (resourceInteractor.isTablet() || isFromPlayer) {
            bind.reviewField.editText.imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN
            bind.nameField.editText.imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN
            bind.emailField.editText.imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN
            bind.confirmEmailField.editText.imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN
            bind.titleReviewField.editText.imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN
        }
    }

    private fun initReviewNpsField() {
        val bind = binding ?: return
        val reviewField = bind.reviewField

        // Used to convert dp values to pixels. If no metrics are available it is 0, and every size
        // below becomes 0. At density 2.0 the box is 240 px and the vertical padding is 24 px.
        val density = reviewField.context?.resources?.displayMetrics?.density ?: 0f

        // These are inner views of the custom input field, looked up by id. When one is missing,
        // that adjustment is skipped.
        reviewField.findViewById<View>(R.id.box_background)?.let { box ->
            val lp = box.layoutParams as? ConstraintLayout.LayoutParams
            if (lp != null) {
                lp.height = (120 * density).toInt()
                box.layoutParams = lp
            }
        }

        reviewField.findViewById<AppCompatTextView>(R.id.hint_text_placeholder)?.let { hintTv ->
            hintTv.isSingleLine = false
            hintTv.gravity = Gravity.START
            val v = (12 * density).toInt()
            hintTv.setPadding(0, v, 0, v)
        }

        // Makes the review field multi-line, with text aligned to the top-start.
        reviewField.inputMode = InputMode.MULTI_LINE
        reviewField.editText.apply {
            isSingleLine = false
            val hp = (16 * density).toInt()
            val vp = (12 * density).toInt()
            setPadding(hp, vp, hp, vp)
            gravity = Gravity.START
        }

        // Before each edit the error is cleared, and after it the submit state is recomputed.
        // onTextChanged applies the same placeholder rule as the focus listener: with text the
        // placeholder is hidden; when empty, a score of 7 or more shows the gray disclaimer and a
        // lower score hides it.
        reviewField.editText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                hideErrorReviewField()
            }

            override fun afterTextChanged(s: Editable) {
                updateSubmitButtonEnabled()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                val seekBar = binding?.seekBarContainer?.seekBar ?: return
                if (s.isNotEmpty()) {
                    reviewField.hidePlaceHolder()
                } else {
                        if (seekBar.value >= MIN_RATING_FOR_REVIEW_HINT) {
                            val hintValue = reviewField.editText.context?.getString(R.string.screen_nps_product_review_disclaimer)
                                ?: DEFAULT_PLACEHOLDER
                            reviewField.updatePlaceHolder(hintValue)
                            reviewField.updatePlaceholderColor(R.color.color_middle_gray)
                            reviewField.showPlaceHolder()
                        } else {
                            reviewField.hidePlaceHolder()
                        }
                }
            }
        })

        // The default label shown when the field is empty and not focused.
        reviewField.hintText = DEFAULT_PLACEHOLDER

        // On focus gain with empty text, the gray disclaimer is shown for scores of 7 or more and
        // hidden otherwise. Gaining or losing focus with text hides the placeholder. Losing focus
        // with empty text restores DEFAULT_PLACEHOLDER in the notification-mark color.
        reviewField.onFocusChangeListener = focusListener@{ hasFocus ->
            val slider = binding?.seekBarContainer?.seekBar ?: return@focusListener
            if (hasFocus) {
                if (reviewField.text.isEmpty()) {
                    if (slider.value >= MIN_RATING_FOR_REVIEW_HINT) {
                        val hintValue = reviewField.context?.getString(R.string.screen_nps_product_review_disclaimer)
                            ?: DEFAULT_PLACEHOLDER
                        reviewField.updatePlaceHolder(hintValue)
                        reviewField.updatePlaceholderColor(R.color.color_middle_gray)
                        reviewField.showPlaceHolder()
                    } else {
                        reviewField.hidePlaceHolder()
                    }
                } else {
                    reviewField.hidePlaceHolder()
                }
            } else {
                if (reviewField.text.isNotEmpty()) {
                    reviewField.hidePlaceHolder()
                } else {
                    reviewField.updatePlaceHolder(DEFAULT_PLACEHOLDER)
                    reviewField.updatePlaceholderColor(R.color.color_notifications_mark_background)
                    reviewField.showPlaceHolder()
                }
            }
        }
    }

    private fun initNicknameNpsField() {
        val bind = binding ?: return
        val nameField = bind.nameField

        // The nickname is validated only when the field loses focus with text in it. The presenter
        // may answer with showErrorNicknameField. An empty nickname is not checked here.
        nameField.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && bind.nameField.text.isNotEmpty()) {
                val enteredText = bind.nameField.text
                presenter?.checkNicknameField(enteredText)
            }
        }

        // Before each edit the nickname error is cleared, and after it the submit state is
        // recomputed.
        nameField.editText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                hideErrorNicknameField()
            }

            override fun afterTextChanged(s: Editable) {
                updateSubmitButtonEnabled()
            }
        })

    }

    /**
     * Before each edit the email error is cleared, and after it the submit state is recomputed.
     */
    private fun initEmailField() {
        binding?.run {
            this.emailField.editText.addTextChangedListener(object : TextWatcherAdapter() {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    this@NPSFragment.binding?.emailField?.errorEnabled = false
                }

                override fun afterTextChanged(s: Editable) {
                    updateSubmitButtonEnabled()
                }
            })
        }
        binding?.run {
            // preventCopyPaste is a member extension of Utils, so it is called inside with(Utils),
            // which supplies that receiver.
            with(Utils) { this@run.emailField.editText.preventCopyPaste() }
        }
    }

    /**
     * The confirm field gets the same watcher and the same copy-paste block as the email field.
     */
    private fun initMatchEmailField() {
        binding?.run {
            confirmEmailField.editText.addTextChangedListener(object : TextWatcherAdapter() {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    this@NPSFragment.binding?.confirmEmailField?.errorEnabled = false
                }
                override fun afterTextChanged(s: Editable) {
                    updateSubmitButtonEnabled()
                }
            })
        }
        binding?.run {
            with(Utils) { this@run.confirmEmailField.editText.preventCopyPaste() }
        }
    }

    private fun initTitleReviewField() {
        val bind = binding ?: return
        val titleReviewField = bind.titleReviewField

        // On focus gain with empty text, the gray disclaimer is shown. In every other case the
        // presenter picks the placeholder from the two strings, and an empty one is used when
        // there is no presenter. This branch only sets the text and color and does not change
        // visibility.
        titleReviewField.onFocusChangeListener = focusListener@{ hasFocus ->
            if (hasFocus && titleReviewField.text.isEmpty()) {
                val hintValue = titleReviewField.context?.getString(R.string.screen_nps_title_review_disclaimer)
                titleReviewField.updatePlaceHolder(hintValue ?: "")
                titleReviewField.updatePlaceholderColor(R.color.color_middle_gray)
                titleReviewField.showPlaceHolder()
            } else {
                val text = presenter?.let { nonNullPresenter ->
                    val titleReviewFieldHint =
                        getString(R.string.screen_nps_title_review_placeholder_text)
                    val requirementsPlaceholder =
                        getString(R.string.screen_nps_requirements_placeholder)
                    nonNullPresenter.titleReviewFocusChanged(
                        titleReviewFieldHint,
                        requirementsPlaceholder
                    )
                }
                titleReviewField.updatePlaceHolder(text ?: "")
                titleReviewField.updatePlaceholderColor(R.color.color_notifications_mark_background)
            }
        }

        // While typing the title, the placeholder is hidden when there is text and reset to the
        // gray disclaimer when the field is emptied.
        titleReviewField.editText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                hideErrorTitleReviewField()
            }

            override fun afterTextChanged(s: Editable) {
                updateSubmitButtonEnabled()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                if (s.isNotEmpty()) {
                    titleReviewField.hidePlaceHolder()
                } else {
                    val hintValue = titleReviewField.context?.getString(R.string.screen_nps_title_review_disclaimer)
                    titleReviewField.updatePlaceHolder(hintValue ?: "")
                    titleReviewField.updatePlaceholderColor(R.color.color_middle_gray)
                    titleReviewField.showPlaceHolder()
                }
            }
        })
    }
    //endregion

    private fun initView() {
        // initHints runs before the field setups, and its presenter callbacks set hints on fields
        // whose listeners are not attached yet.
        initOnClickListeners()
        initRatingBars()
        initHints()
        initImeOptions()
        // The root is made focusable and focused so this key listener receives the back key. It
        // closes on ACTION_UP and returns true to consume the event.
        binding?.root?.run {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    closeScreen()
                    true
                } else {
                    false
                }
            }
        }

        // Each field setup attaches watchers that call updateSubmitButtonEnabled, so the presenter
        // has to exist before this point.
        initTitleReviewField()
        initReviewNpsField()
        initNicknameNpsField()
        initEmailField()
        initMatchEmailField()

        val titleBiltNps = getString(R.string.screen_nps_title_experiment_bilt_nps_new)
        val placeHolderBiltNps = getString(R.string.screen_nps_review_placeholder_text_experiment_bilt_nps_new)
        val specialHintNps = getString(R.string.screen_nps_header_experiment_bilt_nps)
        // Runs last, after every field's listeners and defaults are in place, so any experiment
        // text the presenter applies goes onto fully set-up fields.
        presenter?.checkBiltNpsExperiment(isNeedShowBiltNps, titleBiltNps, placeHolderBiltNps, isThdExperiment, specialHintNps)
    }

    /**
     * Sends the score straight to the target fragment's onActivityResult with RESULT_OK under
     * KEY_SCORE_NPS_SCREEN. With no target fragment, nothing happens.
     */
    override fun openTemporaryScreenIfNeeded(score: Int) {
        val target = targetFragment
        if (target != null) {
            val intent = Intent()
            intent.putExtra("KEY_SCORE_NPS_SCREEN", score)
            target.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
        }
    }

    override fun updateTitleNps(productName: String?) {
        binding?.titleNps?.text = productName
    }

    /**
     * Glide is bound to this fragment, so the load follows its lifecycle. When hidden, the logo is
     * INVISIBLE rather than GONE, so it still takes up its space.
     */
    override fun loadManufactureLogo(isShowMfrLogo: Boolean, url: String?) {
        binding?.run {
            val logoManufacture = this.logoManufacture
            if (isShowMfrLogo) {
                logoManufacture.makeVisible()
                Glide
                    .with(this@NPSFragment)
                    .load(url)
                    .into(logoManufacture)
            } else {
                logoManufacture.makeInvisible()
            }
        }
    }

    override fun hideLogo() {
        binding?.run {
            logoManufacture.makeInvisible()
        }
    }

    override fun clearAllErrors() {
        binding?.run {
            titleReviewField.errorEnabled = false
            reviewField.errorEnabled = false
            nameField.errorEnabled = false
            emailField.errorEnabled = false
            confirmEmailField.errorEnabled = false
        }
    }

    /**
     * Clears focus from every field before submitting, so focus-loss listeners such as the
     * nickname check and the placeholder resets run before submitNps.
     */
    private fun clearFocus() {
        binding?.run {
            reviewField.editText.clearFocus()
            titleReviewField.editText.clearFocus()
            nameField.editText.clearFocus()
            emailField.editText.clearFocus()
            confirmEmailField.editText.clearFocus()
        }
    }

    /**
     * A GONE spinner counts as a chosen model in updateSubmitButtonEnabled.
     */
    override fun hideModelNumberField() {
        binding?.run {
            npsSpinner.makeGone()
        }
    }

    override fun showModelNumberField() {
        binding?.run {
            npsSpinner.makeVisible()
        }
    }

    override fun hideNickNameField() {
        binding?.run {
            nameField.makeGone()
        }
    }

    /**
     * Returns early when the fragment is detached or has no activity. Without a binding the window
     * token is null.
     */
    override fun hideKeyboard() {
        if (!isAdded) return
        val nonNullActivity = activity ?: return

        val imm =
            nonNullActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(binding?.submitButton?.windowToken, 0)
    }

    override fun hideErrorReviewField() {
        binding?.reviewField?.errorEnabled = false
    }

    override fun hideErrorTitleReviewField() {
        binding?.titleReviewField?.errorEnabled = false
    }

    override fun hideErrorNicknameField() {
        binding?.nameField?.errorEnabled = false
    }

    override fun hideConfirmEmailField() {
        binding?.run {
            confirmEmailField.makeGone()
        }
    }

    override fun hideTitleReviewField() {
        binding?.run {
            titleReviewField.makeGone()
        }
    }

    /**
     * The spinner's text field is made non-focusable so a tap opens the selection sheet instead of
     * the keyboard. The pick is stored in both modelNumber and the spinner text, because
     * updateSubmitButtonEnabled checks both.
     */
    override fun updateModels() {
        val bind = binding ?: return
        val npsSpinner = bind.npsSpinner
        npsSpinner.editText.isFocusable = false
        npsSpinner.editText.setOnClickListener {
            showSelectModelDialog { modelNumber ->
                this.modelNumber = modelNumber
                bind.npsSpinner.text = modelNumber
                updateSubmitButtonEnabled()
            }
        }
    }

    /**
     * A null value becomes "", which keeps submit disabled while the spinner is visible.
     */
    override fun setPreselectedModelNumber(modelNumber: String?) {
        this.modelNumber = modelNumber ?: ""
        binding?.npsSpinner?.text = this.modelNumber
        updateSubmitButtonEnabled()
    }

    override fun updateHintNicknameField(hintNickname: String?) {
        binding?.run {
            nameField.hintText = hintNickname ?: ""
        }
    }

    /**
     * Uses the fixed English DEFAULT_ERROR_TEXT, not a string resource.
     */
    override fun showErrorNicknameField() {
        binding?.nameField?.run {
            errorText = DEFAULT_ERROR_TEXT
            errorEnabled = true
        }
    }

    /**
     * Replaces all existing filters with a length cap and SpecialCharFilter. With maxLength 20,
     * input is cut off at 20 characters.
     */
    override fun setInputFiltersNickname(maxLength: Int) {
        binding?.run {
            nameField.editText.filters = arrayOf(
                InputFilter.LengthFilter(maxLength),
                SpecialCharFilter()
            )
        }
    }

    /**
     * The title gets only a length cap, which also replaces any earlier filters.
     */
    override fun setInputFiltersTitleReview(maxLength: Int) {
        binding?.run {
            titleReviewField.editText.filters = arrayOf(
                InputFilter.LengthFilter(maxLength)
            )
        }
    }

    override fun updateHintTitleReviewField(requiredTitleReview: String?) {
        binding?.run {
            titleReviewField.hintText = requiredTitleReview ?: ""
        }
    }

    override fun showErrorTitleReviewField() {
        binding?.titleReviewField?.run {
            errorText = DEFAULT_ERROR_TEXT
            errorEnabled = true
        }
    }

    /**
     * Forwards to the activity-scoped view model shared with the product overview.
     */
    override fun updateProductDetailsBottomSheet() {
        viewModel.updateOverviewItemsStatus()
    }

    override fun updateHeaderText(headerText: String?) {
        binding?.run {
            buildCompleteText.text = headerText
        }
    }

    /**
     * Submit is enabled only when all three hold. Example: the spinner is visible with "A1"
     * chosen, the slider has been released, and the presenter accepts the fields, so submit is
     * enabled. A visible spinner with no model keeps it disabled, whatever else holds.
     */
    override fun updateSubmitButtonEnabled() {
        val bind = binding ?: return

        val modelNumberChosen =
            bind.npsSpinner.visibility == View.GONE || (modelNumber.isNotEmpty() && bind.npsSpinner.text.isNotEmpty())
        val isEnabled = modelNumberChosen && isTouchedStarRating && isAllRequiredFieldsCorrect()

        bind.submitButton.isEnabled = isEnabled
    }

    override fun updatePlaceHolderReviewField(placeHolderReview: String?) {
        binding?.run {
            reviewField.updatePlaceHolder(placeHolderReview ?: "")
        }
    }

    override fun updateEmailHint(requiredEmailHint: String?) {
        binding?.run {
            emailField.hintText = requiredEmailHint ?: ""
        }
    }

    override fun updateConfirmEmailHint(requiredEmailHint: String?) {
        binding?.run {
            confirmEmailField.hintText = requiredEmailHint ?: ""
        }
    }

    override fun showErrorReviewField() {
        binding?.reviewField?.run {
            errorText = DEFAULT_ERROR_TEXT
            errorEnabled = true
        }
    }

    override fun showErrorConfirmEmailField() {
        binding?.run {
            confirmEmailField.run {
                errorText = DEFAULT_ERROR_TEXT
                errorEnabled = true
            }
        }
    }

    /**
     * Falls back to empty error text when the fragment has no context.
     */
    override fun showIncorrectEmailError() {
        binding?.emailField?.run {
            errorText = this@NPSFragment.context?.getString(R.string.common_wrong_email_error_message) ?: ""
        }
        binding?.emailField?.errorEnabled = true
    }

    override fun showErrorIncorrectConfirmEmail() {
        binding?.confirmEmailField?.run {
            errorText = context?.getString(R.string.common_wrong_email_error_message) ?: ""
            errorEnabled = true
        }
    }

    /**
     * Shown on the confirm field, not the email field.
     */
    override fun showErrorEmailNotMatch() {
        binding?.confirmEmailField?.run {
            errorText =
                context?.getString(R.string.common_error_emails_do_not_match)
                    ?: ""
            errorEnabled = true
        }
    }

    override fun showErrorEmailField() {
        binding?.emailField?.run {
            errorText = DEFAULT_ERROR_TEXT
            errorEnabled = true
        }
    }

    /**
     * On API 30 and above the height comes from the current window metrics bounds; below that it
     * comes from the default display. Example: at 2400 px the thank-you views start 2400 px below
     * their layout positions and stay hidden until showThankYouGroup.
     */
    private fun initThankYouGroup() {
        var height: Int = 0
        val activity = getActivity()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val displayBounds = activity?.windowManager?.currentWindowMetrics?.bounds
            if (displayBounds != null) {
                height = displayBounds.height()
            }
        } else {
            val display: Display? = activity?.windowManager?.defaultDisplay
            if (display != null) {
                height = display.height
            }
        }
        screenHeight = height
        val thankYouContainer: NpsThankYouBinding? = binding?.thankYouContainer
        if (thankYouContainer != null) {
            thankYouContainer.thankYouGroup.makeGone()
            thankYouContainer.okButton.translationY = screenHeight.toFloat()
            thankYouContainer.thankYouBody.translationY = screenHeight.toFloat()
            thankYouContainer.thankYouTitle.translationY = screenHeight.toFloat()
        }
    }

    //region NPS FIELD ACTIONS
    private fun onSubmitNPS() {
        // Every text is trimmed before it is sent, so "  Bob " is submitted as "Bob".
        val bind = binding ?: return

        val reviewScreen = bind.reviewField.editText.text.toString().trim()
        val nameNPS = bind.nameField.editText.text.toString().trim()
        val emailNPS = bind.emailField.editText.text.toString().trim()
        val confirmEmailNPS = bind.confirmEmailField.editText.text.toString().trim()
        val titleReview = bind.titleReviewField.text.trim().toString()

        val score = bind.seekBarContainer.middleValue.text.toString()
        // The score is parsed from the slider label. All-digit text such as "8" gives 8; any other
        // text gives 0.
        val blackBoxString = if (TextUtils.isDigitsOnly(score)) Integer.parseInt(score) else 0

        // Runs before submitNps so that the focus-loss checks run first.
        clearFocus()

        presenter?.submitNps(
            procedureId,
            blackBoxString,
            reviewScreen,
            nameNPS,
            emailNPS,
            confirmEmailNPS,
            modelNumber,
            productId,
            titleReview,
            isThdExperiment,
            null,
            experimentId,
            isNeedShowBiltNps
        )
    }

    /**
     * The presenter's route to the shared close path.
     */
    override fun closeNpsScreen() {
        closeScreen()
    }

    private fun onOkButtonNps() {
        closeScreen()
    }

    /**
     * Posts the player flags to the parent before this fragment is removed.
     */
    private fun closeScreen() {
        // The player's resume flag travels in the result below (the player has no static setter).
        parentFragmentManager.setFragmentResult(
            "NPS_FRAGMENT_RESULT_CODE", bundleOf(
                "NPS_SHOULD_RESUME_PLAYER_KEY" to shouldResumePLayerAfterClose,
                "NEED_CLOSE_PLAYER_AFTER_NPS_KEY" to isNeedClosePlayer
            )
        )
        // Closing happens between the two results, so the player result is posted before removal
        // and the instructions result after it.
        closeCurrentFragment()

        // The public key ARGS_NPS_FROM_CHOOSER is reused here, so the receiver can read it back.
        parentFragmentManager.setFragmentResult(
            "KEY_RETURNING_TO_INSTRUCTIONS",
            bundleOf(ARGS_NPS_FROM_CHOOSER to fromChooser)
        )
    }
    //endregion

    private fun isAllRequiredFieldsCorrect(): Boolean {
        val bind = binding

        val emailText = bind?.emailField?.editText?.text?.toString()?.trim().orEmpty()
        val confirmText = bind?.confirmEmailField?.editText?.text?.toString()?.trim().orEmpty()
        val nicknameText = bind?.nameField?.editText?.text?.toString()?.trim().orEmpty()
        val titleReviewText = bind?.titleReviewField?.text?.trim()?.toString().orEmpty()
        val reviewText = bind?.reviewField?.text?.trim()?.toString().orEmpty()

        return presenter?.isAllRequiredFieldsValid(
            emailText,
            confirmText,
            nicknameText,
            titleReviewText,
            reviewText,
            isThdExperiment,
            isNeedShowBiltNps
        ) ?: false
    }

    /**
     * Does nothing when the fragment is detached. It asks the shared view model to refresh its
     * model-number list, then opens the sheet. The section index from a pick is not used.
     */
    private fun showSelectModelDialog(modelCallback: (String) -> Unit) {
        if (context == null || !isAdded) return

        viewModel.updateModelNumberList()
        val dialog = SelectionBottomSheet.newInstance(BottomSheetMode.MODEL_NUMBER_MODE)
        dialog.setOnModelNumberItemClickListener { modelNumber, modeNumberSectionIndex ->
            modelCallback(modelNumber)
        }
        dialog.show(parentFragmentManager, SelectionBottomSheet::class.java.canonicalName)
    }

    /**
     * The result listener is registered on the parent manager with this fragment as lifecycle
     * owner. Registering again under the same key replaces the earlier listener. The star rating
     * comes back as a float, and getFloat gives 0 if it is absent. The captured submission values
     * are then sent with null strings turned into empty ones. Without a context, nothing is shown.
     */
    override fun showStarsControl(
        procedureId: Int,
        score: Int,
        adjustedRating: Long,
        review: String?,
        name: String?,
        email: String?,
        modelNumber: String?,
        reviewTitle: String?,
        experimentId: String?,
        experimentGroupName: String?
    ) {
        if (context != null) {

            DeviceHelper.hideKeyboard(activity)
            val dialog =
                StarRatingDialog.newInstance(productId, score, adjustedRating)
            parentFragmentManager.setFragmentResultListener(
                "DIALOG_STARS_LISTENER_KEY",
                this
            ) { _, bundle ->
                val starRating = bundle.getFloat("DIALOG_STARS_RATING_RESULT_KEY")
                presenter?.sendNpsAnalytics(
                    procedureId, score, review.orEmpty(), name.orEmpty(), email.orEmpty(),
                    modelNumber.orEmpty(), starRating, productId, reviewTitle.orEmpty(), experimentId,
                    experimentGroupName, isThdExperiment, isNeedShowBiltNps
                )
            }
            dialog.show(parentFragmentManager, dialog.javaClass.canonicalName)
        }
    }

    /**
     * Scrolls the form to the bottom, then moves the thank-you views and the scroll view up by
     * screenHeight over 1000 ms. The thank-you views end at their layout positions while the form
     * slides off the top.
     */
    override fun showThankYouGroup() {
        binding?.run {
            var ThankYouGroup = binding?.thankYouContainer ?: return
            scrollView.fullScroll(View.FOCUS_DOWN)
            ThankYouGroup.thankYouGroup.makeVisible()
            ThankYouGroup.thankYouTitle.animate().translationYBy(-screenHeight.toFloat())
                .setDuration(1000).start()
            ThankYouGroup.thankYouBody.animate().translationYBy(-screenHeight.toFloat())
                .setDuration(1000).start()
            ThankYouGroup.okButton.animate().translationYBy(-screenHeight.toFloat())
                .setDuration(1000).start()
            scrollView.animate().translationYBy(-screenHeight.toFloat())
                .setDuration(1000).start()
        }
    }

    /**
     * blackBox falls back to an empty string. A Google Analytics submit event follows, with this
     * screen's procedure name and product id.
     */
    override fun submitUserRating(
        npsDTO: NetPromoterScoreDto,
        blackBox: String?,
        starScore: Float?,
        experimentId: String?,
        experimentGroupName: String?,
        isThdExperiment: Boolean,
        isNeedShowBiltNps: Boolean
    ) {
        biltAnalytics.submitUserRating(
            npsDTO,
            blackBox.orEmpty(),
            starScore,
            experimentId,
            experimentGroupName,
            isNeedShowBiltNps,
            isThdExperiment
        )

        presenter?.sendGoogleAnalytics(
            FirebaseAnalyticsTrackerImpl.UIAction.NPS_SUBMITTED,
            procedureName,
            productId
        )
    }

    /**
     * Reacts only when a drag on the slider ends.
     */
    private class OnSeekBarChangeListener
        (private val fragment: NPSFragment) : Slider.OnSliderTouchListener {

        override fun onStartTrackingTouch(slider: Slider) {
            // Do nothing
        }

        // Every release sets the touched flag and recomputes the submit state.
        override fun onStopTrackingTouch(slider: Slider) {
            fragment.isTouchedStarRating = true

            fragment.updateSubmitButtonEnabled()

            // The first release only: after posting to the scroll view, it scrolls to the bottom.
            // If the review text is still empty, it focuses that field and forces the soft
            // keyboard open.
            if (!fragment.firstTouchUp) {
                fragment.firstTouchUp = true

                fragment.binding?.scrollView?.post {
                    fragment.binding?.scrollView?.run {
                        fullScroll(View.FOCUS_DOWN)
                        val editText = fragment.binding?.reviewField?.editText ?: return@run

                        if (TextUtils.isEmpty(editText.text)) {
                            editText.requestFocus()
                            val imm = editText.context
                                ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                            imm?.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
                        }
                    }
                }
            }
        }
    }

    companion object {

        //region static field section
        private const val DEFAULT_ERROR_TEXT = "Required field"
        private const val DEFAULT_PLACEHOLDER = "Add a review*"
        /**
         * Slider values of 7 or more show the review disclaimer. Because the comparison uses the
         * float value, 6.5 does not qualify.
         */
        private const val MIN_RATING_FOR_REVIEW_HINT = 7

        private const val ARGS_NPS_PROCEDURE_ID = "ARGS_NPS_PROCEDURE_ID"
        private const val ARGS_NPS_MODEL_NUMBER = "ARGS_NPS_MODEL_NUMBER"
        private const val ARGS_NPS_PROCEDURE_NAME = "ARGS_NPS_PROCEDURE_NAME"
        private const val ARGS_NPS_IS_NEED_CLOSE_PLAYER = "ARGS_NPS_IS_NEED_CLOSE_PLAYER"
        private const val ARGS_NPS_PRODUCT_ID = "ARGS_NPS_PRODUCT_ID"
        private const val ARGS_NPS_IS_FIRST_GROUP_EXPERIMENT = "ARGS_NPS_IS_FIRST_GROUP_EXPERIMENT"
        private const val ARGS_NPS_EXPERIMENT_ID = "ARGS_NPS_EXPERIMENT_ID"
        private const val ARGS_NPS_IS_FROM_PLAYER = "ARGS_NPS_IS_FROM_PLAYER"
        private const val ARGS_NPS_IS_NEED_SHOW_BILT_NPS = "ARGS_NPS_IS_NEED_SHOW_BILT_NPS"
        private const val ARGS_NPS_SHOULD_RESUME_PLAYER_AFTER_CLOSE =
            "ARGS_NPS_SHOULD_RESUME_PLAYER_AFTER_CLOSE"
        /**
         * Public because it is also the key in the KEY_RETURNING_TO_INSTRUCTIONS result.
         */
        const val ARGS_NPS_FROM_CHOOSER = "ARGS_NPS_FROM_CHOOSER"
        //endregion

        fun newInstance(
            procedureId: Int,
            modelNumber: String,
            procedureName: String,
            isNeedClosePlayer: Boolean,
            productId: Int,
            isFirstGroupExperiment: Boolean,
            experimentId: String?,
            isFromPlayer: Boolean,
            isNeedShowBiltNps: Boolean,
            shouldResumePLayerAfterClose: Boolean,
            fromChooser: Boolean = false
        ): NPSFragment {

            // Writes every key, with fromChooser defaulting to false. isFirstGroupExperiment is
            // stored under the key that restoreArguments reads into isThdExperiment.
            return NPSFragment().apply {
                arguments = bundleOf(
                    ARGS_NPS_PROCEDURE_ID to procedureId,
                    ARGS_NPS_MODEL_NUMBER to modelNumber,
                    ARGS_NPS_PROCEDURE_NAME to procedureName,
                    ARGS_NPS_IS_NEED_CLOSE_PLAYER to isNeedClosePlayer,
                    ARGS_NPS_PRODUCT_ID to productId,
                    ARGS_NPS_IS_FIRST_GROUP_EXPERIMENT to isFirstGroupExperiment,
                    ARGS_NPS_EXPERIMENT_ID to experimentId,
                    ARGS_NPS_IS_FROM_PLAYER to isFromPlayer,
                    ARGS_NPS_IS_NEED_SHOW_BILT_NPS to isNeedShowBiltNps,
                    ARGS_NPS_SHOULD_RESUME_PLAYER_AFTER_CLOSE to shouldResumePLayerAfterClose,
                    ARGS_NPS_FROM_CHOOSER to fromChooser
                )
            }
        }
    }
}
