package app.notifications.details

import app.notification.ProgressUtils

/**
 * Function used by [NotificationDetailsViewModel]: mode 0 resets the progress button state,
 * any other mode initializes the card list for the saved product.
 */
internal class NotificationDetailsFunction(private val viewModel: NotificationDetailsViewModel, private val mode: Int) :
    (Any?) -> Any? {
    override fun invoke(product: Any?): Any? {
        return when (mode) {
            // Mode 0 requires a NotificationDetailsState, and any other type throws
            // ClassCastException. Other modes require a String location.
            0 -> {
                // Reset the progress button to an empty, non-downloading state
                (product as NotificationDetailsState).let { stateToUpdate ->
                    val updatedButtonState =
                        stateToUpdate.notificationProgressButtonState.copy(
                            downloading = false,
                            progressStateString = viewModel.stringUtil.formatSizeForDisplay(0.0,0.0).uppercase(),
                            progressRatio = ProgressUtils.computeProgressRatio(0f,0f)
                        )
                    // Returns a new state with only the button replaced; the input state is left
                    // unchanged.
                    stateToUpdate.copy(notificationProgressButtonState = updatedButtonState)
                }
            }
            else -> {
                // Initialize the card list for the saved product
                val locationToSearch = product as String
                // checkNotNull throws IllegalStateException when PRODUCT_ID is absent from the
                // saved state.
                viewModel.procedureRepository.initCardList(
                    checkNotNull(viewModel.savedStateHandle.get<Int>("PRODUCT_ID")),
                    locationToSearch
                )
            }
        }
    }
}
