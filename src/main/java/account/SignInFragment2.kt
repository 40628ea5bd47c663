/*
 * Sign-in screen that marks the Facebook helper for log-in, then wires the title, fields and
 * buttons on the view built by the parent class. This class supplies sign-up navigation, the
 * incorrect-credentials dialog and the progress display, and it blocks closing while progress
 * shows.
 */
package account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.auth.FbServiceCall
import app.auth.callbacks.FacebookLoginCallback
import app.dialog.showDialog
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.FacebookHelper
import org.koin.android.ext.android.getKoinScope

class SignInFragment : BaseSignInFragment() {

  companion object {
    fun newInstance(): SignInFragment {
      return SignInFragment()
    }
  }

  /**
   * Resolved from Koin once, on first access, which happens in onCreateView.
   */
  private val facebookHelper: FacebookHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    getKoinScope().get<FacebookHelper>()
  }

  override fun getLayoutId() = R.layout.fragment_sign_in

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val rootView = super.onCreateView(inflater, container, savedInstanceState)
    facebookHelper.fbServiceCall = FbServiceCall.LOG_IN

    // The parent may return no view. In that case no controls are wired and null is returned.
    if (rootView != null) {
      initTitle(rootView)
      initEmailField(rootView)
      initPasswordField(rootView)
      initFacebookButton(rootView)
      initCloseAndBackButton(rootView)
      initSignUpButton(rootView)
      initForgotPasswordButton(rootView)
      initLoginButton(rootView)
    }

    return rootView
  }

  override fun facebookLogin() {
    (activity as? FacebookLoginCallback)?.facebookLogin()
  }

  override fun initTitle(rootView: View) {
    if (isAdded) {
      val tvToolbarTitle = rootView.findViewById<TextView>(R.id.tv_toolbar_title)
      tvToolbarTitle.setText(R.string.screen_home_sign_in_button)
    }
  }

  override fun initSignUpButton(rootView: View) {
    signUpButton = rootView.findViewById(R.id.btn_sign_up)
    signUpButton?.setOnClickListener {
      navigateSignUp()
    }
  }

  override fun showEmailOrPasswordIncorrectMessage() {
    // Shown through the child fragment manager, and only while an activity is attached; otherwise
    // nothing appears.
    activity?.let { activity ->
      DialogUtils.createOKMessage(
        activity,
        R.string.common_oops_title,
        R.string.screen_login_email_or_password_incorrect_message
      ).showDialog(childFragmentManager)
    }
  }

  override fun showProgressBar() {
    allowClose = false
    showProgressDialog()
  }

  /**
   * allowClose is reset even when the fragment is detached. The dialog itself is dismissed on the
   * UI thread, and only while the fragment is added.
   */
  override fun hideProgress() {
    allowClose = true
    if (isAdded) {
      activity?.runOnUiThread {
        hideProgressDialog()
      }
    }
  }
}
