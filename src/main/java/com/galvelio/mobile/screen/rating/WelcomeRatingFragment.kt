/*
 * Shows a rating prompt with two answer buttons and a close icon, each click throttled and
 * forwarded to a WelcomeRatingPresenter. The presenter answers through WelcomeRatingView to open
 * the store, close the screen, or post a fragment result asking the caller to show feedback. It is
 * attached in onCreate and again on each onResume, and detached only in onDestroy, so it outlives
 * the view.
 */
package com.galvelio.mobile.screen.rating

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.util4.AppUtils
import app.util4.DeviceHelper
import app.util4.disposedBy
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.view.clicks

class WelcomeRatingFragment : Fragment(), WelcomeRatingView {
    companion object {
        const val WELCOME_RATING_PRODUCT_ID = "WELCOME_RATING_PRODUCT_ID"
        const val WELCOME_RATING_REQUEST_KEY = "WELCOME_RATING_REQUEST_KEY"

        /**
         * The product id travels in the arguments bundle, so it survives fragment recreation;
         * restoreArguments reads it back in onCreate.
         */
        fun newInstance(productId: Int) = WelcomeRatingFragment().apply {
            arguments = bundleOf(WELCOME_RATING_PRODUCT_ID to productId)
        }
    }

    /**
     * Stays 0 when the arguments lack the key.
     */
    private var productId: Int = 0
    private val bag = CompositeDisposable()
    private lateinit var welcomeRatingPresenter: WelcomeRatingPresenter

    private lateinit var btILoveBilt: Button
    private lateinit var btIamDisappointed: Button
    private lateinit var tvTitle: TextView
    private lateinit var ivClose: ImageView
    private val appUtils: AppUtils by inject()

    private fun initRxView() {
        // Each button passes at most one click per 500 ms; observeOn returns to the main thread
        // because throttleFirst emits on the computation scheduler.
        btILoveBilt.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                welcomeRatingPresenter.onILoveBiltClicked()
            }
            .disposedBy(bag)

        btIamDisappointed.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                welcomeRatingPresenter.onIamDisappointedClicked()
            }.disposedBy(bag)

        ivClose.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                welcomeRatingPresenter.onBackClicked()
            }.disposedBy(bag)

    }

    private fun restoreArguments() {
        arguments?.run {
            if (containsKey(WELCOME_RATING_PRODUCT_ID)) {
                productId = getInt(WELCOME_RATING_PRODUCT_ID)
            }
        }
    }

    /**
     * Lets callers outside the fragment take the same path as the close icon.
     */
    fun onBackClicked() {
        welcomeRatingPresenter.onBackClicked()
    }

    override fun openFeedbackScreen() {
        // The empty bundle only signals the event; a listener registered for
        // WELCOME_RATING_REQUEST_KEY on the parent fragment manager receives it, then this screen
        // pops itself.
        setFragmentResult(WELCOME_RATING_REQUEST_KEY, bundleOf())
        closeScreen()
    }

    override fun closeScreen() {
        // Skips the pop when detached, since parentFragmentManager would throw.
        if (isAdded)
            parentFragmentManager.popBackStack()
    }

    /**
     * Appends this app's package name to the store URL resource; if no activity can handle that
     * URI, the web URL resource is tried the same way.
     */
    override fun openPlayStore() {
        try {
            context?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "${context?.getString(R.string.google_play_app_url)}${context?.packageName}".toUri()
                )
            )
        } catch (e: ActivityNotFoundException) {
            // No app handles the store link, so open the store's web page instead
            context?.apply {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "${context?.getString(R.string.google_play_web_url)}${context?.packageName}".toUri()
                    )
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreArguments()
        welcomeRatingPresenter = WelcomeRatingPresenter()
        welcomeRatingPresenter.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_welcome_rating, container, false)

        btILoveBilt = view.findViewById(R.id.btILoveBilt)
        btIamDisappointed = view.findViewById(R.id.btIAmDisappointed)
        tvTitle = view.findViewById(R.id.tvWelcomeTitle)
        ivClose = view.findViewById(R.id.ivCloseWelcomeRating)
        initRxView()

        val str = getString(R.string.dialog_rate_us_do_you_like)
        (appUtils as DeviceHelper).apply {
            replaceStrLogoOnBILTLogo(tvTitle, str, 18, R.drawable.ic_bilt_logo_white)
        }
        return view
    }

    override fun onDestroyView() {
        // Cleared before super so click handlers stop before the view hierarchy is torn down.
        bag.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching here, not in onDestroyView, keeps the presenter bound while the fragment sits
        // on the back stack without a view; the presenter's view calls are null-safe.
        welcomeRatingPresenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        // Re-attaching only reassigns the same reference; the screen view is logged on every
        // resume, not just the first.
        welcomeRatingPresenter.attachView(this)
        welcomeRatingPresenter.trackScreen(FirebaseAnalyticsTrackerImpl.Screen.SECOND_RATING)
    }
}
