package notifications

/** The notification store under the names some callers import (the same types as in app.notifications). */
typealias NotificationsManager = app.notifications.NotificationsManager
typealias NotificationsManagerImpl = app.notifications.NotificationRepository
