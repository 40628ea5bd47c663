/*
 * Drives the feedback-rating screen. It enables or disables the submit button and highlights the
 * email field based on what the user has typed. On submit, it looks up the product by id and sends
 * the feedback in the background. If that lookup or send fails, it sends the feedback a second
 * time without the product. Every view call goes through getView(), so it is skipped when no view
 * is attached.
 */
package com.galvelio.mobile.screen.rating

import com.galvelio.database.product.ProductDAO
import com.galvelio.mobile.persistance.NetworkRepository
import com.galvelio.mobile.screen.presenter.BasePresenter
import com.galvelio.mobile.utils.BiltPreferences
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.StringUtil
import com.galvelio.mobile.utils.disposedBy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger
import io.reactivex.rxjava3.core.Scheduler

class FeedbackRatingPresenter(
    private val networkRepository: NetworkRepository,
    private val biltPreferences: BiltPreferences,
    private val stringUtil: StringUtil,
    private val processScheduler: Scheduler,
    private val androidScheduler: Scheduler,
    private val productDAO: ProductDAO,
    private val firebaseAnalyticsTracker: FirebaseAnalyticsTracker,
    private val logger: Logger,
) : BasePresenter<FeedbackRatingView>() {

    fun onSubmitClicked(fullName: String, email: String, feedback: String, origin: String, productId: Int) {
        // Runs before the send starts, so it is recorded even when both sends fail.
        biltPreferences.saveRateItDelayToPostponedDay()
        // A failed product lookup and a failed send both reach handleErrorSubmit, which sends
        // again with no product.
        productDAO.queryProductByIdSingle(productId)
            .flatMapCompletable { networkRepository.sendFeedbackRating(fullName, email, feedback, it, origin) }
            .subscribeOn(processScheduler)
            .observeOn(androidScheduler)
            .subscribe(
                { logger.d("appReview sent") },
                { handleErrorSubmit(it, fullName, email, feedback, origin) },
            )
            .disposedBy(bag)
        // The thanks screen is shown at once, without waiting for the send; the send's result is
        // only logged.
        getView()?.showThanksFeedbackScreen()
    }

    fun trackUIAction(action: FirebaseAnalyticsTrackerImpl.UIAction) {
        firebaseAnalyticsTracker.trackUIAction(action)
    }

    fun trackScreen(screen: FirebaseAnalyticsTrackerImpl.Screen) {
        firebaseAnalyticsTracker.trackScreen(screen)
    }

    fun onCloseClicked() {
        // Closing records the later delay, not the rate-it delay that submitting records.
        biltPreferences.saveLaterDelayToPostponedDay()
        getView()?.closeScreen()
    }

    fun updateSubmitButton(fullNameValue: String, emailValue: String, feedbackValue: String) {
        // Feedback must be longer than MIN_LENGTH_FEEDBACK, so with the value 2 a 3-character text
        // is the shortest accepted. The email format is checked only once all three fields are
        // non-empty.
        if (feedbackValue.length > MIN_LENGTH_FEEDBACK && fullNameValue.isNotEmpty() && emailValue.isNotEmpty()) {
            if (stringUtil.isEmailValid(emailValue)) {
                getView()?.enableSubmitButton()
            } else {
                getView()?.disableSubmitButton()
            }
        } else {
            getView()?.disableSubmitButton()
        }
    }

    fun checkEmailField(emailValue: String) {
        // An empty email is not flagged, so the highlight appears only after invalid text is
        // typed. updateSubmitButton still keeps submit disabled while the email is empty.
        if (emailValue.isEmpty() || stringUtil.isEmailValid(emailValue)) {
            getView()?.hideErrorHighlightEmailField()
        } else {
            getView()?.showErrorHighlightEmailField()
        }
    }

    fun onKeyboardShown() {
        getView()?.hideTextViews()
    }

    fun onKeyboardHidden() {
        getView()?.showTextViews()
    }

    // Retries sending the feedback without the product attached.
    private fun handleErrorSubmit(
        it: Throwable,
        fullName: String,
        email: String,
        feedback: String,
        origin: String,
    ) {
        logger.e(it)
        // If this second send fails, the error is only logged and no further attempt is made.
        networkRepository.sendFeedbackRating(fullName, email, feedback, null, origin)
            .subscribeOn(processScheduler)
            .observeOn(androidScheduler)
            .subscribe({ logger.d("appReview sent") }, { logger.e(it) })
            .disposedBy(bag)
    }

    companion object {
        const val MIN_LENGTH_FEEDBACK = 2
    }

    /**
     * Holds the subscriptions from both the first send and the second send.
     */
    private val bag: CompositeDisposable = CompositeDisposable()
}
