/*
 * Drives GeolocationTracker's launchApplication with a recording SplashView: each view call
 * appends a string to calls, and the test compares the whole sequence. The presenter is built from
 * unused values for its other collaborators, and the view is attached as soon as it is built.
 * Detaching the view before launchApplication leaves nothing recorded. Both times are passed in as
 * arguments, so the routing depends only on those values and not on the clock.
 */
package app.account2

import testsupport.unused
import app.util4.AppUtils
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateCurrentGeolocationUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application
import splash.SplashView
import java.util.concurrent.TimeUnit

/** The launcher's routing rule: first run -> welcome (and no restored account), later runs -> home with days since last launch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeolocationTrackerTest {

    private val calls = mutableListOf<String>()

    private val view = object : SplashView {
        override fun showWelcomeScreen() { calls += "welcome" }
        override fun showHomePageScreen() { calls += "home" }
        override fun checkDeferredDeepLink() { calls += "deeplink" }
        // It records the days since the last launch and both thresholds in one string, so a single
        // assertion checks all three.
        override fun updateAccount(days: Long, logoutDays: Int, resetCoachMarksDays: Int) {
            calls += "update $days/$logoutDays/$resetCoachMarksDays"
        }
        override fun deleteAccount() { calls += "delete" }
    }

    // The collaborators routing never touches (file moves, geolocation) are unused stand-ins.
    private val presenter = GeolocationTracker(unused<AppUtils>(), unused<ProductDAO>(), unused<UpdateCurrentGeolocationUseCase>())
        .also { it.attachView(view) }

    private val now = 1_700_000_000_000L

    @Test
    fun firstRunDropsRestoredAccountAndShowsWelcome() {
        // A last launch time of 0 counts as a first run: the restored account is deleted, and then
        // welcome is shown.
        presenter.launchApplication(30, 60, showWelcomeScreen = true, currentTimeInMillis = now, lastTimeLaunchedAppInMillis = 0L)
        assertEquals(listOf("delete", "welcome"), calls)
    }

    // (A later run: StartTest.launchAfterLongAbsenceSignsOutAndResetsTheHints.)

    @Test
    fun welcomeNotYetPassedShowsItAgain() {
        presenter.launchApplication(30, 60, showWelcomeScreen = true, currentTimeInMillis = now,
            lastTimeLaunchedAppInMillis = now - TimeUnit.HOURS.toMillis(2))
        // Two hours is less than a day, so days is 0. The thresholds 30 and 60 reach updateAccount
        // unchanged, and welcome follows.
        assertEquals(listOf("update 0/30/60", "welcome"), calls)
    }

    @Test
    fun afterTheScreenIsGoneNothingIsRouted() {
        presenter.detachView()
        // The arguments are positional: thresholds 30 and 60, welcome to be shown, now, and a last
        // launch of 0.
        presenter.launchApplication(30, 60, true, now, 0L)
        assertEquals(emptyList<String>(), calls)
    }
}
