/*
 * Base for dialog fragments whose view comes from a ViewBinding. Subclasses supply the inflater
 * function and a setup() step. The base inflates the binding in onCreateView without attaching it
 * to the container. Once the view exists, it clears the window background to transparent and then
 * calls setup().
 */
package account

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<VB : ViewBinding> : DialogFragment() {
  abstract val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> VB

  private var _binding: VB? = null
  /**
   * Throws if read before onCreateView has run or after onDestroyView has cleared the binding.
   */
  val binding: VB get() = _binding!!

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = bindingInflater.invoke(inflater, container, false)
    return _binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

    setup()
  }

  abstract fun setup()
}
