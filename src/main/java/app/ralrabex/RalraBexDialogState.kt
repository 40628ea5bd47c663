/*
 * Holds the product data and visibility flag for the dialog.
 */
package app.ralrabex

data class RalraBexDialogState(
    val productIntegrationId: String = "",
    val productImageUrl: String = "",
    val productName: String = "",
    val isShow: Boolean = false,
)
