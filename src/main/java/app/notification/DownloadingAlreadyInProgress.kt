package app.notification

/**
 * A DownloadOutcome that carries display names only, with no product id.
 */
data class DownloadingAlreadyInProgress(
    val productName: String,
    val manufacturerName: String
) : NotificationErrorState
