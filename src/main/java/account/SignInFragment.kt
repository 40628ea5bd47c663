/*
 * Runs a sign-in dialog: onCreateView lets the base class inflate the layout, then wires every
 * view, and each button shares LoginClickListener, which picks the action from a numeric code. A
 * login request checks connectivity, shows the progress bar and calls the account manager on the
 * IO dispatcher. On success it saves fingerprint credentials, runs a due product sync and hands
 * the result to logInCallback before dismissing. A refused login, or any failure, switches to the
 * main thread to show a message. When saved fingerprint data exists and the sensor is ready, a
 * fingerprint dialog opens, and its sign-in request re-enters the same login path.
 */
package account

import analytics5.AnalyticTracker
import analytics5.BehaviorAnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.auth.FbServiceCall
import auth.FingerprintSensorState
import app.auth.callbacks.FacebookLoginCallback
import app.auth.callbacks.FingerprintSignInCallback
import app.auth.callbacks.ResultCallback
import com.galvelio.mobile.R
import com.galvelio.mobile.model.entities.UserData
import com.galvelio.mobile.modern.customview.BILTInputField
import com.galvelio.mobile.newarchitecture.domain.usecases.SyncProductUpdatesUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.SyncProductUpdatesUseCaseImpl
import com.galvelio.mobile.utils.CryptoUtils
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.FacebookHelper
import com.galvelio.mobile.utils.FingerprintUtils
import com.galvelio.mobile.utils.StringUtil
import com.galvelio.mobile.utils.makeInvisible
import com.galvelio.mobile.utils.makeVisible
import app.dialog.DialogBuilder
import app.dialog.showDialog
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import logging.getBiltLogger
import org.koin.android.ext.android.inject
import app.accessories4.BiltPreferences
import app.session.AccountManager
import app.download4.ConnectorService
import app.util4.DeviceHelper

/**
 * UI for entering fields to perform login action
 */
open class SignInFragment : BaseDialogFragment(), FingerprintSignInCallback {
    /**
     * Set only by initProgressBar, so it stays null until onCreateView runs; until then
     * showProgressBar and hideProgress change no view.
     */
    var progressBarGroup: Group? = null
        private set
    var signUpButton: View? = null
    private var forgotPasswordButton: View? = null
    private var loginButton: Button? = null
    /**
     * Both fields stay null until onCreateView has inflated the layout; updateLoginButtonState
     * reads them.
     */
    @JvmField internal var passwordField: BILTInputField? = null
    @JvmField internal var emailField: BILTInputField? = null
    /**
     * Koin resolves each injected dependency lazily on first access, from this fragment's scope.
     */
    val connectivityMonitor by inject<ConnectorService>()
    internal val accountManager by inject<AccountManager>()
    var fragment: androidx.fragment.app.Fragment? = null
    override fun getLayoutId() = R.layout.fragment_sign_in
    /**
     * When left null, a successful login only dismisses the dialog.
     */
    var logInCallback: ResultCallback? = null
    private val disposables = CompositeDisposable()
    private val analyticsTracker by inject<AnalyticTracker>()
    internal val biltPreferences by inject<BiltPreferences>()
    val stringUtil by inject<StringUtil>()
    val facebookHelper by inject<FacebookHelper>()
    /**
     * Both are created in onCreate. fingerprintUtils stays null when there is no context at that
     * point, which makes every sensor-READY check false.
     */
    private var fingerprintUtils: FingerprintUtils? = null
    private var cryptoUtils: CryptoUtils? = null
    private val syncProductUpdatesUseCase by inject<SyncProductUpdatesUseCase>()

    companion object {
        /** The sign-in dialog over [fragment]; [callback] runs after a login (the home screens' SignInDialogFragment.create). */
        fun create(fragment: androidx.fragment.app.Fragment, callback: ResultCallback) = LogInDialogFactory().create(fragment, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let { fingerprintUtils = FingerprintUtils(it) }
        cryptoUtils = CryptoUtils()
    }

    /**
     * The network login runs on Dispatchers.IO inside lifecycleScope, so it is cancelled once the
     * fragment's lifecycle is destroyed; every UI step is moved back to Dispatchers.Main.
     */
    fun sendLoginRequest(userEmail: String, userPassword: String) {
        // When offline, only the no-connection dialog appears and nothing is sent; otherwise the
        // progress bar is shown on the calling thread before the request starts.
        if (!connectivityMonitor.isConnected()) return showNoConnectionDialog() else showProgressBar()
        lifecycleScope.launch(Dispatchers.IO) {
            accountManager.login(userEmail, userPassword)
                .onSuccess {
                    // A refused login (status ERROR, its message read from the error body) goes to the result handler:
                    // "Account not verified" offers the check-email dialog, any other the incorrect-credentials text.
                    if ("ERROR".equals(it.status, ignoreCase = true)) return@onSuccess withContext(Dispatchers.Main) {
                        // Ending the block with return@onSuccess means a refused login never saves
                        // fingerprint data, runs the sync or dismisses the dialog.
                        LoginResultHandler(this@SignInFragment, it, userEmail, userPassword)(this)
                    }
                    // The save and the sync still run on the IO dispatcher, and the dialog is
                    // dismissed only after a due sync has finished.
                    saveUserDataFingerprint(userEmail, userPassword)
                    checkUpdates()
                    withContext(Dispatchers.Main) {
                        hideProgress()
                        // The opener's follow-up gets the result before the dialog is dismissed.
                        logInCallback?.run(it)
                        dismiss()
                    }
                }
                .onFailure {
                    // Every failure, whatever its cause, is shown to the user as incorrect
                    // credentials.
                    withContext(Dispatchers.Main) {
                        hideProgress()
                        showEmailOrPasswordIncorrectMessage()
                    }
                }
        }
    }

    /**
     * Credentials from the fingerprint dialog take the same path as the login button, including
     * the connectivity check and the progress bar.
     */
    override fun sendSignInRequest(email: String, password: String) {
        sendLoginRequest(email, password)
    }

    /** Runs the product updates sync when it is due */
    internal suspend fun checkUpdates() {
        // Whether a sync is due comes from a shared flag on the implementation class, not from the
        // injected use case.
        if (SyncProductUpdatesUseCaseImpl.isTimeToCheckForUpdates) {
            syncProductUpdatesUseCase.invoke()
        }
    }

    /** Stores the encoded credentials for fingerprint sign in when the sensor is ready */
    internal fun saveUserDataFingerprint(email: String, password: String) {
        // Nothing is stored without a context or while the sensor is not READY.
        if (context != null && fingerprintUtils?.isSensorStateAt(FingerprintSensorState.READY) == true) {
            val userData = UserData(email, password)
            // ignoreUnknownKeys affects only decoding, so it has no effect on this encode.
            val json = Json { ignoreUnknownKeys = true }
            // A serialization failure is logged, and encoding continues with an empty string.
            val userDataJson = runCatching { json.encodeToString(userData) }
                .onFailure { getBiltLogger().e(it) }
                .getOrNull() ?: ""
            val encoded = cryptoUtils?.encode(userDataJson)
            // When encoding yields null, an empty string is added to the map instead.
            biltPreferences.addFingerprintMap(encoded ?: "")
        }
    }

    /** Display dialog asking the user to check the email inbox */
    internal fun showCheckEmailDialog(email: String) {
        // Skipped once the fragment is detached, because childFragmentManager needs a host.
        if (isAdded) context?.let {
            DialogBuilder(it)
                .title(R.string.screen_login_check_email_title)
                .body(R.string.screen_signup_check_email_message)
                .buttonTertiary(R.string.screen_login_send_it_again_link)
                .buttonPrimary(R.string.common_ok_button)
                .buttonTertiaryClickListener {
                    // The verification email is resent off the main thread in lifecycleScope, so
                    // it stops if the fragment's lifecycle is destroyed.
                    lifecycleScope.launch(Dispatchers.IO) { sendVerificationEmail(this@SignInFragment, email) }
                }
                .buttonPrimaryClickListener { }
                .build()
                .showDialog(childFragmentManager)
        }
    }

    /**
     * Fingerprint enrolment changed, so the stored key is removed through cryptoUtils.
     */
    override fun onAddedOrRemovedFingerprint() {
        cryptoUtils?.deleteInvalidKey()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fingerprint dialog opens only when saved data exists, a context is present, the
        // sensor is READY and the fragment is added.
        if (biltPreferences.containsKeyInMap() && context != null && fingerprintUtils?.isSensorStateAt(
                FingerprintSensorState.READY) == true && isAdded) {
            EmailFragmentFactoryHelper().newInstance().apply {
                setFingerprintListener(this@SignInFragment)
                show(this@SignInFragment.childFragmentManager, FingerprintLoginDialog::class.java.canonicalName)
            }
        }
        trackScreen()
    }

    /** Initialize the sign in screen title */
    open fun initTitle(view: View) {
        // Reading resources needs an attached fragment, hence the isAdded guard.
        if (isAdded) view.findViewById<TextView>(R.id.tv_toolbar_title).setText(resources.getString(R.string.screen_home_sign_in_button))
    }

    /** Initialize the sign in screen progressbar*/
    fun initProgressBar(view: View) {
        progressBarGroup = view.findViewById(R.id.progress_bar_group)
    }

    /** Initialize the sign up button and the navigation listening logic*/
    open fun initSignUpButton(view: View) {
        signUpButton = view.findViewById(R.id.btn_sign_up)
        // Every button shares LoginClickListener and passes its own code from 0 to 4 to select
        // the action.
        signUpButton?.setOnClickListener(LoginClickListener(this, 2))
    }

    /** Initialize the forgot password button and the navigation listening logic*/
    fun initForgotPasswordButton(view: View) {
        forgotPasswordButton = view.findViewById(R.id.text_forgot_password)
        forgotPasswordButton?.setOnClickListener(LoginClickListener(this, 1))
    }

    /** Initialize the email field with its text and focus listeners */
    fun initEmailField(view: View) {
        emailField = view.findViewById(R.id.input_field_email)
        emailField?.run {
            editText.addTextChangedListener(LoginEmailWatcher(this@SignInFragment, this))
            // Any focus change, gained or lost, rechecks the login button.
            setOnFocusChangeListener { _, _ -> updateLoginButtonState() }
        }
    }

    /** Initialize the password field with its text listener */
    fun initPasswordField(view: View) {
        passwordField = view.findViewById(R.id.input_field_password)
        passwordField?.run {
            this.setPasswordVisibilityIconEnabled(true)
            this.editText.addTextChangedListener(LoginFieldWatcher(this@SignInFragment))
        }
    }

    /** Initialize the facebook button and its click listener */
    fun initFacebookButton(view: View) {
        view.findViewById<Button>(R.id.btn_sign_with_facebook).apply {
            setText(R.string.screen_login_sign_in_with_fb)
            setOnClickListener(LoginClickListener(this@SignInFragment, 3))
        }
    }

    /** Initialize the Close and back Buttons and the navigation listening logic*/
    fun initCloseAndBackButton(view: View) {
        val closeButton = view.findViewById<View>(R.id.ic_toolbar_close)
        closeButton.makeVisible()
        closeButton.setOnClickListener(LoginClickListener(this, 0))
        view.findViewById<View>(R.id.ic_toolbar_back).makeInvisible()
    }

    /** Initialize the log in Button and the navigation listening logic*/
    fun initLoginButton(view: View) {
        loginButton = view.findViewById(R.id.btn_sign_in)
        loginButton?.run {
            setOnClickListener(LoginClickListener(this@SignInFragment, 4))
            // Must run after initEmailField and initPasswordField, because updateLoginButtonState
            // does nothing while emailField is null; with both fields empty, the button starts
            // disabled.
            updateLoginButtonState()
        }
    }

    /** Delegates the facebook log in to the hosting activity */
    open fun facebookLogin() {
        (activity as? FacebookLoginCallback)?.facebookLogin()
    }

    /**
     * With no email field nothing changes. Otherwise an email that isEmailValid accepts, plus a
     * one-character password, enables login; an empty or null password disables it whatever the
     * email.
     */
    fun updateLoginButtonState() {
        emailField?.let {
            loginButton?.isEnabled = stringUtil.isEmailValid(it.text) &&
                    passwordField?.text?.isNotEmpty() == true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Marks the Facebook helper for a log-in flow before any button can start it.
        facebookHelper.fbServiceCall = FbServiceCall.LOG_IN
        // Views are wired only when the base class inflated one; a null view is returned as it is.
        view?.let {
            initTitle(it)
            initProgressBar(it)
            initSignUpButton(it)
            initForgotPasswordButton(it)
            initEmailField(it)
            initPasswordField(it)
            initFacebookButton(it)
            initCloseAndBackButton(it)
            initLoginButton(it)
        }
        return view
    }

    /**
     * The login button is not set from enabled but recomputed from the field contents, so it can
     * stay enabled while the other controls are disabled.
     */
    fun setFieldsEnabled(enabled: Boolean) {
        updateLoginButtonState()
        forgotPasswordButton?.isEnabled = enabled
        signUpButton?.isEnabled = enabled
        emailField?.isEnabled = enabled
        passwordField?.isEnabled = enabled
    }

    fun setFragmentResultListener(manager: FragmentManager, resultKey: String) {
        // Any result posted under resultKey dismisses this dialog, delivered while its lifecycle
        // is at least STARTED.
        manager.setFragmentResultListener(resultKey, this) { _, _ -> dismiss() }
    }

    /** Hides progress bar */
    open fun hideProgress() {
        // runOnUiThread runs at once on the main thread and posts otherwise; setAllowClose(true)
        // undoes the lock set by showProgressBar.
        if (isAdded) activity?.runOnUiThread { setAllowClose(true); progressBarGroup?.makeInvisible() }
    }

    /** Shows progress bar */
    open fun showProgressBar() {
        // Closing is blocked while a request is in flight, until hideProgress allows it again.
        setAllowClose(false)
        progressBarGroup?.makeVisible()
    }

    /** Display No Connectivity Message if user is offline*/
    fun showNoConnectionDialog() {
        // Guarded like the other dialogs, so a detached fragment shows nothing.
        if (isAdded) context?.let { DialogUtils.createNoConnectionDialog(it).showDialog(childFragmentManager) }
    }

    /** Display error Message if user credentials are incorrect*/
    open fun showEmailOrPasswordIncorrectMessage() {
        if (isAdded) context?.let { DialogUtils.createOKMessage(
            it,
            R.string.common_oops_title,
            R.string.screen_login_email_or_password_incorrect_message
        ).showDialog(childFragmentManager)
        }
    }

    override fun onStop() {
        super.onStop()
        // The keyboard is hidden whenever the dialog stops, including after it is dismissed.
        DeviceHelper.utils.hideKeyboard(activity)
    }

    override fun onDetach() {
        // Posted before super.onDetach, while parentFragmentManager is still reachable, so
        // listeners on "SignInDialog" learn the dialog is gone; the bundle is empty.
        parentFragmentManager.setFragmentResult("SignInDialog", Bundle())
        disposables.clear()
        super.onDetach()
    }

    /** Track Sign In screen */
    fun trackScreen() { (analyticsTracker as BehaviorAnalyticsTracker).trackScreen("Sign In") }
}
