package com.galvelio.mobile.screen.mystuff

import android.view.View
import android.widget.Button
import com.galvelio.mobile.R
import com.galvelio.mobile.model.vo.GridLayoutVO
import app.ui.BaseGuideViewHolder

class MyStuffFooterVH(itemView: View, private val myStuffListener: MyStuffListener) :
    BaseGuideViewHolder<GridLayoutVO>(itemView) {

    private val mViewAllProducts: Button = itemView.findViewById(R.id.allProductsBtn)

    /**
     * This method binds the item with this view holder.
     *
     * @param item represents an item on which data is bind and its instance of GridLayoutVO.
     */
    override fun bindData(item: GridLayoutVO?) {
        mViewAllProducts.setOnClickListener {
            myStuffListener.onViewAllMyProductsClicked()
        }
    }
}
