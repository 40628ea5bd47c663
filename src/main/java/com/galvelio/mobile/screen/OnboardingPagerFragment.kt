/*
 * Shows a three-page onboarding carousel over a darkened copy of a background bitmap, and closes
 * it by popping the back stack, setting the show-onboarding preference to false and notifying the
 * host activity. The outer fragment builds the pager, mirrors it for right-to-left layouts, swaps
 * the page indicator for the "got it" button on the last page and logs a screen name for each page
 * it reaches. Each page is a child fragment whose layout is picked by an index stored in its
 * arguments, and its close button repeats the same closing steps. On every detach the outer
 * fragment posts an empty fragment result under its result key.
 */
package com.galvelio.mobile.screen

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.accessories4.BiltPreferences
import app.util4.DeviceHelper
import app.widget.FadePageTransformer
import analytics5.AnalyticTracker
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.base.PagerFragment
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import com.rd.PageIndicatorView
import org.koin.android.ext.android.inject

class OnboardingPagerFragment : PagerFragment() {
    private val analyticTracker: AnalyticTracker by inject()
    private val biltPreferences: BiltPreferences by inject()

    private var blur: Bitmap? = null
    private var onboardingClose: CloseListener? = null

    private var buttonGotIt: Button? = null
    private var pageIndicatorView: PageIndicatorView? = null

    interface CloseListener {
        fun onCloseOnboarding()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host activity implements CloseListener; otherwise
        // closing still pops the stack and saves the preference, but no callback runs.
        if (activity is CloseListener) {
            onboardingClose = activity as CloseListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        blur = arguments?.getParcelable(BLUR_BACK)
        // The bitmap now lives only in the field, so an instance recreated from saved state finds
        // no argument and keeps the layout's own background.
        arguments?.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.onboard_pager_fragment, container, false)
        // Without an attached activity the freshly inflated view is dropped and no UI is created.
        val activity = activity ?: return null
        blur?.let {
            val bitmapDrawable = BitmapDrawable(activity.resources, it)
            // SRC_ATOP paints the color over the bitmap's pixels only, keeping the bitmap's
            // transparent areas transparent.
            bitmapDrawable.setColorFilter(
                ContextCompat.getColor(activity, R.color.color_black20opacity), PorterDuff.Mode.SRC_ATOP
            )
            view.background = bitmapDrawable
        }
        buttonGotIt = view.findViewById(R.id.buttonGotIt)
        pageIndicatorView = view.findViewById(R.id.pageIndicatorView)
        buttonGotIt?.setOnClickListener {
            onClose()
        }
        val adapter = PagerAdapter(childFragmentManager)
        viewPager = view.findViewById(R.id.viewPager)
        if (DeviceHelper.utils.isRightToLeftDirection()) {
            // Rotating the pager flips the swipe direction; each page rotates its own view by 180
            // again in PageFragment, so the two turns cancel and content reads normally.
            viewPager?.rotationY = 180f
        }
        // With clipToPadding off and equal side padding, neighbouring pages show in the padded
        // strips, spaced apart by pageMargin.
        viewPager?.clipToPadding = false
        val offset = resources.getDimensionPixelSize(R.dimen.viewpager_page_padding)
        val offsetRight = resources.getDimensionPixelSize(R.dimen.viewpager_page_margin)
        viewPager?.setPadding(offset, 0, offset, 0)
        viewPager?.pageMargin = offsetRight
        viewPager?.setPageTransformer(false, FadePageTransformer())
        viewPager?.adapter = adapter
        // Page 0 is logged here because the listener below reports only later page changes.
        analyticTracker.trackScreen("Start coach mark : Build")
        viewPager?.addOnPageChangeListener(object: ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Position 2 is the last of the three pages given by getCount.
                if(position == 2) {
                    pageIndicatorView?.makeGone()
                    buttonGotIt?.makeVisible()
                } else {
                    pageIndicatorView?.makeVisible()
                    buttonGotIt?.makeGone()
                }
                when(position) {
                    0 -> analyticTracker.trackScreen("Start coach mark : Build")
                    1 -> analyticTracker.trackScreen("Start coach mark : Keep")
                    2 -> analyticTracker.trackScreen("Start coach mark : Track")
                }
            }
        })
        // Any touch on the pager calls endAutomaticSwipe, which is started at the end of this
        // method.
        viewPager?.setOnTouchListener { _, _ ->
            endAutomaticSwipe()
            // false to allow the event through
            false
        }

        // in the case of using back button on device
        view.let {
            // The root view must be focusable and focused to receive key events; acting only on
            // ACTION_DOWN keeps the matching key-up from closing a second time.
            it.isFocusableInTouchMode = true
            it.requestFocus()
            it.setOnKeyListener { _, keyCode, event ->
                return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    onClose()
                    true
                } else false
            }
        }
        // Runs only after viewPager has been assigned and given its adapter.
        startAutomaticSwipe()
        return view
    }

    private fun onClose() {
        // The back stack is popped first, then the preference is saved, then the activity is told,
        // all on the same call.
        parentFragmentManager.popBackStack()
        biltPreferences.putBoolean("KEY_SHOW_ONBOARDING", false)
        onboardingClose?.onCloseOnboarding()
    }

    override fun onDetach() {
        // Fires on every detach, by any route out; the empty bundle only tells listeners that the
        // onboarding is gone.
        parentFragmentManager.setFragmentResult(RESULT_KEY, Bundle())
        super.onDetach()
    }

    companion object {
        const val RESULT_KEY = "OnboardingPagerFragment"
        private const val BLUR_BACK = "BLUR_BACK"
        fun newInstance(blur: Bitmap): OnboardingPagerFragment {
            val args = Bundle().apply {
                putParcelable(BLUR_BACK, blur)
            }
            val fragment = OnboardingPagerFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * getItem is asked only for pages the child fragment manager does not already hold, and
         * each position becomes a PageFragment carrying that index.
         */
        class PagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
            override fun getCount() = 3
            override fun getItem(position: Int): Fragment {
                return PageFragment.newInstance(position)
            }
        }

        class PageFragment : Fragment() {
            private var mNum = 0
            private var closeListener: CloseListener? = null
            private val biltPreferences: BiltPreferences by inject()

            override fun onAttach(activity: Context) {
                super.onAttach(activity)
                // Unlike the outer fragment, this checks the attach context itself for
                // CloseListener.
                if (activity is CloseListener) {
                    closeListener = activity
                }
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                // Falls back to 1, the second layout, when there are no arguments; newInstance
                // always supplies the index.
                mNum = arguments?.getInt("num") ?: 1
            }

            override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
            ): View? {
                // An index outside 0 to 2 yields a null view, so the page shows nothing.
                val view = when (mNum) {
                    0 -> inflater.inflate(R.layout.onboard_page_1, container, false)
                    1 -> inflater.inflate(R.layout.onboard_page_2, container, false)
                    2 -> inflater.inflate(R.layout.onboard_page_3, container, false)
                    else -> null
                }
                if (DeviceHelper.utils.isRightToLeftDirection() && view != null) {
                    // RTL we use rotation for page
                    view.rotationY = 180f
                }

                view?.findViewById<ImageButton>(R.id.closeButton)
                    ?.setOnClickListener {
                        // This pops the activity's supportFragmentManager, not the parent manager
                        // that onClose uses.
                        activity?.supportFragmentManager?.popBackStack()
                        biltPreferences.putBoolean("KEY_SHOW_ONBOARDING", false)
                        closeListener?.onCloseOnboarding()
                    }
                return view
            }

            companion object {
                fun newInstance(num: Int): PageFragment {
                    val args = Bundle().apply {
                        putInt("num", num)
                    }
                    val fragment = PageFragment()
                    fragment.arguments = args
                    return fragment
                }
            }
        }
    }
}
