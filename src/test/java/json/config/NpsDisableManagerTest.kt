/*
 * Checks how NpsDisableManager reads the remote config key holding disabled brands and models.
 * Koin starts with the remote config provider, a connector with a fixed host, and preferences
 * backed by a private shared preferences file. remoteList sets the key's default and asks the
 * manager to reload. The cases show that a brand in the feature list disables both the whole
 * survey and its last step. A model in the onLastStep list disables only the last step. Malformed
 * JSON disables nothing.
 */
package json.config

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.accessories4.AccessoriesPreferences
import app.accessories4.BiltPreferences
import app.config.FirebaseRemoteConfigProvider
import app.config.RemoteConfigApi
import app.download4.ConnectorService
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The NPS survey is switched off per brand/model by the remote config list for the current server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NpsDisableManagerTest {

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Connector with a fixed host that always reports a connection; clearInstance does
        // nothing.
        val host = object : ConnectorService {
            override fun getUrlHost() = "https://publishers.example"
            override fun isConnected() = true
            override fun clearInstance() {}
        }
        startKoin {
            modules(module {
                single<RemoteConfigApi> { FirebaseRemoteConfigProvider }
                single<ConnectorService> { host }
                single<BiltPreferences> { AccessoriesPreferences(context.getSharedPreferences("nps", Context.MODE_PRIVATE)) }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    private fun remoteList(json: String) {
        // The list is set as a default value, not fetched, and initDisabledNpsIds is called right
        // after so the manager reads the new value.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("prod_nps_disabled" to json))
        NpsDisableManager.initDisabledNpsIds()
    }

    @Test
    fun listedBrandsLoseTheSurveyWholeOrOnTheLastStepOnly() {
        // An extra top-level field is present, and both lists are still honoured.
        remoteList("""{"feature":{"brands":["BR-1"]},"onLastStep":{"models":["M-7"]},"extra":1}""")

        // BR-1 is in the feature brands, so with model M-1 both the whole-feature check and the
        // last-step check are true.
        assertTrue(NpsDisableManager.checkIfShouldDisableNpsWholeFeature("BR-1", "M-1"))
        assertTrue(NpsDisableManager.checkIfShouldDisableNpsOnLastStep("BR-1", "M-1"))
        // BR-2 with M-7: the model is only in onLastStep, so the whole feature stays on while the
        // last step is disabled.
        assertFalse(NpsDisableManager.checkIfShouldDisableNpsWholeFeature("BR-2", "M-7"))
        assertTrue(NpsDisableManager.checkIfShouldDisableNpsOnLastStep("BR-2", "M-7"))
        assertFalse(NpsDisableManager.checkIfShouldDisableNpsOnLastStep("BR-2", "M-1"))
    }

    @Test
    fun aBrokenRemoteListDisablesNothing() {
        // The JSON is cut off mid-value and cannot be parsed; both checks are expected to return
        // false rather than throw.
        remoteList("""{"feature":{"brands":"BR-1"""")

        assertFalse(NpsDisableManager.checkIfShouldDisableNpsWholeFeature("BR-1", "M-1"))
        assertFalse(NpsDisableManager.checkIfShouldDisableNpsOnLastStep("BR-1", "M-1"))
    }
}
