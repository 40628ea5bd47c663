/*
 * Base class for full-screen account dialogs that adds a close switch, keyboard hiding, a progress
 * dialog and status-bar styling. The allowClose flag gates the three close methods and survives
 * recreation through the saved-state bundle, which onCreateView reads before the view is built. On
 * API 35 and above, the top bars of the view are stretched by the activity's top inset.
 */
package account

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager

import com.galvelio.mobile.R
import com.galvelio.mobile.screen.home.SPHomePageActivity
import com.galvelio.mobile.utils.DialogUtils
import dialog.FullScreenDialogFragment

abstract class BaseDialogFragment : FullScreenDialogFragment() {

  private var progressDialog: Dialog? = null
  /**
   * When false, back presses and both close methods do nothing; the value is kept across
   * recreation under IS_ALLOW_CLOSE.
   */
  private var allowClose = true


  fun closeAllDialogsIfAllowed() {
    // A null name with the inclusive flag pops the parent manager's whole back stack, not just
    // this dialog; the isAdded check keeps parentFragmentManager from being read on a detached
    // fragment.
    if (allowClose && isAdded) {
      parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
  }

  fun closeDialogIfAllowed() {
    if (allowClose) {
      // Goes through onBackPressed, so its isAdded check also applies.
      onBackPressed()
    }
  }

  fun hideKeyboard(token: IBinder) {
    if (isAdded) {
      val manager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      manager.hideSoftInputFromWindow(token, 0)
    }
  }

  open fun hideProgressDialog() {
    if (isAdded) {
      // Only the dialog from the most recent showProgressDialog call is tracked, so only that one
      // is dismissed here.
      progressDialog?.let {
        if (it.isShowing) {
          it.dismiss()
        }
      }
    }
  }

  override fun onBackPressed() {
    if (allowClose && isAdded) {
      parentFragmentManager.popBackStack()
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    savedInstanceState?.let {
      // Restored before the superclass builds the view; it defaults to true when the key is
      // absent.
      allowClose = it.getBoolean(IS_ALLOW_CLOSE, true)
    }
    val v = super.onCreateView(inflater, container, savedInstanceState)
    // Only on API 35 and above: the toolbar card grows by SPHomePageActivity.topInsets, so a
    // height of 56 with an inset of 24 becomes 80, and the helper frame becomes exactly the inset
    // tall.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      val toolbar : CardView? = v?.findViewById(R.id.common_account_toolbar)
      toolbar?.let {
        it.layoutParams = it.layoutParams.apply {
          height += SPHomePageActivity.topInsets
        }
      }
      val helperLayout: FrameLayout? = v?.findViewById(R.id.helperLayout)
      helperLayout?.let {
        it.layoutParams = it.layoutParams.apply {
          height = SPHomePageActivity.topInsets
        }
      }
    }
    return  v
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putBoolean(IS_ALLOW_CLOSE, allowClose)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    dialog?.window?.apply {
      addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      this@BaseDialogFragment.context?.let {
        // White status bar with the light appearance on, so its icons are drawn dark and stay
        // visible.
        statusBarColor = ContextCompat.getColor(it, R.color.color_white)
        val controller = ViewCompat.getWindowInsetsController(decorView)
        controller?.isAppearanceLightStatusBars = true
      }
    }
  }

  fun setAllowClose(allowClose: Boolean) {
    this.allowClose = allowClose
  }

  open fun showProgressDialog() {
    if (isAdded) {
      // Each call creates a fresh dialog and replaces the stored reference.
      progressDialog = DialogUtils.createProgressDialogSignIn(requireActivity())
      progressDialog?.show()
    }
  }

  companion object {
    private const val IS_ALLOW_CLOSE = "IS_ALLOW_CLOSE"
  }
}
