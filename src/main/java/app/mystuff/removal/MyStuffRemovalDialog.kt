/*
 * Shows a removal choice dialog whose texts and visible buttons come from two flags in its
 * arguments bundle. Each removal button marks an action as taken, posts a boolean fragment result
 * and dismisses. Any other dismissal, such as the close icon, runs the dismiss callback instead.
 * The view fields are lateinit and set only in initViews, so reading them before it runs throws.
 */
package app.mystuff.removal

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import account.CommonDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible

class MyStuffRemovalDialog(
    private val onDismissCallback: () -> Unit = {},
) : CommonDialogFragment() {

    // Either removal button sets this before dismissing, so onDismiss can tell a chosen removal
    // from a plain close.
    private var actionTaken = false

    lateinit var titleView: TextView
    lateinit var descriptionView: TextView
    lateinit var removeRoamingButton: Button
    lateinit var removeFromDeviceButton: Button

    // Missing arguments and a missing key both yield false, so this is never null in practice.
    // Being lazy, it reads the bundle once, on first access.
    val offlineMode: Boolean? by lazy {
        arguments?.getBoolean(ARG_OFFLINE_MODE, false) ?: false
    }

    // Null only when there are no arguments, since Bundle.getBoolean returns false for a missing
    // key.
    val removeOnlyFromRoaming: Boolean? by lazy {
        arguments?.getBoolean(SHOULD_REMOVE_ONLY_FROM_ROAMING)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_mystuff_removal
    }

    override fun initViews(view: View) {
        titleView = view.findViewById(R.id.tvTitle)
        descriptionView = view.findViewById(R.id.tvDescription)

        removeFromDeviceButton = view.findViewById(R.id.btnRemoveFromDevice)
        removeRoamingButton = view.findViewById(R.id.btnRemoveRoaming)

        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }

        // True in the result means remove from roaming; the device button posts false.
        removeRoamingButton.setOnClickListener {
            actionTaken = true
            // The choice reaches DeletionDialogController's listener on this key.
            setFragmentResult(DIALOG_DELETION_LISTENER_KEY, bundleOf(DIALOG_DELETION_RESULT_KEY to true))
            dismiss()
        }

        removeFromDeviceButton.setOnClickListener {
            actionTaken = true
            setFragmentResult(DIALOG_DELETION_LISTENER_KEY, bundleOf(DIALOG_DELETION_RESULT_KEY to false))
            dismiss()
        }

        // Offline mode swaps in the offline texts and hides the roaming button.
        if (offlineMode == true) {
            titleView.text = getString(R.string.screen_mystuff_offline_remove_popup_title)
            descriptionView.text = getString(R.string.screen_mystuff_offline_remove_popup_mesage)
            removeFromDeviceButton.makeVisible()
            removeRoamingButton.makeGone()
        } else {
            titleView.text = getString(R.string.screen_mystuff_remove_popup_title)
            descriptionView.text = getString(R.string.screen_mystuff_remove_popup_mesage)
            removeFromDeviceButton.makeVisible()
            removeRoamingButton.makeVisible()
        }

        // Runs after the mode branch and overrides its device-button visibility. For example,
        // offline mode off with this flag on leaves only the roaming button.
        if (removeOnlyFromRoaming == true) {
            removeFromDeviceButton.makeGone()
        } else {
            removeFromDeviceButton.makeVisible()
        }
    }

    // The callback runs only when the dialog is closed without choosing a removal option
    override fun onDismiss(di: DialogInterface) {
        // Checked before super.onDismiss, so the callback runs only for dismissals without a
        // removal choice.
        if (!actionTaken) {
            onDismissCallback.invoke()
        }
        super.onDismiss(di)
    }

    companion object {
        private const val ARG_OFFLINE_MODE = "ARG_OFFLINE_MODE"
        private const val DIALOG_DELETION_LISTENER_KEY = "DIALOG_DELETION_LISTENER_KEY"
        private const val DIALOG_DELETION_RESULT_KEY = "DIALOG_DELETION_RESULT_KEY"
        private const val SHOULD_REMOVE_ONLY_FROM_ROAMING = "SHOULD_REMOVE_ONLY_FROM_ROAMING"

        /**
         * The flags go into the arguments bundle. The callback is held only by this instance; a
         * dialog the fragment manager re-creates (rotation, restored process) has none.
         */
        fun newInstance(
            offlineMode: Boolean,
            removeOnlyFromRoaming: Boolean,
            onDismissCallback: () -> Unit
        ) = MyStuffRemovalDialog(
            onDismissCallback
        ).apply {
            // Set inside apply before the instance is returned, so the lazy flags, first read in
            // initViews, see these values.
            arguments = bundleOf(
                ARG_OFFLINE_MODE to offlineMode,
                SHOULD_REMOVE_ONLY_FROM_ROAMING to removeOnlyFromRoaming
            )
        }
    }
}
