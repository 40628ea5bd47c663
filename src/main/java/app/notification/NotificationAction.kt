package app.notification

/** What a notification offers the user, mapped from its NotificationType. */
enum class NotificationAction {
    UPDATE_PRODUCT,
    ACCESSORIES_AVAILABLE,
    GO_TO_INSTRUCTION,
    UNKNOWN
}
