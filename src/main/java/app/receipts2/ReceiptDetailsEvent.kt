/*
 * The events form a sealed hierarchy. Two data classes carry a payload, the new name or the
 * tracked UI action, and the four DetailsEvent objects carry none, so a when over
 * ReceiptDetailsEvent can be exhaustive.
 */
package app.receipts2

import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl

/**
 * What the receipt details screen and its dialogs send to ReceiptDetailsViewModel.
 */
sealed interface ReceiptDetailsEvent

data class RenameReceiptEvent(val newName: String) : ReceiptDetailsEvent

data class ActionEvent(val action: FirebaseAnalyticsTrackerImpl.UIAction) : ReceiptDetailsEvent

sealed interface DetailsEvent : ReceiptDetailsEvent {
    data object DeleteReceipt : DetailsEvent
    data object ShowImage : DetailsEvent
    data object HideImage : DetailsEvent
    data object TrackImageScreen : DetailsEvent
}
