/*
 * Creates OpenOtherProductDialog instances with their arguments packed into a Bundle, either for
 * opening a product procedure or for showing an error.
 */
package app.dialog.product

import androidx.core.os.bundleOf

/** The dialog's companion: it builds the dialog with its arguments. */
open class ViewerFragmentFactory constructor() {
    /**
     * Keys must match those read back by ViewerScreenAction and by the ViewModel's saved state. A
     * null step number is stored as null and later read as -1.
     */
    fun newInstance(
        parentProductIntegrationId: String,
        productId: String,
        procedureId: Int,
        stepNumberId: Int?,
        isDisclaimerAccepted: Boolean
    ): OpenOtherProductDialog =
        OpenOtherProductDialog().apply {
            arguments = bundleOf(
                "arg_parent_product_integration_id" to parentProductIntegrationId,
                "arg_product_id" to productId,
                "arg_procedure_id" to procedureId,
                "arg_accept_wd" to isDisclaimerAccepted,
                "arg_step_number_id" to stepNumberId,
            )
        }

    /**
     * Stores the procedureId string under the error-message key, next to the error type. No
     * product or procedure id is set, so reads of those keys fall back to their defaults: an empty
     * string and 0.
     */
    fun newErrorInstance(
        currentProductIntegrationId: String,
        error: Int,
        procedureId: String,
    ): OpenOtherProductDialog =
        OpenOtherProductDialog().apply {
            arguments = bundleOf(
                "arg_parent_product_integration_id" to currentProductIntegrationId,
                "arg_error_type" to error,
                "arg_error_message" to procedureId,
            )
        }
}
