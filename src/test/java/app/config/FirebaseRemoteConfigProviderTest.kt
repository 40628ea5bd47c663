/*
 * Tests how FirebaseRemoteConfigProvider reads remote config values for a given server URL. The
 * first test runs the provider's init with the defaults XML and drains the main looper so its
 * callback Bundle arrives. The other tests set defaults directly on the shared
 * FirebaseRemoteConfig instance and read them back through the provider's getters. Those getters
 * choose prod, stage or qa keys from the URL passed in.
 */
package app.config

import android.app.Application
import android.os.Bundle
import android.os.Looper
import com.galvelio.mobile.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseRemoteConfigProviderTest {
    private val prod = "https://publishers.example"

    @Test
    fun initReadsTheShippedDefaultsAndReportsTheFetch() {
        var result: Bundle? = null
        FirebaseRemoteConfigProvider.initFirebaseRemoteConfig("prod", R.xml.remote_config_defaults) { result = it }
        // The fetch result is delivered on the main looper, so without draining it result stays
        // null and the !! below throws.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(result!!.getBoolean(FirebaseRemoteConfigProvider.RemoteConfigKey.SUCCESCESSFULL))
        // The fetch reports success but no change to the config values.
        assertFalse(result!!.getBoolean(FirebaseRemoteConfigProvider.RemoteConfigKey.CONFIG_UPDATED))
        assertEquals(100f, FirebaseRemoteConfigProvider.getDatadogSessionSampleRate(prod))
        assertEquals("20", FirebaseRemoteConfigProvider.getNicknameMaxChar(prod))
    }

    @Test
    fun onlyTheExactProductionUrlReadsProdKeys() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("prod_datadog_session_sample_rate" to 25L, "stage_datadog_session_sample_rate" to 5L)
        )

        assertEquals(25f, FirebaseRemoteConfigProvider.getDatadogSessionSampleRate(prod))
        // A trailing slash alone is enough to fall back to the stage key, so only an exact URL
        // match reads prod keys.
        assertEquals(5f, FirebaseRemoteConfigProvider.getDatadogSessionSampleRate("$prod/"))
    }

    @Test
    fun npsExperimentSplitsProdStagingAndQa() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("nps_experiment_prod" to "p", "nps_experiment_stage" to "s", "nps_experiment_qa" to "q")
        )

        assertEquals("p", FirebaseRemoteConfigProvider.getNpsExperimentThdJson(prod))
        assertEquals("s", FirebaseRemoteConfigProvider.getNpsExperimentThdJson("https://publishers-staging.example"))
        // Three URLs give three different keys: the production URL, a staging host and a qa host.
        assertEquals("q", FirebaseRemoteConfigProvider.getNpsExperimentThdJson("https://qa.example"))
    }

    @Test
    fun aNonNumericLimitReadsAsZero() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("prod_title_review_max_char" to "many"))

        // "many" cannot be read as a number, so the getter returns the string "0" instead of
        // throwing.
        assertEquals("0", FirebaseRemoteConfigProvider.getTitleReviewMaxChar(prod))
    }
}
