/*
 * Wraps the app's private SharedPreferences behind BiltPreferences, with typed getters and setters
 * that fall back to empty, false or zero when no preferences file could be opened. It also keeps
 * an in-memory map from host to fingerprint. The map is loaded from its JSON copy at construction
 * and rewritten in full after each change. Every lookup is keyed by the host currently stored
 * under KEY_URL_HOST.
 */
package com.galvelio.mobile.utils

import android.content.Context
import android.content.SharedPreferences
import com.galvelio.mobile.R
import com.galvelio.mobile.app.BiltApplication
import app.crashreport.BiltLoggers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class BiltPreferencesImpl private constructor() : BiltPreferences {
    /**
     * Stays null if the application instance was unavailable at construction, turning every put
     * into a no-op and every get into its fallback.
     */
    private var prefs: SharedPreferences? = null

    // map contain pair with host URL and it's fingerprint
    private var fingerprintMap: MutableMap<String, String> = mutableMapOf()

    override fun getPreferences(): SharedPreferences? {
        return prefs
    }

    /**
     * Until the flag has been written, the result comes from the analytics_enabled_debug boolean
     * resource.
     */
    override fun isAnalyticsEnabled(): Boolean {
        return getBoolean(
            "isAnalyticsEnabled",
            BiltApplication.instance.resources.getBoolean(R.bool.analytics_enabled_debug)
        )
    }

    init {
        // runCatching lets the object be built even when BiltApplication.instance cannot be read,
        // leaving prefs null.
        prefs = runCatching { BiltApplication.instance }.getOrNull()?.let {
            it.getSharedPreferences(
                it.getString(R.string.local_preferences_name),
                Context.MODE_PRIVATE
            )
        }
        // With no stored JSON, the map stays empty.
        if(contains(KEY_FINGERPRINT_MAP))
            fingerprintMap = getFingerprintMap().toMutableMap()
    }

    companion object {
        private const val KEY_FINGERPRINT_MAP = "KEY_FINGERPRINT_MAP"
        const val KEY_DATE_LAUNCHED_APP = "KEY_DATE_LAUNCHED_APP"
        const val LOGGING_ENABLED_KEY = "LOGGING_ENABLED_KEY"
        const val DEVICE_LANGUAGE = "DEVICE_LANGUAGE"

        // This is used as a key to store and retrieve host URL from local storage
        const val KEY_URL_HOST = "KEY_URL_HOST"

        private var instance: BiltPreferencesImpl? = null
        /**
         * The single instance is built on the first call and reused afterwards.
         */
        fun getInstance(): BiltPreferences {
            if (instance == null) {
                instance =
                    BiltPreferencesImpl()
            }
            return instance!!
        }
    }

    override fun getString(key: String, defaultVal: String): String {
        // With prefs null this returns the empty string, not defaultVal.
        return prefs?.getString(key, defaultVal) ?: ""
    }

    override fun getString(key: String?): String {
        return prefs?.getString(key, "") ?: ""
    }

    /**
     * Malformed JSON is logged and yields an empty map, as does an empty or missing string.
     */
    private fun getFingerprintMap(): Map<String, String> {
        val json = Json {
            ignoreUnknownKeys = true
        }
        val jsonString = getString(KEY_FINGERPRINT_MAP, "")
        var map: Map<String, String>? = null
        if (jsonString.isNotEmpty()) {
            runCatching {
                json.decodeFromString(
                    MapSerializer(String.serializer(), String.serializer()),
                    jsonString
                )
            }.onFailure {
                BiltLoggers.getBiltLogger().e(it)
            }.onSuccess {
                map = it
            }
        }
        return map ?: mapOf()
    }

    private fun saveFingerprintMap(map: Map<String, String>) {
        val json = Json {
            // Pretty printing only affects layout; the decoder above reads either form.
            prettyPrint = true
        }
        val encoded = runCatching {
            json.encodeToString(
                serializer = MapSerializer(String.serializer(), String.serializer()),
                value = map
            )
        }.onFailure {
            BiltLoggers.getBiltLogger().e(it)
        }.getOrNull()
        // If encoding fails, the empty string is stored, which getFingerprintMap reads back as an
        // empty map.
        putString(KEY_FINGERPRINT_MAP, encoded ?: "")
    }

    override fun addFingerprintMap(fingerprint: String) {
        // Keyed by the current host, so KEY_URL_HOST should be set first; with no host saved, the
        // key is the empty string.
        fingerprintMap[getString(KEY_URL_HOST)] = fingerprint
        saveFingerprintMap(fingerprintMap)
    }

    /**
     * Clears the map in memory and its persisted JSON.
     */
    override fun clearFingerPrintMap() {
        fingerprintMap.clear()
        saveFingerprintMap(fingerprintMap)
    }

    fun contains(key: String): Boolean {
        return prefs?.contains(key) ?: false
    }

    override fun containsKeyInMap(): Boolean {
        return fingerprintMap.containsKey(getString(KEY_URL_HOST))
    }

    override fun getBoolean(key: String, defaultVal: Boolean): Boolean {
        // With prefs null this returns false regardless of defaultVal.
        return prefs?.getBoolean(key, defaultVal) ?: false
    }

    override fun getInt(key: String?): Int {
        return prefs?.getInt(key, 0) ?: 0
    }

    override fun getLong(key: String?): Long {
        return prefs?.getLong(key, 0) ?: 0
    }

    override fun getValueFingerprintMap(): String? {
        return fingerprintMap[getString(KEY_URL_HOST)]
    }

    override fun putString(key: String, value: String) {
        prefs?.edit()?.putString(key, value)?.apply()
    }

    override fun putBoolean(key: String, value: Boolean) {
        prefs?.edit()?.putBoolean(key, value)?.apply()
    }

    override fun putInt(key: String, value: Int) {
        prefs?.edit()?.putInt(key, value)?.apply()
    }

    override fun putLong(key: String, value: Long) {
        prefs?.edit()?.putLong(key, value)?.apply()
    }

    override fun removeKey(key: String) {
        prefs?.edit()?.remove(key)?.apply()
    }

    override fun removeKeyFingerprintMap() {
        // Removes only the entry for the current host; other hosts' fingerprints are kept and
        // re-persisted.
        fingerprintMap.remove(getString(KEY_URL_HOST))
        saveFingerprintMap(fingerprintMap)
    }

    override fun saveLaterDelayToPostponedDay() {
        // Three days is 259,200,000 ms, so the stored value is the current time plus that amount.
        val date = TimeUnit.DAYS.toMillis(3L)
        putLong(
            "app_rater_postponed_date",
            (Calendar.getInstance().timeInMillis + date)
        )
    }

    override fun saveRateItDelayToPostponedDay() {
        // Forty-five days is 3,888,000,000 ms; both methods write the same key, so whichever runs
        // last sets the postponed date.
        val date = TimeUnit.DAYS.toMillis(45L)
        putLong(
            "app_rater_postponed_date",
            (Calendar.getInstance().timeInMillis + date)
        )
    }

}
