package com.galvelio.mobile.screen.search.regular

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
import com.galvelio.mobile.activities.smart.SPProductDetailsActivity
import com.galvelio.mobile.screen.home.SPHomePageActivity
import app.accessories4.BiltPreferences
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.startManifestProviders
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

/** The search screen opened from the home screen's search box; a typed query is sent to the stand-in server, its products are listed, a tapped one opens its details. */
@RunWith(RobolectricTestRunner::class)
class SearchStartTest {
    private val server = StubServer.start()

    @Before fun setUp() {
        startManifestProviders()
        pointAtStandIn(server)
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

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Types the query and waits (up to 5 s) until the screen shows [expected]. */
    private fun search(query: String, expected: (View) -> Boolean): SearchRegularActivity {
        // The home screen's search box opens the search screen (for result 1001).
        GlobalContext.get().get<BiltPreferences>().putBoolean("KEY_SHOW_ONBOARDING", false)
        val home = Robolectric.buildActivity(SPHomePageActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.pattern).performClick()
        val opened = shadowOf(home).nextStartedActivityForResult
        assertEquals(1001, opened.requestCode)
        val activity = Robolectric.buildActivity(SearchRegularActivity::class.java, opened.intent).setup().get()
        activity.findViewById<EditText>(R.id.searchPattern).setText(query)
        val deadline = System.currentTimeMillis() + 5000
        while (!expected(activity.window.decorView) && System.currentTimeMillis() < deadline) {
            // The user scrolls past the results header (its row fills the list's height).
            activity.findViewById<RecyclerView>(R.id.searchRecyclerView).scrollToPosition(1)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return activity
    }

    @Test fun typedQueryListsTheServersProductsAndATappedOneOpens() {
        val rows = { root: View -> root.findViewById<RecyclerView>(R.id.searchRecyclerView).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> texts(row).any { "Writing Desk" in it } } } }
        val activity = search("desk") { root -> rows(root) != null }
        val row = rows(activity.window.decorView)
        assertTrue(texts(activity.findViewById<RecyclerView>(R.id.searchRecyclerView)).toString(), row != null)

        row!!.performClick()
        var next: Intent? = null
        val deadline = System.currentTimeMillis() + 5000
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            // (the started-activity queue is the app's: the home shell's start of this screen comes first)
            next = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == SPProductDetailsActivity::class.java.name }
        }
        assertEquals(SPProductDetailsActivity::class.java.name, next?.component?.className)
        assertEquals("prod-oak-desk", next?.getStringExtra("PRODUCT_INTEGRATION_ID"))
        // The opened product's model number and opened date are stored (UpdateProductModelUseCase, UpdateProductUpdatedDateUseCase).
        val koin = GlobalContext.get()
        assertEquals("OD-120", koin.get<com.galvelio.database.dao.product_model.ProductModelDAO>().getModelNumberByProductId(202))
        assertTrue(koin.get<com.galvelio.database.dao.product.ProductDAO>().queryProductById(202)?.updated.orEmpty().isNotEmpty())
    }

    /** The first search asks GET /geo for the country and stores its code; the next reads the stored one. */
    @Test fun firstSearchFetchesTheCountryOnceAndLaterSearchesReuseIt() {
        val listed = { root: View -> texts(root.findViewById<RecyclerView>(R.id.searchRecyclerView)).any { "Bookshelf 5-Tier" in it } }
        val geoAsked = { server.received.count { it.path == "/geo" } }
        search("shelf", listed)
        // (the home screens' own start may ask too, and a slow answer is retried: only the later search's silence is counted)
        val askedByFirst = geoAsked()
        assertTrue(askedByFirst >= 1)
        search("bookshelf", listed)
        val searches = server.received.filter { it.path!!.startsWith("/api/search/v2/products") }
        assertEquals(setOf("shelf", "bookshelf"), searches.map { it.requestUrl!!.queryParameter("q") }.toSet())
        assertTrue(searches.all { it.getHeader("BILT-Country-Code") == "US" })
        assertEquals(askedByFirst, geoAsked())
        assertEquals("US", GlobalContext.get().get<BiltPreferences>().getString("COUNTRY_CODE", ""))
    }

    @Test fun queryWithoutResultsShowsTheEmptyState() {
        val activity = search("zzzqqq") { root -> root.findViewById<View>(R.id.containerEmptyState)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.containerEmptyState).visibility)
        // It says so in words, laid out on screen.
        assertEquals(listOf(activity.getString(R.string.screen_mystuff_no_results_message), activity.getString(R.string.faq_i_cannot_find_my_product_body)),
            texts(activity.findViewById(R.id.containerEmptyState)))
        assertTrue(activity.findViewById<View>(R.id.tvEmptyStateDescription).run { isShown && width > 0 && height > 0 })
    }
}
