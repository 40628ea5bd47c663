package notification

/** The app's notification as the home shell names it (the same class as pd.Notification). */
typealias AppNotification = pd.Notification
