/*
 * Serves as a base for dialogs that fill the screen, where subclasses supply the layout and the
 * back handling. The init sets a frameless full-screen style before the dialog is built.
 * onCreateDialog stretches the window to match its parent and sets its animation. Back presses
 * reach onBackPressed both from the dialog itself and from the activity's dispatcher. show adds
 * the transaction to the back stack under the tag.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.galvelio.mobile.R

abstract class FullScreenDialogFragment : DialogFragment() {
    init {
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialogFragment)
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                this@FullScreenDialogFragment.onBackPressed()
            }
        }
        dialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            attributes?.windowAnimations = R.style.FullScreenDialogFragmentAnimation
        }
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            onBackPressed()
        }
    }

    override fun show(fragmentManager: FragmentManager, tag: String?) {
        val transaction = fragmentManager.beginTransaction()
        transaction.addToBackStack(tag)
        show(transaction, tag)
    }

    abstract fun onBackPressed()
}
