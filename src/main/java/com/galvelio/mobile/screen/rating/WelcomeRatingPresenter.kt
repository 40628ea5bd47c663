/*
 * Handles the rating prompt's three choices: it logs analytics, stores a postponement in
 * preferences, and tells the attached view what to do next; each view call is skipped when no view
 * is attached.
 */
package com.galvelio.mobile.screen.rating

import com.galvelio.mobile.screen.presenter.BasePresenter
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.accessories4.BiltPreferences

class WelcomeRatingPresenter : BasePresenter<WelcomeRatingView>(), KoinComponent {
    private val firebaseAnalyticsTracker: FirebaseAnalyticsTracker by inject()
    private val biltPreferences: BiltPreferences by inject()

    fun onILoveBiltClicked() {
        firebaseAnalyticsTracker.trackUIAction(FirebaseAnalyticsTrackerImpl.UIAction.RATING_LOVE_BILT_CLICKED)
        biltPreferences.saveRateItDelayToPostponedDay()
        view?.openPlayStore()
        view?.closeScreen()
    }

    /**
     * Unlike the other two choices, this one logs no UI action and saves no postponement.
     */
    fun onIamDisappointedClicked() {
        view?.openFeedbackScreen()
    }

    fun onBackClicked() {
        firebaseAnalyticsTracker.trackUIAction(FirebaseAnalyticsTrackerImpl.UIAction.RATING_LATER_CLICKED)
        // A different postponement from the one saved for the love choice.
        biltPreferences.saveLaterDelayToPostponedDay()
        view?.closeScreen()
    }

    fun trackScreen(screen: FirebaseAnalyticsTrackerImpl.Screen) {
        firebaseAnalyticsTracker.trackScreen(screen)
    }
}
