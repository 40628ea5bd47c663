/*
 * Shows a temporary popup whose close icon leaves it through closeCurrentFragment, and records a
 * screen view for it on each resume. Its view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.galvelio.mobile.screen.nps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvelio.mobile.screen.base.BaseNewFragment
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import app.ui.binding.TemporaryActionBinding
import org.koin.android.ext.android.inject

class TemporaryActionFragment : BaseNewFragment() {

    /**
     * Null outside the view's lifetime; the ?. calls in initView and onCreateView allow for that,
     * and onDestroyView clears it so the fragment does not keep the destroyed views.
     */
    private var binding: TemporaryActionBinding? = null

    private val firebaseAnalyticsTracker: FirebaseAnalyticsTracker by inject()

    companion object {
        @JvmStatic
        fun newInstance() = TemporaryActionFragment().apply {
            // Starts with an empty arguments bundle, and the fragment reads nothing from it.
            arguments = Bundle()
        }
    }

    private fun initView() {
        binding?.ivCloseTemporaryAction?.setOnClickListener { onCloseScreen() }
    }

    private fun onCloseScreen() {
        closeCurrentFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            TemporaryActionBinding.inflate(inflater, container, false)
        // Runs after inflation so the close icon exists when its listener is attached.
        initView()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // onResume fires each time the fragment returns to the foreground, so one display of the
        // popup can be tracked several times.
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsTrackerImpl.Screen.TEMPORARY_POPUP)
    }

}
