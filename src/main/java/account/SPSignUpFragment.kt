/*
 * Sign-up screen variant that marks the Facebook helper for sign-up before building its view, then
 * initialises each form control provided by the parent class. It tracks the screen on resume only
 * when it is the top fragment. It routes Facebook login to the activity and terms and privacy
 * links to the document screens.
 */
package account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.FbServiceCall
import app.auth.callbacks.FacebookLoginCallback
import com.galvelio.mobile.activities.smart.SPDocumentActivity
import com.galvelio.mobile.utils.FacebookHelper

class SPSignUpFragment : SignUpFragment() {

  companion object : SPSignUpFragmentFactory()

  /**
   * Resolved through FacebookHelperInjector on first access, once per fragment.
   */
  private val fbHelper: FacebookHelper by lazy(
    LazyThreadSafetyMode.SYNCHRONIZED,
    FacebookHelperInjector(this, null, null)
  )

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    fbHelper.fbServiceCall = FbServiceCall.SIGN_UP

    rootView = super.onCreateView(inflater, container, savedInstanceState)

    initTitle()
    initProgressBar()
    initCloseAndBackButtons()
    initEmailField()
    initConfirmEmailField()
    initPasswordField()
    initNameField()
    initLastNameField()
    initCheckBox()
    initFacebookAuthButton()
    initSignUpButton()

    return rootView
  }

  override fun onResume() {
    super.onResume()

    if (isAdded) {
      val list = parentFragmentManager.fragments
      if (list.isNotEmpty()) {
        // The last fragment in the list counts as the top one. With [A, SPSignUpFragment],
        // tracking runs. If a dialog is added after it, tracking runs only when that dialog is a
        // OneMoreThingDialog.
        val screen = list[list.size - 1]
        if (screen is SPSignUpFragment || screen is OneMoreThingDialog) {
          trackScreen()
        }
      }
    }
  }

  override fun facebookLogin() {
    (activity as? FacebookLoginCallback)?.facebookLogin()
  }

  override fun showProgressBar() {
    // Closing is blocked while the progress dialog is up and allowed again in hideProgressBar().
    setAllowClose(false)
    showProgressDialog()
  }

  override fun hideProgressBar() {
    setAllowClose(true)
    hideProgressDialog()
  }

  override fun showTermsOfUse() {
    SPDocumentActivity.startTermOfUseScreen(activity ?: return)
  }

  override fun showPrivacyStatement() {
    SPDocumentActivity.startPrivacyPolicyScreen(activity ?: return)
  }
}
