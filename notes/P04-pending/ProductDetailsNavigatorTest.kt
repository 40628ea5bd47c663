package app.product.navigation

import android.app.Activity
import android.app.Application
import app.session.AccountManager
import brands.AppSession
import com.galvelio.mobile.activities.smart.SPProductDetailsActivity
import com.galvelio.mobile.activities.tablet.ProductDetailsActivity
import com.galvelio.mobile.newarchitecture.domain.interactors.ProductDetailsInteractor
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl.Source
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** Job 1: opening a product picks the phone or tablet details screen and hands it the product's extras. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDetailsNavigatorTest {

    // The navigator is called from a screen (home, search, My Stuff ...), as in the app.
    private val screen: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    private val refreshed = mutableListOf<String>()

    @Before
    fun setUp() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun navigator(tablet: Boolean, refresh: Completable = Completable.complete()) = ProductDetailsNavigator2(
        object : ProductDetailsInteractor {
            override fun updateProductBeforeOpenProductDetails(source: Source, productIntegrationId: String, isLoggedIn: Boolean): Completable {
                refreshed += productIntegrationId
                return refresh
            }
        },
        object : AppSession {
            override fun isTablet() = tablet
            override fun getString(id: Int) = ""
            override fun getQuantityString(id: Int, quantity: Int, vararg args: Any?) = ""
        },
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountManager::class.java)) { _, m, _ ->
            if (m.name == "isLoggedIn") false else null
        } as AccountManager,
    )

    private fun open(navigator: ProductDetailsNavigator, source: Source, updateProduct: Boolean) =
        navigator.openProductDetails(screen, source, "MN-1", null, DetailsUpdates(true, true), updateProduct, "int-7", false, 7)

    @Test
    fun searchOpensThePhoneDetailsScreenWithTheProduct() {
        open(navigator(tablet = false), Source.SEARCH, updateProduct = false)

        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(SPProductDetailsActivity::class.java.name, intent.component?.className)
        assertEquals(7, intent.getIntExtra("PRODUCT_ID", 0))
        assertEquals("int-7", intent.getStringExtra("PRODUCT_INTEGRATION_ID"))
        assertEquals("MN-1", intent.getStringExtra("KEY_MODEL_NUMBER_SELECTED"))
        assertEquals("search", intent.getStringExtra("SOURCE_KEY"))
        assertTrue(intent.getBooleanExtra("KEY_IS_NEED_UPDATE_FROM_SEARCH", false))
        // Only My Stuff hands on its update flag; only a QR code or deep link sets theirs.
        assertFalse(intent.hasExtra("KEY_UPDATE_FROM_MY_STUFF"))
        assertFalse(intent.hasExtra("KEY_IS_FROM_QR_CODE"))
        assertTrue(refreshed.isEmpty())
    }

    @Test
    fun qrCodeRefreshesTheProductThenOpensTheTabletScreen() {
        open(navigator(tablet = true), Source.QR_CODE, updateProduct = true)
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(listOf("int-7"), refreshed)
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(ProductDetailsActivity::class.java.name, intent.component?.className)
        assertTrue(intent.getBooleanExtra("KEY_IS_FROM_QR_CODE", false))
        assertEquals("qr_code", intent.getStringExtra("SOURCE_KEY"))
    }

    @Test
    fun aFailedRefreshStillOpensTheProduct() {
        open(navigator(tablet = false, refresh = Completable.error(IllegalStateException("offline"))), Source.MY_STUFF, updateProduct = true)
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(SPProductDetailsActivity::class.java.name, intent.component?.className)
        assertTrue(intent.getBooleanExtra("KEY_UPDATE_FROM_MY_STUFF", false))
    }
}
