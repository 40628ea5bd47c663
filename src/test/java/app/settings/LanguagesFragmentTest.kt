/*
 * Opens the home page straight on the settings fragment through an extra, taps the languages
 * entry, and returns the home activity, the languages fragment and its list. Because Robolectric
 * draws nothing, the list is measured and laid out by hand so its rows exist and can be clicked by
 * position. Row 0 returns to the device language, while picking row 2 stores a language; removing
 * the fragment then makes the home page start itself again with a language-changed flag.
 */
package app.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.home.SPHomePageActivity
import com.galvelio.mobile.screen.home.SPSettingsFragment
import com.galvelio.mobile.utils.LocaleHelper
import com.galvelio.mobile.startManifestProviders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.galvelio.mobile.pointAtStandIn
import stubserver.StubServer

/** Settings -> languages; picking one stores it and, on leaving, the home page reopens in it. */
@RunWith(RobolectricTestRunner::class)
class LanguagesFragmentTest {
    private val server = StubServer.start()

    @After
    fun tearDown() {
        server.close()
        stopKoin()
    }

    @Test
    fun aPickedLanguageIsStoredAndTheHomePageReopens() {
        val (home, languages, list) = openLanguages()
        // Picking row 2 stores a non-empty language and turns off following the device language.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue(LocaleHelper.getLanguage(home).isNotEmpty() && !LocaleHelper.isDeviceLanguageActive(home))
        // Earlier starts are cleared so the next started activity is the one caused by leaving the
        // fragment.
        shadowOf(home).clearNextStartedActivities()
        // commitNow removes the fragment at once, running its leave path before the looper is
        // idled.
        home.supportFragmentManager.beginTransaction().remove(languages).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val relaunch = shadowOf(home).nextStartedActivity
        assertEquals(SPHomePageActivity::class.java.name, relaunch.component?.className)
        assertTrue(relaunch.getBooleanExtra("LANGUAGE_CHANGED_KEY", false))
    }

    @Test
    fun theDeviceLanguageRowFollowsTheDeviceAgain() {
        val (home, _, list) = openLanguages()
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Picking row 0 after row 2 clears the stored language again.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(LocaleHelper.isDeviceLanguageActive(home) && LocaleHelper.getLanguage(home).isEmpty())
    }

    private fun openLanguages(): Triple<SPHomePageActivity, LanguagesFragment, RecyclerView> {
        // The app is pointed at the local server before the manifest providers start.
        pointAtStandIn(server)
        val intent = Intent(ApplicationProvider.getApplicationContext(), SPHomePageActivity::class.java)
            .putExtra("OPEN_FRAGMENT", SPSettingsFragment::class.java.name)
        startManifestProviders()
        val home = Robolectric.buildActivity(SPHomePageActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.languages).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment is found by a tag equal to its class's canonical name.
        val languages = home.supportFragmentManager.findFragmentByTag(LanguagesFragment::class.java.canonicalName) as LanguagesFragment
        val list = languages.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Without a measure and layout pass the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null; a 4000 px height gives rows 0 to 2 room.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return Triple(home, languages, list)
    }
}
