/*
 * Removes stored notifications for a product at the My Stuff screen's request, running on the
 * injected dispatcher inside viewModelScope, so the work is cancelled when the ViewModel is
 * cleared.
 */
package com.galvelio.mobile.screen.mystuff

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.accessories4.BiltPreferences
import app.notifications.NotificationsManager
import app.notifications.NotificationRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class MyStuffViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val notificationsManager: NotificationsManager,
    private val biltPreferences: BiltPreferences
) : ViewModel() {

    fun deleteNotifications(productId: Int, productIntegrationId: String) {
        viewModelScope.launch(context = dispatcher) {
            (notificationsManager as NotificationRepository).deleteAllByProduct(productId = productId)
            biltPreferences.removeAccessoriesTabNotificationForProduct(productIntegrationId)
        }
    }
}
