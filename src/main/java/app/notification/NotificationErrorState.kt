package app.notification

/** The error/dialog state of the notification screens: a ProgressStateKind or DownloadingAlreadyInProgress. */
interface NotificationErrorState
