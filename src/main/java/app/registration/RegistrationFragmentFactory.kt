/*
 * Builds a RegistrationFragment whose arguments bundle holds the four values under fixed string
 * keys, which the fragment must read back with matching keys and types.
 */
package app.registration

import androidx.core.os.bundleOf

object RegistrationFragmentFactory {
    fun newInstance(
        argsFromRegisteredScreen: Boolean,
        modelIntegrationId: String,
        productIntegrationId: String,
        productId: Int
    ) = RegistrationFragment().apply {
        arguments = bundleOf(
            "ARGS_FROM_REGISTERED_SCREEN" to argsFromRegisteredScreen,
            "MODEL_INTEGRATION_ID" to modelIntegrationId,
            "PRODUCT_INTEGRATION_ID" to productIntegrationId,
            "PRODUCT_ID" to productId
        )
    }
}
