package app.receipt2

/**
 * What the receipt camera screen sends to ReceiptCameraViewModel.
 */
sealed interface ReceiptCameraEvent
