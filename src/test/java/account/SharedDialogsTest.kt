/*
 * Builds and shows the app's shared dialogs the way DialogUtils and the screens do, then checks
 * the text they display and what their buttons do. The OK-message and web-view dialogs are shown
 * with show(null, activity), while DialogBuilder's dialog goes through showDialog with the
 * activity's fragment manager. Each show and click posts work to the main looper, so idle runs it
 * before the test looks at views or isAdded. tearDown stops Koin after every test.
 */
package account

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dialog.DialogBuilder
import com.galvelio.mobile.R
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shared dialogs as DialogUtils and the screens build and show them. */
@RunWith(RobolectricTestRunner::class)
class SharedDialogsTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun okMessageShowsTitleAndMessageAndOkClosesIt() {
        // DialogUtils.createOKMessage(headerId, message)
        val dialog = OkMessageDialogBuilder().setCancelable(true).setMessage("Saved").setTitle("Done").create()
        dialog.show(null, activity)
        idle()

        assertEquals("Done", dialog.rootView!!.findViewById<TextView>(R.id.header).text)
        assertEquals("Saved", dialog.rootView!!.findViewById<TextView>(R.id.text).text)
        dialog.rootView!!.findViewById<View>(R.id.ok).performClick()
        idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun okMessageWithoutTitleHidesTheHeader() {
        val dialog = OkMessageDialogBuilder().setMessage("Saved").create()
        dialog.show(null, activity)
        idle()

        assertEquals(View.GONE, dialog.rootView!!.findViewById<View>(R.id.header).visibility)
        // With no title, the header is GONE and spaceHeader is shown in its place.
        assertEquals(View.VISIBLE, dialog.rootView!!.findViewById<View>(R.id.spaceHeader).visibility)
    }

    @Test
    fun messageDialogPrimaryButtonRunsItsListenerAndCloses() {
        var clicked = false
        val dialog = DialogBuilder(activity)
            .title(R.string.common_no_connection_error_title)
            .body("Body")
            .buttonPrimary(R.string.common_delete_button)
            .buttonPrimaryClickListener { clicked = true }
            .setDismissible(false)
            .build()
        // DialogBuilder's result is a fragment, so after the looper is idled requireView returns
        // its laid-out root.
        dialog.showDialog(activity.supportFragmentManager)
        idle()

        val root = dialog.requireView()
        // The title resource resolves to "No connection", the same text the no-connection dialog
        // shows.
        assertEquals("No connection", root.findViewById<TextView>(R.id.tv_title).text)
        // not dismissible: no close icon
        assertEquals(View.GONE, root.findViewById<View>(R.id.ic_close).visibility)
        root.findViewById<View>(R.id.button_primary).performClick()
        idle()
        // The primary button runs its listener and then also dismisses the dialog.
        assertTrue(clicked)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun webViewDialogShowsItsPageAndSendsMailtoLinksToAnEmailApp() {
        // DialogUtils.createWebViewDialog(header, url, screenName)
        val dialog = WebViewDialogFragment.create("Terms", "https://example.com/terms.html", "Terms of use")
        dialog.show(null, activity)
        idle()

        val root = dialog.rootView!!
        assertEquals("Terms", root.findViewById<TextView>(R.id.title).text)
        val webView = root.findViewById<WebView>(R.id.webView)
        // Robolectric's WebView shadow records the last URL passed to loadUrl, so the page request
        // can be checked without any network.
        assertEquals("https://example.com/terms.html", shadowOf(webView).lastLoadedUrl)

        // A hand-built request, because the test calls the WebView client's
        // shouldOverrideUrlLoading directly rather than having a page navigate.
        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse("mailto:help@example.com?subject=Hi")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the client has handled the mailto link itself and the WebView does not load
        // it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request))
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The mailto address becomes a one-element EXTRA_EMAIL array, and its ?subject=Hi query
        // becomes the EXTRA_SUBJECT "Hi".
        assertArrayEquals(arrayOf("help@example.com"), sent.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Hi", sent.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
