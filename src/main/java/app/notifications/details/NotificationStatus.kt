package app.notifications.details

/** Where the update download of the notification's product stands, as the details screen shows it. */
enum class NotificationStatus { IDLE, REQUESTED, DOWNLOADING, COMPLETED }
