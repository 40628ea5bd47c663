/*
 * Shows the tools passed in its arguments as a grid under a full-width header, with a close
 * button. newInstance stores the list in the arguments bundle and onCreate reads it back into
 * toolVOs. onCreateView then inflates the binding and builds the grid from toolVOs, so the list
 * must be read before the view is created. Back and close both post an empty result under
 * KEY_RETURNING_TO_INSTRUCTIONS to the parent fragment manager before leaving, and the binding is
 * dropped in onDestroyView.
 */
package com.galvelio.mobile.screen.tool

import analytics5.AnalyticTracker
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.ToolListBinding
import brands.AndroidResourceProvider
import brands.AppSession
import com.galvelio.mobile.R
import com.galvelio.mobile.model.vo.ToolVO
import com.galvelio.mobile.screen.base.BaseNewFragment
import com.galvelio.mobile.utils.makeInvisible
import com.galvelio.mobile.utils.makeVisible
import org.koin.android.ext.android.inject
import java.util.ArrayList

internal class ToolListFragment : BaseNewFragment() {
    private val resourceInteractor: AppSession by inject()
    private val analyticTracker: AnalyticTracker by inject()
    /**
     * Stays empty when the arguments lack the key or hold no list, which later shows the
     * empty-state text.
     */
    private var toolVOs: List<ToolVO> = listOf()
    private var binding: ToolListBinding? = null

    override fun onBackPressed() {
        parentFragmentManager.setFragmentResult("KEY_RETURNING_TO_INSTRUCTIONS", Bundle.EMPTY)
        parentFragmentManager.popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null && arguments.containsKey(ARGS_TOOL_LIST)) {
            toolVOs = arguments.getParcelableArrayList<ToolVO>(ARGS_TOOL_LIST) ?: emptyList()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ToolListBinding.inflate(inflater, container, false)
        initView()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        analyticTracker.trackScreen("P_AUX : Tools")
        binding?.apply {
            rvToolsList.apply {
                // Requests another layout of the grid 500 ms after each resume; the posted action
                // holds the view itself rather than the binding.
                postDelayed({ requestLayout() }, 500)
            }
        }
    }

    private fun initView() {
        initClickListeners()
        initList()
    }

    private fun initClickListeners() {
        binding?.apply { ivCloseTools.setOnClickListener { close() } }
    }

    private fun initList() {
        context?.let {
            binding?.apply {
                val recyclerView = rvToolsList
                val orientation = it.resources.configuration.orientation
                // Phones in landscape use two columns, otherwise the configured column count
                val spanCount = if ((resourceInteractor as AndroidResourceProvider).isTablet()) {
                    it.resources.getInteger(R.integer.column_tools_list)
                } else {
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) 2 else it.resources.getInteger(R.integer.column_tools_list)
                }
                val gridLayoutManager = GridLayoutManager(it, spanCount)
                // The header spans the whole row
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Reads spanCount from the manager on each lookup; other positions take
                        // one cell, so with 3 columns the tools fill rows of 3 under the header.
                        return if (position == 0) gridLayoutManager.spanCount else 1
                    }
                }
                recyclerView.layoutManager = gridLayoutManager
                recyclerView.adapter = ToolListAdapter(toolVOs)
                // The adapter is set even for an empty list, so the header still shows above the
                // empty-state text.
                if (toolVOs.isEmpty()) {
                    tvNoToolsNeeded.makeVisible()
                } else {
                    tvNoToolsNeeded.makeInvisible()
                }
            }
        }
    }

    private fun close() {
        parentFragmentManager.setFragmentResult("KEY_RETURNING_TO_INSTRUCTIONS", Bundle.EMPTY)
        // Unlike back, this leaves through closeCurrentFragment rather than popping the parent
        // back stack directly.
        closeCurrentFragment()
    }

    companion object {
        private const val ARGS_TOOL_LIST = "ARGS_TOOL_LIST"
        fun newInstance(toolVOs: List<ToolVO>): ToolListFragment {
            val args = Bundle()
            // The cast requires callers to pass an ArrayList; any other List implementation throws
            // ClassCastException here.
            args.putParcelableArrayList(ARGS_TOOL_LIST, toolVOs as ArrayList<ToolVO>)
            val toolListFragment = ToolListFragment()
            toolListFragment.arguments = args
            return toolListFragment
        }
    }
}
