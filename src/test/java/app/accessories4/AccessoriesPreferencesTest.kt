/*
 * Exercises AccessoriesPreferences over one named SharedPreferences file. Each test writes through
 * one instance and then builds a second on the same file to act as the next app start, so whatever
 * it reads must have been persisted and not only held in memory. The fingerprint map is keyed by
 * the value stored under KEY_URL_HOST, so changing that value changes which entry is visible.
 */
package app.accessories4

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The stored preferences: kept per server host, restored on the next start, unreadable values ignored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccessoriesPreferencesTest {
    private val shared = ApplicationProvider.getApplicationContext<Application>()
        .getSharedPreferences("bilt_preferences", Context.MODE_PRIVATE)

    @Test fun theFingerprintBelongsToTheServerItWasTakenFrom() {
        val preferences = AccessoriesPreferences(shared)
        preferences.putString("KEY_URL_HOST", "https://one.example")
        // The fingerprint is filed under the host stored just before it.
        preferences.addFingerprintMap("2026-12-17T04:00")

        preferences.putString("KEY_URL_HOST", "https://two.example")
        // Under the second host the map shows no entry, yet the first host's entry is not removed,
        // as the read-back after switching back proves.
        assertFalse(preferences.containsKeyInMap())

        preferences.putString("KEY_URL_HOST", "https://one.example")
        // A fresh instance on the same file finds the value only because it was persisted under
        // the host that is current again.
        val nextStart = AccessoriesPreferences(shared)
        assertEquals("2026-12-17T04:00", nextStart.getValueFingerprintMap())
    }

    @Test fun aClearedFingerprintStaysClearedOnTheNextStart() {
        val preferences = AccessoriesPreferences(shared)
        preferences.putString("KEY_URL_HOST", "https://one.example")
        preferences.addFingerprintMap("2026-12-17T04:00")
        preferences.clearFingerPrintMap()

        assertFalse(AccessoriesPreferences(shared).containsKeyInMap())
    }

    @Test fun productChoicesAreRestoredOnTheNextStart() {
        AccessoriesPreferences(shared).apply {
            disableCardAnimationForProduct("p-1")
            addProductToAccessoriesList("p-2")
        }
        val nextStart = AccessoriesPreferences(shared)
        assertTrue(nextStart.isProductCardAnimationDisabled("p-1"))
        assertTrue(nextStart.containsProductInAccessoriesList("p-2"))
        // The two lists are separate: adding a product to the accessories list does not disable
        // its card animation.
        assertFalse(nextStart.isProductCardAnimationDisabled("p-2"))
    }

    @Test fun anUnreadableStoredListCountsAsEmpty() {
        // commit writes synchronously, so the malformed JSON is stored before the instance reads
        // that key.
        shared.edit().putString("KEY_ACCESSORIES", "{not json").commit()
        val preferences = AccessoriesPreferences(shared)
        assertFalse(preferences.containsProductInAccessoriesList("p-2"))
    }
}
