/*
 * Drives the brands screens under Robolectric against a StubServer: the home screen, the
 * all-brands list, then a brand's product search. setUp starts the manifest's providers, points
 * the app at the server and gives the active network internet capability, all before any activity
 * is built. openOakline walks from home to the first brand's screen and is shared by all three
 * tests. waitFor and texts read the asynchronous results off the view tree.
 */
package com.galvelio.mobile.screen.brand

import com.galvelio.mobile.pointAtStandIn

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.home.SPHomePageActivity
import com.galvelio.mobile.screen.search.bybrand.SPSearchByBrandActivity
import app.accessories4.BiltPreferences
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.startManifestProviders
import com.galvelio.selteza.api.brands.BrandDTO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import java.time.Duration

/** All brands opened from the home screen's "all brands", and a brand's products, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BrandsStartTest {
    /**
     * Started on construction, so each test instance has its own server; it is closed in tearDown.
     */
    private val server = StubServer.start()

    @Before fun setUp() {
        startManifestProviders()
        pointAtStandIn(server)
        // The shadow ConnectivityManager reports the active network as having internet capability,
        // so connection checks made by the screens read as online.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // As on a device, the system's sticky connectivity broadcast reaches a screen's connection receiver when it registers.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    @After fun tearDown() {
        server.close()
        stopKoin()
    }

    /**
     * Collects the text of every TextView under the view, depth first in child order; other leaf
     * views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each round advances the main looper's clock by 100 ms, then sleeps 20 ms so background
     * threads can deliver. After about five seconds it returns without failing, leaving the
     * assertion that follows to report the timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The home screen's "all brands" opens the brands screen, listing the server's brands; the first, Oakline, opens its products' screen. */
    private fun openOakline(): SPSearchByBrandActivity {
        GlobalContext.get().get<BiltPreferences>().putBoolean("KEY_SHOW_ONBOARDING", false)
        val home = Robolectric.buildActivity(SPHomePageActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.allBrands).performClick()
        val activity = Robolectric.buildActivity(SPBrandsActivity::class.java,
            generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == SPBrandsActivity::class.java.name }).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvAllBrands)
        // Waits for at least two rows. The child at index 1 is the one clicked below, and its
        // intent is asserted to carry Oakline.
        waitFor { list.childCount > 1 }
        assertTrue(texts(list).toString(), "3 brands" in texts(list))

        list.getChildAt(1).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SPSearchByBrandActivity::class.java.name, next?.component?.className)
        // The chosen brand reaches the product screen as a Parcelable extra under the key
        // "BrandDTO".
        assertEquals("Oakline", next.getParcelableExtra<BrandDTO>("BrandDTO")?.brandName)
        return Robolectric.buildActivity(SPSearchByBrandActivity::class.java, next).setup().get()
    }

    @Test fun allBrandsFromHomeListsTheServersBrandsAndOnesProducts() {
        // The brand's screen lists its products.
        val products = openOakline().findViewById<RecyclerView>(R.id.searchRecyclerView)
        // The user scrolls past the results header (its row fills the list's height).
        waitFor { products.scrollToPosition(1); texts(products).any { "Bookshelf 5-Tier" in it } }
        assertTrue(texts(products).toString(), texts(products).any { "Bookshelf 5-Tier" in it })
    }

    @Test fun aBrandSearchWithoutMatchesSaysSo() {
        val brand = openOakline()
        brand.findViewById<EditText>(R.id.searchPattern).setText("zzzqqq")
        val group = brand.findViewById<View>(R.id.searchNoProductsGroup)
        waitFor { group.isShown }
        assertEquals(listOf(brand.getString(R.string.screen_mystuff_no_results_message), brand.getString(R.string.faq_i_cannot_find_my_product_body)), texts(group))
        // isShown alone would also hold for a view of zero size, so the laid-out width and height
        // are checked too.
        assertTrue(brand.findViewById<View>(R.id.tvEmptyStateDescription).run { isShown && width > 0 && height > 0 })
    }

    @Test fun aSearchWithoutMatchesAfterClearingALoadingSearchSaysSo() {
        val brand = openOakline()
        val loader = brand.findViewById<View>(R.id.searchBiltLoader)
        waitFor { !loader.isShown }
        val field = brand.findViewById<EditText>(R.id.searchPattern)
        // The field is cleared while its search is still loading (the server answers once the lock is released).
        synchronized(server) {
            field.setText("bookshelf")
            waitFor { loader.isShown }
            // The clear happens while the loader is still showing. idle then runs the clear's
            // main-thread work before the lock is released.
            brand.findViewById<View>(R.id.searchClearButton).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // After the lock is released, the late bookshelf answer has to end with the loader hidden
        // before the next search is typed.
        waitFor { !loader.isShown }
        field.setText("zzzqqq")
        val group = brand.findViewById<View>(R.id.searchNoProductsGroup)
        waitFor { group.isShown }
        assertTrue(group.isShown)
    }
}
