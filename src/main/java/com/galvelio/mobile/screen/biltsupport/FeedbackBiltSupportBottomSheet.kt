/*
 * Shows a sheet listing the strings given to newInstance and, when a row is tapped, dismisses
 * itself and passes that row's position to onItemClickListener. onViewCreated binds the views,
 * fills the list from the arguments bundle, wires the close icon and registers a show listener.
 * Sizing waits until the dialog is shown because it reads the root's measured height. On tablets
 * the root gets half the screen width and at most 80% of the screen height, while on phones the
 * sheet is held between 30% and 80% of the screen height.
 */
package com.galvelio.mobile.screen.biltsupport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvelio.mobile.R

import com.google.android.material.bottomsheet.c_2
import com.google.android.material.bottomsheet.d_2

class FeedbackBiltSupportBottomSheet : d_2() {

    companion object {
        private const val VALUES_KEY = "VALUES_KEY"
        const val RESULT_KEY = "FeedbackBiltSupportBottomSheet"

        /**
         * The values are stored in the arguments bundle as a string array and read back in
         * initData.
         */
        fun newInstance(values: List<String>): FeedbackBiltSupportBottomSheet =
            FeedbackBiltSupportBottomSheet().apply {
                arguments = Bundle().apply {
                    putStringArray(VALUES_KEY, values.toTypedArray())
                }
            }
    }

    private var overviewTitle: TextView? = null
    private var overviewRecyclerView: RecyclerView? = null
    private var overviewIconClose: ImageView? = null
    private var bottomSheetRoot: ConstraintLayout? = null
    private var isNotifyCloseListener = true
    /**
     * Set by the host and called after dismiss() with the tapped row's index into the values list.
     */
    var onItemClickListener: ((Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.overview_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabletMode = resources.getBoolean(R.bool.tablet_mode)
        initView(view)
        initData()
        initListeners()
        // initView must run first, because the later steps use the nullable view fields and would
        // do nothing if they were still null.
        initDialogAppearance(tabletMode)
    }

    private fun initView(view: View) {
        overviewIconClose = view.findViewById(R.id.icon_close)
        overviewTitle = view.findViewById(R.id.overview_title)
        overviewRecyclerView = view.findViewById(R.id.overview_recycler)
        bottomSheetRoot = view.findViewById(R.id.bottom_sheet_root)
    }

    private fun initData() {
        overviewTitle?.text = context?.getString(R.string.feedback_bilt_skip_survey)
        overviewRecyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            arguments?.let {
                val list = it.getStringArray(VALUES_KEY)?.toList() ?: emptyList()
                // A missing or empty array leaves the adapter unset, so the list stays blank.
                if (list.isNotEmpty()) {
                    adapter = FeedbackBiltSupportSpinnerAdapter(list) { positionItem -> onItemClick(positionItem) }
                }
            }
        }
    }

    private fun initDialogAppearance(tabletMode: Boolean) {
        (dialog as? c_2)?.let {
            // Sizing only happens when the dialog is a c_2, and only once it is shown, so that
            // measuredHeight is set.
            it.setOnShowListener { _ ->
                setupDialogAppearance(it, tabletMode)
            }
        }
    }

    private fun initListeners() {
        overviewIconClose?.setOnClickListener { dismiss() }
    }

    private fun onItemClick(positionItem: Int) {
        isNotifyCloseListener = false
        dismiss()
        // The listener is called after dismiss(), so the host gets the position once the sheet is
        // already closing.
        onItemClickListener?.invoke(positionItem)
    }

    private fun setupDialogAppearance(bottomSheetDialog: c_2, tabletMode: Boolean) {
        // If the sheet view is not found, the default sizing is kept.
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
        bottomSheetDialog.setDismissWithAnimation(true)
        bottomSheetDialog.behavior.skipCollapsed = true
        activity?.let {
            val screenHeight = it.windowManager.defaultDisplay.height
            val screenWidth = it.windowManager.defaultDisplay.width
            val layoutParams = bottomSheet.layoutParams
            // This falls back to 0 when the root is missing, which on phones lands in the
            // minimum-height branch.
            val contentHeight = bottomSheetRoot?.measuredHeight ?: 0

            // Example: with a 2000 by 1200 screen, maxHeight is 1600, minHeight is 600 and
            // maxWidth is 600.
            val maxHeight = (screenHeight * 0.8).toInt()
            val minHeight = (screenHeight * 0.3).toInt()
            val maxWidth = (screenWidth * 0.5).toInt()

            if (tabletMode) {
                (bottomSheetRoot as ConstraintLayout).let {
                    val rootLayout = it.layoutParams
                    // Content shorter than the cap wraps its height; otherwise it is fixed at the
                    // cap.
                    rootLayout.height = if (contentHeight < maxHeight) ViewGroup.LayoutParams.WRAP_CONTENT else maxHeight
                    rootLayout.width = maxWidth
                    it.layoutParams = rootLayout
                }
                // 3 = expanded state
                bottomSheetDialog.behavior.state = 3
            } else {
                // Example with minHeight 600 and maxHeight 1600: content of 400 is raised to 600
                // and expanded, content of 1800 is capped at 1600 without changing state, and
                // content of 1000 is left unchanged.
                when {
                    contentHeight <= minHeight -> {
                        layoutParams.height = minHeight
                        bottomSheet.layoutParams = layoutParams
                        bottomSheetDialog.behavior.state = 3
                    }

                    contentHeight >= maxHeight -> {
                        layoutParams.height = maxHeight
                        bottomSheet.layoutParams = layoutParams
                    }
                }
            }
        }
    }
}
