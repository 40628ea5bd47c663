package com.galvelio.mobile.screen.tool

import android.view.View
import com.galvelio.mobile.model.vo.ToolVO
import app.ui.BaseGuideViewHolder

internal class HeaderToolScreenViewHolder(itemView: View) : BaseGuideViewHolder(itemView) {

    override fun bindData(data: Any?) {
        bindData(data as ToolVO?)
    }

    /**
     * Left empty because the adapter never binds the header row at position 0.
     */
    fun bindData(item: ToolVO?) {}
}
