/*
 * Presents a sign-up dialog with name, last name, email, email confirmation and password fields,
 * terms and privacy checkboxes and a Facebook button, and submits the form through AccountManager.
 * onCreateView takes the base class's view and wires each widget in a fixed order, caching them in
 * nullable members; each listener object it creates is given the fragment itself.
 * updateSignUpButtonState enables the sign-up button from those cached views. sendSignUpRequest
 * runs the account call on the IO dispatcher and returns to the main thread, where a failure
 * reopens the form and a response goes to handleSuccessSignUp.
 */
package account

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.galvelio.mobile.R
import com.galvelio.mobile.modern.customview.BILTInputField
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.FacebookHelper
import com.galvelio.mobile.utils.StringUtil
import com.galvelio.mobile.utils.Utils
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import app.auth.FbServiceCall
import app.auth.callbacks.FacebookLoginCallback
import app.auth.callbacks.ResultCallback
import registration.ProductInfoFragment
import app.session.AccountManager
import analytics5.AnalyticTracker
import analytics5.BehaviorAnalyticsTracker
import app.model.SignUpResult as SignUpResponse
import dialog.NameInputFilter
import app.dialog.DialogBuilder
import app.download4.ConnectorService
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.text.SpannableHelper
import org.koin.android.ext.android.getKoinScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class SignUpFragment : BaseDialogFragment() {
    private var signUpButton: Button? = null
    var progressBarGroup: View? = null
        private set
    private var termsCheckBox: CheckBox? = null
    private var termsTextView: TextView? = null
    private var privacyCheckBox: CheckBox? = null
    private var privacyTextView: TextView? = null
    var nameField: BILTInputField? = null
        private set
    var lastNameField: BILTInputField? = null
        private set
    var emailField: BILTInputField? = null
        private set
    var confirmEmailField: BILTInputField? = null
        private set
    var passwordField: BILTInputField? = null
        private set

    /**
     * Resolved from the fragment's Koin scope on first read, not at construction; SYNCHRONIZED
     * makes concurrent first reads share one lookup, and the same holds for the other lazy
     * dependencies below.
     */
    val stringUtil: StringUtil by lazy<StringUtil>(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(StringUtil::class, null, null)
    }
    private val analyticsTracker: AnalyticTracker by lazy<AnalyticTracker>(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(AnalyticTracker::class, null, null)
    }
    internal val connectorService: ConnectorService by lazy<ConnectorService>(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(ConnectorService::class, null, null)
    }

    /**
     * Lets callers write SignUpFragment.create(callback) through the inherited factory method.
     */
    companion object : SignUpFragmentFactory()

    /**
     * Delegates to the host activity only when it implements FacebookLoginCallback; with any other
     * host this does nothing.
     */
    open fun facebookLogin() {
        if (activity is FacebookLoginCallback) {
            (activity as FacebookLoginCallback).facebookLogin()
        }
    }

    override fun getLayoutId() = R.layout.fragment_sign_up

    /**
     * Cleared in onDetach rather than disposed, so the container can still accept new
     * subscriptions afterwards.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    internal val facebookHelper: FacebookHelper by lazy<FacebookHelper>(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(FacebookHelper::class, null, null)
    }
    /**
     * One watcher instance is attached to both the email and the confirmation field.
     */
    private val fieldTextWatcher: EmailValidationWatcher = EmailValidationWatcher(this)

    /**
     * Set in onCreateView from the base class; every init method looks its views up under it, so
     * they find nothing if called before then.
     */
    open var rootView: View? = null

    internal val accountManager: AccountManager by lazy<AccountManager>(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(AccountManager::class, null, null)
    }

    /**
     * Pairs with showProgressBar: hiding the group also calls setAllowClose(true), undoing the
     * setAllowClose(false) made when it was shown.
     */
    open fun hideProgressBar() {
        setAllowClose(true)
        progressBarGroup?.makeGone()
    }

    open fun showProgressBar() {
        setAllowClose(false)
        progressBarGroup?.makeVisible()
    }

    fun initCheckBox() {
        privacyCheckBox = rootView?.findViewById(R.id.privacy_box)
        privacyTextView = rootView?.findViewById(R.id.privacy_box_text)
        termsCheckBox = rootView?.findViewById(R.id.terms_box)
        termsTextView = rootView?.findViewById(R.id.terms_box_text)
        // One map feeds both strSubstitute calls, so each agreement text receives both the terms
        // and the privacy entry, kept in insertion order by LinkedHashMap.
        val map = LinkedHashMap<String, String>()
        map["terms"] = getString(R.string.screen_registration_terms)
        map["privacy"] = getString(R.string.screen_registration_privacy)
        privacyTextView?.text = stringUtil.strSubstitute(getString(R.string.screen_signup_privacy_statement_agree_text), map)
        termsTextView?.text = stringUtil.strSubstitute(getString(R.string.screen_signup_terms_of_use_agree_text), map)
        // Makes the terms and privacy words, looked up with the same strings just substituted,
        // into clickable spans inside each agreement text.
        SpannableHelper.setClickableSpannableValue(getString(R.string.screen_registration_terms), termsTextView, TermsLinkListener(this, 3), R.color.color_dark_gray, R.color.color_soft_black, R.color.color_dark_gray, true)
        SpannableHelper.setClickableSpannableValue(getString(R.string.screen_registration_privacy), privacyTextView, TermsLinkListener(this, 0), R.color.color_dark_gray, R.color.color_soft_black, R.color.color_dark_gray, true)
        // A single listener instance serves both checkboxes.
        val chipCheckedChangeListener = ChipCheckedChangeListener(this, 0)
        termsCheckBox?.setOnCheckedChangeListener(chipCheckedChangeListener)
        privacyCheckBox?.setOnCheckedChangeListener(chipCheckedChangeListener)
    }

    fun initCloseAndBackButtons() {
        val closeButton = rootView?.findViewById<View>(R.id.ic_toolbar_close)
        closeButton?.makeVisible()
        closeButton?.setOnClickListener(ClickHandler(this, 1))
        val backButton = rootView?.findViewById<View>(R.id.ic_toolbar_back)
        backButton?.makeVisible()
        backButton?.setOnClickListener(ClickHandler(this, 2))
    }

    fun initConfirmEmailField() {
        confirmEmailField = rootView?.findViewById(R.id.input_field_confirm_email)
        confirmEmailField?.run {
            with(Utils) { editText.preventCopyPaste() }
            editText?.addTextChangedListener(fieldTextWatcher)
            onFocusChangeListener = EmailFieldValidator(this@SignUpFragment, this)
        }
    }

    fun initEmailField() {
        emailField = rootView?.findViewById(R.id.input_field_email)
        emailField?.run {
            with(Utils) { editText.preventCopyPaste() }
            editText?.addTextChangedListener(fieldTextWatcher)
            onFocusChangeListener = EmailFieldValidator(this, this@SignUpFragment)
        }
    }

    fun initFacebookAuthButton() {
        rootView?.findViewById<Button>(R.id.btn_sign_with_facebook)?.run {
            setText(R.string.screen_sign_up_with_facebook)
            setOnClickListener(ClickHandler(this@SignUpFragment, 0))
        }
    }

    fun initLastNameField() {
        lastNameField = rootView?.findViewById(R.id.input_field_last_name)
        // Everything in this block, the focus listener included, is set only when the field and
        // its inner EditText exist; setCharFilters leaves NameInputFilter as the EditText's only
        // filter.
        lastNameField?.editText?.let { editText ->
            setCharFilters(editText, NameInputFilter())
            editText.addTextChangedListener(LastNameWatcher(this))
            lastNameField?.onFocusChangeListener = SignUpFieldValidator(this, 0)
        }
    }

    fun initNameField() {
        nameField = rootView?.findViewById(R.id.input_field_first_name)
        nameField?.editText?.let { editText ->
            setCharFilters(editText, NameInputFilter())
            editText.addTextChangedListener(NameWatcher(this))
            nameField?.onFocusChangeListener = SignUpFieldValidator(this, 4)
        }
    }

    fun initPasswordField() {
        passwordField = rootView?.findViewById(R.id.input_field_password)
        passwordField?.setPasswordVisibilityIconEnabled(true)
        passwordField?.editText?.addTextChangedListener(PasswordWatcher(this))
        passwordField?.onFocusChangeListener = SignUpFieldValidator(this, 3)
        // The hint starts as info text; passwordErrorEnabled later swaps between this info and the
        // error display.
        passwordField?.infoText = getString(R.string.screen_account_password_hint_message)
        passwordField?.infoEnabled = true
    }

    fun initProgressBar() {
        progressBarGroup = rootView?.findViewById(R.id.progress_bar_group)
    }

    fun initSignUpButton() {
        signUpButton = rootView?.findViewById(R.id.btn_sign_up)
        // The click listener needs the password, name and last-name fields, so this must run after
        // their init methods; if any is still null the button gets no listener.
        val password = passwordField ?: return
        val lastName = lastNameField ?: return
        val name = nameField ?: return
        signUpButton?.setOnClickListener(SignUpButtonClickListener(this, password, name, lastName))
    }

    fun initTitle() {
        rootView?.findViewById<TextView>(R.id.tv_toolbar_title)?.text = getString(R.string.screen_signup_sign_up_button)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set before the view is built so the FacebookHelper is already in sign-up mode when any
        // button can be tapped.
        facebookHelper.fbServiceCall = FbServiceCall.SIGN_UP
        rootView = super.onCreateView(inflater, container, savedInstanceState)
        initTitle()
        initProgressBar()
        initCloseAndBackButtons()
        initCheckBox()
        initEmailField()
        initConfirmEmailField()
        initPasswordField()
        initNameField()
        initLastNameField()
        initFacebookAuthButton()
        initSignUpButton()
        return rootView
    }

    override fun onDetach() {
        // Posts an empty result under the SignUpDialog key so a listener on the parent fragment
        // manager learns the dialog went away, then clears pending Rx work.
        parentFragmentManager.setFragmentResult("SignUpDialog", Bundle())
        disposables.clear()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreen()
    }

    /**
     * Error and info display are kept mutually exclusive: enabling the error hides the password
     * hint and disabling it shows the hint again.
     */
    fun passwordErrorEnabled(isEnabled: Boolean) {
        passwordField?.errorEnabled = isEnabled
        passwordField?.infoEnabled = !isEnabled
    }

    fun sendSignUpRequest() {
        // The account call runs on IO; being in lifecycleScope, the coroutine is cancelled when
        // the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            // Only the email is trimmed; password and names are sent exactly as typed, with null
            // text becoming an empty string.
            val response = accountManager.signUp(
                emailField?.text.orEmpty().trim(),
                passwordField?.text.orEmpty(),
                nameField?.text.orEmpty(),
                lastNameField?.text.orEmpty()
            )
            // View updates must happen on the main thread, hence the switch before reading the
            // Result.
            withContext(Dispatchers.Main) {
                // A failed call (no answer from the server) unblocks the form and shows the default error.
                response.onSuccess { handleSuccessSignUp(it) }.onFailure {
                    hideProgressBar()
                    setFieldsEnabled(true)
                    DialogUtils.showDefaultError(activity)
                }
            }
        }
    }

    fun handleSuccessSignUp(response: SignUpResponse) {
        // If the fragment is no longer attached this returns before hiding the progress bar or
        // re-enabling the fields.
        val activity = activity ?: return
        hideProgressBar()
        setFieldsEnabled(true)
        // A blank user id with a status other than SUCCESS or FAILURE is an error response
        if (response.userId.isBlank() &&
            !response.status.equals("SUCCESS", true) &&
            !response.status.equals("FAILURE", true)
        ) {
            // For example, a blank userId with status "ERROR" and errorCode 409 shows the
            // account-exists dialog, while a blank userId with status "failure" skips this block
            // and reaches the check-email dialog.
            when (response.errorCode) {
                // No error code: the generic oops text with an underscore appended.
                null -> DialogUtils.showException(activity.resources.getString(R.string.common_oops_message) + "_")
                // 400 is shown inline on the email field, which also takes focus, instead of in a
                // dialog.
                400 -> {
                    emailField?.errorText = emailField?.resources?.getString(R.string.common_wrong_email_error_message_short) ?: ""
                    emailField?.errorEnabled = true
                    emailField?.requestFocus()
                }
                // 409 gets a dedicated OK dialog in this fragment's child manager.
                409 -> DialogUtils.createOKMessage(
                    activity,
                    R.string.screen_signup_account_exists_title,
                    R.string.screen_signup_account_exists_message
                ).showDialog(childFragmentManager)
                else -> {
                    // Any other code shows both the oops exception and the default error.
                    DialogUtils.showException(activity.resources.getString(R.string.common_oops_message))
                    DialogUtils.showDefaultError(activity)
                }
            }
            return
        }
        // The address for resending comes from the email field, trimmed, not from the response,
        // and is captured once for the dialog's button.
        val email = emailField?.text?.trim()?.toString() ?: ""
        val context = context
        if (context != null && isAdded) {
            // Shown only while the fragment is attached. The tertiary button resends the
            // verification email on IO with the captured address; the primary button and the close
            // icon both go through closeDialogIfAllowed.
            DialogBuilder(context)
                .title(R.string.screen_login_check_email_title)
                .body(R.string.screen_signup_check_email_message)
                .buttonTertiary(R.string.screen_login_send_it_again_link)
                .buttonPrimary(R.string.common_ok_button)
                .buttonTertiaryClickListener { lifecycleScope.launch(Dispatchers.IO) { SendVerificationEmailCoroutine(this@SignUpFragment, email).run() } }
                .buttonPrimaryClickListener { closeDialogIfAllowed() }
                .iconCloseClickListener { closeDialogIfAllowed() }
                .build()
                .showDialog(childFragmentManager)
        }
    }

    open fun setBaseFragment(baseFragment: androidx.fragment.app.Fragment?) {}

    /**
     * Assigns the varargs as the whole filter array, discarding any filters set earlier, such as a
     * length limit from the layout.
     */
    fun setCharFilters(editText: EditText, vararg filters: InputFilter) {
        editText.filters = filters
    }

    /**
     * The sign-up button follows the same flag as the fields, without the checks in
     * updateSignUpButtonState.
     */
    fun setFieldsEnabled(isEnabled: Boolean) {
        signUpButton?.isEnabled = isEnabled
        emailField?.isEnabled = isEnabled
        confirmEmailField?.isEnabled = isEnabled
        passwordField?.isEnabled = isEnabled
        nameField?.isEnabled = isEnabled
        lastNameField?.isEnabled = isEnabled
    }

    open fun setLogInCallback(callback: ResultCallback?) {}

    open fun showPrivacyStatement() {
        // Registered on each opening; the FragmentManager keeps one listener per key, so a
        // repeated call replaces the previous WebViewDialog listener, and it is removed when this
        // fragment is destroyed.
        parentFragmentManager.setFragmentResultListener("WebViewDialog", this, TermsLinkListener(this, 2))
        activity?.getString(R.string.screen_settings_privacy_statement_button)?.apply {
            // The dialog is created and shown only when an activity is attached; the resolved
            // button label and a fixed English title are passed in.
            activity?.let { DialogUtils.createWebViewDialog(this, ProductInfoFragment.privacyStatementFileUrl(it), "Privacy Statement").show(null, activity) }
        }
    }

    open fun showTermsOfUse() {
        // Same pattern as showPrivacyStatement, with the terms-of-use label and URL.
        parentFragmentManager.setFragmentResultListener("WebViewDialog", this, TermsLinkListener(this, 2))
        activity?.getString(R.string.screen_settings_terms_of_use_button)?.apply {
            activity?.let { DialogUtils.createWebViewDialog(this, ProductInfoFragment.termsOfUseFileUrl(it), "Terms of use").show(null, activity) }
        }
    }

    /**
     * The tracker is cast, so a Koin binding for AnalyticTracker that is not a
     * BehaviorAnalyticsTracker throws ClassCastException here.
     */
    fun trackScreen() {
        (analyticsTracker as BehaviorAnalyticsTracker).trackScreen("Sign Up")
    }

    fun updateSignUpButtonState() {
        var isButtonAvailable: Boolean
        // Privacy must be checked, while terms blocks only when its box exists and is unchecked.
        // If the email field or its text is null the method returns early and leaves the button
        // state as it was; that return is reached only when both boxes pass.
        if (privacyCheckBox?.isChecked != true || termsCheckBox?.isChecked == false || !stringUtil.isEmailValid(emailField?.text
                        ?: return)) {
            isButtonAvailable = false
        } else {
            val email = emailField?.text?.trim()?.toString()
            val confirmationEmail = confirmEmailField?.text?.trim()?.toString()
            // Trimmed emails must match exactly, case included, the password must be non-empty and
            // each name at least two characters: "Al" passes, "A" disables the button.
            isButtonAvailable = email == confirmationEmail && (passwordField?.text?.length ?: 0) > 0 && (nameField?.text?.length ?: 0) >= 2 && (lastNameField?.text?.length
                    ?: 0) >= 2
        }
        signUpButton?.isEnabled = isButtonAvailable
    }
}
