/*
 * Feeds a grid with one header row followed by one row per tool. Position 0 always gets the header
 * view type and each later position p shows toolVOList[p - 1], so the count is the list size plus
 * one. onCreateViewHolder picks the holder class and layout from that view type.
 */
package com.galvelio.mobile.screen.tool

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvelio.mobile.R
import com.galvelio.mobile.model.vo.ToolVO
import viewutils.inflateView
import errors.ErrorReporter
import app.ui.BaseGuideViewHolder

internal class ToolListAdapter(private val toolVOList: List<ToolVO>) : RecyclerView.Adapter<BaseGuideViewHolder<ToolVO>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseGuideViewHolder<ToolVO> {
        return when (viewType) {
            TYPE_HEADER -> {
                HeaderToolScreenViewHolder(
                    parent.inflateView(R.layout.item_tool_screen_header, parent, false)
                )
            }
            TYPE_CONTENT -> {
                ToolScreenViewHolder(
                    parent.inflateView(R.layout.item_tool_screen, parent, false)
                )
            }
            else -> {
                ErrorReporter.report("ToolListAdapter incorrect viewType")
                // RecyclerView can't take a null holder: it would fail right after this.
                throw IllegalStateException("ToolListAdapter incorrect viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: BaseGuideViewHolder<ToolVO>, position: Int) {
        // position 0 is the header, which has no data
        if (position != 0) {
            // Shifts by one past the header, so position 3 binds toolVOList[2].
            holder.bindData(toolVOList[position - 1])
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER else TYPE_CONTENT
    }

    override fun getItemCount(): Int {
        // The extra slot is the header, so an empty list still yields one item.
        return toolVOList.size + 1
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_CONTENT = 1
    }
}
