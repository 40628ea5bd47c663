/*
 * Shows a feedback form (full name, email, message) and sends it through FeedbackRatingPresenter,
 * which calls back into this fragment through FeedbackRatingView to enable the submit button,
 * color the email field, collapse or expand the header texts, close, or show the thanks screen.
 * Arguments are read in onCreate before the presenter is built. Click and focus streams are bound
 * to bag for the fragment's whole life. Text-change streams go to resumeBag, so they run only
 * between onResume and onPause. Keyboard show and hide events reach the presenter, which in turn
 * picks the ConstraintSet to apply.
 */
package com.galvelio.mobile.screen.rating

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import com.galvelio.mobile.R
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.screen.base.BaseNewFragment
import com.galvelio.mobile.screen.home.SPHomeListener
import com.galvelio.mobile.utils.AppUtilsImpl
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.disposedBy
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges
import databinding.FeedbackRatingBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class FeedbackRatingFragment : BaseNewFragment(), FeedbackRatingView {

    /**
     * Nulled in onDestroyView, so every use goes through a safe call; callbacks that arrive with
     * no view do nothing.
     */
    private var binding: FeedbackRatingBinding? = null

    private lateinit var feedbackRatingPresenter: FeedbackRatingPresenter

    private var fullName: String? = null

    private var email: String? = null

    /**
     * Set only when the arguments carry FEEDBACK_RATING_ORIGIN; newInstance always puts it, and it
     * is read when submit is clicked.
     */
    private lateinit var origin: String

    private var productId: Int = 0

    /**
     * Id of the container the thanks screen is added to; stays 0 if the argument is absent.
     */
    private var containerId: Int = 0

    /**
     * Non-null only when the host context implements SPHomeListener; it is used to lock the drawer
     * while resumed and unlock it when the view goes away.
     */
    private var spHomeListener: SPHomeListener? = null

    /**
     * Holds the container's constraints as first inflated, captured in initView, and restores them
     * in showTextViews.
     */
    private val resetSet = ConstraintSet()

    /**
     * Loaded from the hide-texts layout and applied in hideTextViews.
     */
    private val applySet = ConstraintSet()

    /**
     * Holds only the subscriptions made in onResume; onPause clears it, so a resume after a pause
     * subscribes afresh without doubling the streams.
     */
    private val resumeBag = CompositeDisposable()

    //region Override functions
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SPHomeListener) {
            this.spHomeListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the presenter is built, so fields such as origin and productId are set
        // before any view callback can use them.
        restoreArguments(arguments)

        feedbackRatingPresenter = FeedbackRatingPresenter(Services.networkRepository, Services.biltPreferences, Services.stringUtil,
                Schedulers.io(), io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread(), Services.productDao, Services.firebaseAnalyticsTracker, Services.logger)

        feedbackRatingPresenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FeedbackRatingBinding.inflate(inflater, container, false)

        initView()

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()


        // Click and focus subscriptions from initRxView live in bag until here, unlike the text
        // streams, which resumeBag ends on pause.
        bag.clear()

        feedbackRatingPresenter.detachView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        spHomeListener?.unlockDrawer()
    }

    override fun onPause() {
        super.onPause()
        resumeBag.clear()
        AppUtilsImpl.hideKeyboard(binding?.root)
    }

    override fun onResume() {
        super.onResume()

        // The presenter is also attached in onCreate; each resume attaches this view again before
        // tracking the screen and wiring the fields.
        feedbackRatingPresenter.attachView(this)

        feedbackRatingPresenter.trackScreen(FirebaseAnalyticsTrackerImpl.Screen.RATING_FEEDBACK)

        // Each of the three streams sends all three trimmed fields to the presenter, reading the
        // two unchanged ones straight from their views. Because textChanges emits the current text
        // on subscribe, the button state is worked out again right after each resume.
        binding?.let { safeBinding ->

            safeBinding.edFeedbackRating.textChanges()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { charSequence ->
                        feedbackRatingPresenter.updateSubmitButton(
                                safeBinding.tieFullName.text.toString().trim(),
                                safeBinding.tieEmail.text.toString().trim(),
                                charSequence.toString().trim()
                        )
                    }
                    .disposedBy(resumeBag)

            safeBinding.tieFullName.textChanges()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { charSequence ->
                        feedbackRatingPresenter.updateSubmitButton(
                                charSequence.toString().trim(),
                                safeBinding.tieEmail.text.toString().trim(),
                                safeBinding.edFeedbackRating.text.toString().trim()
                        )
                    }
                    .disposedBy(resumeBag)

            safeBinding.tieEmail.textChanges()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { charSequence ->
                        feedbackRatingPresenter.updateSubmitButton(
                                safeBinding.tieFullName.text.toString().trim(),
                                charSequence.toString().trim(),
                                safeBinding.edFeedbackRating.text.toString().trim()
                        )
                    }
                    .disposedBy(resumeBag)
        }

        spHomeListener?.lockDrawer()
    }
    //endregion

    //region FeedbackRatingView implements
    override fun closeScreen() {
        // Used both for close and, through the presenter, as the end of the back-key path.
        fragmentManager?.popBackStack()
    }

    override fun disableSubmitButton() {
        context?.let {
            binding?.btSubmitFeedbackRating?.setTextColor(ContextCompat.getColor(it, R.color.grey))
        }
        binding?.btSubmitFeedbackRating?.isEnabled = false
    }

    override fun enableSubmitButton() {
        context?.let {
            binding?.btSubmitFeedbackRating?.setTextColor(ContextCompat.getColor(it, android.R.color.black))
        }
        binding?.btSubmitFeedbackRating?.isEnabled = true
    }

    override fun hideErrorHighlightEmailField() {
        context?.let {
            binding?.tieEmail?.setTextColor(ContextCompat.getColor(it, android.R.color.black))
        }
    }

    override fun hideTextViews() {
        binding?.apply {
            // The 300 ms delay and the isShown check make a repeated call a no-op once the texts
            // are already hidden; the delayed transition animates the move to applySet's
            // constraints.
            root.postDelayed({
                if (tvFeedbackTitle.isShown) {
                    TransitionManager.beginDelayedTransition(container)
                    applySet.applyTo(container)
                }
            }, 300)
        }
    }

    override fun showErrorHighlightEmailField() {
        context?.let {
            binding?.tieEmail?.setTextColor(ContextCompat.getColor(it, android.R.color.holo_red_light))
        }
    }

    override fun showTextViews() {
        binding?.apply {
            root.postDelayed({
                // Mirror of hideTextViews: it acts only when the title is not shown and animates
                // back to the constraints captured in resetSet.
                if (!tvFeedbackTitle.isShown) {
                    TransitionManager.beginDelayedTransition(container)
                    resetSet.applyTo(container)
                }
            }, 300)
        }
    }

    override fun showThanksFeedbackScreen() {
        // Removes this screen first, then adds the thanks fragment into containerId, so back from
        // the thanks screen does not return to the form.
        fragmentManager?.popBackStack()

        AppUtilsImpl.addFragmentTransitionTopBottomSlide(fragmentManager,
                ThanksRatingFragment.newInstance(), containerId,
                true, context, null)
    }
    //endregion

    //region FeedbackRatingFragment implements
    private fun initRxView() {
        binding?.apply {
            // throttleFirst lets only the first tap in each 500 ms window through; taps at 0, 200
            // and 600 ms give clicks at 0 and 600 ms.
            ivCloseFeedbackRating.clicks()
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        feedbackRatingPresenter.trackUIAction(FirebaseAnalyticsTrackerImpl.UIAction.RATING_LATER_CLICKED)
                        feedbackRatingPresenter.onCloseClicked()
                    }
                    .disposedBy(bag)

            btSubmitFeedbackRating.clicks()
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        feedbackRatingPresenter.trackUIAction(FirebaseAnalyticsTrackerImpl.UIAction.RATING_SUBMIT_CLICKED)

                        // Values are read and trimmed at click time, so the presenter gets the
                        // text as it is when submitted, not the last value seen by the resume
                        // streams.
                        val name = tieFullName.text.toString().trim()
                        val email = tieEmail.text.toString().trim()
                        val feedbackMess = edFeedbackRating.text.toString().trim()

                        feedbackRatingPresenter.onSubmitClicked(name, email, feedbackMess, origin, productId)
                    }
                    .disposedBy(bag)

            // Gaining focus clears the red error color at once, while the email is checked again
            // only when the keyboard hides.
            tieEmail.focusChanges()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { hasFocus ->
                        if (hasFocus) {
                            hideErrorHighlightEmailField()
                        }
                    }
                    .disposedBy(bag)
        }
    }

    private fun initView() {
        binding?.apply {

            // Subscriptions are added to bag on each view inflation.
            initRxView()

            tieFullName.setText(fullName)
            tieEmail.setText(email)

            AppUtilsImpl.addKeyboardBehaviorListener(root, object : AppUtilsImpl.KeyboardBehaviorListener {
                override fun onKeyboardHidden() {
                    feedbackRatingPresenter.onKeyboardHidden()
                    // The email is checked when the keyboard hides, which lets the presenter show
                    // the error color after typing ends instead of on every keystroke.
                    feedbackRatingPresenter.checkEmailField(tieEmail.text.toString().trim())
                }

                override fun onKeyboardShown() {
                    feedbackRatingPresenter.onKeyboardShown()
                }
            })

            // applySet takes its constraints from a separate layout file, while resetSet copies
            // the live container; both must be set before the presenter's first show or hide call
            // runs its delayed block.
            applySet.clone(context, R.layout.fragment_feedback_rating_hide_texts)
            resetSet.clone(container)

            // The root has to be focusable and focused to get key events; without this the
            // back-key listener below does not fire.
            root.isFocusableInTouchMode = true
            root.requestFocus()
            root.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    ivCloseFeedbackRating.performClick()
                    return@setOnKeyListener true
                }

                return@setOnKeyListener false
            }

            val biltLogo = R.drawable.ic_str_bilt_circle
            val labelWalletLogo = getString(R.string.label_wallet_p)

            Services.appUtils.replaceStrLogoOnBILTLogo(tvSubtitleFeedbackRating, labelWalletLogo, 26, biltLogo)
        }
    }

    private fun restoreArguments(args: Bundle?) {
        args?.let {
            if (it.containsKey(FEEDBACK_RATING_FULL_NAME)) {
                fullName = it.getString(FEEDBACK_RATING_FULL_NAME)
            }

            if (it.containsKey(FEEDBACK_RATING_EMAIL)) {
                email = it.getString(FEEDBACK_RATING_EMAIL)
            }

            if (it.containsKey(FEEDBACK_RATING_CONTAINER_ID)) {
                containerId = it.getInt(FEEDBACK_RATING_CONTAINER_ID)
            }

            if (it.containsKey(FEEDBACK_RATING_ORIGIN)) {
                // The two-argument getString gives "" when the stored value is null, so origin is
                // never set to null.
                origin = it.getString(FEEDBACK_RATING_ORIGIN, "")
            }

            if (it.containsKey(FEEDBACK_RATING_PRODUCT_ID)) {
                productId = it.getInt(FEEDBACK_RATING_PRODUCT_ID)
            }
        }
    }
    //endregion

    companion object {

        /**
         * Packs every field restoreArguments reads. Creating the fragment this way is what sets
         * origin before submit reads it.
         */
        fun newInstance(fullName: String, email: String, containerId: Int, origin: String, productId: Int): FeedbackRatingFragment {
            val args = Bundle()
            args.apply {
                putString(FEEDBACK_RATING_FULL_NAME, fullName)
                putString(FEEDBACK_RATING_EMAIL, email)
                putInt(FEEDBACK_RATING_CONTAINER_ID, containerId)
                putInt(FEEDBACK_RATING_PRODUCT_ID, productId)
                putString(FEEDBACK_RATING_ORIGIN, origin)
            }

            val fragment = FeedbackRatingFragment()
            fragment.arguments = args

            return fragment
        }

        const val FEEDBACK_RATING_CONTAINER_ID = "FEEDBACK_RATING_CONTAINER_ID"

        const val FEEDBACK_RATING_EMAIL = "FEEDBACK_RATING_EMAIL"

        const val FEEDBACK_RATING_FULL_NAME = "FEEDBACK_RATING_FULL_NAME"

        const val FEEDBACK_RATING_ORIGIN = "FEEDBACK_RATING_ORIGIN"

        const val FEEDBACK_RATING_PRODUCT_ID = "FEEDBACK_RATING_PRODUCT_ID"

        /**
         * An origin value that callers can pass as origin to newInstance.
         */
        const val FEEDBACK_ORIGIN_SUPPORT_DIALOG = "support_dialog"
    }
}
