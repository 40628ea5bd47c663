package com.galvelio.mobile.widget

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.test.core.app.ApplicationProvider
import app.settings.TokensFragment
import com.galvelio.mobile.R
import com.galvelio.mobile.pointAtStandIn
import com.galvelio.mobile.screen.home.SPHomePageActivity
import com.galvelio.mobile.screen.home.SPSettingsFragment
import com.galvelio.mobile.startManifestProviders
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Job 2: the access-keys screen, opened from settings, shows its Open Sans widget in the app's font. */
@RunWith(RobolectricTestRunner::class)
class FontWidgetsTest {
    private val server = StubServer.start()

    @After
    fun tearDown() {
        server.close()
        stopKoin()
    }

    @Test
    fun accessKeysScreenShowsTheOpenSansFace() {
        pointAtStandIn(server)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = Intent(context, SPHomePageActivity::class.java)
            .putExtra("OPEN_FRAGMENT", SPSettingsFragment::class.java.name)
        startManifestProviders()
        val home = Robolectric.buildActivity(SPHomePageActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.tokens).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tokens = home.supportFragmentManager.findFragmentByTag(TokensFragment::class.java.canonicalName) as TokensFragment

        val addToken = tokens.requireView().findViewById<TextView>(R.id.addToken)
        assertSame(OpenSansTextView::class.java, addToken.javaClass)
        assertSame(ResourcesCompat.getFont(home, R.font.open_sans_regular), addToken.typeface)
    }
}
