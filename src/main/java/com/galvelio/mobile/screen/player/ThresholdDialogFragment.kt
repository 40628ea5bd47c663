/*
 * Shows a dialog built from dialog_is_continue_assembly that cannot be cancelled. It returns the
 * user's choice to its target fragment as RESULT_OK or RESULT_CANCELED, with the checkbox state in
 * KEY_PRO_INSTALLER. Arguments set by newInstance are read in onCreate. Each onResume loads the
 * procedure row on the io scheduler. For non-pro users whose stored count is not -1, it increments
 * that count and shows the checkbox when the new value is a multiple of COUNT_TO_CONFIRM_PRO. The
 * subscription is held in compositeDisposable and cleared in onDestroy.
 */
package com.galvelio.mobile.screen.player

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.galvelio.database.dao.procedure.ProcedureDao
import com.galvelio.database.utils.Success
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.makeVisible
import app.crashreport.BiltLoggers
import org.koin.android.ext.android.inject

class ThresholdDialogFragment : DialogFragment() {
    private val procedureDao: ProcedureDao by inject()

    /**
     * These -1 defaults stay in place when the arguments lack the matching key.
     */
    private var productId: Int = -1
    private var procedureId: Int = -1
    private var isPro: Boolean = false

    private var cbInstaller: CheckBox? = null

    private val compositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    private fun restoreArguments(arguments: Bundle?) {
        arguments?.let {
            if (it.containsKey(ARG_KEY_PRODUCT_ID_THRESHOLD)) {
                productId = it.getInt(ARG_KEY_PRODUCT_ID_THRESHOLD)
            }
            if (it.containsKey(ARG_KEY_PROCEDURE_ID_THRESHOLD)) {
                procedureId = it.getInt(ARG_KEY_PROCEDURE_ID_THRESHOLD)
            }
            if (it.containsKey(ARG_KEY_IS_PRO_THRESHOLD)) {
                isPro = it.getBoolean(ARG_KEY_IS_PRO_THRESHOLD)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreArguments(arguments)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(context ?: requireContext()).setView(R.layout.dialog_is_continue_assembly).create()
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes of a query that is still pending, so its callback cannot touch a destroyed
        // fragment.
        compositeDisposable.clear()
    }

    override fun onResume() {
        super.onResume()
        // The checkbox is looked up here because the dialog's content exists by this point. If the
        // lookup fails, the check and reveal steps are skipped through the null-safe calls.
        cbInstaller = dialog?.findViewById(R.id.proInstallerBox)
        compositeDisposable.add(
            procedureDao.getSingleProcedureByProductIdProcedureId(productId, procedureId)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                            { result ->
                                if (result is Success && result.value.resumedProCount != -1 && !isPro) {
                                    // The count is incremented on every resume, not every display.
                                    // For example, a stored 2 becomes 3 and reveals the box, while
                                    // a stored 0 becomes 1 and does not.
                                    val count = result.value.resumedProCount + 1
                                    // Offer the pro installer option on every third resume
                                    if (count % COUNT_TO_CONFIRM_PRO == 0) {
                                        cbInstaller?.makeVisible()
                                    }
                                    // Saves the incremented count back to the
                                    // assembly_resumed_pro_count column so the next resume
                                    // continues from it.
                                    procedureDao.update(
                                            productId,
                                            procedureId,
                                            "assembly_resumed_pro_count",
                                            count
                                    )
                                }
                            },
                            { throwable -> BiltLoggers.getBiltLogger().e(throwable) }
                    )
        )
    }

    override fun onStart() {
        super.onStart()
        // Turns off both outside-touch and back-press cancellation, so the dialog closes only
        // through the two buttons.
        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = false
        dialog?.findViewById<Button>(R.id.positive)?.setOnClickListener {
            // Both buttons send the same checkbox extra. Only the result code tells them apart.
            val intent = Intent().apply { putExtra(KEY_PRO_INSTALLER, cbInstaller?.isChecked) }
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
            dismiss()
        }
        dialog?.findViewById<Button>(R.id.negative)?.setOnClickListener {
            val intent = Intent().apply { putExtra(KEY_PRO_INSTALLER, cbInstaller?.isChecked) }
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, intent)
            dismiss()
        }
    }

    companion object {
        /**
         * Stores the ids and the pro flag in the arguments bundle so they survive re-creation and
         * are read back in onCreate.
         */
        fun newInstance(productId: Int, procedureId: Int, isPro: Boolean): ThresholdDialogFragment {
            val bundle = Bundle()
            bundle.putInt(ARG_KEY_PRODUCT_ID_THRESHOLD, productId)
            bundle.putInt(ARG_KEY_PROCEDURE_ID_THRESHOLD, procedureId)
            bundle.putBoolean(ARG_KEY_IS_PRO_THRESHOLD, isPro)

            val fragment = ThresholdDialogFragment()
            fragment.arguments = bundle
            return fragment
        }

        const val COUNT_TO_CONFIRM_PRO = 3
        const val ARG_KEY_PRODUCT_ID_THRESHOLD = "ARG_KEY_PRODUCT_ID_THRESHOLD"
        const val ARG_KEY_PROCEDURE_ID_THRESHOLD = "ARG_KEY_PROCEDURE_ID_THRESHOLD"
        const val ARG_KEY_IS_PRO_THRESHOLD = "ARG_KEY_IS_PRO_THRESHOLD"
        const val KEY_PRO_INSTALLER = "KEY_PRO_INSTALLER"
    }
}
