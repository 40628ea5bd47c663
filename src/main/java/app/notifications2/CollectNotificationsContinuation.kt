/*
 * Pushes each list emitted by the repository's notifications flow into the view model, suspending
 * while collection runs.
 */
package app.notifications2

suspend fun collectNotifications(viewModel: NotificationViewModel) {
    viewModel.notificationRepository.availableNotifications.collect { notifications ->
        viewModel.updateNotifications(notifications)
    }
}
