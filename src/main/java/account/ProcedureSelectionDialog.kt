/*
 * Dialog with an update button and a continue button for a procedure whose position arrives in its
 * arguments, and both buttons share ProductDialogClickListener, told apart by index.
 */
package account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.DialogUpdateProductBinding
import app.ui.listeners.AssemblyUpdateListener

class ProcedureSelectionDialog : BaseBindingFragment<DialogUpdateProductBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogUpdateProductBinding =
        DialogUpdateProductBinding::inflate

    @JvmField
    var updateListener: AssemblyUpdateListener? = null

    /**
     * Stays -1 when the arguments lack the position key.
     */
    @JvmField
    var procedurePosition: Int = -1

    override fun setup() {
        // Index 0 goes to the update button and index 1 to the continue button.
        binding.update.setOnClickListener(ProductDialogClickListener(   this@ProcedureSelectionDialog, 0))

        binding.continueAssembly.setOnClickListener(ProductDialogClickListener(   this@ProcedureSelectionDialog, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {
            if (containsKey(ARGS_PROCEDURE_POSITION)) {
                procedurePosition = getInt(ARGS_PROCEDURE_POSITION)
            }
        }
    }

    fun setUpdateListener(updateListener: AssemblyUpdateListener) {
        this.updateListener = updateListener
    }

    companion object {
        const val ARGS_PROCEDURE_POSITION = "ARGS_PROCEDURE_POSITION"

        /**
         * The position is stored in the arguments, which a fragment keeps across recreation, while
         * the listener is not stored there and must be set again through setUpdateListener.
         */
        fun newInstance(procedurePosition: Int): ProcedureSelectionDialog {
            return ProcedureSelectionDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARGS_PROCEDURE_POSITION, procedurePosition)
                }
            }
        }
    }
}
