/*
 * Handles link clicks and fragment results for a sign-up host. With key 0, only a url equal to the
 * privacy string opens the privacy statement. With any other key, only the terms string opens
 * terms of use. Every fragment result re-tracks the host screen.
 */
package account

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.ui.listeners.ClickListener
import com.galvelio.mobile.R

class TermsLinkListener(
  private val host: SignUpFragment,
  private val key: Int
) : ClickListener, FragmentResultListener {

  override fun onClick(url: String?) {
    when (key) {
      0 -> {
        if (url != null && url == host.getString(R.string.screen_registration_privacy)) host.showPrivacyStatement()
      }
      else -> {
        if (url != null && url == host.getString(R.string.screen_registration_terms)) host.showTermsOfUse()
      }
    }
  }

  override fun onFragmentResult(requestKey: String, bundle: Bundle) {
    when (key) {
      1 -> host.trackScreen()
      else -> host.trackScreen()
    }
  }
}
