/*
 * Saves each new Firebase messaging token through the Koin-injected BiltPreferences under the
 * FIREBASE_TOKEN key, after the base class has handled it.
 */
package com.galvelio.mobile.service

import com.google.firebase.messaging.FirebaseMessagingService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.accessories4.BiltPreferences as AppPreferences

class BiltMessageService : FirebaseMessagingService(), KoinComponent {

    private val preferences: AppPreferences by inject()

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        with(preferences) {
            putString("FIREBASE_TOKEN", token)
        }
    }
}
