package downloaderror

/**
 * The download-error handler the old service locator hands out (`Services.downloadErrorHandler`);
 * nothing in the app calls a member of it, so it has none.
 */
class DownloadErrorHandler

object DownloadErrorHandlerProvider {
    private val instance = DownloadErrorHandler()

    fun getInstance(): DownloadErrorHandler = instance
}
