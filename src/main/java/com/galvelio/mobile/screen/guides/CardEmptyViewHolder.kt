/*
 * Placeholder row holder that resizes its view once on creation and binds nothing.
 */
package com.galvelio.mobile.screen.guides

import android.view.View
import app.ui.BaseGuideViewHolder

class CardEmptyViewHolder(itemView: View) :
    BaseGuideViewHolder<Card>(itemView) {
    init {
        changeSizeItemView(itemView)
    }

    override fun bindData(item: Card) {
    }
}
