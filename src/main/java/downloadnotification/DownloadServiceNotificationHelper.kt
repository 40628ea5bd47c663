package downloadnotification

/**
 * The download service's notification helper as the old service locator hands it out
 * (`Services.downloadServiceNotificationHelper`); nothing in the app calls a member of it.
 */
class DownloadServiceNotificationHelper private constructor() {
    companion object {
        private val instance = DownloadServiceNotificationHelper()

        fun getInstance(): DownloadServiceNotificationHelper = instance
    }
}
