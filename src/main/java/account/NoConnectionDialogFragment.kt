/*
 * Shows a no-connection dialog, and only one at a time. show() skips when the recorded instance is
 * resumed, records itself after a successful show, and onDestroy() clears the record. If the
 * activity is finishing, or showing throws, a long toast with the error title appears instead.
 * Tablets get a dedicated layout; other devices get a generic OK-message layout filled with the
 * title and message.
 */
package account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.galvelio.mobile.R

class NoConnectionDialogFragment : SafeDialogFragment() {

  companion object {
    /**
     * Records the last dialog shown through show(), until it is destroyed, so a second no-connection dialog is not
     * stacked on a resumed one.
     */
    var currentInstance: NoConnectionDialogFragment? = null

    fun create(): NoConnectionDialogFragment = NoConnectionDialogFragment()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    restoreInstanceState(savedInstanceState)
    // requestWindowFeature has to run before the dialog's content view is set, and DialogFragment
    // sets that only after onCreateView returns.
    dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

    dialog?.window?.attributes?.windowAnimations = R.style.BiltDialogAnimation
    dialog?.setCanceledOnTouchOutside(true)
    isCancelable = true

    if (isTablet())
      rootView = inflater.inflate(R.layout.dialog_no_connection, container, false)
    else {
      rootView = inflater.inflate(R.layout.sp_dialog_ok_message, container, false)

      val header = rootView?.findViewById<TextView>(R.id.header)
      header?.text = getString(R.string.common_no_connection_error_title)
      header?.typeface = getTypeFaceRoboto()

      val msg = rootView?.findViewById<TextView>(R.id.text)
      msg?.text = getString(R.string.common_no_connection_error_message)

      val ok = rootView?.findViewById<Button>(R.id.ok)
      ok?.typeface = getTypeFaceOpenSan()
    }

    // The ok id is looked up in whichever layout was inflated. If a layout lacks it, the button
    // wiring is silently skipped.
    rootView?.findViewById<View>(R.id.ok)?.setOnClickListener {
      dismiss()
    }

    return rootView
  }

  override fun onDestroy() {
    // The identity check stops an older dialog being destroyed from clearing the record of a newer
    // one that replaced it.
    if (currentInstance === this) currentInstance = null
    super.onDestroy()
  }

  override fun show(dialogToHide: SafeDialogFragment?, activity: FragmentActivity?) {
    activity ?: return

    // a no-connection dialog is already on screen
    if (currentInstance?.isResumed == true) return

    try {
      if (!activity.isFinishing) {
        super.show(dialogToHide, activity)
        currentInstance = this
      } else {
        Toast.makeText(activity, activity.getString(R.string.common_no_connection_error_title), Toast.LENGTH_LONG)
          .show()
      }
    } catch (e: Exception) {
      // Any failure while showing falls back to the same toast, and currentInstance is left
      // unchanged.
      Toast.makeText(activity, activity.getString(R.string.common_no_connection_error_title), Toast.LENGTH_LONG)
        .show()
    }
  }
}
