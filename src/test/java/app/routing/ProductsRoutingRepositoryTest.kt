package app.routing

import android.app.Application
import app.config.FirebaseRemoteConfigProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The routing rules a model is checked against before it opens, read from remote config. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductsRoutingRepositoryTest {
    private val store: ProcedureFileStore = ProductsRoutingRepository(remoteConfigApi = FirebaseRemoteConfigProvider)

    private fun rules(json: String) =
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("products_routing_rules_stage" to json))

    @Test
    fun ruleOfTheOpenedModelIsFound() = runBlocking {
        rules("""{"routingRules":[{"modelIntegrationId":"m-oak-desk","showPopup":false,"targetModelIntegrationIds":["m-oak-desk-2"]},
            {"modelIntegrationId":"m-other","targetModelIntegrationIds":[]}]}""")
        val rule = store.getProductsRoutingRules("m-oak-desk", "https://stand-in.example").getOrThrow()!!
        assertEquals(listOf("m-oak-desk-2"), rule.targetModelIntegrationIds)
        assertEquals(false, rule.showPopup)
        assertNull(store.getProductsRoutingRules("m-unknown", "https://stand-in.example").getOrThrow())
    }

    @Test
    fun noRulesConfiguredOpensTheModelAsIs() = runBlocking {
        rules("")
        assertNull(store.getProductsRoutingRules("m-oak-desk", "https://stand-in.example").getOrThrow())
    }

    @Test
    fun malformedRulesAreAFailureNotACrash() = runBlocking {
        rules("{not json")
        assertTrue(store.getProductsRoutingRules("m-oak-desk", "https://stand-in.example").isFailure)
    }
}
