package app.notification

/**
 * A NotificationErrorState that carries display names only, with no product id.
 */
data class DownloadingAlreadyInProgress(
    val productName: String,
    val manufacturerName: String
) : NotificationErrorState
