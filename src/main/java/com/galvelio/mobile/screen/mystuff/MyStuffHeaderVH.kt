package com.galvelio.mobile.screen.mystuff

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.galvelio.mobile.R
import com.galvelio.mobile.model.vo.GridLayoutVO
import java.util.Locale
import app.ui.BaseGuideViewHolder

class MyStuffHeaderVH(itemView: View) : BaseGuideViewHolder<GridLayoutVO>(itemView) {

    private val resultCount: AppCompatTextView = itemView.findViewById(R.id.tvResults)

    /**
     * This method binds the item with this view holder.
     *
     * @param item represents an item on which data is bind and its instance of GridLayoutVO.
     */
    override fun bindData(item: GridLayoutVO?) {
    }

    /**
     * This method binds counter with this view holder.
     *
     * @param count represents an items count in the list.
     */
    override fun bindDataWithCounter(count: Int) {
        // Example: count 3 gives "3", a space, then the label, all upper-cased in the device's
        // default locale.
        resultCount.text = "$count ${itemView.context.getString(R.string.screen_tokens_product_count_label)}".uppercase(Locale.getDefault())
    }
}
