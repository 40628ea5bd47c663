/*
 * Stores an app-level language choice in the default SharedPreferences and applies it by returning
 * a Context configured with that locale. A separate flag, true by default, means follow the device
 * language. In that case onAttach returns the context untouched and getLanguage returns an empty
 * string. Otherwise the persisted code, or the current default Locale's language, goes through
 * setLocale, which also updates AppConfig and the JVM default Locale.
 */
package com.galvelio.mobile.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.preference.PreferenceManager
import app.config2.BiltConfig as AppConfig
import app.entity.UserLocale
import app.resources.SupportedLocales
import java.util.Locale
import java.util.StringTokenizer

object LocaleHelper {

    private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"
    private const val DEVICE_LANGUAGE = "Locale.Helper.Device.Language"

    fun setDeviceLanguageState(context: Context, state: Boolean) {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()
        editor.putBoolean(DEVICE_LANGUAGE, state)
        editor.apply()
    }

    fun isDeviceLanguageActive(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean(DEVICE_LANGUAGE, true)

    /**
     * Callers must use the returned Context; when a language is applied, it is a new configuration
     * context, not the one passed in.
     */
    fun onAttach(context: Context): Context {
        return if (isDeviceLanguageActive(context)) {
            context
        } else {
            val lang = Locale.getDefault().language
            val persistedLanguage = getPersistedData(context, lang)
            setLocale(context, persistedLanguage)
        }
    }

    fun setLocale(context: Context, language: String): Context {
        // find yields null when no UserLocale entry has exactly this code, and that null is passed
        // on as is.
        AppConfig.INSTANCE.setUserLocale(UserLocale.entries.find { it.userLocale == language })
        persist(context, language)
        return updateResources(context, language)
    }

    private fun getPersistedData(context: Context, defaultLanguage: String): String {
        val preferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getString(SELECTED_LANGUAGE, defaultLanguage) ?: ""
    }

    private fun persist(context: Context, language: String) {
        val preferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()
        editor.putString(SELECTED_LANGUAGE, language)
        editor.apply()
    }

    /**
     * StringTokenizer skips empty tokens: "en_US" gives en/US, "fr" gives fr with no country,
     * "_US" gives language US, and any third part is ignored.
     */
    private fun stringToLocale(locale: String): Locale {
        val st = StringTokenizer(locale, "_")
        return Locale(
            if (st.hasMoreTokens()) {
                st.nextToken()
            } else {
                ""
            },
            if (st.hasMoreTokens()) {
                st.nextToken()
            } else {
                ""
            }
        )
    }

    fun getLanguage(context: Context): String {
        if (isDeviceLanguageActive(context)) return ""
        val lang = Locale.getDefault().language
        return getPersistedData(context, lang)
    }

    private fun updateResources(context: Context, language: String): Context {
        // Unlike stringToLocale, split keeps empty parts: "_US" becomes an empty language with
        // country US, and "" becomes an empty Locale.
        val str = language.split("_")
        val locale = when {
            str.size > 1 -> {
                Locale(str[0], str[1])
            }

            else -> {
                Locale(str[0], "")
            }
        }
        // Changes the process-wide default, which onAttach and getLanguage later use as their
        // fallback language.
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }

    fun getApplicationLocales(): List<Locale> {
        val listSuportedLocal = mutableListOf<Locale>()
        // Takes exactly the first 15 supported locale strings; a shorter list throws
        // IndexOutOfBoundsException, and any later entries are left out.
        for (i in 0..14) {
            listSuportedLocal.add(stringToLocale(SupportedLocales.supportedLocales[i]))
        }

        return listSuportedLocal
    }
}
