package app.notification2

/** The app's notification and its type under the names some callers import (the same classes as pd.*). */
typealias Notification2 = pd.Notification
typealias Notification = pd.Notification
typealias NotificationType = pd.NotificationType
