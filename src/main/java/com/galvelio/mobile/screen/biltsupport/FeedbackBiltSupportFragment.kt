/*
 * Shows a support-feedback form either as a full-screen fragment on the back stack or as an
 * expanding bottom sheet, chosen by a boolean argument that the factory methods set. The fragment
 * is the passive view for FeedbackBiltSupportPresenter: it builds the presenter in onCreate,
 * forwards field text, focus changes and clicks to it, and exposes FeedbackBiltSupportView methods
 * that enable, clear, highlight or fill the fields. Click and text-change streams share one
 * CompositeDisposable, which is cleared when the view is destroyed, and the connection listener is
 * registered in onViewCreated and unregistered in onDestroyView. After a successful submit a
 * thank-you panel fades in and, after a delay, the screen closes or resets. On detach a fragment
 * result is posted so the caller learns the screen closed.
 */
package com.galvelio.mobile.screen.biltsupport

import io.reactivex.rxjava3.disposables.CompositeDisposable
import schedulers.AndroidSchedulers
import listener.ThrottledClickListener
import interactor.ResourceInteractor
import interactor.ResourceInteractorImpl
import rxview.RxView
import rxwidget.RxTextView

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResult

import com.galvelio.database.account.UserInfoDBO
import com.galvelio.mobile.R
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.modern.customview.BILTInputField
import com.galvelio.mobile.utils.AppUtilsImpl
import com.galvelio.mobile.utils.ConnectionStateImpl
import com.galvelio.mobile.utils.Utils
import com.galvelio.mobile.utils.disposedBy
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import com.galvelio.mobile.utils.trimmedText
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.concurrent.TimeUnit

/**
 * Implements FeedbackBiltSupportView; every view callback reaches views through nullable fields
 * with safe calls, so a callback that runs before initView has found the views does nothing.
 */
class FeedbackBiltSupportFragment : BottomSheetDialogFragment(), FeedbackBiltSupportView {

    /**
     * Assigned in onCreate only when a context is available, and read by every later lifecycle
     * method and listener.
     */
    internal lateinit var presenter: FeedbackBiltSupportPresenter

    // region Views
    private var feedbackBottomSheetRoot: ConstraintLayout? = null
    /**
     * The full-screen header; initData hides it and shows bottomSheetHeader instead when
     * asBottomSheet is set.
     */
    private var header: ConstraintLayout? = null
    private var ivBackHeader: AppCompatImageView? = null
    private var title: TextView? = null
    private var feedbackNoConnectionView: AppCompatTextView? = null
    private var scrollFeedback: NestedScrollView? = null
    private var feedbackContainer: ConstraintLayout? = null
    private var descriptionFBS: TextView? = null
    /**
     * Used as a selector rather than a text input: its editText cannot take focus and opens
     * FeedbackBiltSupportBottomSheet when tapped.
     */
    private var spinnerSupportOption: BILTInputField? = null
    private var fullName: BILTInputField? = null
    private var email: BILTInputField? = null
    /**
     * Hidden when the account already supplies an email, but its trimmed text is still sent to
     * updateSubmitButton; initUserInfoFields writes the account email into it, so the hidden value
     * equals email.
     */
    private var confirmEmail: BILTInputField? = null
    /**
     * Turned into a multi-line box 150 dp tall by initFeedbackFBSField.
     */
    private var feedbackFBS: BILTInputField? = null
    private var buttonSubmit: AppCompatButton? = null
    private var bottomSheetHeader: ConstraintLayout? = null

    // Views "Thanks"-message
    private var thanksContainer: ConstraintLayout? = null
    private var thanksTitle: TextView? = null
    private var thanksSubtitle: TextView? = null
    private var thanksButton: AppCompatButton? = null
    /**
     * Close icon in the bottom-sheet header; a click dismisses the dialog directly, without
     * calling the presenter.
     */
    private var feedbackIconClose: ImageView? = null
    // endregion

    // region Service
    private lateinit var resourceInteractor: ResourceInteractor

    /**
     * Taken from Services when the fragment is constructed; supplies display sizes and the logo
     * text replacement for the thanks subtitle.
     */
    private val appUtils = Services.appUtils
    // endregion

    private var titleHeader = ""
    /**
     * Optional text overrides from the arguments; initData applies only non-blank values, so an
     * empty string keeps the layout's own text.
     */
    private var description = ""
    private var nameButton = ""

    /**
     * -1 means no option is preselected; newInstance(Feedback) stores the enum ordinal instead
     * (the third constant gives 2), and the value is passed to presenter.initSpinner.
     */
    private var initialSelectorPosition = -1

    /**
     * True only for the two newInstance overloads that put ARG_AS_BOTTOM_SHEET in the bundle. It
     * decides which header is shown, whether the tablet width is narrowed, and whether closing
     * dismisses the dialog or pops the back stack.
     */
    private var asBottomSheet = false

    /**
     * Holds the subscriptions from initRxViews; clear() disposes them but leaves the bag usable,
     * so a recreated view can subscribe again.
     */
    private val bag = CompositeDisposable()

    /**
     * Open screen: "Feedback to Bilt"
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read first so asBottomSheet and initialSelectorPosition are set before any
        // view or presenter code uses them.
        restoreArguments(arguments)

        // The connection-state wrapper is built from the system ConnectivityManager and handed to
        // the presenter; registerConnectionState and unregisterConnectionState later tie its use
        // to the view lifecycle.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkStateImpl = ConnectionStateImpl(connectivityManager)
        // Without a context, the method stops here and no presenter is created.
        val newContext = context ?: return

        resourceInteractor = ResourceInteractorImpl.getInstance(newContext)

        // init presenter
        presenter = FeedbackBiltSupportPresenter(
            Services.accountDao, Services.networkRepository, Services.newProductRepository, Services.stringUtil,
            resourceInteractor, Services.labsModeModule, networkStateImpl,
            Services.analyticTracker, Services.logger
        )
        // Attached before initAccountInfo so the presenter already has a view; onResume attaches
        // again each time the screen comes back to the foreground.
        presenter.attachView(this)

        // init user info data
        presenter.initAccountInfo()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_feedback_bilt_support, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: views must be found before initData and the listeners use them, and the
        // Rx streams are subscribed last, after the presenter has set the start state and the
        // spinner.
        initView(view)
        initData(view)
        initListeners()

        // init connectivity state
        presenter.registerConnectionState()
        presenter.initStartState()

        // init spinner support option
        presenter.initSpinner(initialSelectorPosition)

        // Only registers a show listener; this runs before the dialog is shown, so the sizing in
        // setupDialogAppearance happens once the sheet exists.
        initDialogAppearance()
        initRxViews()
    }

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
        // Screen tracking fires on every resume, not only on the first open.
        presenter.trackScreen()
    }

    override fun onStop() {
        super.onStop()
        // Hides the soft keyboard whenever the screen leaves the foreground, so it does not stay
        // open over the next screen.
        AppUtilsImpl.hideKeyboard(view)
    }

    override fun onDestroyView() {
        presenter.unregisterConnectionState()

        bag.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.clearBag()

        // The connection listener and view subscriptions are released in onDestroyView; clearing
        // the presenter bag happens before super so no event reaches the presenter during
        // teardown; the view is detached last.
        super.onDestroy()
        presenter.detachView()
    }

    override fun onDetach() {
        // Send Result Fragment after closed
        setFragmentResult(RESULT_KEY, bundleOf(FEEDBACK_CLOSED_KEY to true))
        super.onDetach()
    }

    override fun setTitleText(text: String) {
        // The text goes into descriptionFBS; the delayed transition animates any layout shift
        // within feedbackContainer that the new text length causes.
        TransitionManager.beginDelayedTransition(feedbackContainer)
        descriptionFBS?.text = text
    }


    override fun setSubmitButtonText(text: String) {
        buttonSubmit?.text = text
    }


    override fun enableFullNameField() {
        fullName?.isEnabled = true
    }

    override fun enableEmailField() {
        // Unlike enableFullNameField, enabling the email fields also sets the entered text colour
        // to black.
        email?.isEnabled = true
        context?.let { context ->
            email?.editText?.setTextColor(ContextCompat.getColor(context, android.R.color.black))
        }
    }

    override fun enableConfirmEmailField() {
        confirmEmail?.isEnabled = true
        context?.let { context ->
            confirmEmail?.editText?.setTextColor(ContextCompat.getColor(context, android.R.color.black))
        }
    }

    override fun enableFeedbackFieldField() {
        feedbackFBS?.isEnabled = true
    }


    override fun disableFullNameField() {
        // Each disable method pairs isEnabled = false with updateBoxBackground(false); the enable
        // methods above only set isEnabled.
        fullName?.isEnabled = false
        fullName?.updateBoxBackground(false)
    }

    override fun disableEmailField() {
        email?.isEnabled = false
        email?.updateBoxBackground(false)
    }

    override fun disableConfirmEmailField() {
        confirmEmail?.isEnabled = false
        confirmEmail?.updateBoxBackground(false)
    }

    override fun disableFeedbackFieldField() {
        feedbackFBS?.isEnabled = false
        feedbackFBS?.updateBoxBackground(false)
    }


    override fun cleanFullNameField() {
        // Clearing uses the same three steps for all four fields: empty text, hidden hint and
        // visible placeholder, which returns the field to its untouched look.
        fullName?.setText("")
        fullName?.hideHint()
        fullName?.showPlaceHolder()
    }

    override fun cleanEmailField() {
        email?.setText("")
        email?.hideHint()
        email?.showPlaceHolder()
    }

    override fun cleanMatchingEmailField() {
        confirmEmail?.setText("")
        confirmEmail?.hideHint()
        confirmEmail?.showPlaceHolder()
    }

    override fun cleanFeedbackFieldField() {
        feedbackFBS?.setText("")
        feedbackFBS?.hideHint()
        feedbackFBS?.showPlaceHolder()
    }


    override fun enableSubmitButton() {
        buttonSubmit?.isEnabled = true
    }

    override fun disableSubmitButton() {
        buttonSubmit?.isEnabled = false
    }


    override fun showErrorHighlightEmailField() {
        // Only toggles the error state; the email error message itself is set once in initData.
        email?.setErrorEnabled(true)
    }

    override fun hideErrorHighlightEmailField() {
        email?.setErrorEnabled(false)
    }

    override fun checkSubmitButton() {
        // Reads all four fields, trimmed, with an empty string for a missing view, and lets the
        // presenter decide whether submit is enabled; the text-change streams in initRxViews send
        // the same four values on each edit.
        val nameText = fullName?.editText?.trimmedText() ?: ""
        val emailText = email?.editText?.trimmedText() ?: ""
        val confirmEmailNameText = confirmEmail?.editText?.trimmedText() ?: ""
        val feedbackFBSNameText = feedbackFBS?.editText?.trimmedText() ?: ""

        presenter.updateSubmitButton(nameText, emailText, confirmEmailNameText, feedbackFBSNameText)
    }

    override fun showErrorIncorrectEmailConfirmEmailField() {
        confirmEmail?.setErrorEnabled(true)
        // The two confirm-email errors share this field and differ only in the message: this one
        // is for a malformed address, the next one for a mismatch with email.
        confirmEmail?.setErrorText(getString(R.string.feedback_bilt_support_incorrect_email_error))
    }

    override fun showErrorEmailNotMatchConfirmEmailField() {
        confirmEmail?.setErrorEnabled(true)
        confirmEmail?.setErrorText(getString(R.string.feedback_bilt_support_no_match_email_error))
    }

    override fun hideErrorConfirmEmailField() {
        confirmEmail?.setErrorEnabled(false)
        // Turning the error off also puts the normal confirm-email label back in place of the last
        // error message.
        confirmEmail?.setErrorText(getString(R.string.feedback_bilt_support_confirm_email_text))
    }

    override fun showNoConnectionView() {
        TransitionManager.beginDelayedTransition(feedbackContainer)
        // The delayed transition animates the layout change as the no-connection banner appears or
        // disappears.
        feedbackNoConnectionView?.makeVisible()
    }

    override fun hideNoConnectionView() {
        TransitionManager.beginDelayedTransition(feedbackContainer)
        feedbackNoConnectionView?.makeGone()
    }

    override fun initUserInfoFields(userInfoDBO: UserInfoDBO) {
        // Prefills from the stored account; the confirm field receives the same email, so the
        // confirm value sent to the presenter equals email even while that field is hidden.
        fullName?.setText(userInfoDBO.fullName)
        email?.setText(userInfoDBO.email)
        confirmEmail?.setText(userInfoDBO.email)

        // If autocomplete - hide confirm email field
        if (userInfoDBO.email.isNotBlank()) {
            // A blank account email leaves the confirm field visible for the user to fill in.
            confirmEmail?.makeGone()
        }
    }

    override fun initSpinnerSupportOption(values: List<String>, selectedPosition: Int) {
        spinnerSupportOption?.apply {
            // Deactivate keyboard
            editText.isFocusable = false
            // Also disabling long click means a tap never brings up the keyboard or text
            // selection; the field works only as a button.
            editText.isLongClickable = false

            // The presenter resolves the starting text from selectedPosition and the prompt string
            // resource; setSpinnerText is the view method that accepts a string resource.
            presenter.initSpinnerItem(selectedPosition, R.string.feedback_bilt_support_select_feedback_option)

            editText.setOnClickListener(
                ThrottledClickListener({
                    val feedbackBottomSheet = FeedbackBiltSupportBottomSheet.newInstance(values)
                    feedbackBottomSheet.setOnItemClickListener { value -> presenter.initSpinnerItem(value) }
                    feedbackBottomSheet.show(parentFragmentManager, FeedbackBiltSupportBottomSheet::class.java.canonicalName)
                }, 500)
            )
        }
    }

    override fun setSpinnerText(@StringRes textRes: Int) {
        // Without a context, the field is set to an empty string.
        spinnerSupportOption?.setText(context?.getString(textRes) ?: "")
    }

    override fun closeScreen() {
        // In bottom-sheet mode the dialog is dismissed; otherwise the parent back stack is popped
        // inside Utils.isAddedToActivity, which receives the fragment and the pop as a block.
        if (asBottomSheet) {
            dismiss()
            return
        }

        Utils.isAddedToActivity(this) { parentFragmentManager.popBackStack() }
    }

    private fun initView(view: View) {
        // Any lookup returns null when its id is missing from the inflated layout; every later use
        // goes through a safe call.
        ivBackHeader = view.findViewById(R.id.ivBackHeader)
        title = view.findViewById(R.id.title)

        feedbackBottomSheetRoot = view.findViewById(R.id.feedback_bottom_sheet_root)
        feedbackNoConnectionView = view.findViewById(R.id.feedbackNoConnectionView)
        scrollFeedback = view.findViewById(R.id.scrollFeedback)
        feedbackContainer = view.findViewById(R.id.feedbackContainer)
        descriptionFBS = view.findViewById(R.id.descriptionFBS)
        spinnerSupportOption = view.findViewById(R.id.spinnerSupportOption)
        fullName = view.findViewById(R.id.fullName)
        email = view.findViewById(R.id.email)
        confirmEmail = view.findViewById(R.id.confirmEmail)
        feedbackFBS = view.findViewById(R.id.feedbackFBS)
        buttonSubmit = view.findViewById(R.id.buttonSubmit)

        // Thanks message
        thanksContainer = view.findViewById(R.id.thanksContainer)
        thanksTitle = view.findViewById(R.id.thanksTitle)
        thanksSubtitle = view.findViewById(R.id.thanksSubtitle)
        thanksButton = view.findViewById(R.id.thanksButton)

        header = view.findViewById(R.id.header)
        bottomSheetHeader = view.findViewById(R.id.bottomSheetHeader)

        feedbackIconClose = view.findViewById(R.id.feedbackIconClose)
    }

    private fun initRxViews() {
        ivBackHeader?.apply {
            // Both button streams drop further clicks for 2 seconds after the first, so a double
            // tap cannot go back twice or submit twice.
            RxView.clicks(this)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    presenter.onBackClicked()
                }
                .disposedBy(bag)
        }

        buttonSubmit?.apply {
            RxView.clicks(this)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Submit sends only name, email and feedback; the confirm email is checked
                    // through updateSubmitButton and the focus listeners, not here.
                    val nameText = fullName?.editText?.trimmedText() ?: ""
                    val emailText = email?.editText?.trimmedText() ?: ""
                    val feedbackFBSNameText = feedbackFBS?.editText?.trimmedText() ?: ""

                    presenter.onSubmitClicked(nameText, emailText, feedbackFBSNameText)
                }
                .disposedBy(bag)
        }

        feedbackFBS?.editText?.apply {
            // Each of the four text fields has its own stream: the changed field's text comes from
            // the event, trimmed, and the other three are read at that moment, so the presenter
            // receives a full snapshot after every edit.
            RxTextView.textChanges(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { text ->
                    val nameText = fullName?.editText?.trimmedText() ?: ""
                    val emailText = email?.editText?.trimmedText() ?: ""
                    val confirmEmailNameText = confirmEmail?.editText?.trimmedText() ?: ""

                    presenter.updateSubmitButton(nameText, emailText, confirmEmailNameText, text.toString().trim())
                }
                .disposedBy(bag)
        }

        fullName?.editText?.apply {
            RxTextView.textChanges(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { text ->
                    val emailText = email?.editText?.trimmedText() ?: ""
                    val confirmEmailNameText = confirmEmail?.editText?.trimmedText() ?: ""
                    val feedbackFBSNameText = feedbackFBS?.editText?.trimmedText() ?: ""

                    presenter.updateSubmitButton(text.toString().trim(), emailText, confirmEmailNameText, feedbackFBSNameText)
                }
                .disposedBy(bag)
        }

        email?.editText?.apply {
            RxTextView.textChanges(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { text ->
                    val nameText = fullName?.editText?.trimmedText() ?: ""
                    val confirmEmailNameText = confirmEmail?.editText?.trimmedText() ?: ""
                    val feedbackFBSNameText = feedbackFBS?.editText?.trimmedText() ?: ""

                    presenter.updateSubmitButton(nameText, text.toString().trim(), confirmEmailNameText, feedbackFBSNameText)
                }
                .disposedBy(bag)
        }

        confirmEmail?.editText?.apply {
            RxTextView.textChanges(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { text ->
                    val nameText = fullName?.editText?.trimmedText() ?: ""
                    val emailText = email?.editText?.trimmedText() ?: ""
                    val feedbackFBSNameText = feedbackFBS?.editText?.trimmedText() ?: ""

                    presenter.updateSubmitButton(nameText, emailText, text.toString().trim(), feedbackFBSNameText)
                }
                .disposedBy(bag)
        }

        feedbackIconClose?.apply {
            // The close icon dismisses directly and is not throttled, unlike the back icon, which
            // goes through presenter.onBackClicked.
            RxView.clicks(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    dismiss()
                }
                .disposedBy(bag)
        }
    }

    private fun restoreArguments(bundle: Bundle?) {
        // With no bundle, all five fields keep their defaults: empty texts, no preselected option
        // (-1) and full-screen mode; a missing key falls back to the same default.
        bundle?.let { inputBundle ->
            titleHeader = inputBundle.getString(ARG_TITLE_HEADER_FBS, "")
            description = inputBundle.getString(ARG_DESCRIPTION_FBS, "")
            nameButton = inputBundle.getString(ARG_NAME_BUTTON_FBS, "")
            initialSelectorPosition = inputBundle.getInt(ARG_INITIAL_SELECTOR_POSITION, -1)
            asBottomSheet = inputBundle.getBoolean(ARG_AS_BOTTOM_SHEET, false)
        }
    }

    private fun initData(view: View) {
        // Bottom-sheet mode swaps the full-screen header for the sheet header.
        if (asBottomSheet) {
            header?.makeGone()
            bottomSheetHeader?.makeVisible()
        }

        // On tablets the full-screen form is narrowed here; the bottom sheet is sized in
        // setupDialogAppearance instead.
        if (resourceInteractor.isTablet() && !asBottomSheet) {
            configureWidth()
        }

        initFeedbackFBSField()

        // The bottom-sheet factories pass no texts, so in that mode the layout's title,
        // description and button label stay as they are.
        if (titleHeader.isNotBlank()) {
            title?.text = titleHeader
        }

        if (description.isNotBlank()) {
            descriptionFBS?.text = description
        }

        if (nameButton.isNotBlank()) {
            buttonSubmit?.text = nameButton
        }
        val thanksText = context?.getString(R.string.feedback_bilt_support_thanks_message) ?: ""
        // The subtitle is set through appUtils together with the logo drawable, not with plain
        // setText.
        thanksSubtitle?.let { appUtils.replaceStrLogoOnBILTLogo(it, thanksText, 26, R.drawable.ic_bilt_logo_blue) }

        // Deactivate ability to use "Copy"/"Paste"
        email?.editText?.let { Utils.preventCopyPaste(it) }
        confirmEmail?.editText?.let { Utils.preventCopyPaste(it) }

        // Hides ivBack and shows ivBackHeader when present; the nullable typed lookups tolerate
        // layouts that lack those ids.
        view.findViewById<ImageButton?>(R.id.ivBack)?.makeGone()
        view.findViewById<AppCompatImageView?>(R.id.ivBackHeader)?.makeVisible()

        // The email error message is fixed here once; show and hide only switch whether it is
        // displayed.
        email?.setErrorText(getString(R.string.feedback_bilt_support_incorrect_email_error))

        context?.let { context ->
            spinnerSupportOption?.editText?.setTextColor(ContextCompat.getColor(context, R.color.colorGray87percent))
        }
    }

    private fun configureWidth() {
        activity?.let {
            val layoutParams = scrollFeedback?.layoutParams
            val width = Services.appUtils.getWindowWidth(it)
            // Uses two thirds of the window width; for example, a 1200 px window gives 800 px, and
            // integer division truncates, so 1000 px gives 666 px.
            layoutParams?.width = (2 * width) / 3
            scrollFeedback?.setLayoutParams(layoutParams)
        }
    }

    private fun initFeedbackFBSField() {
        feedbackFBS?.apply {
            // density is 0 without a context, which turns every size below into 0 px; at a density
            // of 2.75, 150 dp becomes 412 px, 16 dp becomes 44 px and 12 dp becomes 33 px.
            val density = context?.resources?.displayMetrics?.density ?: 0f

            // Scaling the size of the input field
            val containerInput = findViewById<View>(R.id.container)
            (containerInput?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                height = (150 * density).toInt()
                containerInput.layoutParams = this
            }

            // Adjust the text inside "input component" (location, size)
            val tilInput = findViewById<AppCompatTextView?>(R.id.tvTextHint)
            tilInput?.apply {
                this.isSingleLine = false
                this.gravity = 48
                val px12 = (12 * density).toInt()
                tilInput.setPadding(0, px12, 0, px12)
            }

            inputMode = BILTInputField.InputMode.MULTI_LINE

            val etInput = editText
            // Together with MULTI_LINE mode, these settings let feedback text wrap over several
            // lines inside the taller box, with 16 dp side padding and start gravity.
            etInput.isSingleLine = false

            val px16 = (16 * density).toInt()
            val px12 = (12 * density).toInt()

            etInput.setPadding(
                px16,
                px12,
                px16,
                px12
            )
            etInput.gravity = GravityCompat.START

            // The hint is hidden when the box gains focus; this listener does nothing when focus
            // is lost.
            setOnFocusChangeListener { hasFocus ->
                if (hasFocus) {
                    this.hideHint()
                }
            }
        }
    }

    private fun initListeners() {
        thanksButton?.apply {
            setOnClickListener {
                // The thanks button dismisses directly instead of going through closeScreen.
                dismiss()
            }
        }

        // Email is validated on focus changes: the presenter receives the focus flag and the
        // current trimmed email.
        email?.setOnFocusChangeListener { hasFocus ->
            val emailText = email?.editText?.trimmedText() ?: ""
            presenter.onEmailFocusChange(hasFocus, emailText)
        }

        // Both addresses are passed so the presenter can compare confirm against email.
        confirmEmail?.setOnFocusChangeListener { hasFocus ->
            val emailText = email?.editText?.trimmedText() ?: ""
            val confirmEmailText = confirmEmail?.editText?.trimmedText() ?: ""
            presenter.onConfirmEmailFocusChange(hasFocus, emailText, confirmEmailText)
        }
    }

    override fun showThankYouAndClose() {
        scrollFeedback?.makeGone()
        // The form is hidden and the thanks panel fades in over 300 ms; one AlphaAnimation
        // instance is started on both text views.
        thanksContainer?.makeVisible()

        // Animation for fields "Thanks"
        val animation = AlphaAnimation(0.0f, 1.0f).apply {
            duration = 300
        }
        thanksTitle?.startAnimation(animation)
        thanksSubtitle?.startAnimation(animation)

        // Show window "Thanks" for ~3.3 sec
        thanksContainer?.postDelayed({
            // After the delay, bottom sheets dismiss and phones close the screen; tablets stay
            // open, reset the presenter state and swap the thanks panel back for the form.
            if (asBottomSheet) {
                dismiss()
            } else {
                if (!Services.appUtils.isTablet()) {
                    closeScreen()
                } else {
                    presenter.initStateAfterThanksMessage()
                    scrollFeedback?.makeVisible()
                    thanksContainer?.makeGone()
                }
            }
        }, 3300)
    }

    private fun initDialogAppearance() {
        (dialog as? BottomSheetDialog)?.apply {
            // Applied from the show listener, once the sheet container can be found inside the
            // shown dialog.
            setOnShowListener {
                setupDialogAppearance(this)
            }
        }
    }

    private fun setupDialogAppearance(it: BottomSheetDialog) {
        val bottomSheet =
            it.findViewById<View>(R.id.design_bottom_sheet)

        // Without the standard Material sheet container, nothing is changed.
        if (bottomSheet != null) {
            // open fragment to full screen (if needed)
            it.apply {
                dismissWithAnimation = true
                // Any drag of the sheet hides the keyboard; state changes are ignored.
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        AppUtilsImpl.hideKeyboard(view)
                    }
                })
            }
            val displayHeight = appUtils.getDisplayHeight().toDouble()
            val displayWidth = appUtils.getDisplayWidth().toDouble()

            val layoutParams = bottomSheet.layoutParams

            if (resourceInteractor.isTablet()) {
                // Tablets use 80% of display height and width and skip the collapsed state, while
                // phones use 90% of the height and keep their width; a 2000 px tall display gives
                // 1600 px on a tablet and 1800 px on a phone.
                layoutParams.height = (displayHeight * 0.8).toInt()
                it.behavior.skipCollapsed = true
            } else {
                layoutParams.height = (displayHeight * 0.9).toInt()
            }

            if (resourceInteractor.isTablet()) {
                layoutParams.width = (displayWidth * 0.8).toInt()
            }

            bottomSheet.layoutParams = layoutParams
            // Opens fully expanded, so the form never first appears half-collapsed.
            it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {
        /**
         * Bundle keys shared only between the factories and restoreArguments.
         */
        private const val ARG_TITLE_HEADER_FBS = "ARG_TITLE_HEADER_FBS"
        private const val ARG_DESCRIPTION_FBS = "ARG_DESCRIPTION_FBS"
        private const val ARG_NAME_BUTTON_FBS = "ARG_NAME_BUTTON_FBS"
        private const val ARG_INITIAL_SELECTOR_POSITION = "ARG_INITIAL_SELECTOR_POSITION"
        private const val ARG_AS_BOTTOM_SHEET = "ARG_AS_BOTTOM_SHEET"

        /**
         * Public so a caller can listen on RESULT_KEY with a fragment result listener and read
         * FEEDBACK_CLOSED_KEY.
         */
        const val RESULT_KEY = "FeedbackBiltSupportFragment"
        const val FEEDBACK_CLOSED_KEY = "FEEDBACK_CLOSED_KEY"

        /**
         * Full-screen variant with custom texts; it leaves initialSelectorPosition at -1 and
         * asBottomSheet at false.
         */
        fun newInstance(
            titleHeader: String,
            description: String,
            nameButton: String
        ) = FeedbackBiltSupportFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE_HEADER_FBS, titleHeader)
                putString(ARG_DESCRIPTION_FBS, description)
                putString(ARG_NAME_BUTTON_FBS, nameButton)
            }
        }

        /**
         * Bottom-sheet variant with the layout's default texts and no preselected option.
         */
        fun newInstance() = FeedbackBiltSupportFragment().apply {
            arguments = bundleOf(
                ARG_AS_BOTTOM_SHEET to true
            )
        }

        /**
         * Bottom sheet with an option preselected by enum ordinal; a null feedback stores -1, the
         * same as no selection.
         */
        fun newInstance(feedback: Feedback?) = FeedbackBiltSupportFragment().apply {
            arguments = bundleOf(
                ARG_INITIAL_SELECTOR_POSITION to (feedback?.ordinal ?: -1),
                ARG_AS_BOTTOM_SHEET to true
            )
        }
    }
}
