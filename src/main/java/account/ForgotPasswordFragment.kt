/*
 * Shows a dialog form that takes an e-mail address and requests a password reset for it. When the
 * view is created, it wires up the e-mail field, the toolbar icons, the submit button and a
 * keyboard listener on the activity's content view. If the address is valid and the device is
 * online, the form is locked and resetPasswordCoroutine is started on the IO dispatcher.
 * checkResetPassword unlocks the form and shows a confirmation, an inline error or a generic
 * error. onDetach always posts an empty result under "ForgotPasswordDialog" to the parent fragment
 * manager.
 */
package account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.session.AccountManager
import androidx.lifecycle.lifecycleScope
import app.download4.ConnectorService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util4.DeviceHelper
import app.dialog.showDialog
import app.model.EmailNotFound
import app.model.PasswordResetResult
import app.model.PasswordResetSuccess
import com.galvelio.mobile.R
import com.galvelio.mobile.modern.customview.BILTInputField
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.StringUtil
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import org.koin.android.ext.android.get

class ForgotPasswordFragment : BaseDialogFragment() {

    /**
     * Each of these is looked up from Koin on first access, not when the fragment is constructed.
     */
    private val viewModel by lazy { get<ForgotPasswordPresenter>() }
    private val helper by lazy { get<ConnectorService>() }
    private val stringUtil by lazy { get<StringUtil>() }
    internal val accountManager by lazy { get<AccountManager>() }

    @JvmField internal var emailField: BILTInputField? = null
    private var submitButton: Button? = null
    private var progressView: View? = null
    /** Set on the activity's content view, which outlives this dialog's view: removed in onDestroyView. */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_forgot_password
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.let {
            // Posted so it runs after the view is attached to its parent. Before that its layout
            // params can be null, and the height change would be skipped.
            it.post { setupFullHeight(it) }
            it.findViewById<TextView>(R.id.tv_toolbar_title).text = getString(R.string.screen_forgot_title)
            emailField = it.findViewById(R.id.input_field_email)
            emailField?.editText?.addTextChangedListener(
                SubmitButtonTextWatcher(
                    this
                )
            )
            emailField?.let { emailEditText ->
                val closeIcon = it.findViewById<ImageView>(R.id.ic_toolbar_close)
                val backIcon = it.findViewById<ImageView>(R.id.ic_toolbar_back)
                closeIcon.makeVisible()
                closeIcon.setOnClickListener(DismissKeyboardClickListener(this, emailEditText, 0))
                backIcon.makeVisible()
                backIcon.setOnClickListener(DismissKeyboardClickListener(this, emailEditText, 1))
            }
            submitButton = it.findViewById(R.id.btn_submit)
            progressView = it.findViewById(R.id.progressBar)
            submitButton?.let { submit ->
                submit.setOnClickListener {
                    emailField?.let { emailField ->
                        if (stringUtil.isEmailValid(emailField.text)) {
                            DeviceHelper.hideKeyboard(emailField.editText)
                            emailField.errorEnabled = false
                            // When offline, only a no-connection dialog is shown, and the form
                            // stays enabled so the user can try again.
                            if (!helper.isConnected) {
                                if (isAdded) {
                                    context?.let { DialogUtils.createNoConnectionDialog(it).showDialog(childFragmentManager) }
                                }
                            } else {
                                // The form is locked before the request starts. checkResetPassword
                                // undoes each of these steps, so any new locking step needs a
                                // matching unlock there.
                                setAllowClose(false)
                                progressView?.makeVisible()
                                emailField.isEnabled = false
                                // Runs off the main thread in the fragment's lifecycle scope, so
                                // the work is cancelled when the fragment is destroyed.
                                lifecycleScope.launch(Dispatchers.IO) { resetPasswordCoroutine(emailField) }
                            }
                        } else {
                            emailField.errorText = getString(R.string.common_wrong_email_error_message_short)
                            emailField.errorEnabled = true
                        }
                    }
                }
            }
            val parentConstraintLayout = it.findViewById<View>(R.id.bg_for_submit)
            val lp = parentConstraintLayout.layoutParams as ConstraintLayout.LayoutParams
            // Read once here, before the keyboard changes anything, so the listener gets the
            // layout's starting bias.
            val initialVerticalBias: Float = lp.verticalBias
            val content = it.findViewById<ConstraintLayout>(R.id.root_forgot_password)
            val scrollView = it.findViewById<ScrollView>(R.id.scroll_view)
            if (isAdded) {
                // Skipped when the fragment is not added or has no activity. In that case
                // keyboardListener stays null, and onDestroyView has nothing to remove.
                activity?.findViewById<View>(android.R.id.content)?.let { contentView ->
                    keyboardListener = DeviceHelper.addKeyboardBehaviorListener(
                        contentView,
                        KeyboardVisibilityListener(
                            parentConstraintLayout,
                            scrollView,
                            content,
                            initialVerticalBias,
                            lp
                        )
                    )
                }
            }
        }
        return view
    }

    override fun onDestroyView() {
        keyboardListener?.let { activity?.findViewById<View>(android.R.id.content)?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        super.onDestroyView()
    }

    override fun onDetach() {
        // Runs on every detach, whatever the outcome, so the parent is told even when the dialog
        // closes without a reset. The bundle carries no data.
        this.parentFragmentManager.setFragmentResult(
            "ForgotPasswordDialog",
            Bundle()
        )
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        viewModel.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackScreen()
    }

    /** Restores the form and shows the outcome of a password reset request. */
    fun checkResetPassword(result: PasswordResetResult) {
        // With no context, nothing below runs, including the unlock steps.
        val context = context ?: return
        setAllowClose(true)
        progressView?.makeGone()
        submitButton?.isEnabled = true
        emailField?.isEnabled = true
        // When the fragment is not resumed, the form is unlocked but no outcome is shown. For
        // example, a success that arrives while paused leaves the dialog open with no
        // confirmation.
        if (isResumed) {
            if (result is PasswordResetSuccess) {
                if (isAdded) {
                    // The lambda passed here dismisses this whole reset dialog, not just the
                    // message.
                    DialogUtils.createOKMessage(
                        context,
                        R.string.screen_forgot_reset_password_dialog_title,
                        R.string.screen_forgot_check_email_message,
                        { dismiss() }
                    ).showDialog(childFragmentManager)
                }
            } else if (result is EmailNotFound) {
                emailField?.errorText = getString(R.string.screen_forgot_email_doesnt_exist_message)
                emailField?.errorEnabled = true
            } else if (isAdded) {
                DialogUtils.showDefaultError(activity)
            }
        }
    }

    /** The form fills the whole dialog window (its root is measured to the window's height). */
    private fun setupFullHeight(view: View) {
        view.layoutParams = view.layoutParams?.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
    }

    /** Enables the submit button only while the entered e-mail is valid. */
    fun updateSubmitButtonState() {
        val util = stringUtil
        // If the field or its text is missing, the button keeps its current state.
        val text = emailField?.text ?: return
        val emailValid = util.isEmailValid(text)
        submitButton?.isEnabled = emailValid
    }

    companion object : ModelFactory()

}
