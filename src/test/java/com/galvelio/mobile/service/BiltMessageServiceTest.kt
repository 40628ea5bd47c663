/*
 * Creates the messaging service with Robolectric, calls onNewToken directly, and reads the token
 * back from the BiltPreferences that Koin provides.
 */
package com.galvelio.mobile.service

import app.accessories4.BiltPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A new push registration token is stored under FIREBASE_TOKEN in the app's preferences. */
@RunWith(RobolectricTestRunner::class)
class BiltMessageServiceTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun newTokenIsStoredInPreferences() {
        Robolectric.buildService(BiltMessageService::class.java).create().get().onNewToken("token-1")

        assertEquals("token-1", GlobalContext.get().get<BiltPreferences>().getString("FIREBASE_TOKEN"))
    }
}
