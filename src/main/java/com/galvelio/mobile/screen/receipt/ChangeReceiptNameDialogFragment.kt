/*
 * Shows a dialog for renaming a receipt. newInstance stores the starting name in the arguments,
 * onCreate logs an analytics event and copies that name into nameReceipt, and setup wires the
 * buttons and pre-fills the edit field with the whole name selected. Save sends the typed name
 * back as a fragment result under "REQUEST_CODE_SAVE_NAME" and dismisses the dialog. Cancel and
 * the back key only dismiss it. The dialog asks for the soft keyboard when its window opens,
 * ignores taps outside, and hides the keyboard when destroyed.
 */
package com.galvelio.mobile.screen.receipt

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.setFragmentResult
import com.galvelio.mobile.dialogs.BaseDialogFragment
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.utils.AppUtilsImpl
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import databinding.ChangeReceiptNameBinding

/**
 * Create through newInstance, which puts the starting name into the arguments.
 */
class ChangeReceiptNameDialogFragment : BaseDialogFragment<ChangeReceiptNameBinding>() {

    companion object {
        /**
         * Public key: the listener for "REQUEST_CODE_SAVE_NAME" reads the new name from the result
         * bundle under this key.
         */
        const val ARGS_RECEIPT_SAVE_NAME_DIALOG = "ARGS_RECEIPT_SAVE_NAME_DIALOG"
        /**
         * Private key, used only between newInstance and restoreArguments to pass the starting
         * name.
         */
        private const val ARGS_RECEIPT_NAME_CHANGE_DIALOG = "ARGS_RECEIPT_NAME_CHANGE_DIALOG"

        @JvmStatic
        fun newInstance(nameReceipt: String): ChangeReceiptNameDialogFragment {
            val args = Bundle().apply {
                putString(ARGS_RECEIPT_NAME_CHANGE_DIALOG, nameReceipt)
            }

            return ChangeReceiptNameDialogFragment().apply { arguments = args }
        }
    }

    /**
     * The starting name. It stays empty when the arguments carry no name.
     */
    private var nameReceipt = ""

    override val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> ChangeReceiptNameBinding =
        ChangeReceiptNameBinding::inflate

    override fun setup() {
        initClickListeners()
        initEditField()
    }

    private fun initClickListeners() {
        binding.cancelButton.setOnClickListener { onCancel() }
        binding.saveButton.setOnClickListener { onSaveNameReceipt() }
    }

    private fun initEditField() {
        val editText = binding.nameInputLayout.editText
        // Posted to the view's queue so the text, selection and focus are applied after the
        // current UI work. nameReceipt is read when the runnable runs, not when it is posted.
        editText.post {
            editText.setText(nameReceipt)
            editText.setSelectAllOnFocus(true)
            editText.selectAll()
            editText.setSelection(0, nameReceipt.length)
            editText.requestFocus()
        }

        // Consumes only the back key's down event and closes the dialog. Returning false for every
        // other key lets normal typing through.
        editText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                onCancel()
                return@setOnKeyListener true
            }
            false
        }
    }

    private fun onCancel() {
        dismiss()
    }

    private fun onSaveNameReceipt() {
        val nameReceipt = binding.nameInputLayout.editText.text.toString()
        // An empty name is ignored: the dialog stays open and no result is sent. A name of only
        // spaces still passes.
        if (nameReceipt.isNotEmpty()) {
            setFragmentResult("REQUEST_CODE_SAVE_NAME", Bundle().apply {
                putString(ARGS_RECEIPT_SAVE_NAME_DIALOG, nameReceipt)
            })
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Services.firebaseAnalyticsTracker.trackUIAction(FirebaseAnalyticsTrackerImpl.UIAction.RECEIPT_RENAME_DIALOG_SHOWED)

        restoreArguments()
    }

    private fun restoreArguments() {
        val arguments = arguments
        // Without arguments or without the key, nameReceipt keeps its empty default.
        if (arguments != null && arguments.containsKey(ARGS_RECEIPT_NAME_CHANGE_DIALOG)) {
            nameReceipt = arguments.getString(ARGS_RECEIPT_NAME_CHANGE_DIALOG, "")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Asks for the keyboard to show when the dialog window gains focus.
        // setCanceledOnTouchOutside(false) keeps outside taps from closing the dialog.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard on the host activity, since the dialog asked for it to be visible.
        AppUtilsImpl.hideKeyboard(activity)
    }

}
