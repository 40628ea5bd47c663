/*
 * Header row holder whose binding ignores its item, since the header shows no data.
 */
package com.galvelio.mobile.screen.tool

import android.view.View
import com.galvelio.mobile.model.vo.ToolVO
import app.ui.BaseGuideViewHolder

internal class HeaderToolScreenViewHolder(itemView: View) : BaseGuideViewHolder<ToolVO>(itemView) {

    override fun bindData(item: ToolVO?) {}
}
