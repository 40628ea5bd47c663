package accessories.dialog

/**
 * Represents the state of the dialog for viewing accessories.
 *
 * @property productName The name of the product associated with the dialog.
 * @property isShow Controls whether the dialog is visible (`true`) or hidden (`false`).
 */
data class ViewAccessoriesDialogState(
    val productName: String = "",
    val isShow: Boolean = false,
)
