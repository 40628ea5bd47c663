/*
 * Receipt camera UI state; every flag starts false until copied.
 */
package app.receipt2

data class ReceiptCameraScreenState(
    val loading: Boolean = false,
    val closeScreen: Boolean = false,
    val updateOverviewItemsStatus: Boolean = false
)
