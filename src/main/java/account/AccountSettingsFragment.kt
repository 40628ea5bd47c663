/*
 * Presents account settings as a dialog fragment: the account flow from AccountManager fills the
 * name, email and password fields, and the user can edit the names, sign out or delete the
 * account. Button taps go to AccountSettingsClickListener with a type code, and the name fields
 * also get ValidationHandler focus listeners and text watchers. The saved first and last names are
 * the baseline that updateSaveEnabled compares the trimmed field text against. Sign-out runs in
 * two steps: the click starts a receipt upload, and the upload status collected in onViewCreated
 * then logs out, updates data through the presenter and dismisses.
 */
package account

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.accessories4.BiltPreferences
import app.download4.ConnectorService as ConnectivityMonitor
import app.model.Account
import app.model.AuthMode
import app.session.AccountManager
import brands.AppSession
import com.galvelio.mobile.R
import com.galvelio.mobile.modern.customview.BILTInputField
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.FacebookHelper
import dialog.NameInputFilter
import app.auth.FbServiceCall
import com.galvelio.mobile.modern.customview.BILTInputField.InputMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountSettingsFragment : BaseDialogFragment(), AccountView {

companion object : FragmentFactory() {
        /**
         * Key of the empty fragment result sent on every detach, so listeners learn only that the
         * dialog went away.
         */
        private const val DIALOG_RESULT_KEY = "AccountSettingsDialogSP"
}

/**
 * The input fields and the Save button are assigned in onCreateView. Touching them earlier throws
 * UninitializedPropertyAccessException.
 */
lateinit var firstNameField: BILTInputField
lateinit var lastNameField: BILTInputField
internal lateinit var emailField: BILTInputField
private   lateinit var passwordField: BILTInputField
private   lateinit var saveButton: Button
// Phones show a back arrow, tablets a close button
internal var useBackButton: Boolean =   true
/**
 * Holds the last loaded or saved names, already trimmed after a save. Any difference from the
 * field text enables Save.
 */
private   var savedFirstName:String =   ""
private   var savedLastName:String =   ""
val presenter: AccountPresenter by inject<AccountPresenter>()
/**
 * Run after the logout product update and by refreshMyStuffScreen. A null value means no refresh.
 */
private   var refreshAction: Runnable? =   null
internal val viewModel: ReceiptUploadViewModel by viewModel<ReceiptUploadViewModel>()
internal val networkMonitor: ConnectivityMonitor by inject<ConnectivityMonitor>()
private val keyFingerprintStore: BiltPreferences by inject<BiltPreferences>()
private val deviceInfo: AppSession by inject<AppSession>()
private val facebookHelper: FacebookHelper by inject<FacebookHelper>()
private   var progressDialog: Dialog? =   null
internal val accountManager: AccountManager by inject<AccountManager>()

override fun getLayoutId(): Int {
    return R.layout.fragment_account
}

override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    presenter.attachView(this)
    lifecycleScope.launch {
        // Collection runs only while the fragment is started, which comes after onCreateView, so
        // the lateinit fields are set when accounts arrive. Each account rewrites both the fields
        // and the saved baseline.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            accountManager.getAccount().filterNotNull().collect { account ->
                updateFirstName(account.firstName)
                updateLastName(account.lastName)
                updateEmail(account.email)
                updatePassword(account)
                changeFirstNameEnabled(account)
                changeLastNameEnabled(account)
            }
        }
    }
}

override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    facebookHelper.fbServiceCall = FbServiceCall.SIGN_UP
    // A null view from the base class returns early and leaves all view fields unassigned.
    val v = super.onCreateView(inflater, container, savedInstanceState)
    if (v == null) {
        return null
    }

    initTitle(v)
    initFirstNameField(v)

    lastNameField = v.findViewById(R.id.input_field_last_name)
    lastNameField.let {
        it.editText.filters = arrayOf<InputFilter>(NameInputFilter())
        it.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        it.editText.addTextChangedListener(LastNameTextWatcher(this))
        // Code 1 marks the last name for ValidationHandler; the first name uses 0 in
        // initFirstNameField.
        it.onFocusChangeListener = ValidationHandler(this, 1)
    }

    emailField = v.findViewById(R.id.input_field_email)
    emailField.isEnabled = false

    // Codes 3 and 2 run the same steps in the click listener, hiding the keyboard and calling
    // closeDialogIfAllowed. Only the visible icon differs.
    if (useBackButton && !deviceInfo.isTablet()) {
        v.findViewById<View>(R.id.ic_toolbar_back).apply {
            visibility = View.VISIBLE
            setOnClickListener(AccountSettingsClickListener(this@AccountSettingsFragment, 3))
        }
    } else {
        v.findViewById<View>(R.id.ic_toolbar_close).apply {
            visibility = View.VISIBLE
            setOnClickListener(AccountSettingsClickListener(this@AccountSettingsFragment, 2))
        }
    }

    saveButton = v.findViewById(R.id.btn_save)
    // Save starts off until updateSaveEnabled finds changed, non-blank names.
    saveButton.isEnabled = false
    saveButton.setOnClickListener(AccountSettingsClickListener(this, 0))

    // Code 4 falls into the listener's else branch, which shows the delete confirmation.
    v.findViewById<Button>(R.id.btn_delete_account).setOnClickListener(AccountSettingsClickListener(this, 4))
    v.findViewById<Button>(R.id.btn_sign_out).setOnClickListener(AccountSettingsClickListener(this, 1))
    passwordField = v.findViewById(R.id.input_field_password)

    return v
}

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    lifecycleScope.launch {
        // collectLatest cancels an unfinished logout if a newer status arrives. Every status other
        // than Approved is treated as a failure.
        // The status is a flag, true once the receipts were uploaded; its start value is no result.
        viewModel.receiptUploadStatus.drop(1).collectLatest { status ->
            when (status) {
                // Only true runs the sign-out steps; any other value goes to errorAfterLogout.
                true -> {
                    // logout suspends on IO; the local data is cleared after it (UpdateDataAfterLogoutUseCase),
                    // then the presenter runs the product check and the refresh, and the screen closes.
                    logout()
                    presenter.updateDataAfterLogout()
                    hideProgressDialog()
                    dismiss()
                }
                else -> errorAfterLogout()
            }
        }
    }
}

override fun onResume() {
    super.onResume()
    presenter.trackScreen()
}

override fun onDetach() {
    setFragmentResult(DIALOG_RESULT_KEY, Bundle())
    super.onDetach()
}

override fun showProgressDialog() {
    // Without the isAdded check, requireContext would throw on a detached fragment. In that case
    // no dialog is created.
    if (isAdded) {
        val ctx = requireContext()
        progressDialog = DialogUtils.createProgressDialogSignIn(ctx)
        progressDialog?.show()
    }
}

override fun hideProgressDialog() {
    // A dialog that is no longer showing stays in the field; only a showing one is dismissed and
    // cleared.
    progressDialog?.let {
        if (it.isShowing) {
            it.dismiss()
            progressDialog = null
        }
    }
}

fun changeFirstNameEnabled(account: Account) {
    val authMode = account.authMode
    // Only Facebook accounts, matched case-insensitively, disable the field, and no other mode
    // turns it back on.
    if (AuthMode.FACEBOOK_AUTH_MODE.mode.equals(authMode, ignoreCase = true)) {
        firstNameField.isEnabled = false
    }
}

fun changeLastNameEnabled(account: Account) {
    val authMode = account.authMode
    if (AuthMode.FACEBOOK_AUTH_MODE.mode.equals(authMode, ignoreCase = true)) {
        lastNameField.isEnabled = false
    }
}

fun updatePassword(account: Account) {
    // The password field is always read-only. The masked value is a fixed placeholder, not the
    // real password.
    passwordField.isEnabled = false
    val authMode = account.authMode
    val isFacebookMode = AuthMode.FACEBOOK_AUTH_MODE.mode.equals(authMode, ignoreCase = true)

    if (isFacebookMode) {
        passwordField.apply {
            setPasswordVisibilityIconEnabled(false)
            hintText = ""
            inputMode = InputMode.NONE
            text = getString(R.string.screen_account_signed_in_with_facebook_text)
        }
    } else {
        passwordField.apply {
            setPasswordVisibilityIconEnabled(false)
            hintText = getString(R.string.screen_account_password_placeholder)
            inputMode = InputMode.PASSWORD
            text = "**********"
        }
    }
}

internal fun handleAccountError(error: Throwable) = presenter.handleAccountError(error)

internal fun updateAfterDelete() = presenter.updateDataAfterDelete()

/** The saved names become the new ones, so Save is off until the next edit. */
internal fun onUserDataChanged() {
    hideProgressDialog()
    // Trimmed text becomes the baseline, so a field holding "Ann " compares equal to the saved
    // "Ann" and leaves Save off.
    savedFirstName = firstNameField.text.trim { it <= ' ' }
    savedLastName = lastNameField.text.trim { it <= ' ' }
    updateSaveEnabled()
}

internal fun onUserDataChangeFailed(error: Throwable) {
    hideProgressDialog()
    handleAccountError(error)
}

override fun updateProductAfterLogout() {
    if (isAdded) {
        // Product checks run only while the fragment is attached. The progress dialog is hidden
        // and the refresh runs either way.
        viewModel.checkProductsUpdates()
    }
    hideProgressDialog()
    refreshAction?.run()
}

override fun deleteAccount() {
    // Deletion clears the stored key fingerprint map before closing the dialog.
    keyFingerprintStore.removeKeyFingerprintMap()
    hideProgressDialog()
    dismiss()
}

fun errorAfterLogout() {
    hideProgressDialog()
    if (isAdded) {
        DialogUtils.showException(getString(R.string.common_oops_message))
    }
}

internal suspend fun logout() {
    withContext(Dispatchers.IO) {
        // The blocking logout runs on the IO dispatcher while the caller suspends, which keeps the
        // main thread free.
        accountManager.logout()
    }
}

fun updateEmail(email: String) {
    emailField.text = email
}

fun updateFirstName(firstName: String) {
    firstNameField.text = firstName
    // Setting the field and the baseline together keeps Save off right after an account loads.
    savedFirstName = firstName
}

fun updateLastName(lastName: String) {
    lastNameField.text = lastName
    savedLastName = lastName
}

// Save is enabled only for non-blank names that differ from the stored ones
fun updateSaveEnabled() {
    val firstName = firstNameField.text.trim { it <= ' ' }
    val lastName = lastNameField.text.trim { it <= ' ' }
    // Example: with saved names Ann/Lee and fields "Anna"/"Lee", there is a change and Save is
    // enabled. Clearing the first name disables Save even though it differs.
    val hasChanges = firstName != savedFirstName || lastName != savedLastName
    saveButton.isEnabled = firstName.isNotEmpty() && lastName.isNotEmpty() && hasChanges
}

override fun refreshMyStuffScreen() {
    refreshAction?.run()
}

fun setRunnable(runnable: Runnable?) {
    // Replaces any earlier action; null disables the refresh.
    refreshAction = runnable
}

fun initFirstNameField(v: View) {
    firstNameField = v.findViewById(R.id.input_field_first_name)
    firstNameField.editText.filters = arrayOf<InputFilter>(NameInputFilter())
    firstNameField.editText.imeOptions = EditorInfo.IME_ACTION_DONE
    firstNameField.editText.addTextChangedListener(FirstNameTextWatcher(this))
    firstNameField.onFocusChangeListener = ValidationHandler(this, 0)
}

fun initTitle(v: View) {
    v.findViewById<TextView>(R.id.tv_toolbar_title).text =
        getString(R.string.screen_settings_smartphone_account_button)
}
}
