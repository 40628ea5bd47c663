/*
 * Base for frameless dialog fragments built from a layout id that each subclass supplies. It
 * applies the shared dialog style and inflates the layout. It then sets outside-touch cancelling
 * and the window animation before handing the view to initViews(). Back presses from the dialog
 * itself and from the activity's back dispatcher both go to onBackPressed(), which subclasses can
 * override.
 */
package account

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.galvelio.mobile.R

abstract class CommonDialogFragment : DialogFragment() {

  @LayoutRes
  abstract fun getLayoutId(): Int

  abstract fun initViews(rootView: View)

  open val isOutsideCancelable: Boolean = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_FRAME, R.style.CommonDialogFragment)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Overrides the dialog's own back handling, so it runs through the fragment's onBackPressed()
    // rather than the default cancel.
    return object : Dialog(requireContext(), theme) {
      override fun onBackPressed() {
        this@CommonDialogFragment.onBackPressed()
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val rootView = inflater.inflate(getLayoutId(), container, false)
    return rootView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    dialog?.window?.let { window ->
      dialog?.setCanceledOnTouchOutside(isOutsideCancelable)
      window.attributes?.windowAnimations = R.style.CommonDialogFragmentAnimation
    }

    initViews(view)

    // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
    // added again if the view is recreated.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
      onBackPressed()
    }
  }

  /**
   * Cancels the shown dialog by default, as a plain dialog does on back; subclasses override it to
   * react to back presses.
   */
  open fun onBackPressed() {
    if (isCancelable) dialog?.cancel()
  }
}
