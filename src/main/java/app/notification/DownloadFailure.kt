package app.notification

/** Why a download stopped, read from the download service's result extras. */
enum class DownloadFailure : DownloadStatus {
    INCORRECT_FILE,
    PRODUCT_NOT_AVAILABLE,
    COMMON_ERROR
}
