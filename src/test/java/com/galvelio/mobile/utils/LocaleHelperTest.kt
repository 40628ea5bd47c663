/*
 * Checks the language helper against Robolectric's application context. With nothing stored,
 * onAttach hands back the very same context and getLanguage is empty. After
 * setDeviceLanguageState(false) and setLocale, the choice sets BiltConfig.userLocale, and onAttach
 * applies it again later even when the JVM default says otherwise. The JVM default locale is saved
 * per instance and restored after each test, because tests here change it.
 */
package com.galvelio.mobile.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config2.BiltConfig
import app.util4.DeviceHelper
import app.entity.UserLocale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/** The app language: the device's until one is chosen, then the chosen one on every start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocaleHelperTest {
    /**
     * Read when the test instance is built, before any test body has changed the default.
     */
    private val saved = Locale.getDefault()
    private val context: Application = ApplicationProvider.getApplicationContext()

    @After fun restore() = Locale.setDefault(saved)

    @Test fun followsTheDeviceLanguageUntilOneIsChosen() {
        assertSame(context, LocaleHelper.onAttach(context))
        assertEquals("", LocaleHelper.getLanguage(context))
    }

    @Test fun aChosenLanguageIsAppliedOnTheNextStart() {
        LocaleHelper.setDeviceLanguageState(context, false)
        LocaleHelper.setLocale(context, "pt_BR")
        assertEquals(UserLocale.PT_BR, BiltConfig.userLocale)

        // Moving the JVM default away from Portuguese shows that the attached configuration comes
        // from the stored choice, not from the JVM locale.
        Locale.setDefault(Locale.ENGLISH)
        val attached = LocaleHelper.onAttach(context)
        assertEquals(Locale("pt", "BR"), attached.resources.configuration.locales[0])
        assertEquals("pt_BR", LocaleHelper.getLanguage(context))
    }

    @Test fun anUnknownLanguageCodeLeavesNoUserLocaleHeader() {
        LocaleHelper.setLocale(context, "xx")
        assertNull(BiltConfig.userLocale)
    }

    /** (The fallback for a language the app lacks: StartTest.unsupportedDeviceLanguageFallsBackToEnglish.) */
    @Test @Config(qualifiers = "de") fun aTranslatedDeviceLanguageIsSupported() {
        assertTrue(DeviceHelper.isSupportedLanguage(context.resources))
    }
}
