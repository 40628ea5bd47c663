package app.product.navigation

import android.app.Activity
import android.os.Looper
import app.accessories4.BiltPreferences
import app.result2.SuccessRequestResult
import app.sharing.AnalyticsConsent
import app.sharing2.SocialSharing
import com.galvelio.mobile.activities.smart.SPProductDetailsActivity
import com.galvelio.mobile.activities.tablet.ProductDetailsActivity
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl.Source
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Opening a product (the app's navigator from Koin) picks the phone or tablet details screen and hands it the product. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsNavigatorTest {
    private val server = StubServer.start()

    // The navigator is called from a screen (home, search, My Stuff ...), as in the app.
    private val screen: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    private val navigator get() = GlobalContext.get().get<ProductDetailsNavigator>()

    @Before
    fun setUp() {
        // The labs-mode object keeps the preferences of the first app made in this class loader: the host goes
        // into this test's app preferences too, where the reloaded modules read it.
        GlobalContext.get().get<BiltPreferences>().putString("KEY_URL_HOST", server.url())
        // The app's own labs-mode server change (stores KEY_URL_HOST and reloads the modules).
        GlobalContext.get().get<LabsModeModule>().updateServerUrl(server.url())
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    private fun open(source: Source, productIntegrationId: String, updateProduct: Boolean) {
        navigator.openProductDetails(screen, source, "MN-1", null, DetailsUpdates(true, true), updateProduct, productIntegrationId, false, 201)
        // The refresh runs on the io scheduler and comes back to the main thread.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (shadowOf(screen).peekNextStartedActivity() != null) return
            Thread.sleep(20)
        }
    }

    @Test
    fun searchOpensThePhoneDetailsScreenWithTheProduct() {
        open(Source.SEARCH, "prod-oak-shelf", updateProduct = false)

        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(SPProductDetailsActivity::class.java.name, intent.component?.className)
        assertEquals(201, intent.getIntExtra("PRODUCT_ID", 0))
        assertEquals("prod-oak-shelf", intent.getStringExtra("PRODUCT_INTEGRATION_ID"))
        assertEquals("MN-1", intent.getStringExtra("KEY_MODEL_NUMBER_SELECTED"))
        assertEquals("search", intent.getStringExtra("SOURCE_KEY"))
        assertTrue(intent.getBooleanExtra("KEY_IS_NEED_UPDATE_FROM_SEARCH", false))
        // Only My Stuff hands on its update flag; only a QR code or deep link sets theirs.
        assertFalse(intent.hasExtra("KEY_UPDATE_FROM_MY_STUFF"))
        assertFalse(intent.hasExtra("KEY_IS_FROM_QR_CODE"))
    }

    @Test
    @Config(qualifiers = "sw720dp")
    fun aScannedQrCodeOpensTheTabletScreen() {
        open(Source.QR_CODE, "prod-oak-shelf", updateProduct = true)

        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(ProductDetailsActivity::class.java.name, intent.component?.className)
        assertTrue(intent.getBooleanExtra("KEY_IS_FROM_QR_CODE", false))
        assertEquals("qr_code", intent.getStringExtra("SOURCE_KEY"))
        // The refresh ran first: the product's sharing link from the server is stored.
        val sharing = GlobalContext.get().get<AnalyticsConsent>().getByProductIntegrationId("prod-oak-shelf").blockingGet()
        assertEquals("https://links.example/product/m-oak-shelf-w", ((sharing as SuccessRequestResult<*>).value as SocialSharing).link)
    }

    @Test
    fun anUnknownProductStillOpensTheScreen() {
        open(Source.MY_STUFF, "prod-unknown", updateProduct = true)

        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(SPProductDetailsActivity::class.java.name, intent.component?.className)
        assertTrue(intent.getBooleanExtra("KEY_UPDATE_FROM_MY_STUFF", false))
    }
}
