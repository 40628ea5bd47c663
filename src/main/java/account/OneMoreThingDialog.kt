/*
 * Full-screen sign-up dialog that asks the user to agree to the terms and privacy statement.
 * onCreateView fills a shared dialog layout with a title, OK and Cancel buttons and a body whose
 * terms and privacy phrases are clickable, and it sends button clicks to OneMoreThingClickHandler
 * with an action number. The user's names, email, password and id are carried across recreation
 * through saved instance state. Back, whether pressed in the dialog window or the activity, ends
 * in the account-not-created message and dismissal. Every detach posts an empty
 * "OneMoreThingDialog" fragment result, and handleSuccessSignUp replaces the dialog with a created
 * or already-exists message.
 */
package account

import analytics5.AnalyticTracker
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
import com.galvelio.mobile.activities.smart.SPDocumentActivity
import registration.ProductInfoFragment
import app.dialog.MessageDialogBuilder
import app.session.AccountManager
import app.model.SignUpResult as SignUpResponse
import app.ui.binding.DialogCommonBinding
import app.text.SpannableHelper.setClickableSpannableValue
import brands.AppSession
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.StringUtil
import com.galvelio.mobile.utils.makeVisible
import org.koin.android.ext.android.inject

class OneMoreThingDialog: DialogFragment() {
    /**
     * Valid only between onCreateView and onDestroyView and null otherwise, so every access goes
     * through a safe call.
     */
    private var binding: DialogCommonBinding? = null
    internal val analytics by inject<AnalyticTracker>()
    private val stringUtil by inject<StringUtil>()
    val deviceInfo by inject<AppSession>()
    /**
     * These five values are written in onSaveInstanceState and read back in onCreateView, and this
     * class assigns them nowhere else.
     */
    internal var userFirstName: String? = null
    internal var userLastName: String? = null
    internal var userEmail: String? = null
    internal var userPassword: String? = null
    internal var userId: String? = null
    internal val accountManager by inject<AccountManager>()
    internal var progressDialog: Dialog? = null

    /**
     * Saved-state keys, which must be the same strings for the put in onSaveInstanceState and the
     * read in onCreateView.
     */
    companion object : RequestFactory() {
        private const val USER_FIRST_NAME = "USER_FIRST_NAME"
        private const val USER_LAST_NAME = "USER_LAST_NAME"
        private const val USER_EMAIL = "USER_EMAIL"
        private const val USER_PASSWORD = "USER_PASSWORD"
        private const val USER_ID = "USER_ID"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, and onCreate comes before
        // onCreateDialog, whose Dialog picks up this theme through the theme property.
        setStyle(STYLE_NO_FRAME, R.style.CommonDialogFragment)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back in the dialog's own window does not reach the activity's dispatcher, so it is
        // handed on to it, where the callback added in onViewCreated handles it.
        val dialog = object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // The bundle is null on first creation, which leaves the fields null, and each key is read
        // only when it is present.
        savedInstanceState?.run {
            if (containsKey(USER_FIRST_NAME)) {
                userFirstName = getString(USER_FIRST_NAME)
            }
            if (containsKey(USER_LAST_NAME)) {
                userLastName = getString(USER_LAST_NAME)
            }
            if (containsKey(USER_EMAIL)) {
                userEmail = getString(USER_EMAIL)
            }
            if (containsKey(USER_PASSWORD)) {
                userPassword = getString(USER_PASSWORD)
            }
            if (containsKey(USER_ID)) {
                userId = getString(USER_ID)
            }

        }
        binding = DialogCommonBinding.inflate(layoutInflater,container,false)

        binding?.apply {
            tvTitle.setText(R.string.screen_signup_one_more_thing_title)
        }
        // Action numbers for OneMoreThingClickHandler are 2 for OK, 1 for Cancel, 0 for the close
        // icon and 3 for the root layout; that handler decides what each one does.
        binding?.buttonPrimary?.apply {
            makeVisible()
            setText(R.string.common_ok_button)
            setOnClickListener(OneMoreThingClickHandler(this@OneMoreThingDialog, 2))
        }
        binding?.buttonSecondary?.apply{
            setText(R.string.common_cancel_button)
            makeVisible()
            setOnClickListener(OneMoreThingClickHandler(this@OneMoreThingDialog, 1))
        }
        // The body text and its links are set only while an activity is attached, because the link
        // callback needs it to open screens and dialogs.
        activity?.let {
            binding?.apply {
                tvBody.text = getString(R.string.screen_signup_need_agree_new_message)
            }
            // Maps the terms and privacy keys to the localized link titles, which strSubstitute
            // inserts into the agreement message.
            val parameters = mutableMapOf<String, String>().apply {
                put("terms", getString(R.string.screen_registration_terms))
                put("privacy", getString(R.string.screen_registration_privacy))

            }
            binding?.apply {
                tvBody.text = stringUtil.strSubstitute(getString(R.string.screen_signup_need_agree_new_message), parameters)
            }
            // The clickable items must be the same localized titles that were substituted into the
            // body, so each one can be found in tvBody. A tap on either calls openLinkedText with
            // that title and the activity.
            val termItems = arrayListOf<String>()
            with(termItems) {
                add(getString(R.string.screen_registration_terms))
                add(getString(R.string.screen_registration_privacy))
            }
            binding?.apply {
                setClickableSpannableValue(
                    termItems,
                    tvBody,
                    { s -> openLinkedText(s, it) },
                    R.color.color_soft_black,
                    R.color.color_dark_gray,
                    true,
                )
            }
        }
        binding?.apply {
            icClose.setOnClickListener(OneMoreThingClickHandler(this@OneMoreThingDialog, 0))
        }
        binding?.root?.findViewById<View>(R.id.constraint_layout_root)?.setOnClickListener(OneMoreThingClickHandler(this@OneMoreThingDialog, 3))
        return binding?.root
    }

    /** Terms/privacy link in the body (the merged callback's case 7): tablets a web view dialog, phones the document screen. */
    private fun openLinkedText(s: String?, activity: FragmentActivity) {
        // Text is matched against the localized titles, so any text other than the terms or
        // privacy title returns without opening anything.
        val terms = s == getString(R.string.screen_registration_terms)
        if (!terms && s != getString(R.string.screen_registration_privacy)) return
        if (deviceInfo.isTablet) {
            // Closing the web view dialog tracks this screen again.
            parentFragmentManager.setFragmentResultListener("WebViewDialog", this) { _, _ -> analytics.trackScreen("Sign Up") }
            // On tablets the document opens in a web view dialog titled with the settings button
            // text, using the URL from ProductInfoFragment.
            if (terms) {
                DialogUtils.createWebViewDialog(activity.getString(R.string.screen_settings_terms_of_use_button), ProductInfoFragment.termsOfUseFileUrl(activity), "Terms of use").show(null, activity)
            } else {
                DialogUtils.createWebViewDialog(activity.getString(R.string.screen_settings_privacy_statement_button), ProductInfoFragment.privacyStatementFileUrl(activity), "Privacy Statement").show(null, activity)
            }
        } else if (terms) {
            SPDocumentActivity.startTermOfUseScreen(activity)
        } else {
            SPDocumentActivity.startPrivacyPolicyScreen(activity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the destroyed views from being held while the fragment itself
        // may live on.
        binding = null
    }

    override fun onDetach() {
        // Posted on every detach, whatever closed the dialog, with an empty bundle, so a listener
        // such as the one ClickHandler registers learns only that the dialog is gone.
        parentFragmentManager.setFragmentResult("OneMoreThingDialog", Bundle())
        super.onDetach()
    }

    /**
     * putString with a null value still stores the key, so after restore containsKey is true and
     * the field comes back null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        with(outState) {
            putString(USER_FIRST_NAME, userFirstName)
            putString(USER_LAST_NAME, userLastName)
            putString(USER_EMAIL, userEmail)
            putString(USER_PASSWORD, userPassword)
            putString(USER_ID, userId)
        }

        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs only once a dialog window exists, stretching it to full screen and setting its
        // enter and exit animations.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            attributes.windowAnimations = R.style.CommonDialogFragmentAnimation
            activity?.onBackPressedDispatcher?.apply {
                // The back callback starts enabled and is tied to viewLifecycleOwner, so it is
                // removed with the view.
                addCallback(viewLifecycleOwner, true) {
                    // The message is shown before dismiss() so that showAccountNotCreatedDialog
                    // still finds the fragment added.
                    showAccountNotCreatedDialog()
                    dismiss()
                }
            }
        }
    }
    /**
     * Does nothing unless the fragment is added and has an activity. The message goes on the
     * parent fragment manager, so it is not removed together with this dialog.
     */
    fun showAccountNotCreatedDialog() {
        if (isAdded) {
            activity?.let {
                val dialog =
                    DialogUtils.createOKMessage(
                        it,
                        R.string.screen_signup_account_not_created_title,
                        R.string.screen_signup_account_not_created_message,
                    )
                dialog.showDialog(parentFragmentManager)
            }
        }
    }

    fun popToDeviceScreen(fragment: DialogFragment) {
        val popToTag: String? =
            if (deviceInfo.isTablet()) SignUpFragment::class.java.canonicalName
            else SPSignUpFragment::class.java.canonicalName
        // POP_BACK_STACK_INCLUSIVE removes the entry named by the canonical class name, chosen by
        // tablet or phone, together with everything above it. The manager used belongs to the
        // fragment passed in, not to this dialog.
        fragment.parentFragmentManager
            .popBackStack(popToTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    fun handleSuccessSignUp(response: SignUpResponse) {
        val currentActivity = activity
        // Nothing happens unless an activity exists and the fragment is added, and the progress
        // dialog is closed before either message appears.
        if (currentActivity != null && isAdded) {
            if (progressDialog?.isShowing == true) {
                progressDialog?.dismiss()
            }
            // A blank status means the account was newly created; otherwise it already exists.
            if (response.status.isBlank()) {
                MessageDialogBuilder(currentActivity)
                    .title(R.string.screen_signup_sign_up_button)
                    .body(R.string.screen_signup_account_created_message)
                    .buttonPrimary(R.string.common_ok_button)
                    .buttonPrimaryClickListener { popToDeviceScreen(it) }
                    .iconCloseClickListener { popToDeviceScreen(it) }
                    .build()
                    .showDialog(parentFragmentManager)
            } else {
                MessageDialogBuilder(currentActivity)
                    .title(R.string.screen_signup_account_exists_title)
                    .body(R.string.screen_signup_account_exists_message)
                    .buttonPrimary(R.string.common_signin_button_text)
                    .buttonSecondary(R.string.common_cancel_button)
                    .buttonPrimaryClickListener { popToDeviceScreen(it) }
                    .build()
                    .showDialog(parentFragmentManager)
            }
            // Dismissing this dialog after showing the message on the parent manager leaves the
            // message on screen, and the detach that follows posts the fragment result.
            dismiss()
        }
    }
}

/** The name the sign-up callbacks give this dialog (it signs the user up once the terms are agreed to). */
typealias SignUpDialogFragment = OneMoreThingDialog
