/*
 * Builds SPDocumentActivity from intents and checks what its WebView loads. The terms of use come
 * from startTermOfUseScreen and load assets_url plus "/" plus terms_of_use_url; closing the page
 * finishes it with RESULT_CANCELED. Without a file_path, the WebView gets blank data instead of a
 * URL. A mailto link is taken over by the page's WebViewClient, which starts an ACTION_SEND intent
 * built from the link.
 */
package com.galvelio.mobile.activities.smart

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.galvelio.mobile.R
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The document pages (terms of use, privacy statement) as settings and sign-up open them. */
@RunWith(RobolectricTestRunner::class)
class SPDocumentActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = stopKoin()

    private fun open(intent: Intent) = Robolectric.buildActivity(SPDocumentActivity::class.java, intent).setup().get()

    @Test
    fun termsOfUseOpenInTheDocumentPageAndBackCloses() {
        // A started host activity records the intent that startTermOfUseScreen sends, so it can be
        // read back below.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SPDocumentActivity.startTermOfUseScreen(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(SPDocumentActivity::class.java.name, intent.component!!.className)

        val screen = open(intent)

        assertEquals("Terms of use", screen.binding.includeHeader.title.text.toString())
        // The loaded URL is assets_url, a slash and terms_of_use_url joined together.
        assertEquals(app.getString(R.string.assets_url) + "/" + app.getString(R.string.terms_of_use_url),
            shadowOf(screen.binding.webView).lastLoadedUrl)
        screen.binding.includeHeader.leftCloseButton.performClick()
        assertTrue(screen.isFinishing)
        // Closing with the header button gives RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }

    @Test
    fun aDocumentWithoutPathShowsABlankPage() {
        // Only a title is passed, with no file_path.
        val screen = open(Intent(app, SPDocumentActivity::class.java).putExtra("title", "Privacy"))

        // No URL was loaded; instead, data was loaded with about:blank as its history URL.
        assertNull(shadowOf(screen.binding.webView).lastLoadedUrl)
        assertEquals("about:blank", shadowOf(screen.binding.webView).lastLoadDataWithBaseURL.historyUrl)
    }

    @Test
    fun aMailLinkInTheDocumentGoesToAMailApp() {
        // A file_path is given, so the page opens as a normal document.
        val screen = open(Intent(app, SPDocumentActivity::class.java).putExtra("file_path", "en/privacy"))
        val webView = screen.binding.webView
        // A minimal request for a main-frame link followed by a user gesture.
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("mailto:privacy@example.com?subject=Data")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }

        // true means the WebViewClient handled the link, so the WebView does not load it itself.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link))
        val mail = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        // The address comes from the mailto link's path, and the subject from its subject query
        // parameter.
        assertArrayEquals(arrayOf("privacy@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Data", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
