/*
 * Builds MenuMoreViewModel and reads the first non-empty menu list. The accessories come from a
 * local test server through Koin's accessories module, and remote config defaults turn voice
 * commands on. menu wires a product cache that never finds the local product, a sharing source
 * that always returns a link, and a connector aimed at the server. It also passes one preferences
 * object shared by every menu in a test. The first test checks entry order, the voice command's
 * new-feature flag, and the product being recorded as opened with accessories. It also checks that
 * onMenuClosed clears the flag for this menu and one built afterwards. The second expects a
 * missing model id to throw.
 */
package player.menu

import testsupport.unused
import accessories.accessoriesComponentModule
import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.accessories4.AccessoriesPreferences
import app.config.FirebaseRemoteConfigProvider
import app.crashreport.CrashlyticsNonFatalHandler
import app.download4.ConnectorService
import app.entity.BiltEnv
import app.env.BiltEnvHolder
import app.mapper.ProductCacheApi
import app.product.Product
import app.result2.RequestResult
import app.result2.SuccessRequestResult
import app.sharing.AnalyticsConsent
import app.sharing2.SocialSharing
import app.ui.menumore.MenuMoreEntityType.ACCESSORIES
import app.ui.menumore.MenuMoreEntityType.CUSTOMER_SERVICE
import app.ui.menumore.MenuMoreEntityType.PARTS_LIST
import app.ui.menumore.MenuMoreEntityType.QR_CODE
import app.ui.menumore.MenuMoreEntityType.TOOLS_LIST
import app.ui.menumore.MenuMoreEntityType.TUTORIAL
import app.ui.menumore.MenuMoreEntityType.VOICE_COMMANDS_LIST
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import errorhandling.ComponentErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The player's "more" menu for a product: the accessories entry from the stand-in server
 * (accessories component), the voice commands entry from the remote config, the QR code entry
 * from the product's sharing link.
 */
@RunWith(RobolectricTestRunner::class)
// AccessoryManager is an object that keeps the first repository Koin gives it: a sandbox of its own.
@Config(application = Application::class, instrumentedPackages = ["app.accessory4"])
class MenuMoreViewModelTest {
    private lateinit var server: StubServer
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * One preferences object is passed to every menu built in a test, which is how the second menu
     * sees what the first one wrote.
     */
    private val preferences = AccessoriesPreferences(context.getSharedPreferences("menu", Context.MODE_PRIVATE))

    @Before
    fun setUp() {
        server = StubServer.start()
        BiltEnvHolder.biltEnv = BiltEnv(server.url().trimEnd('/'))
        startKoin {
            androidContext(context as Application)
            modules(accessoriesComponentModule, module { single<ComponentErrorHandler> { CrashlyticsNonFatalHandler() } })
        }
        // Set before any menu is built; with enable_voice_command_stage true the voice commands
        // entry is expected in the list.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("enable_voice_command_stage" to true))
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    private fun menu(args: Map<String, Any?>): MenuMoreViewModel {
        // No local copy of the product (not pro, not deactivated); a sharing link is stored.
        val products = object : ProductCacheApi by unused() {
            override suspend fun getLocalProductByProductIntegrationIdSuspend(productIntegrationId: String): Result<Product> =
                Result.failure(NoSuchElementException(productIntegrationId))
        }
        val sharing = object : AnalyticsConsent by unused() {
            // Returns a successful sharing result whose link ends with the id passed in.
            override suspend fun getByProductIntegrationIdNew(purchaseOrderId: String): RequestResult<SocialSharing> =
                SuccessRequestResult(SocialSharing(link = "https://share.example/$purchaseOrderId"))
        }
        val host = object : ConnectorService {
            override fun getUrlHost() = server.url()
            override fun isConnected() = true
            override fun clearInstance() {}
        }
        return MenuMoreViewModel(SavedStateHandle(args), products, sharing, preferences, Dispatchers.IO, Dispatchers.Unconfined,
            FirebaseRemoteConfigProvider, host)
    }

    /**
     * Blocks the test thread until the state flow emits its first non-empty list. withTimeout
     * throws TimeoutCancellationException after 5000 ms, so a menu that never fills fails instead
     * of hanging.
     */
    private fun MenuMoreViewModel.entries() = runBlocking { withTimeout(5000) { menuMoreState.first { it.isNotEmpty() } } }

    @Test
    fun theMenuOfAProductWithAccessoriesAndALink() {
        val model = menu(mapOf("ARG_KEY_PRODUCT_INTEGRATION_ID" to "prod-oak-shelf", "ARG_KEY_MODEL_INTEGRATION_ID" to "m-oak-shelf-w"))

        val entries = model.entries()
        // Seven entries in this fixed order, with QR_CODE last.
        assertEquals(listOf(PARTS_LIST, TOOLS_LIST, VOICE_COMMANDS_LIST, ACCESSORIES, TUTORIAL, CUSTOMER_SERVICE, QR_CODE),
            entries.map { it.menuMoreEntity })
        // Index 2 is VOICE_COMMANDS_LIST by the order above, and it is flagged as new.
        assertTrue(entries[2].newFeature)
        // Reading the entries has stored this product id, and only it, in the preferences list of
        // products opened with accessories.
        assertEquals(listOf("prod-oak-shelf"), preferences.getOpenedProductWithAccessoriesList())

        // Closing the menu marks the voice commands entry as seen, here and in later menus.
        model.onMenuClosed()
        // value is read straight after onMenuClosed with no wait, so the flag is already cleared
        // when the call returns.
        assertFalse(model.menuMoreState.value[2].newFeature)
        // A second view model sharing the same preferences starts with the flag already off.
        assertFalse(menu(mapOf("ARG_KEY_PRODUCT_INTEGRATION_ID" to "prod-oak-shelf", "ARG_KEY_MODEL_INTEGRATION_ID" to "m-oak-shelf-w"))
            .entries()[2].newFeature)
    }

    @Test(expected = IllegalStateException::class)
    fun aMenuWithoutTheModelIdIsRefused() {
        // Only the product id is given; building the view model must throw IllegalStateException.
        menu(mapOf("ARG_KEY_PRODUCT_INTEGRATION_ID" to "prod-oak-shelf"))
    }
}
