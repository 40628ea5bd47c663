/*
 * Builds a DownloadButton inside a plain Activity that has the app theme, sets its status or
 * progress, and checks which child views are shown and what text they hold. JUnit makes a new test
 * instance for each test, so these property initializers give every test a fresh activity and
 * button.
 */
package com.galvelio.mobile.components

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import app.di2.ButtonAction
import com.galvelio.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The guide card's download button: the status picks the visible button or the progress area. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadButtonTest {
    /**
     * The theme is set before the button is built, because the button takes this activity as its
     * context and inflates its children with that theme.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
    private val button = DownloadButton(activity, Robolectric.buildAttributeSet().build()).also { activity.setContentView(it) }
    /**
     * A getter, so it reads the downloading text again on each access, after the latest update.
     */
    private val label get() = button.findViewById<TextView>(R.id.downloading).text.toString()

    @Test fun progressOfUnknownSizeShowsTheProgressAreaAndTheFindItLaterLabel() {
        // Progress 10 with a second argument of 0 should switch the status to DOWNLOADING. It
        // should also show the downloadState area, make getAssembly INVISIBLE (it keeps its layout
        // space) and put the find-it-later text in the label.
        button.updateProgress(10, 0)
        assertEquals(ButtonAction.DOWNLOADING, button.status)
        assertEquals(View.VISIBLE, button.findViewById<View>(R.id.downloadState).visibility)
        assertEquals(View.INVISIBLE, button.getAssembly.visibility)
        assertEquals(activity.getString(R.string.screen_product_info_find_it_later_label), label)
    }

    @Test fun enablingAfterStartAssemblyShowsTheStartButtonWithTheDefaultLabel() {
        button.status = ButtonAction.START_ASSEMBLY
        // enableButtons acts on the status set just above, so the status has to be set first.
        button.enableButtons()
        // No label attribute was given: the start-button string stands in.
        assertEquals(activity.getString(R.string.screen_product_info_start_button), button.startAssembly.text.toString())
        assertEquals(View.VISIBLE, button.startAssembly.visibility)
        assertEquals(View.INVISIBLE, button.getAssembly.visibility)
    }
}
