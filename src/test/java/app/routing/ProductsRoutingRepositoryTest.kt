/*
 * Starts the app's providers and Koin as on launch, points the app at a local StubServer, and
 * feeds routing rules through Firebase Remote Config defaults under
 * "products_routing_rules_stage". One test follows navigation: the navigator's recorded hub start
 * is replayed into a real hub activity, whose own next start must be the target model's product.
 * The other asks ProcedureFileStore directly how empty and malformed rules are read. Activity
 * starts are awaited by polling the main looper.
 */
package app.routing

import com.galvelio.mobile.pointAtStandIn

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.accessories4.BiltPreferences
import app.product.navigation.ProductDetailsNavigator
import com.galvelio.mobile.activities.smart.SPProductDetailsActivity
import com.galvelio.mobile.startManifestProviders
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.LabsModeModule
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.time.Duration

/** The routing rules (remote config) a product's model is checked against when the product opens, the app started as on a device. */
@RunWith(RobolectricTestRunner::class)
// The product hub's guides tab reads rules through objects that keep an earlier start's Koin: a sandbox of its own.
@Config(instrumentedPackages = ["app.routing", "com.galvelio.mobile.screen.guides", "com.galvelio.mobile.screen.rating"])
class ProductsRoutingRepositoryTest {
    private val server = StubServer.start()

    @Before fun setUp() {
        startManifestProviders()
        pointAtStandIn(server)
    }

    @After fun tearDown() {
        stopKoin()
        server.close()
    }

    /**
     * The rules are set as defaults, not fetched; the returned task is not awaited here.
     */
    private fun rules(json: String) =
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("products_routing_rules_stage" to json))

    /**
     * Up to 200 rounds, each advancing the main looper by 100 ms and sleeping 50 ms, so about 10 s
     * of real time before "timed out" is thrown; the first non-null result is returned.
     */
    private fun <T> waitFor(done: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out")
    }

    /**
     * nextStartedActivity stays null until the activity records a start.
     */
    private fun opened(from: Activity): Intent = waitFor { shadowOf(from).nextStartedActivity }

    @Test fun aProductWhoseModelMovedOpensItsTarget() {
        // Both shelf models route to the oak desk with no popup.
        rules("""{"routingRules":[{"modelIntegrationId":"m-oak-shelf-w","showPopup":false,"targetModelIntegrationIds":["m-oak-desk"]},
            {"modelIntegrationId":"m-oak-shelf-b","showPopup":false,"targetModelIntegrationIds":["m-oak-desk"]}]}""")
        // Search's way in: the navigator refreshes the bookshelf from the server and opens its hub.
        val search = Robolectric.buildActivity(Activity::class.java).setup().get()
        GlobalContext.get().get<ProductDetailsNavigator>().openProductDetails(
            context = search, source = FirebaseAnalyticsTrackerImpl.Source.SEARCH,
            productIntegrationId = "prod-oak-shelf", productId = 201,
        )
        // The hub is built from the navigator's recorded intent so it gets the extras that intent
        // carries.
        val hub = Robolectric.buildActivity(SPProductDetailsActivity::class.java, opened(search)).setup().get()
        val target = opened(hub)
        assertEquals(SPProductDetailsActivity::class.java.name, target.component?.className)
        assertEquals("prod-oak-desk", target.getStringExtra("PRODUCT_INTEGRATION_ID"))
        // The hub asked the server for the target model, so the route was resolved through the
        // server.
        assertTrue(server.received.any { it.path.orEmpty().contains("/models/m-oak-desk") })
    }

    @Test fun noRulesOrMalformedRulesLeaveTheModelAsIs() = runBlocking {
        val store = GlobalContext.get().get<ProcedureFileStore>()
        rules("")
        // Empty rules read as success with no rules for the model.
        assertNull(store.getProductsRoutingRules("m-oak-desk", server.url()).getOrThrow())
        rules("{not json")
        // Malformed rules come back as a failed Result, not as a thrown exception.
        assertTrue(store.getProductsRoutingRules("m-oak-desk", server.url()).isFailure)
    }
}
