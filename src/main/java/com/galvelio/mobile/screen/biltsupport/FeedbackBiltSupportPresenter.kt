/*
 * Drives the support feedback form. It fills a spinner with every Feedback value, unlocks and
 * relabels the form when an option is picked, and checks email fields when they lose focus. It
 * enables the submit button only when the fields are valid and the device is online, then sends
 * the feedback through the network repository. All Rx subscriptions, including the connectivity
 * observer started at construction, go into one CompositeDisposable, so clearBag stops every one
 * of them. initSpinner must run before initSpinnerItem gets a real position, because
 * feedbackOptions is only assigned there; every view call is skipped when no view is attached.
 */
package com.galvelio.mobile.screen.biltsupport

import logging.Logger
import analytics.AnalyticTracker
import resources.ResourceInteractor
import com.galvelio.database.account.AccountDao
import com.galvelio.mobile.newarchitecture.domain.repository.ProductRepository
import com.galvelio.mobile.persistance.NetworkRepository
import com.galvelio.mobile.screen.presenter.BasePresenter
import com.galvelio.mobile.utils.ConnectionState
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.utils.StringUtil
import com.galvelio.mobile.utils.disposedBy
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FeedbackBiltSupportPresenter(
    private val accountDAO: AccountDao,
    private val networkRepository: NetworkRepository,
    private val productRepository: ProductRepository,
    private val stringUtil: StringUtil,
    private val resourceInteractor: ResourceInteractor,
    private val labsModeModule: LabsModeModule,
    private val connectionState: ConnectionState,
    private val analyticTracker: AnalyticTracker,
	private val logger: Logger

) : BasePresenter<FeedbackBiltSupportView>() {

    /**
     * Assigned only by initSpinner, and reading it earlier throws; its order matches the spinner
     * labels, so a spinner position indexes it directly.
     */
    private lateinit var feedbackOptions: List<Feedback>
    private val bag = CompositeDisposable()

    /**
     * Runs until clearBag, and distinctUntilChanged stops repeated identical connectivity values
     * from re-running the toggling below. On reconnect the view re-checks the submit button rather
     * than enabling it outright, so the field rules still apply.
     */
    init {
        connectionState.connectionStateSubject
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .subscribe({ connectionAvailable ->
                view?.let {
                    if (connectionAvailable) {
                        it.checkSubmitButton()
                        it.hideNoConnectionView()
                    } else {
                        it.disableSubmitButton()
                        it.showNoConnectionView()
                    }
                }
            }).disposedBy(bag)
    }

    fun initSpinnerItem(position: Int) {
        // Picking a real option unlocks the four input fields that initStartState disabled, and
        // sets the title and button label from that option.
        feedbackOptions[position].let {
            view?.let { view ->
                view.setSpinnerText(it.feedbackOptionTextRes)
                view.setTitleText(resourceInteractor.getString(it.getTitleRes()))
                view.setSubmitButtonText(resourceInteractor.getString(it.buttonTextRes))
                view.enableEmailField()
                view.enableConfirmEmailField()
                view.enableFullNameField()
                view.enableFeedbackFieldField()
            }
        }
    }

    /**
     * The passed text resource is used only for -1; any other position takes its text from
     * feedbackOptions.
     */
    fun initSpinnerItem(position: Int, feedbackOptionTextRes: Int) {

        when (position) {
            // -1: no option chosen yet, only the texts are set and the fields stay as they are
            -1 -> view?.let {
                it.setSpinnerText(feedbackOptionTextRes)
                it.setTitleText(resourceInteractor.getString(Feedback.OTHER.getTitleRes()))
                it.setSubmitButtonText(resourceInteractor.getString(Feedback.OTHER.buttonTextRes))
            }
            else -> initSpinnerItem(position)
        }
    }

    // Sends the feedback again without product data; the screen closes whatever the outcome
    private fun handleErrorSubmit(
        throwable: Throwable,
        fullName: String,
        email: String,
        feedback: String
    ) {

        logger.e(throwable)
        // The product is null here, so a failure in the product lookup or in the first send still
        // ends in a send without product data.
        networkRepository.sendFeedbackRating(
            fullName, email, feedback, null, "support_dialog"
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEvent {
                view?.showThankYouAndClose()
            }
            .subscribe({
				// do nothing
             }, {
				// A second failure is only logged; the user sees nothing more, because doOnEvent
				// has already closed the screen.
				logger.e(it)
				
			}).disposedBy(bag)
    }

    fun clearBag() {
        // clear disposes every subscription in the bag, including the connectivity observer from
        // init, which nothing re-creates; the bag itself stays usable for later calls.
        bag.clear()
    }

    fun initAccountInfo() {
        // When the labs flag is set, the fields stay empty; a failed account read is only logged
        // and leaves the fields as they are.
        if (!labsModeModule.isDontPreFillUserInfo()) {
            accountDAO.userInfoSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ accountInfo ->
                    view?.initUserInfoFields(accountInfo)
                }, { error ->
					
					logger.e(error)
				

                }).disposedBy(bag)
        }
    }

    /**
     * The default of -1 matches the no-selection case in initSpinnerItem.
     */
    fun initSpinner(selectedPosition: Int = -1) {
        feedbackOptions = Feedback.values().toList()
        view?.initSpinnerSupportOption(feedbackOptions
            .map { resourceInteractor.getString(it.feedbackOptionTextRes) }, selectedPosition)
    }

    /**
     * Everything starts disabled until initSpinnerItem gets a real position and enables the
     * inputs; the submit button then waits for updateSubmitButton.
     */
    fun initStartState() {
        view?.apply {
            disableEmailField()
            disableConfirmEmailField()
            disableFullNameField()
            disableSubmitButton()
            disableFeedbackFieldField()
            if (connectionState.isConnectionAvailable) {
                hideNoConnectionView()
            } else {
                showNoConnectionView()
            }
        }
    }

    /**
     * Resets to the start layout after a submit: it clears and locks every field, then calls
     * initSpinner and initAccountInfo again.
     */
    fun initStateAfterThanksMessage() {
        view?.apply {
            cleanEmailField()
            disableEmailField()
            cleanMatchingEmailField()
            disableConfirmEmailField()
            cleanFullNameField()
            disableFullNameField()
            disableSubmitButton()
            cleanFeedbackFieldField()
            disableFeedbackFieldField()
            setTitleText(resourceInteractor.getString(Feedback.OTHER.getTitleRes()))
            initSpinner()
            initAccountInfo()
        }
    }

    fun onBackClicked() {
        view?.closeScreen()
    }

    fun onConfirmEmailFocusChange(
        hasFocus: Boolean,
        emailValue: String,
        confirmEmailValue: String
    ) {
        view?.apply {
            if (hasFocus) {
                hideErrorConfirmEmailField()
            } else {
                // The format error shows for a non-empty invalid confirmation. The mismatch error
                // needs both addresses non-empty, valid and different, so an empty confirmation
                // shows no error here.
                if (confirmEmailValue.isNotEmpty() &&
                        !stringUtil.isEmailValid(confirmEmailValue)) {
                    showErrorIncorrectEmailConfirmEmailField()
                } else if (confirmEmailValue.isNotEmpty() &&
                        emailValue.isNotEmpty() &&
                        stringUtil.isEmailValid(emailValue) &&
                        stringUtil.isEmailValid(confirmEmailValue) &&
                        (confirmEmailValue != emailValue)) {
                    showErrorEmailNotMatchConfirmEmailField()
                }
            }
        }
    }

    fun onEmailFocusChange(hasFocus: Boolean, emailValue: String) {
        view?.apply {
            if (hasFocus) {
                hideErrorHighlightEmailField()
            } else {
                // An empty email is not flagged; only a non-empty invalid one is.
                if (emailValue.isNotEmpty() && !stringUtil.isEmailValid(emailValue)) {
                    showErrorHighlightEmailField()
                }
            }
        }
    }

    fun onSubmitClicked(fullName: String, email: String, feedback: String) {
        // Any error from the product lookup or from the send goes to handleErrorSubmit, which
        // sends again without a product.
        productRepository.getLastMyDownloadedStuffProduct()
            .flatMapCompletable { product ->
                networkRepository.sendFeedbackRating(
                    fullName, email, feedback, product, "support_dialog")
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.showThankYouAndClose()
            }, { throwable ->
                handleErrorSubmit(throwable, fullName, email, feedback)
            }).disposedBy(bag)
    }

    fun registerConnectionState() {
        connectionState.registerConnectionListener()
    }

    fun trackScreen() {
        analyticTracker.trackScreen("Acme Support : Contact Acme")

    }

    fun unregisterConnectionState() {
        connectionState.unregisterConnectionListener()
    }

    fun updateSubmitButton(
        fullNameValue: String,
        emailValue: String,
        matchingEmailValue: String,
        feedbackValue: String
    ) {
        // Feedback needs at least three characters: "ok" keeps the button disabled, while "ok!"
        // passes if the other fields are filled and the device is online. The match check is an
        // exact string comparison, so addresses that differ only in letter case do not match.
        if (feedbackValue.length > 2 &&
                fullNameValue.isNotEmpty() &&
                emailValue.isNotEmpty() &&
                matchingEmailValue.isNotEmpty() &&
                connectionState.isConnectionAvailable
                ) {
            if (stringUtil.isEmailValid(emailValue) &&
                    (emailValue == matchingEmailValue)) {
                view?.enableSubmitButton()
            } else {
                view?.disableSubmitButton()
            }
        } else {
            view?.disableSubmitButton()
        }

    }


}
