/*
 * Keeps per-product flags and a host-to-value fingerprint map in SharedPreferences, with each
 * collection also held in an in-memory set or map. The init block loads every collection once from
 * JSON. After that, reads are answered from memory only, and each add or remove changes the
 * in-memory copy first and then rewrites the whole collection as one JSON string. Fingerprint
 * operations are keyed by the host string currently stored under KEY_URL_HOST, so that value must
 * be written before they are used. Simple flags and timestamps go straight through the typed get
 * and put wrappers at the end.
 */
package app.accessories4

import android.content.SharedPreferences
import app.crashreport.biltLogger
import java.util.Calendar
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * One instance owns the cached collections. Changes written to the same preferences by another
 * instance, or directly, are not seen here until a new instance is created.
 */
internal class AccessoriesPreferences(private val preferences: SharedPreferences) : BiltPreferences {

    override fun getPreferences(): SharedPreferences = preferences

    private companion object {
        const val KEY_URL_HOST = "KEY_URL_HOST"
        const val KEY_FINGERPRINT_MAP = "KEY_FINGERPRINT_MAP"

        const val KEY_ACCESSORIES = "KEY_ACCESSORIES"
        const val KEY_RETURNING_ACCESSORIES = "KEY_RETURNING_ACCESSORIES"
        const val KEY_AFTER_USE_ACCESSORIES_PAT_PHASE = "KEY_AFTER_USE_ACCESSORIES_PAT_PHASE"
        const val KEY_IS_SHOWN_RETURNING_ACCESSORIES = "KEY_IS_SHOWN_RETURNING_ACCESSORIES"
        /**
         * Only these stored key strings matter on disk, not the constant names. Changing a string
         * leaves the data saved under the old key unread.
         */
        const val KEY_ACCESSORIES_TAB_NOTIFICATION_LIST = "key_products_with_marked_accessories_tab"
        const val KEY_PRODUCTS_WITH_DISABLED_CARD_ANIMATION = "key_products_with_disabling_card_animation"
    }

    /**
     * Maps a host string to the value last passed to addFingerprintMap for that host, and is
     * persisted under KEY_FINGERPRINT_MAP.
     */
    private var fingerprintMap = mutableMapOf<String, String>()
    /**
     * Each set here is the in-memory copy of one persisted key, loaded in init and rewritten in
     * full on every change. Because they are sets, adding the same id twice leaves a single entry.
     */
    private var accessoriesProductIds = mutableSetOf<String>()
    private var ralraBexIds = mutableSetOf<String>()
    private var afterUsePatPhaseIds = mutableSetOf<String>()
    private var accessoriesTabNotificationIds = mutableSetOf<String>()
    private var disabledCardAnimationIds = mutableSetOf<String>()

    // Restores the persisted collections from their JSON form; unreadable values are logged and treated as empty.
    init {
        // Each block below takes the same steps. It skips a key that was never written, and skips
        // a key holding an empty string, which is what the save helpers store when encoding fails.
        // Otherwise it decodes the JSON and adds the result to the matching field.
        if (contains(KEY_FINGERPRINT_MAP)) {
            val fingerprintMapJson = getString(KEY_FINGERPRINT_MAP, "")
            val savedFingerprintMapHashMap =
                if (fingerprintMapJson.isNotEmpty()) {
                    runCatching {
                        Json { ignoreUnknownKeys = true }
                            .decodeFromString<Map<String, String>>(fingerprintMapJson)
                    }
                        .onFailure { biltLogger.recordThrowable(it) }
                        .getOrNull()
                } else {
                    null
                }

            fingerprintMap.putAll(savedFingerprintMapHashMap.orEmpty())
        }

        if (contains(KEY_ACCESSORIES)) {
            val accessoriesJson = getString(KEY_ACCESSORIES, "")
            val savedAccessoriesMap =
                if (accessoriesJson.isNotEmpty()) {
                    runCatching {
                        Json { ignoreUnknownKeys = true }
                            .decodeFromString<Set<String>>(accessoriesJson)
                    }
                        .onFailure { biltLogger.recordThrowable(it) }
                        .getOrNull()
                } else {
                    null
                }

            accessoriesProductIds.addAll(savedAccessoriesMap.orEmpty())
        }

        if (contains(KEY_RETURNING_ACCESSORIES)) {
            val ralraBexJson = getString(KEY_RETURNING_ACCESSORIES, "")
            val savedRalraBexMap =
                if (ralraBexJson.isNotEmpty()) {
                    runCatching {
                        Json { ignoreUnknownKeys = true }
                            .decodeFromString<Set<String>>(ralraBexJson)
                    }
                        .onFailure { biltLogger.recordThrowable(it) }
                        .getOrNull()
                } else {
                    null
                }

            // These ids come from addOpenedProductToRalraBexList.
            ralraBexIds.addAll(savedRalraBexMap.orEmpty())
        }

        if (contains(KEY_AFTER_USE_ACCESSORIES_PAT_PHASE)) {
            val afterUsePatPhaseJson = getString(KEY_AFTER_USE_ACCESSORIES_PAT_PHASE, "")
            val savedAfterUsePatPhaseList =
                if (afterUsePatPhaseJson.isNotEmpty()) {
                    runCatching {
                        Json { ignoreUnknownKeys = true }
                            .decodeFromString<Set<String>>(afterUsePatPhaseJson)
                    }
                        .onFailure { biltLogger.recordThrowable(it) }
                        .getOrNull()
                } else {
                    null
                }

            afterUsePatPhaseIds.addAll(savedAfterUsePatPhaseList.orEmpty())
        }

        if (contains(KEY_ACCESSORIES_TAB_NOTIFICATION_LIST)) {
            val notificationProductsJson = getString(KEY_ACCESSORIES_TAB_NOTIFICATION_LIST, "")
            val notificationProductIds =
                if (notificationProductsJson.isNotEmpty()) {
                    runCatching {
                        Json { ignoreUnknownKeys = true }
                            .decodeFromString<Set<String>>(notificationProductsJson)
                    }
                        .onFailure { biltLogger.recordThrowable(it) }
                        .getOrNull()
                } else {
                    null
                }

            accessoriesTabNotificationIds.addAll(notificationProductIds.orEmpty())
        }

        if (contains(KEY_PRODUCTS_WITH_DISABLED_CARD_ANIMATION)) {
            val disabledCardAnimationProductsJson = getString(KEY_PRODUCTS_WITH_DISABLED_CARD_ANIMATION, "")
            val disabledCardAnimationProductIds =
                if (disabledCardAnimationProductsJson.isNotEmpty()) {
                    runCatching {
                        Json { ignoreUnknownKeys = true }
                            .decodeFromString<Set<String>>(disabledCardAnimationProductsJson)
                    }
                        .onFailure { biltLogger.recordThrowable(it) }
                        .getOrNull()
                } else {
                    null
                }

            disabledCardAnimationIds.addAll(disabledCardAnimationProductIds.orEmpty())
        }
    }

    /**
     * This is true only if addFingerprintMap stored a value for the host now under KEY_URL_HOST,
     * and that value has not since been removed or cleared.
     */
    override fun containsKeyInMap(): Boolean {
        val urlFingerPrint = getString(KEY_URL_HOST)
        return fingerprintMap.containsKey(urlFingerPrint)
    }

    /**
     * Returns null when the current host has no stored value.
     */
    override fun getValueFingerprintMap() =
        getString(KEY_URL_HOST)
            .let { fingerprintMap[it] }

    /**
     * Replaces any earlier value for the current host and then persists the whole map. For
     * example, {"h":"x"} becomes {"h":"y"} after a second call with "y".
     */
    override fun addFingerprintMap(dateTime: String): Unit =
        getString(KEY_URL_HOST)
            .let { urlHost -> fingerprintMap[urlHost] = dateTime; saveFingerprintMap(fingerprintMap) }

    /**
     * Clears every host, not only the current one. It persists the empty map as an empty JSON
     * object rather than removing the key.
     */
    override fun clearFingerPrintMap(): Unit =
        fingerprintMap.clear().also { saveFingerprintMap(fingerprintMap) }

    /**
     * Saves even when the current host had no entry, so the stored JSON is rewritten on every
     * call.
     */
    override fun removeKeyFingerprintMap(): Unit =
        getString(KEY_URL_HOST)
            .let { fingerprintMap.remove(it); saveFingerprintMap(fingerprintMap) }

    override fun containsProductInAccessoriesList(productId: String) =
        accessoriesProductIds.contains(productId)

    /**
     * Changes the cached set in place and passes that same set to the save helper, so memory and
     * storage agree after the call. A duplicate id leaves the set unchanged but is still written.
     */
    override fun addProductToAccessoriesList(productId: String): Unit =
        accessoriesProductIds
            .apply { add(productId) }
            .let { saveAccessoriesSet(it) }

    /**
     * If encoding throws, the error is logged and an empty string is stored. The init block reads
     * that back as an empty set, so all ids for this key are gone on the next load.
     */
    private fun saveAccessoriesSet(accessoriesProductIds: Set<String>) {
        val accessoriesJson =
            runCatching {
                Json { encodeDefaults = true }
                    .encodeToString(accessoriesProductIds)
            }
                .onFailure { biltLogger.recordThrowable(it) }
                .getOrNull()

        putString(KEY_ACCESSORIES, accessoriesJson.orEmpty())
    }

    /**
     * A plain boolean flag that is not cached. It reads false until saveIsShownRalraBexDialog
     * writes it.
     */
    override fun hasShownRalraBexDialog() =
        getBoolean(KEY_IS_SHOWN_RETURNING_ACCESSORIES, false)

    override fun saveIsShownRalraBexDialog(shown: Boolean): Unit =
        putBoolean(KEY_IS_SHOWN_RETURNING_ACCESSORIES, shown)

    override fun addOpenedProductToRalraBexList(productId: String): Unit =
        ralraBexIds
            .apply { add(productId) }
            .let { saveRalraBexSet(it) }

    private fun saveRalraBexSet(ralraBexProductIds: Set<String>) {
        val ralraBexJson =
            runCatching {
                Json { encodeDefaults = true }
                    .encodeToString(ralraBexProductIds)
            }
                .onFailure { biltLogger.recordThrowable(it) }
                .getOrNull()

        putString(KEY_RETURNING_ACCESSORIES, ralraBexJson.orEmpty())
    }

    /**
     * toList returns a new list, so callers cannot change the cached set through it. The order is
     * the set's insertion order, because mutableSetOf creates a LinkedHashSet.
     */
    override fun getOpenedProductWithAccessoriesList(): List<String> =
        ralraBexIds.toList()

    /**
     * Uses the same failure handling as saveAccessoriesSet: an encoding error stores an empty
     * string under KEY_FINGERPRINT_MAP.
     */
    private fun saveFingerprintMap(fingerprintMap: MutableMap<String, String>) {
        val fingerprintMapJson =
            runCatching {
                Json { encodeDefaults = true }
                    .encodeToString(fingerprintMap)
            }
                .onFailure { biltLogger.recordThrowable(it) }
                .getOrNull()

        putString(KEY_FINGERPRINT_MAP, fingerprintMapJson.orEmpty())
    }

    /**
     * Stores an absolute time in epoch milliseconds under app_rater_postponed_date: now plus 45
     * days.
     */
    override fun saveRateItDelayToPostponedDay() {
        val currentTime = Calendar.getInstance().timeInMillis

        // 45*24*60*60 = 3,888,000 is computed as Int, then the 1000L factor makes the result Long.
        // The result, 3,888,000,000, is above Int.MAX_VALUE (2,147,483,647).
        val rateItDelay = 45 * 24 * 60 * 60 * 1000L

        putLong("app_rater_postponed_date", currentTime + rateItDelay)
    }

    /**
     * Writes the same key as saveRateItDelayToPostponedDay, so whichever call runs last decides
     * the date. Here the delay is 3 days, or 259,200,000 ms.
     */
    override fun saveLaterDelayToPostponedDay() {
        val currentTime = Calendar.getInstance().timeInMillis

        val laterDelay = 3 * 24 * 60 * 60 * 1000L

        putLong("app_rater_postponed_date", currentTime + laterDelay)
    }

    /**
     * Answers from the cached set only. Entries are added by addProductToAfterUsePatPhase and kept
     * across launches.
     */
    override fun isProductInAfterUsePatPhase(productId: String) =
        afterUsePatPhaseIds.contains(productId)

    override fun addProductToAfterUsePatPhase(productId: String): Unit =
        afterUsePatPhaseIds
            .apply { add(productId) }
            .let { saveAfterUsePatPhaseSet(it) }

    private fun saveAfterUsePatPhaseSet(afterUsePatPhaseProductIds: Set<String>) {
        val afterUsePatPhaseProductsJson =
            runCatching {
                Json { encodeDefaults = true }
                    .encodeToString(afterUsePatPhaseProductIds)
            }
                .onFailure { biltLogger.recordThrowable(it) }
                .getOrNull()

        putString(KEY_AFTER_USE_ACCESSORIES_PAT_PHASE, afterUsePatPhaseProductsJson.orEmpty())
    }

    /**
     * Reads only the cached set. addAccessoriesTabNotificationForProduct adds entries and
     * removeAccessoriesTabNotificationForProduct drops them.
     */
    override fun hasIxveNoTabNotification(productId: String) =
        accessoriesTabNotificationIds.contains(productId)

    override fun isProductCardAnimationDisabled(productId: String): Boolean =
        disabledCardAnimationIds.contains(productId)

    /**
     * Removing an id that is not present still rewrites the stored set.
     */
    override fun removeAccessoriesTabNotificationForProduct(productId: String): Unit =
        accessoriesTabNotificationIds
            .apply { remove(productId) }
            .let { saveAccessoriesTabNotificationSet(it) }

    /**
     * Encodes inline with the same steps and failure handling as the save helpers. This class
     * offers no removal for this set, so its ids only accumulate.
     */
    override fun disableCardAnimationForProduct(productId: String) {
        val disabledAnimationProductIds = disabledCardAnimationIds.apply { add(productId) }

        val disabledAnimationProducts =
            runCatching {
                Json { encodeDefaults = true }
                    .encodeToString(disabledAnimationProductIds)
            }
                .onFailure { biltLogger.recordThrowable(it) }
                .getOrNull()

        putString(KEY_PRODUCTS_WITH_DISABLED_CARD_ANIMATION, disabledAnimationProducts.orEmpty())
    }

    override fun addAccessoriesTabNotificationForProduct(productId: String): Unit =
        accessoriesTabNotificationIds
            .apply { add(productId) }
            .let { saveAccessoriesTabNotificationSet(it) }

    private fun saveAccessoriesTabNotificationSet(notificationProductIds: Set<String>) {
        val notificationProductsJson =
            runCatching {
                Json { encodeDefaults = true }
                    .encodeToString(notificationProductIds)
            }
                .onFailure { biltLogger.recordThrowable(it) }
                .getOrNull()

        putString(KEY_ACCESSORIES_TAB_NOTIFICATION_LIST, notificationProductsJson.orEmpty())
    }

    /**
     * Checks the raw preferences, not the cached collections. init uses it to tell a key that was
     * never written from one holding an empty string.
     */
    fun contains(key: String): Boolean =
        preferences.contains(key)

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key, defaultValue)

    /**
     * A missing key reads as 0.
     */
    override fun getInt(key: String?): Int =
        preferences.getInt(key, 0)

    /**
     * A missing key reads as 0L.
     */
    override fun getLong(key: String?): Long =
        preferences.getLong(key, 0L)

    /**
     * The elvis fallback keeps the return type non-null for callers.
     */
    override fun getString(key: String, defaultValue: String): String =
        preferences.getString(key, defaultValue) ?: ""

    override fun getString(key: String?): String =
        preferences.getString(key, "") ?: ""

    /**
     * Each put opens its own editor and calls apply(). That updates the in-memory preferences at
     * once and writes to disk in the background without reporting a failure.
     */
    override fun putBoolean(key: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    override fun putInt(key: String, value: Int) {
        val editor = preferences.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    override fun putLong(key: String, value: Long) {
        val editor = preferences.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    override fun putString(key: String, value: String) {
        val editor = preferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * Removes only the raw entry. Removing a key that one of the cached collections was loaded
     * from leaves the cached copy unchanged until the next load.
     */
    override fun removeKey(key: String) {
        val editor = preferences.edit()
        editor.remove(key)
        editor.apply()
    }
}
