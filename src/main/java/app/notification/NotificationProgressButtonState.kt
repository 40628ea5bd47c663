/*
 * Holds the download flag, status text and fill fraction read by NotificationProgressButton.
 */
package app.notification

public data class NotificationProgressButtonState(
    val isDownloading: Boolean = false,
    val progressStateString: String = "",
    val progressRatio: Float = 0.0f
)
