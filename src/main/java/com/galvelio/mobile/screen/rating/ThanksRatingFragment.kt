/*
 * Shows a thanks screen whose subtitle has logo text swapped for a drawable, and a close icon that
 * pops it off the back stack. While resumed it locks the host's drawer through SPHomeListener and
 * unlocks it when the view is destroyed.
 */
package com.galvelio.mobile.screen.rating

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.util4.AppUtils
import app.util4.DeviceHelper
import app.util4.disposedBy
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.home.SPHomeListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.view.clicks

class ThanksRatingFragment : Fragment() {
    companion object {
        fun newInstance() = ThanksRatingFragment()
    }

    private val bag = CompositeDisposable()
    /**
     * Set only when the host context implements SPHomeListener; stays null otherwise, so the
     * drawer calls are skipped.
     */
    private var spHomeListener: SPHomeListener? = null

    private lateinit var ivClose: ImageView
    private lateinit var tvSubtitle: TextView
    private val appUtils: AppUtils by inject()

    private fun initRxView() {
        // throttleFirst lets the first click in each 500 ms window through and drops the rest, and
        // it emits on the computation scheduler, hence observeOn back to the main thread.
        ivClose.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // parentFragmentManager throws when the fragment is not attached, so late clicks
                // are ignored.
                if(isAdded)
                    parentFragmentManager.popBackStack()
            }
            .disposedBy(bag)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SPHomeListener) {
            spHomeListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_thanks_rating, container, false)
        ivClose = view.findViewById(R.id.ivCloseThanksRating)
        tvSubtitle = view.findViewById(R.id.tvThanksSubtitle)
        initRxView()

        val str = getString(R.string.dialog_rate_us_thank_screen_sub_title)
        (appUtils as DeviceHelper).apply {
            // The cast throws ClassCastException if the injected AppUtils is not a DeviceHelper.
            replaceStrLogoOnBILTLogo(tvSubtitle, str, 26, R.drawable.ic_bilt_logo_white)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, unlike dispose, leaves the container usable for the next view's subscriptions.
        bag.clear()
        spHomeListener?.unlockDrawer()
    }

    override fun onResume() {
        super.onResume()
        spHomeListener?.lockDrawer()
    }
}
