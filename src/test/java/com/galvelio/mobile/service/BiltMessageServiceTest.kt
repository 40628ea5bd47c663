package com.galvelio.mobile.service

import android.app.Application
import com.galvelio.mobile.utils.BiltPreferences
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 5: a new push registration token is stored under FIREBASE_TOKEN. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BiltMessageServiceTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun newTokenIsStoredInPreferences() {
        val stored = mutableMapOf<String, String>()
        // Preferences that record putString (BiltPreferencesImpl needs BiltApplication).
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BiltPreferences::class.java)) { _, method, args ->
            if (method.name == "putString") stored[args[0] as String] = args[1] as String
            null
        } as BiltPreferences
        startKoin { modules(module { single { preferences } }) }

        Robolectric.buildService(BiltMessageService::class.java).create().get().onNewToken("token-1")

        assertEquals(mapOf("FIREBASE_TOKEN" to "token-1"), stored)
    }
}
