/*
 * Lets the user edit a receipt's name, prefilled from the arguments. OK and Enter both post the
 * text under BUNDLE_KEY, keyed by the dialog's tag, then dismiss; Cancel dismisses without a
 * result.
 */
package app.receipts2

import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.util4.DeviceHelper
import account.BaseBindingFragment
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import app.ui.binding.DialogChangeReceiptNameBinding
import org.koin.android.ext.android.inject

class ReceiptRenameDialog : BaseBindingFragment<DialogChangeReceiptNameBinding>() {

    private val tracker: FirebaseAnalyticsTracker by inject()

    /**
     * Stays empty when no name argument was supplied, so the field opens blank.
     */
    private var receiptName: String = ""

    override val bindingInflater = DialogChangeReceiptNameBinding::inflate

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Shows the soft keyboard with the dialog, and taps outside it cannot dismiss it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackUIAction(FirebaseAnalyticsTrackerImpl.UIAction.RECEIPT_RENAME_DIALOG_SHOWED)
        arguments?.takeIf { it.containsKey("ARGS_RECEIPT_NAME_CHANGE_DIALOG") }?.let {
            receiptName = it.getString("ARGS_RECEIPT_NAME_CHANGE_DIALOG", "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard that the soft input mode opened.
        DeviceHelper.utils.hideKeyboard(activity)
    }

    override fun setup() {
        with(binding) {
            cancel.setOnClickListener { this@ReceiptRenameDialog.dismiss() }
            ok.setOnClickListener {
                // The result key is the tag, so the dialog must be shown with one or tag!! throws.
                setFragmentResult(
                    this@ReceiptRenameDialog.tag!!,
                    bundleOf("BUNDLE_KEY" to fieldNameReceipt.editText.text.toString())
                )
                this@ReceiptRenameDialog.dismiss()
            }

            with(fieldNameReceipt.editText) {
                // Posted so the text, focus and selection apply once the view is attached;
                // selectAll lets typing replace the old name.
                post {
                    setText(receiptName)
                    requestFocus()
                    selectAll()
                }
                // Only the key-down half of Enter is handled, so the result is posted once; other
                // keys return false and stay unconsumed.
                setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                        setFragmentResult(
                            this@ReceiptRenameDialog.tag!!,
                            bundleOf(
                                "BUNDLE_KEY" to fieldNameReceipt.editText.text.toString()
                            )
                        )
                        this@ReceiptRenameDialog.dismiss()
                        return@setOnKeyListener true
                    }
                    false
                }
            }
        }
    }

    companion object : ReceiptRenameDialogFactory()
}
